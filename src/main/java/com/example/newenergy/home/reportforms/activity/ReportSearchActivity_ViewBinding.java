/*
 * Binds ReportSearchActivity's four @BindView fields (clearRecordIv, mFlowLayout, cancleIv,
 * backIv) by id and expected type, and fails if any is missing or of the wrong type. No listeners
 * are attached here; the activity sets them itself in setListener.
 */
package com.example.newenergy.home.reportforms.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.flowlayout.TagFlowLayout;

public class ReportSearchActivity_ViewBinding<T extends ReportSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReportSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.clearRecordIv = Utils.findRequiredViewAsType(source, R.id.clear_record_iv, "field 'clearRecordIv'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.cancleIv = Utils.findRequiredViewAsType(source, R.id.cancle_iv, "field 'cancleIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fields bound here are cleared; the views found by findViewById stay referenced by
    // the activity.
    target.clearRecordIv = null;
    target.mFlowLayout = null;
    target.cancleIv = null;
    target.backIv = null;

    this.target = null;
  }
}
