/*
 * Assigns ClueDefeat2Fragment's tab row, refresh layout, list and count text from an inflated
 * layout. unbind nulls them again and throws if called twice.
 */
package com.example.newenergy.clue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClueDefeat2Fragment_ViewBinding<T extends ClueDefeat2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClueDefeat2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The field tv is bound from R.id.tv_num, so the field and the layout id must be changed
    // together.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets target to null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTab = null;
    target.srl = null;
    target.rv = null;
    target.tv = null;

    this.target = null;
  }
}
