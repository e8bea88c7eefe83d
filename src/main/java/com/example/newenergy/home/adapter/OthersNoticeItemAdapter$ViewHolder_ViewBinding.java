/*
 * Connects an OthersNoticeItemAdapter.ViewHolder to its row views. The constructor finds the time,
 * title and content text views by id in the source view and assigns them to the holder. unbind
 * nulls those fields and releases the target.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class OthersNoticeItemAdapter$ViewHolder_ViewBinding<T extends OthersNoticeItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OthersNoticeItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTimeTv = null;
    target.titleTv = null;
    target.contentTv = null;

    this.target = null;
  }
}
