/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes clicks on six
 * of them to onViewClicked. The constructor looks up each view by id, failing if a required view
 * is missing or has the wrong type, and keeps references to the clickable views. unbind must run
 * once afterwards; it nulls every bound field and detaches the listeners.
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

public class ClueShopFragment_ViewBinding<T extends ClueShopFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners.
   */
  private View sendMessageView;

  private View llChoiceView;

  private View transferCustomeView;

  private View cancelView;

  private View selectedView;

  private View transterView;

  @UiThread
  public ClueShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.gvTop = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'gvTop'", MyGridView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // The description names both the field and the handler and is used in the exception message
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it to the field.
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    sendMessageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onViewClicked'");
    target.llChoice = Utils.castView(view, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    llChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_custome, "field 'tvTransferCustome' and method 'onViewClicked'");
    target.tvTransferCustome = Utils.castView(view, R.id.tv_transfer_custome, "field 'tvTransferCustome'", TextView.class);
    transferCustomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_tv, "field 'selectedTv' and method 'onViewClicked'");
    target.selectedTv = Utils.castView(view, R.id.selected_tv, "field 'selectedTv'", TextView.class);
    selectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transter_tv, "field 'transterTv' and method 'onViewClicked'");
    target.transterTv = Utils.castView(view, R.id.transter_tv, "field 'transterTv'", TextView.class);
    transterView = view;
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
    // A second unbind throws instead of silently working on cleared references.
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

    // Removing the listeners stops the views from keeping the fragment reachable through these
    // anonymous listeners.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    llChoiceView.setOnClickListener(null);
    llChoiceView = null;
    transferCustomeView.setOnClickListener(null);
    transferCustomeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
    transterView.setOnClickListener(null);
    transterView = null;

    this.target = null;
  }
}
