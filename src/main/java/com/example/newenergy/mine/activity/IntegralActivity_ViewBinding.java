/*
 * Connects the activity's annotated view fields and click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it into the
 * matching field on the target, and for the three clickable views installs a listener that
 * forwards to onViewClicked. Those three views are kept here so unbind can detach their listeners
 * after clearing the target's fields.
 */
package com.example.newenergy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View ruleView;

  private View llUseView;

  @UiThread
  public IntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // layout mismatch shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'onViewClicked'");
    target.llUse = Utils.castView(view, R.id.ll_use, "field 'llUse'", LinearLayout.class);
    llUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvZjf = Utils.findRequiredViewAsType(source, R.id.tv_zjf, "field 'tvZjf'", TextView.class);
    target.tvKyjf = Utils.findRequiredViewAsType(source, R.id.tv_kyjf, "field 'tvKyjf'", TextView.class);
    target.tvDjjf = Utils.findRequiredViewAsType(source, R.id.tv_djjf, "field 'tvDjjf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rule = null;
    target.llUse = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.tvZjf = null;
    target.tvKyjf = null;
    target.tvDjjf = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    llUseView.setOnClickListener(null);
    llUseView = null;

    this.target = null;
  }
}
