/*
 * Wires MineFragment's views to the layout. The constructor looks up the four text fields and the
 * seven clickable rows by id, sends six rows to onEntryClicked with the clicked view and the
 * logout row to logout. Each listener is a DebouncingOnClickListener, which drops further clicks
 * until the current one has been handled. unbind undoes all of it and may run only once; a second
 * call throws because target is already null.
 */
package com.example.newenergy.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set to null by unbind, and also serves as the sign that the bindings were cleared.
   */
  protected T target;

  private View llInfoView;

  private View llIntegralView;

  private View llShowView;

  private View llReportView;

  private View llCardView;

  private View llShopView;

  private View llLogoutView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id, and the quoted text names the field or
    // method in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The row views are kept in fields so that unbind can remove their listeners later.
    llInfoView = Utils.findRequiredView(source, R.id.ll_info, "method 'onEntryClicked'");
    llInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so onEntryClicked can tell the rows apart by id.
        target.onEntryClicked(clicked);
      }
    });
    llIntegralView = Utils.findRequiredView(source, R.id.ll_integral, "method 'onEntryClicked'");
    llIntegralView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEntryClicked(clicked);
      }
    });
    llShowView = Utils.findRequiredView(source, R.id.ll_show, "method 'onEntryClicked'");
    llShowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEntryClicked(clicked);
      }
    });
    llReportView = Utils.findRequiredView(source, R.id.ll_report, "method 'onEntryClicked'");
    llReportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEntryClicked(clicked);
      }
    });
    llCardView = Utils.findRequiredView(source, R.id.ll_card, "method 'onEntryClicked'");
    llCardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEntryClicked(clicked);
      }
    });
    llShopView = Utils.findRequiredView(source, R.id.ll_shop, "method 'onEntryClicked'");
    llShopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEntryClicked(clicked);
      }
    });
    llLogoutView = Utils.findRequiredView(source, R.id.ll_logout, "method 'logout'");
    llLogoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // logout takes no view, so the clicked one is dropped.
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvRole = null;
    target.tvDealer = null;
    target.tvPhone = null;

    // Listeners are removed before the fields are dropped, so no click reaches the fragment after
    // unbinding and the views no longer hold this binding's listeners.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;

    this.target = null;
  }
}
