/*
 * Connects ClueNumberFragment's rank text, count text and list fields to views in its inflated
 * layout, and clears them again in unbind. Utils.findRequiredViewAsType throws if an id is missing
 * or has the wrong type. unbind nulls the fields and the target, so a second call throws.
 */
package com.example.newenergy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.utils.NoScrollListView;

public class ClueNumberFragment_ViewBinding<T extends ClueNumberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClueNumberFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The direct field writes only work because the fragment's fields are package-private and this
    // class shares its package.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRanking = null;
    target.tvNum = null;
    target.listview = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
