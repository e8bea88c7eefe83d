/*
 * Binds the activity's views and click handlers in ButterKnife's generated form. The constructor
 * finds each required view in source, assigns it to the target's fields, and routes clicks on the
 * back icon and the confirm row to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.example.newenergy.clue.activity;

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
import com.example.newenergy.utils.MyGridView;

public class DefeatApplyActivity_ViewBinding<T extends DefeatApplyActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the back icon's click listener; the next field does the same for the
   * confirm row.
   */
  private View view2131231155;

  private View view2131231322;

  @UiThread
  public DefeatApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and the method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // ButterKnife's debouncing listener ignores a second click delivered in the same frame as the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.gvReason = Utils.findRequiredViewAsType(source, R.id.gv_reason, "field 'gvReason'", MyGridView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view2131231322 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.gvReason = null;
    target.llAdd = null;
    target.llOk = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;

    this.target = null;
  }
}
