/*
 * Binds CreativePostersActivity's views by id into its fields when constructed with the activity
 * and its root view. Both back_iv and ll_right get debounced click listeners that forward to the
 * activity's Onclick. unbind clears those fields and listeners and may be called only once per
 * binding.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class CreativePostersActivity_ViewBinding<T extends CreativePostersActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131230803;

  private View view2131231334;

  @UiThread
  public CreativePostersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'Onclick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230803 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so
    // quick double taps call Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'Onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131231334 = view;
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
    // A second call to unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.tl = null;
    target.vp = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.llRight = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;

    this.target = null;
  }
}
