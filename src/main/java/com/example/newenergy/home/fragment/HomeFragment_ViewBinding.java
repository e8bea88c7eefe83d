/*
 * Connects the home fragment to its inflated layout: the constructor looks up twenty-nine views by
 * id, stores each in a field of the fragment and gives seven of them a click listener that
 * forwards to the fragment's onViewClicked, and unbind reverses all of it. The constructor has to
 * run after the layout exists and before the fragment reads any bound field. unbind has to run
 * once, when those views go away, since a second call throws. The only state kept here is the
 * target reference and the seven clickable views.
 */
package com.example.newenergy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.ViewPagerForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener after the
   * fragment's typed fields have already been nulled.
   */
  private View ivLeftView;

  private View ivRightView;

  private View llTodayView;

  private View llMonthView;

  private View tvMoreView;

  private View llClueView;

  private View llDealView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method from this
    // description if the layout has no view with this id; castView then throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener shares one enabled flag among all such listeners: after a click it
    // ignores clicks on any of them until a re-enable posted to the main thread has run, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views call the same handler, which must branch on p0.getId(); a tap on
        // ll_today, for example, arrives with getId() equal to R.id.ll_today.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.gvStatistics = Utils.findRequiredViewAsType(source, R.id.gv_statistics, "field 'gvStatistics'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    llTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.gvAgency = Utils.findRequiredViewAsType(source, R.id.gv_agency, "field 'gvAgency'", MyGridView.class);
    target.classifyViewpager = Utils.findRequiredViewAsType(source, R.id.classify_viewpager, "field 'classifyViewpager'", ViewPager.class);
    target.gvMatter = Utils.findRequiredViewAsType(source, R.id.gv_matter, "field 'gvMatter'", MyGridView.class);
    target.llSlip = Utils.findRequiredViewAsType(source, R.id.ll_slip, "field 'llSlip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.rankLl = Utils.findRequiredViewAsType(source, R.id.rank_ll, "field 'rankLl'", LinearLayout.class);
    target.tomonthLl = Utils.findRequiredViewAsType(source, R.id.tomonth_ll, "field 'tomonthLl'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.task_ll = Utils.findRequiredViewAsType(source, R.id.task_ll, "field 'task_ll'", LinearLayout.class);
    target.myRenwuLl = Utils.findRequiredViewAsType(source, R.id.my_renwu_ll, "field 'myRenwuLl'", LinearLayout.class);
    target.renwuVp = Utils.findRequiredViewAsType(source, R.id.renwu_vp, "field 'renwuVp'", LinearLayout.class);
    target.newMsgTv = Utils.findRequiredViewAsType(source, R.id.new_msg_tv, "field 'newMsgTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_clue, "field 'llClue' and method 'onViewClicked'");
    target.llClue = Utils.castView(view, R.id.ll_clue, "field 'llClue'", LinearLayout.class);
    llClueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tvClue'", TextView.class);
    // vClue and vDeal are bound as plain View, so any widget class in the layout is accepted for
    // them.
    target.vClue = Utils.findRequiredView(source, R.id.v_clue, "field 'vClue'");
    view = Utils.findRequiredView(source, R.id.ll_deal, "field 'llDeal' and method 'onViewClicked'");
    target.llDeal = Utils.castView(view, R.id.ll_deal, "field 'llDeal'", LinearLayout.class);
    llDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.vDeal = Utils.findRequiredView(source, R.id.v_deal, "field 'vDeal'");
    // The layout must declare vp_deal as a ViewPagerForScrollView or a subclass of it; a plain
    // ViewPager there makes the cast fail.
    target.vpDeal = Utils.findRequiredViewAsType(source, R.id.vp_deal, "field 'vpDeal'", ViewPagerForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this one check catch a second unbind before anything
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment, which may outlive its view, from holding the old view
    // hierarchy.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvNotice = null;
    target.gvStatistics = null;
    target.llToday = null;
    target.tvToday = null;
    target.llMonth = null;
    target.tvMonth = null;
    target.gvAgency = null;
    target.classifyViewpager = null;
    target.gvMatter = null;
    target.llSlip = null;
    target.tvMore = null;
    target.smartrefresh = null;
    target.rankLl = null;
    target.tomonthLl = null;
    target.tvRight = null;
    target.task_ll = null;
    target.myRenwuLl = null;
    target.renwuVp = null;
    target.newMsgTv = null;
    target.llClue = null;
    target.tvClue = null;
    target.vClue = null;
    target.llDeal = null;
    target.tvDeal = null;
    target.vDeal = null;
    target.vpDeal = null;

    // Each anonymous listener holds the fragment as target, so it is removed to stop the views
    // from keeping the fragment reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llTodayView.setOnClickListener(null);
    llTodayView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llClueView.setOnClickListener(null);
    llClueView = null;
    llDealView.setOnClickListener(null);
    llDealView = null;

    this.target = null;
  }
}
