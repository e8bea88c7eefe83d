/*
 * Connects ApprovaledFragment to its layout. The constructor looks up each bound view in source by
 * id and assigns it to the fragment's fields, then attaches debounced click listeners to the four
 * clickable layouts that forward to onViewClicked. Those four views are kept in view1 to view4 so
 * that unbind can detach their listeners after it nulls every bound field. unbind can run only
 * once; a second call throws.
 */
package com.example.newenergy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ApprovaledFragment_ViewBinding<T extends ApprovaledFragment> implements Unbinder {
  /**
   * Each required lookup fails with its description text if the id is missing from source, so the
   * layout must contain every one of these ids.
   */
  @UiThread
  public ApprovaledFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvDefeatApproval = Utils.findRequiredViewAsType(source, R.id.tv_defeat_approval, "field 'tvDefeatApproval'", TextView.class);
    // This local is reused for each clickable layout, so each one is copied into its viewN field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_defeat_approval, "field 'llDefeatApproval' and method 'onViewClicked'");
    target.llDefeatApproval = Utils.castView(view, R.id.ll_defeat_approval, "field 'llDefeatApproval'", LinearLayout.class);
    view1 = view;
    // The debouncing listener filters out rapid repeat taps, then passes the tapped view to
    // onViewClicked, whose id selects the switch branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_order, "field 'llCloseOrder' and method 'onViewClicked'");
    target.llCloseOrder = Utils.castView(view, R.id.ll_close_order, "field 'llCloseOrder'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvActivationOrder = Utils.findRequiredViewAsType(source, R.id.tv_activation_order, "field 'tvActivationOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activation_order, "field 'llActivationOrder' and method 'onViewClicked'");
    target.llActivationOrder = Utils.castView(view, R.id.ll_activation_order, "field 'llActivationOrder'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means the bindings are already cleared, so a
    // second unbind throws before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefeatApproval = null;
    target.llDefeatApproval = null;
    target.tvCloseOrder = null;
    target.llCloseOrder = null;
    target.llScreen = null;
    target.recyclerview = null;
    target.llType = null;
    target.classicsfooter = null;
    target.smartrefresh = null;
    target.tvActivationOrder = null;
    target.llActivationOrder = null;

    // Removing the listeners means the views no longer reach the fragment through them.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }

  /**
   * Set in the constructor and cleared by unbind.
   */
  protected T target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;
}
