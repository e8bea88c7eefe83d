/*
 * Connects the views of one article row to an ArticleHolder's fields and later disconnects them.
 * The constructor looks up each required view by id and casts it to its declared type. unbind
 * clears those fields so the holder stops holding the views.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class HeadlineArticleAdapter$ArticleHolder_ViewBinding<T extends HeadlineArticleAdapter.ArticleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeadlineArticleAdapter$ArticleHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has the wrong view type; the quoted
    // field name appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RecyclerView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'ivBigImage'", ImageView.class);
    target.ivYifx = Utils.findRequiredViewAsType(source, R.id.iv_yifx, "field 'ivYifx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.banner = null;
    target.tvSource = null;
    target.ivBigImage = null;
    target.ivYifx = null;

    this.target = null;
  }
}
