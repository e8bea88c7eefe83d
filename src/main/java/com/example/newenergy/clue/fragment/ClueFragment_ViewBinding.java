/*
 * Connects ClueFragment's annotated fields to views in an inflated layout and routes clicks to its
 * onViewClicked. The constructor looks up each view by id and casts it to the field's type. For
 * each clickable view it also keeps a reference and attaches a debouncing click listener that
 * forwards to the fragment. unbind undoes this in order: it nulls the fragment's fields, removes
 * the listeners through the saved references, then drops the target. A second unbind call throws.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class ClueFragment_ViewBinding<T extends ClueFragment> implements Unbinder {
  /**
   * Fragment being bound; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here separately so unbind can still remove its listener after the
   * matching target field has been set to null.
   */
  private View tvLiftView;

  private View tvTitleView;

  private View ivRight1View;

  private View ivRight2View;

  private View llAllView;

  private View llNoShopView;

  private View llShopView;

  private View llLowerOrderView;

  private View llDealView;

  private View llDefeatView;

  private View llOverdueView;

  @UiThread
  public ClueFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_lift, "field 'tvLift' and method 'onViewClicked'");
    target.tvLift = Utils.castView(view, R.id.tv_lift, "field 'tvLift'", TextView.class);
    tvLiftView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab label and underline views are only looked up; clicks are attached to the enclosing
    // ll_ row, so the whole row acts as the tab.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.tv_no_shop, "field 'tvNoShop'", TextView.class);
    target.vNoShop = Utils.findRequiredView(source, R.id.v_no_shop, "field 'vNoShop'");
    view = Utils.findRequiredView(source, R.id.ll_no_shop, "field 'llNoShop' and method 'onViewClicked'");
    target.llNoShop = Utils.castView(view, R.id.ll_no_shop, "field 'llNoShop'", LinearLayout.class);
    llNoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLowerOrder = Utils.findRequiredViewAsType(source, R.id.tv_lower_order, "field 'tvLowerOrder'", TextView.class);
    target.vLowerOrder = Utils.findRequiredView(source, R.id.v_lower_order, "field 'vLowerOrder'");
    view = Utils.findRequiredView(source, R.id.ll_lower_order, "field 'llLowerOrder' and method 'onViewClicked'");
    target.llLowerOrder = Utils.castView(view, R.id.ll_lower_order, "field 'llLowerOrder'", LinearLayout.class);
    llLowerOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.vDeal = Utils.findRequiredView(source, R.id.v_deal, "field 'vDeal'");
    view = Utils.findRequiredView(source, R.id.ll_deal, "field 'llDeal' and method 'onViewClicked'");
    target.llDeal = Utils.castView(view, R.id.ll_deal, "field 'llDeal'", LinearLayout.class);
    llDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    target.vDefeat = Utils.findRequiredView(source, R.id.v_defeat, "field 'vDefeat'");
    view = Utils.findRequiredView(source, R.id.ll_defeat, "field 'llDefeat' and method 'onViewClicked'");
    target.llDefeat = Utils.castView(view, R.id.ll_defeat, "field 'llDefeat'", LinearLayout.class);
    llDefeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners; the fragment reads or updates them but does not
    // handle their clicks.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rlOverdue = Utils.findRequiredViewAsType(source, R.id.rl_overdue, "field 'rlOverdue'", RelativeLayout.class);
    target.tvOverdueNum = Utils.findRequiredViewAsType(source, R.id.tv_overdue_num, "field 'tvOverdueNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_overdue, "field 'llOverdue' and method 'onViewClicked'");
    target.llOverdue = Utils.castView(view, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
    llOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes effect only once per binding. Fields are nulled before listeners are removed, which is
   * why the saved view references are used below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLift = null;
    target.tvTitle = null;
    target.ivRight1 = null;
    target.ivRight2 = null;
    target.tvAll = null;
    target.vAll = null;
    target.llAll = null;
    target.tvNoShop = null;
    target.vNoShop = null;
    target.llNoShop = null;
    target.tvShop = null;
    target.vShop = null;
    target.llShop = null;
    target.tvLowerOrder = null;
    target.vLowerOrder = null;
    target.llLowerOrder = null;
    target.tvDeal = null;
    target.vDeal = null;
    target.llDeal = null;
    target.tvDefeat = null;
    target.vDefeat = null;
    target.llDefeat = null;
    target.viewpager = null;
    target.tvMore = null;
    target.rlOverdue = null;
    target.tvOverdueNum = null;
    target.llOverdue = null;

    // Removing the listeners keeps the views from calling back into a fragment whose bound fields
    // are now null.
    tvLiftView.setOnClickListener(null);
    tvLiftView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llNoShopView.setOnClickListener(null);
    llNoShopView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llLowerOrderView.setOnClickListener(null);
    llLowerOrderView = null;
    llDealView.setOnClickListener(null);
    llDealView = null;
    llDefeatView.setOnClickListener(null);
    llDefeatView = null;
    llOverdueView.setOnClickListener(null);
    llOverdueView = null;

    // Clearing the target makes any further unbind call fail at the guard above.
    this.target = null;
  }
}
