/*
 * Connects MyMicroShopActivity to its layout: the constructor looks up the refresh layout and the
 * list by id into the activity's fields. It also hooks the back, share and edit views to the
 * activity's onClick through debouncing listeners. unbind undoes each of these steps, and it can
 * run only once, because it clears target and a second call hits the guard.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MyMicroShopActivity_ViewBinding<T extends MyMicroShopActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field holds a clicked view so that unbind can detach its listener later.
   */
  private View view2131230803;

  private View view2131231681;

  private View view2131230992;

  @UiThread
  public MyMicroShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout or the view is not of the
    // requested type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230803 = view;
    // Ignores a second click that arrives before the first has been handled, so a double tap does
    // not start the edit or share screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onClick'");
    view2131231681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
    view2131230992 = view;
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
    // A second unbind fails loudly instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srl = null;
    target.rv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
