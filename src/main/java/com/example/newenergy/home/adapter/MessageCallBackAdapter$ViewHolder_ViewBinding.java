/*
 * Connects a MessageCallBackAdapter row holder to the views of layout_callback_msg_item. The
 * constructor finds six views by id and writes them into the holder. unbind sets each field back
 * to null and drops the holder. ButterKnife.bind in the holder's constructor reaches this class
 * once per inflated row.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.utils.NoScrollListView;

public class MessageCallBackAdapter$ViewHolder_ViewBinding<T extends MessageCallBackAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCallBackAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.reviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'reviewTv'", TextView.class);
    // The reply list view must be a NoScrollListView in the layout; otherwise the lookup throws
    // and names the field.
    target.reviewListLv = Utils.findRequiredViewAsType(source, R.id.review_list_lv, "field 'reviewListLv'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNameTv = null;
    target.titleTimeTv = null;
    target.deleteTv = null;
    target.contentTv = null;
    target.reviewTv = null;
    target.reviewListLv = null;

    this.target = null;
  }
}
