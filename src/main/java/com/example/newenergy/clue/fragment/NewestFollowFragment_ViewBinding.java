/*
 * Looks up the fragment's list view in the given root at construction and stores it on the
 * fragment; unbind reverses this exactly once.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * Hand-written ButterKnife binding (stands in for the generated one): binds NewestFollowFragment's list
 * (newest_follow_fragment's recyclerview).
 */
public class NewestFollowFragment_ViewBinding<T extends NewestFollowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewestFollowFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // mismatched layout fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
