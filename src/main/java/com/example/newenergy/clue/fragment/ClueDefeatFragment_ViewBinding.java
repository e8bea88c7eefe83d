/*
 * Fills ClueDefeatFragment's view fields by looking up each id in a source view, and sends clicks
 * on tv_send_message and ll_choice to onViewClicked through debouncing listeners. The constructor
 * does every lookup at once, and unbind undoes it by nulling each field, detaching the two
 * listeners and clearing target. A second unbind throws IllegalStateException.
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

public class ClueDefeatFragment_ViewBinding<T extends ClueDefeatFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_send_message view so unbind can remove its click listener; view2131231259 does
   * the same for ll_choice.
   */
  private View view2131232004;

  private View view2131231259;

  @UiThread
  public ClueDefeatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails at once, with the quoted
    // field name in the error message.
    target.gvTop = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'gvTop'", MyGridView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The description names both the field and onViewClicked, because this view serves both a
    // field and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    view2131232004 = view;
    // The debouncing listener stops a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onViewClicked'");
    target.llChoice = Utils.castView(view, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.tvTransferCustome = Utils.findRequiredViewAsType(source, R.id.tv_transfer_custome, "field 'tvTransferCustome'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.selectedTv = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'selectedTv'", TextView.class);
    target.transterTv = Utils.findRequiredViewAsType(source, R.id.transter_tv, "field 'transterTv'", TextView.class);
    target.transferLl = Utils.findRequiredViewAsType(source, R.id.transfer_ll, "field 'transferLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard catches a double unbind.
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

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes after unbinding.
    view2131232004.setOnClickListener(null);
    view2131232004 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;

    // Clearing target marks the bindings as released for the guard above.
    this.target = null;
  }
}
