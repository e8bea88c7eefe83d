/*
 * Binds MyListActivity's four view fields to views under a root view. Clicks on the week label,
 * the scope label, the more button and the back icon go to its onClick through ButterKnife's
 * debouncing listener. Each of the four click sources is held in its own field so unbind can
 * detach every listener. unbind then nulls the activity's fields and clears target, so a second
 * call throws.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MyListActivity_ViewBinding<T extends MyListActivity> implements Unbinder {
  protected T target;

  private View weekTvClickView;

  private View wholeNationTvClickView;

  /**
   * more_tv and back_iv have no fields in the activity, so these references are the binding's only
   * hold on them.
   */
  private View moreTvClickView;

  private View backIvClickView;

  @UiThread
  public MyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View and then cast, because the same view serves the weekTv field and
    // the click handler; the description names both for the missing-view error.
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
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.backgroundRl = Utils.findRequiredViewAsType(source, R.id.background_rl, "field 'backgroundRl'", RelativeLayout.class);
    // Bound for clicks only; the description names just the method because no field takes this
    // view.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onClick'");
    moreTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekTv = null;
    target.wholeNationTv = null;
    target.rv = null;
    target.backgroundRl = null;

    // Removing the listeners drops their captured reference to target, which would otherwise keep
    // the activity reachable through these views.
    weekTvClickView.setOnClickListener(null);
    weekTvClickView = null;
    wholeNationTvClickView.setOnClickListener(null);
    wholeNationTvClickView = null;
    moreTvClickView.setOnClickListener(null);
    moreTvClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;

    this.target = null;
  }
}
