/*
 * Connects a GovNoticeItemAdapter row holder to its layout. The constructor looks up five views by
 * id in the row and writes them into the holder's fields, and unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor reaches this class, so it runs once per inflated
 * row.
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

public class GovNoticeItemAdapter$ViewHolder_ViewBinding<T extends GovNoticeItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GovNoticeItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the row or the view has another
    // class, and names the field in the message.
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
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTimeTv = null;
    target.titleTv = null;
    target.contentWv = null;
    target.scanLinkTv = null;
    target.fileLv = null;

    this.target = null;
  }
}
