/*
 * Binds the views of a SelectModelsActivity layout to its fields. The constructor looks up seven
 * required views by id in source and casts each one to its field's type. unbind later clears those
 * same fields. No click listeners are attached here, so unbind only has to drop view references.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.flowlayout.TagFlowLayout;

/**
 * The target is held only from construction until unbind, and its bound fields are usable only in
 * that window.
 */
public class SelectModelsActivity_ViewBinding<T extends SelectModelsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectModelsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.clearRecordIv = Utils.findRequiredViewAsType(source, R.id.clear_record_iv, "field 'clearRecordIv'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.cancleIv = Utils.findRequiredViewAsType(source, R.id.cancle_iv, "field 'cancleIv'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails at once instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clearRecordIv = null;
    target.mFlowLayout = null;
    target.cancleIv = null;
    target.rl1 = null;
    target.rl2 = null;
    target.clearIv = null;
    target.backIv = null;

    this.target = null;
  }
}
