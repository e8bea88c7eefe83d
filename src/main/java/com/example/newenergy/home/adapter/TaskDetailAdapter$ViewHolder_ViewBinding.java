/*
 * Connects the five views of a task-detail row to a TaskDetailAdapter.ViewHolder by resource id in
 * the constructor, and clears them again in unbind. ButterKnife.bind in the holder's constructor
 * creates this object. The holder's fields are valid only between that call and unbind.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class TaskDetailAdapter$ViewHolder_ViewBinding<T extends TaskDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or has the wrong view type,
    // naming the field in the message, so a layout change fails at bind time.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.terminalTv = Utils.findRequiredViewAsType(source, R.id.terminal_tv, "field 'terminalTv'", TextView.class);
    target.doneTv = Utils.findRequiredViewAsType(source, R.id.done_tv, "field 'doneTv'", TextView.class);
    target.donePercentTv = Utils.findRequiredViewAsType(source, R.id.done_percent_tv, "field 'donePercentTv'", TextView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.terminalTv = null;
    target.doneTv = null;
    target.donePercentTv = null;
    target.itemBg = null;

    this.target = null;
  }
}
