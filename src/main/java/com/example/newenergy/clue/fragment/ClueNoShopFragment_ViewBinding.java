/*
 * Connects ClueNoShopFragment's @BindView fields and its onViewClicked handler to the views of a
 * layout, acting as ButterKnife's Unbinder for it. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. The six clickable views also get a listener
 * that forwards to onViewClicked, and each is kept in its own field. unbind may run once: it nulls
 * the fragment's fields, removes those listeners and drops the target.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.utils.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ClueNoShopFragment_ViewBinding<T extends ClueNoShopFragment> implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can remove its listener; this
   * one holds transter_tv.
   */
  private View view2131231825;

  private View view2131232004;

  private View view2131231676;

  private View view2131230853;

  private View view2131232034;

  private View view2131231259;

  @UiThread
  public ClueNoShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, so a layout lacking any of these
    // views fails here instead of leaving a null field.
    View view;
    target.gvTop = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'gvTop'", MyGridView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    view2131232004 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing a click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onViewClicked'");
    target.llChoice = Utils.castView(view, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_custome, "field 'tvTransferCustome' and method 'onViewClicked'");
    target.tvTransferCustome = Utils.castView(view, R.id.tv_transfer_custome, "field 'tvTransferCustome'", TextView.class);
    view2131232034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_tv, "field 'selectedTv' and method 'onViewClicked'");
    target.selectedTv = Utils.castView(view, R.id.selected_tv, "field 'selectedTv'", TextView.class);
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transter_tv, "field 'transterTv' and method 'onViewClicked'");
    target.transterTv = Utils.castView(view, R.id.transter_tv, "field 'transterTv'", TextView.class);
    view2131231825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transferLl = Utils.findRequiredViewAsType(source, R.id.transfer_ll, "field 'transferLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvTop = null;
    target.tvNum = null;
    target.tvSendMessage = null;
    target.llChoice = null;
    target.appBar = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.classicsfooter = null;
    target.tvTransferCustome = null;
    target.cancelTv = null;
    target.selectedTv = null;
    target.transterTv = null;
    target.transferLl = null;

    // The listeners are removed as well as the references dropped, so the views no longer call
    // into the fragment after unbinding.
    view2131231825.setOnClickListener(null);
    view2131231825 = null;
    view2131232004.setOnClickListener(null);
    view2131232004 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131232034.setOnClickListener(null);
    view2131232034 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;

    // Clearing target last marks the binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
