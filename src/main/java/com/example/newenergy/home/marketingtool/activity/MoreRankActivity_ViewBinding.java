/*
 * Binds MoreRankActivity's five view fields to views under a root view. Clicks on the week label,
 * the scope label and the back icon go to the activity's onClick through ButterKnife's debouncing
 * listener. Each clickable view is kept in its own field so unbind can detach its listener. unbind
 * also nulls the activity's fields and clears target, after which a second call throws.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MoreRankActivity_ViewBinding<T extends MoreRankActivity> implements Unbinder {
  protected T target;

  private View weekTvClickView;

  private View wholeNationTvClickView;

  /**
   * The activity has no field for the back icon, so this is the only reference to it that the
   * binding keeps.
   */
  private View backIvClickView;

  @UiThread
  public MoreRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backgroundRl = Utils.findRequiredViewAsType(source, R.id.background_rl, "field 'backgroundRl'", RelativeLayout.class);
    // Fetched once as a View and then cast, since the same view is both the weekTv field and a
    // click source; the description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.week_tv, "field 'weekTv' and method 'onClick'");
    target.weekTv = Utils.castView(view, R.id.week_tv, "field 'weekTv'", TextView.class);
    weekTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whole_nation_tv, "field 'wholeNationTv' and method 'onClick'");
    target.wholeNationTv = Utils.castView(view, R.id.whole_nation_tv, "field 'wholeNationTv'", TextView.class);
    wholeNationTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Only the listener is bound here; the description names just the method because the activity
    // declares no field for back_iv.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backgroundRl = null;
    target.weekTv = null;
    target.wholeNationTv = null;
    target.tl = null;
    target.vp = null;

    // Detaching the listeners drops their captured reference to target, which would otherwise keep
    // the activity reachable through these views.
    weekTvClickView.setOnClickListener(null);
    weekTvClickView = null;
    wholeNationTvClickView.setOnClickListener(null);
    wholeNationTvClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;

    this.target = null;
  }
}
