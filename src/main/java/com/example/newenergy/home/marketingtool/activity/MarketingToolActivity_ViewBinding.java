/*
 * Binds the views of MarketingToolActivity and routes their clicks. The constructor looks up each
 * required view by id in source, casts it, and stores it in a target field. Seven of those views
 * also get a DebouncingOnClickListener that forwards the click to target.OnClick. The binding
 * keeps each clickable view in its own field so that unbind can detach the listener later. unbind
 * clears all the target fields, removes the listeners and drops target, so it can run only once
 * per binding.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * Generic over T so the same binding also fills the fields of any subclass of
 * MarketingToolActivity.
 */
public class MarketingToolActivity_ViewBinding<T extends MarketingToolActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  protected T target;

  /**
   * This and the six other View fields hold the clickable views, so unbind can remove their
   * listeners even after the target fields are nulled.
   */
  private View view2131230803;

  private View view2131231287;

  private View view2131231262;

  private View view2131231324;

  private View view2131231316;

  private View view2131231403;

  private View view2131231402;

  @UiThread
  public MarketingToolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string is what
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230803 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so OnClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no click
    // listener.
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.classifyViewpager = Utils.findRequiredViewAsType(source, R.id.classify_viewpager, "field 'classifyViewpager'", ViewPager.class);
    target.llSlip = Utils.findRequiredViewAsType(source, R.id.ll_slip, "field 'llSlip'", LinearLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'OnClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivClue = Utils.findRequiredViewAsType(source, R.id.iv_clue, "field 'ivClue'", ImageView.class);
    target.tvClue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tvClue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clue, "field 'llClue' and method 'OnClick'");
    target.llClue = Utils.castView(view, R.id.ll_clue, "field 'llClue'", LinearLayout.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'OnClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view2131231324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'OnClick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mylist_tv, "field 'mylistTv' and method 'OnClick'");
    target.mylistTv = Utils.castView(view, R.id.mylist_tv, "field 'mylistTv'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // my_share_tv gets a click handler but no target field, so it is reachable only through this
    // binding's own reference.
    view = Utils.findRequiredView(source, R.id.my_share_tv, "method 'OnClick'");
    view2131231402 = view;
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
    // A second unbind, or an unbind after a failed clear, fails fast here instead of throwing a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target drop its view references, for example when the activity
    // is destroyed while still referenced elsewhere.
    target.backIv = null;
    target.topRl = null;
    target.rv = null;
    target.classifyViewpager = null;
    target.llSlip = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivClue = null;
    target.tvClue = null;
    target.llClue = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.mylistTv = null;

    // Removing each listener stops later clicks from calling OnClick on a target whose fields are
    // already null.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;

    // Cleared last, after the field and listener cleanup, so the guard above sees the binding as
    // active until all of it is done.
    this.target = null;
  }
}
