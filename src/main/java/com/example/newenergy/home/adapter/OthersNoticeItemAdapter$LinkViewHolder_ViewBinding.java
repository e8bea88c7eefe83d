/*
 * Connects an OthersNoticeItemAdapter.LinkViewHolder to its row views. The constructor finds the
 * time and title text views, the content WebView, the link text view and the file NoScrollListView
 * by id in the source view. unbind nulls all five fields and then the target.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.utils.NoScrollListView;

public class OthersNoticeItemAdapter$LinkViewHolder_ViewBinding<T extends OthersNoticeItemAdapter.LinkViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OthersNoticeItemAdapter$LinkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'contentWv'", WebView.class);
    target.scanLinkTv = Utils.findRequiredViewAsType(source, R.id.scan_link_tv, "field 'scanLinkTv'", TextView.class);
    target.fileLv = Utils.findRequiredViewAsType(source, R.id.file_lv, "field 'fileLv'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTimeTv = null;
    target.titleTv = null;
    target.contentWv = null;
    target.scanLinkTv = null;
    target.fileLv = null;

    this.target = null;
  }
}
