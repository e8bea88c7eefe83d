/*
 * Attaches MyShareActivity's views: rv, srl, backgroundRl and filtrateIv are looked up into its
 * fields. filtrate_iv, back_iv and filtrate_tv all route clicks to Onclick through debouncing
 * listeners. unbind clears the fields and listeners, and throws if it is called after target has
 * already been cleared.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MyShareActivity_ViewBinding<T extends MyShareActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener.
   */
  private View view2131231047;

  private View view2131230803;

  private View view2131231048;

  @UiThread
  public MyShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if the id is absent or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.backgroundRl = Utils.findRequiredViewAsType(source, R.id.background_rl, "field 'backgroundRl'", RelativeLayout.class);
    // filtrate_iv is both a bound field and a click source, so it is looked up once and then cast
    // to its field type.
    view = Utils.findRequiredView(source, R.id.filtrate_iv, "field 'filtrateIv' and method 'Onclick'");
    // castView throws if the view found is not an ImageView.
    target.filtrateIv = Utils.castView(view, R.id.filtrate_iv, "field 'filtrateIv'", ImageView.class);
    view2131231047 = view;
    // Drops a repeat click that arrives before the first is handled, so the popup is not built
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The text label and the icon share Onclick, and both open the same filter popup.
    view = Utils.findRequiredView(source, R.id.filtrate_tv, "method 'Onclick'");
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind from dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.srl = null;
    target.backgroundRl = null;
    target.filtrateIv = null;

    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;

    // Cleared last, so any later unbind call is caught by the guard.
    this.target = null;
  }
}
