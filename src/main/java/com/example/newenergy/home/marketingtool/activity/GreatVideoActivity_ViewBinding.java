/*
 * Connects GreatVideoActivity to its layout. The constructor looks up each view in source, stores
 * it in the activity's fields, and wraps the five clickable views in debounced listeners that all
 * call the activity's OnClick. It keeps its own references to those five views so unbind can
 * detach their listeners and then clear the activity fields and its target. A second unbind throws
 * because target is already null.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.newenergy.R;
import com.noober.background.view.BLTextView;

public class GreatVideoActivity_ViewBinding<T extends GreatVideoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These five view references exist only so unbind can remove listeners; back_iv and
   * save_video_ll have no field in the activity, so these are their only references.
   */
  private View copyUrlTvView;

  private View shareTvView;

  private View videoTvView;

  private View backIvView;

  private View saveVideoLlView;

  @UiThread
  public GreatVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: first found untyped, then cast into the typed field where
    // the activity has one.
    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout, so a layout change that drops a view fails at bind time.
    target.smallProgramIv = Utils.findRequiredViewAsType(source, R.id.small_program_iv, "field 'smallProgramIv'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_url_tv, "field 'copyUrlTv' and method 'OnClick'");
    // castView checks the found view against the field type and throws on a mismatch.
    target.copyUrlTv = Utils.castView(view, R.id.copy_url_tv, "field 'copyUrlTv'", BLTextView.class);
    copyUrlTvView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before an earlier one has been
    // handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivEq = Utils.findRequiredViewAsType(source, R.id.iv_eq, "field 'ivEq'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvStitle = Utils.findRequiredViewAsType(source, R.id.tv_stitle, "field 'tvStitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'OnClick'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tv, "field 'videoTv' and method 'OnClick'");
    target.videoTv = Utils.castView(view, R.id.video_tv, "field 'videoTv'", TextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvd, "field 'jzvdStd'", JzvdStd.class);
    // Method-only binding: the listener is attached but no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_video_ll, "method 'OnClick'");
    saveVideoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smallProgramIv = null;
    target.llImage = null;
    target.copyUrlTv = null;
    target.tvText = null;
    target.ivVideo = null;
    target.tvVideoTitle = null;
    target.ivEq = null;
    target.llShare = null;
    target.ivLogo = null;
    target.tvStitle = null;
    target.shareTv = null;
    target.videoTv = null;
    target.titleTv = null;
    target.jzvdStd = null;

    // The anonymous listeners capture target, so removing them drops those references from views
    // that may outlive the activity.
    copyUrlTvView.setOnClickListener(null);
    copyUrlTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveVideoLlView.setOnClickListener(null);
    saveVideoLlView = null;

    // Cleared last, so a later unbind hits the guard above.
    this.target = null;
  }
}
