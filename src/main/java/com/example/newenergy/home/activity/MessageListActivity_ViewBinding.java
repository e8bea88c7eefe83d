/*
 * Binds MessageListActivity's title bar and its four notice rows with their new-message markers
 * and time labels, and sends clicks on the back icon and on each notice row to the activity's
 * onClick. The constructor looks up every view in the given source and writes it into the
 * activity's fields, keeping the five clickable views here as well. unbind nulls the activity's
 * fields first, then detaches and drops those five listeners, and marks itself cleared at the end.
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

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View ivLeftView;

  private View clubNoticeLlView;

  private View orderNoticeLlView;

  private View otherNoticeLlView;

  private View govNoticeLlView;

  @UiThread
  public MessageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView checks the found view's type; the same view object is then kept for removing its
    // listener later.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onClick once; all five views call the same
    // onClick, which gets the tapped view as its only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'titleBarRl'", RelativeLayout.class);
    // The new-message markers are bound as ImageView, so the layout must use image views for these
    // four ids or binding throws.
    target.orderNewMsgTv = Utils.findRequiredViewAsType(source, R.id.order_new_msg_tv, "field 'orderNewMsgTv'", ImageView.class);
    target.clubNewMsgTv = Utils.findRequiredViewAsType(source, R.id.club_new_msg_tv, "field 'clubNewMsgTv'", ImageView.class);
    target.otherNewMsgTv = Utils.findRequiredViewAsType(source, R.id.other_new_msg_tv, "field 'otherNewMsgTv'", ImageView.class);
    target.govNewMsgTv = Utils.findRequiredViewAsType(source, R.id.gov_new_msg_tv, "field 'govNewMsgTv'", ImageView.class);
    target.clubTitleTimeTv = Utils.findRequiredViewAsType(source, R.id.club_title_time_tv, "field 'clubTitleTimeTv'", TextView.class);
    target.orderTitleTimeTv = Utils.findRequiredViewAsType(source, R.id.order_title_time_tv, "field 'orderTitleTimeTv'", TextView.class);
    target.otherTitleTimeTv = Utils.findRequiredViewAsType(source, R.id.other_title_time_tv, "field 'otherTitleTimeTv'", TextView.class);
    target.govTitleTimeTv = Utils.findRequiredViewAsType(source, R.id.gov_title_time_tv, "field 'govTitleTimeTv'", TextView.class);
    // Each notice row repeats the same steps: find, cast into the field, remember the view, then
    // attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.club_notice_ll, "field 'clubNoticeLl' and method 'onClick'");
    target.clubNoticeLl = Utils.castView(view, R.id.club_notice_ll, "field 'clubNoticeLl'", LinearLayout.class);
    clubNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_notice_ll, "field 'orderNoticeLl' and method 'onClick'");
    target.orderNoticeLl = Utils.castView(view, R.id.order_notice_ll, "field 'orderNoticeLl'", LinearLayout.class);
    orderNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_notice_ll, "field 'otherNoticeLl' and method 'onClick'");
    target.otherNoticeLl = Utils.castView(view, R.id.other_notice_ll, "field 'otherNoticeLl'", LinearLayout.class);
    otherNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gov_notice_ll, "field 'govNoticeLl' and method 'onClick'");
    target.govNoticeLl = Utils.castView(view, R.id.gov_notice_ll, "field 'govNoticeLl'", LinearLayout.class);
    govNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here; target is only cleared at the very end, after every listener is
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleBarRl = null;
    target.orderNewMsgTv = null;
    target.clubNewMsgTv = null;
    target.otherNewMsgTv = null;
    target.govNewMsgTv = null;
    target.clubTitleTimeTv = null;
    target.orderTitleTimeTv = null;
    target.otherTitleTimeTv = null;
    target.govTitleTimeTv = null;
    target.clubNoticeLl = null;
    target.orderNoticeLl = null;
    target.otherNoticeLl = null;
    target.govNoticeLl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    clubNoticeLlView.setOnClickListener(null);
    clubNoticeLlView = null;
    orderNoticeLlView.setOnClickListener(null);
    orderNoticeLlView = null;
    otherNoticeLlView.setOnClickListener(null);
    otherNoticeLlView = null;
    govNoticeLlView.setOnClickListener(null);
    govNoticeLlView = null;

    this.target = null;
  }
}
