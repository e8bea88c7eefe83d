/*
 * Binds ActivityQRcodeActivity's eleven view fields to the layout by id and routes five clickable
 * views to its single onClick through debouncing listeners. Field names do not follow the ids:
 * textView27 to textView30 fill nameTv, agencyTv, timeTv and addressTv, and BLTextView9 fills
 * roleNameTv. unbind nulls the fields, detaches the five listeners and then drops the target, so
 * it may run only once.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class ActivityQRcodeActivity_ViewBinding<T extends ActivityQRcodeActivity> implements Unbinder {
  /**
   * The activity being bound. It is nulled last in unbind so a repeat call fails fast.
   */
  protected T target;

  private View previewTvClick;

  private View savePhotoLlClick;

  private View shareCircleLlClick;

  private View shareWxLlClick;

  /**
   * back_iv has no field on the activity, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View backIvClick;

  @UiThread
  public ActivityQRcodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field and
    // kept in a private field for unbind. The description names both uses in the exception raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.preview_tv, "field 'previewTv' and method 'onClick'");
    target.previewTv = Utils.castView(view, R.id.preview_tv, "field 'previewTv'", TextView.class);
    previewTvClick = view;
    // Every handler passes the clicked view to onClick, whose switch on the view id picks preview,
    // save, share or back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'nameTv'", TextView.class);
    target.agencyTv = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'agencyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_photo_ll, "field 'savePhotoLl' and method 'onClick'");
    target.savePhotoLl = Utils.castView(view, R.id.save_photo_ll, "field 'savePhotoLl'", LinearLayout.class);
    savePhotoLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cl is the container the activity renders to a bitmap for saving and sharing.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.roleNameTv = Utils.findRequiredViewAsType(source, R.id.BLTextView9, "field 'roleNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_circle_ll, "field 'shareCircleLl' and method 'onClick'");
    target.shareCircleLl = Utils.castView(view, R.id.share_circle_ll, "field 'shareCircleLl'", LinearLayout.class);
    shareCircleLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_ll, "field 'shareWxLl' and method 'onClick'");
    target.shareWxLl = Utils.castView(view, R.id.share_wx_ll, "field 'shareWxLl'", LinearLayout.class);
    shareWxLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind was already called, since this.target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrcodeIv = null;
    target.previewTv = null;
    target.nameTv = null;
    target.agencyTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.savePhotoLl = null;
    target.cl = null;
    target.roleNameTv = null;
    target.shareCircleLl = null;
    target.shareWxLl = null;

    // Each listener is removed before its reference is dropped, so none of the five views keeps a
    // callback that holds the activity.
    previewTvClick.setOnClickListener(null);
    previewTvClick = null;
    savePhotoLlClick.setOnClickListener(null);
    savePhotoLlClick = null;
    shareCircleLlClick.setOnClickListener(null);
    shareCircleLlClick = null;
    shareWxLlClick.setOnClickListener(null);
    shareWxLlClick = null;
    backIvClick.setOnClickListener(null);
    backIvClick = null;

    this.target = null;
  }
}
