/*
 * Connects UpdateDrivingActivity's fields to views in its layout and sends clicks on the back
 * button, the photo and ll_ok to its onViewClicked. The constructor looks up each view by id,
 * failing at once if a view is missing or of the wrong type. It keeps the three clickable views so
 * unbind can remove their listeners. unbind clears every bound field and listener, and throws if
 * it is called a second time.
 */
package com.example.newenergy.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class UpdateDrivingActivity_ViewBinding<T extends UpdateDrivingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131231155;

  private View view2131231167;

  private View view2131231322;

  @UiThread
  public UpdateDrivingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // dispatched, so a quick double tap does not start an upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvUpText = Utils.findRequiredViewAsType(source, R.id.tv_up_text, "field 'tvUpText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_enclosure, "field 'ivEnclosure' and method 'onViewClicked'");
    target.ivEnclosure = Utils.castView(view, R.id.iv_enclosure, "field 'ivEnclosure'", ImageView.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvUpText = null;
    target.ivEnclosure = null;
    target.llOk = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.llCenter = null;
    target.tvType = null;
    target.tvText = null;

    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;

    // Dropping the reference keeps the activity from being held through this object after
    // unbinding.
    this.target = null;
  }
}
