/*
 * Binds MoreRankFragment's rv and meRl fields to views found by id in the source view, throwing if
 * either id is missing or has another type. unbind sets both fields back to null and throws if
 * called twice.
 */
package com.example.newenergy.home.marketingtool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MoreRankFragment_ViewBinding<T extends MoreRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.meRl = Utils.findRequiredViewAsType(source, R.id.me_rl, "field 'meRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.meRl = null;

    this.target = null;
  }
}
