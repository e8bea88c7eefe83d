/*
 * Binds MarketingToolMoreVideoActivity's view fields to the views found under a root view. Clicks
 * on the back icon and the right-hand layout go to the activity's Onclick through ButterKnife's
 * debouncing listener, which drops rapid repeat clicks. The constructor does every lookup and sets
 * every listener at once. unbind undoes this by nulling the activity's fields, detaching both
 * listeners and clearing target, so it can run only once.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MarketingToolMoreVideoActivity_ViewBinding<T extends MarketingToolMoreVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener later; llRightClickView below does the same for
   * the right-hand layout.
   */
  private View backIvClickView;

  private View llRightClickView;

  @UiThread
  public MarketingToolMoreVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because it backs both a field and a click handler; the description
    // names both, so a missing view reports every binding that needs it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'Onclick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'Onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.tl = null;
    target.vp = null;
    target.llRight = null;
    target.etInput = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;

    this.target = null;
  }
}
