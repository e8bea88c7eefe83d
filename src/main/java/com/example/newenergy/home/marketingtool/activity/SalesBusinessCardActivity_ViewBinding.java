/*
 * Wires the SalesBusinessCardActivity layout to the activity through ButterKnife. The constructor
 * finds each required view and stores the display views in the activity's fields. It routes six
 * clickable ids into the activity's single OnClick, which switches on the view id. The clickable
 * views are also kept here so that unbind can remove their listeners before dropping every
 * reference, and unbind may run only once.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class SalesBusinessCardActivity_ViewBinding<T extends SalesBusinessCardActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listeners. Back, basic info, the two list rows
   * and share have no activity field, while wx_iv is both a field and a click target.
   */
  private View wxIvView;

  private View backIvView;

  private View basicInfoView;

  private View splendidMomentRlView;

  private View customerEvaluationRlView;

  private View shareRlView;

  @UiThread
  public SalesBusinessCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.workYearTv = Utils.findRequiredViewAsType(source, R.id.work_year_tv, "field 'workYearTv'", TextView.class);
    target.btTv = Utils.findRequiredViewAsType(source, R.id.bt_tv, "field 'btTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.smallProgramIv = Utils.findRequiredViewAsType(source, R.id.small_program_iv, "field 'smallProgramIv'", ImageView.class);
    // The view is found once and then cast. A missing id or a view that is not an ImageView fails
    // with a message that names both the field and the method.
    view = Utils.findRequiredView(source, R.id.wx_iv, "field 'wxIv' and method 'OnClick'");
    target.wxIv = Utils.castView(view, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    wxIvView = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so a
    // double tap on share does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_info, "method 'OnClick'");
    basicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.splendid_moment_rl, "method 'OnClick'");
    splendidMomentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_evaluation_rl, "method 'OnClick'");
    customerEvaluationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "method 'OnClick'");
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardview = null;
    target.nameTv = null;
    target.companyTv = null;
    target.workYearTv = null;
    target.btTv = null;
    target.phoneTv = null;
    target.smallProgramIv = null;
    target.wxIv = null;

    // Each listener is removed before its reference is cleared, because the stored view is the
    // only way to reach it.
    wxIvView.setOnClickListener(null);
    wxIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    splendidMomentRlView.setOnClickListener(null);
    splendidMomentRlView = null;
    customerEvaluationRlView.setOnClickListener(null);
    customerEvaluationRlView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;

    this.target = null;
  }
}
