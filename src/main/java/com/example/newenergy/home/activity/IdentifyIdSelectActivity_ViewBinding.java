/*
 * Connects IdentifyIdSelectActivity's annotated fields to views found by ID under the source view.
 * Clicks on confirm_tv, iv_back and search_iv all go to the activity's onViewClicked, which tells
 * them apart by the view's ID. unbind reverses everything: it nulls each field, detaches the three
 * listeners and clears target, after which any further unbind call throws.
 */
package com.example.newenergy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class IdentifyIdSelectActivity_ViewBinding<T extends IdentifyIdSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Each click-bound view is kept in its own field so unbind can remove that view's listener.
   */
  private View view2131230914;

  private View view2131231155;

  private View view2131231666;

  @UiThread
  public IdentifyIdSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws during binding if the view is missing or of a different type;
    // the description string names the field in that error.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131230914 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, which keeps a fast double tap on confirm from posting the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view2131231666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataRv = null;
    target.confirmTv = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.inputEt = null;
    target.searchIv = null;

    // Detaching the listeners drops each view's reference back to the activity.
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231666.setOnClickListener(null);
    view2131231666 = null;

    this.target = null;
  }
}
