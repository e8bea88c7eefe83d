/*
 * Connects CallBackActivity to its layout: each annotated field is looked up by id in source and
 * cast to its type. The iv_left and send_tv views also get click listeners that forward to
 * target.onClick. unbind reverses this, clearing the fields and removing both listeners.
 */
package com.example.newenergy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.view.CusNumEditText;

public class CallBackActivity_ViewBinding<T extends CallBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener; sendTvView serves the same purpose.
   */
  private View ivLeftView;

  private View sendTvView;

  @UiThread
  public CallBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup and the cast are split here because the raw view is also needed for
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener calls doClick, which passes the view to onClick, where the id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'titleBarRl'", RelativeLayout.class);
    target.replyEt = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'replyEt'", CusNumEditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleBarRl = null;
    target.replyEt = null;
    target.sendTv = null;
    target.replyLl = null;

    // Removing the listeners drops their references to target, because these anonymous classes
    // capture it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
