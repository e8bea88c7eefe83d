/*
 * Connects a MessageCallBackInnerAdapter.ViewHolder to its row views and later releases them. The
 * constructor finds the name, time and content text views by id in the source view and stores them
 * in the holder. unbind clears those fields and the stored target.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class MessageCallBackInnerAdapter$ViewHolder_ViewBinding<T extends MessageCallBackInnerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCallBackInnerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not a TextView, and names
    // the field in the message.
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNameTv = null;
    target.titleTimeTv = null;
    target.contentTv = null;

    this.target = null;
  }
}
