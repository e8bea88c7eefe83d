/*
 * Connects a WaitApprovalFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields. It also attaches click handlers to
 * four LinearLayout rows, and all four forward to the fragment's onViewClicked. The clicked rows
 * are also kept in private fields so unbind can detach their listeners. unbind may run only once;
 * afterwards the fragment's view fields are null.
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

public class WaitApprovalFragment_ViewBinding<T extends WaitApprovalFragment> implements Unbinder {
  /**
   * The fragment receiving the views. It is set in the constructor and nulled as the last step of
   * unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Holds this clickable row only so unbind can clear its listener; the other three click fields
   * below serve the same purpose.
   */
  private View defeatApprovalClick;

  private View closeOrderClick;

  private View screenClick;

  private View activationOrderClick;

  @UiThread
  public WaitApprovalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source or the view has a different
    // type, and the quoted description names the field in that exception message.
    target.tvDefeatApproval = Utils.findRequiredViewAsType(source, R.id.tv_defeat_approval, "field 'tvDefeatApproval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_defeat_approval, "field 'llDefeatApproval' and method 'onViewClicked'");
    target.llDefeatApproval = Utils.castView(view, R.id.ll_defeat_approval, "field 'llDefeatApproval'", LinearLayout.class);
    defeatApprovalClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the view
    // to onViewClicked; all four rows share that one method, so the view's id is what tells them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_order, "field 'llCloseOrder' and method 'onViewClicked'");
    target.llCloseOrder = Utils.castView(view, R.id.ll_close_order, "field 'llCloseOrder'", LinearLayout.class);
    closeOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    screenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener; only views kept in a private click field receive click
    // handling.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvActivationOrder = Utils.findRequiredViewAsType(source, R.id.tv_activation_order, "field 'tvActivationOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activation_order, "field 'llActivationOrder' and method 'onViewClicked'");
    target.llActivationOrder = Utils.castView(view, R.id.ll_activation_order, "field 'llActivationOrder'", LinearLayout.class);
    activationOrderClick = view;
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
    // A second call finds target already null and fails here instead of touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Each listener is set to null before its reference is dropped, so the rows stop holding
    // callbacks that capture the fragment.
    defeatApprovalClick.setOnClickListener(null);
    defeatApprovalClick = null;
    closeOrderClick.setOnClickListener(null);
    closeOrderClick = null;
    screenClick.setOnClickListener(null);
    screenClick = null;
    activationOrderClick.setOnClickListener(null);
    activationOrderClick = null;

    this.target = null;
  }
}
