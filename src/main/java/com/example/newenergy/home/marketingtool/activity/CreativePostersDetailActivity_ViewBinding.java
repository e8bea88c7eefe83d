/*
 * Binds the poster detail activity to its layout in one pass: fourteen views go into activity
 * fields, and eight views get a click listener that forwards to the activity's Onclick, which has
 * to branch on the view id. Six of those eight, the five share rows and phone_ll, are looked up
 * only for their listener and never stored in the activity. unbind nulls the fields, detaches the
 * listeners and clears target, and may run only once.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * Hand-written ButterKnife binding (stands in for the generated one): wires the layout's views into
 * the activity fields and routes the back, save, phone and five share clicks to Onclick.
 */
public class CreativePostersDetailActivity_ViewBinding<T extends CreativePostersDetailActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is what the repeat check in unbind tests.
   */
  protected T target;

  /**
   * The eight clickable views are held here so unbind can detach each listener, even for the six
   * that have no activity field.
   */
  private View savePhotoTvView;

  private View backIvView;

  private View wxCircleLlView;

  private View wxLlView;

  private View qqLlView;

  private View qqzoneLlView;

  private View sinaLlView;

  private View phoneLlView;

  @UiThread
  public CreativePostersDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.posterIv = Utils.findRequiredViewAsType(source, R.id.poster_iv, "field 'posterIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.workYearTv = Utils.findRequiredViewAsType(source, R.id.work_year_tv, "field 'workYearTv'", TextView.class);
    target.btTv = Utils.findRequiredViewAsType(source, R.id.bt_tv, "field 'btTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The description string goes into the exception message when save_photo_tv is missing or is
    // not a TextView, naming both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.save_photo_tv, "field 'savePhotoTv' and method 'Onclick'");
    target.savePhotoTv = Utils.castView(view, R.id.save_photo_tv, "field 'savePhotoTv'", TextView.class);
    savePhotoTvView = view;
    // The debounced listener ignores a click that comes before the previous click's re-enable,
    // posted to the main thread, has run, so a double tap on save calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // cv is expected as the support library CardView; any other class at this id makes the lookup
    // throw.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'Onclick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.smallEwm = Utils.findRequiredViewAsType(source, R.id.small_ewm, "field 'smallEwm'", ImageView.class);
    // The lookup only succeeds if et_text is an EditText or a subclass of it.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.llEt = Utils.findRequiredViewAsType(source, R.id.ll_et, "field 'llEt'", LinearLayout.class);
    target.smallProgramIv = Utils.findRequiredViewAsType(source, R.id.small_program_iv, "field 'smallProgramIv'", ImageView.class);
    // No field is named in this description because only the click is bound, yet the lookup still
    // throws if wx_circle_ll is missing from the layout.
    view = Utils.findRequiredView(source, R.id.wx_circle_ll, "method 'Onclick'");
    wxCircleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_ll, "method 'Onclick'");
    wxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ll, "method 'Onclick'");
    qqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqzone_ll, "method 'Onclick'");
    qqzoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_ll, "method 'Onclick'");
    sinaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'Onclick'");
    phoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.posterIv = null;
    target.nameTv = null;
    target.companyTv = null;
    target.workYearTv = null;
    target.btTv = null;
    target.phoneTv = null;
    target.savePhotoTv = null;
    target.cv = null;
    target.titleTv = null;
    target.backIv = null;
    target.smallEwm = null;
    target.etText = null;
    target.llEt = null;
    target.smallProgramIv = null;

    // Removing the listeners matters because each one captures the activity as target and would
    // keep it reachable through the views.
    savePhotoTvView.setOnClickListener(null);
    savePhotoTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    wxCircleLlView.setOnClickListener(null);
    wxCircleLlView = null;
    wxLlView.setOnClickListener(null);
    wxLlView = null;
    qqLlView.setOnClickListener(null);
    qqLlView = null;
    qqzoneLlView.setOnClickListener(null);
    qqzoneLlView = null;
    sinaLlView.setOnClickListener(null);
    sinaLlView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;

    this.target = null;
  }
}
