/*
 * Binds the four views of an article row holder when constructed and clears them again in unbind,
 * so the holder's fields are usable only between those two calls. Each lookup requires a view of
 * the given id and type in the source view, or construction fails with a message naming the field.
 */
package com.example.newenergy.clue.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class ShareTaAdapter$ArticleHolder_ViewBinding<T extends ShareTaAdapter.ArticleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShareTaAdapter$ArticleHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RecyclerView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'ivBigImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind is one-shot: a second call finds target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.banner = null;
    target.tvSource = null;
    target.ivBigImage = null;

    this.target = null;
  }
}
