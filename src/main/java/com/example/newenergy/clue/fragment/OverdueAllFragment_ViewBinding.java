/*
 * Binds the three views that OverdueAllFragment uses by finding their ids in the source view and
 * assigning them to its fields. Each lookup throws if the view is missing or has the wrong type.
 * unbind nulls those fields and its own target, and a second unbind throws IllegalStateException.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class OverdueAllFragment_ViewBinding<T extends OverdueAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OverdueAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check makes a second call fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.classicsfooter = null;
    target.smartrefresh = null;

    this.target = null;
  }
}
