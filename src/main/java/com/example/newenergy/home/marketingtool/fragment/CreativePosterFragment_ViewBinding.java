package com.example.newenergy.home.marketingtool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * Hand-written ButterKnife binding (stands in for the generated one): finds srl and rv by ID in
 * the fragment's view and clears both on unbind.
 */
public class CreativePosterFragment_ViewBinding<T extends CreativePosterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreativePosterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
