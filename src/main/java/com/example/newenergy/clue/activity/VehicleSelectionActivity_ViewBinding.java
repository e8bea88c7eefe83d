/*
 * Binds six of VehicleSelectionActivity's views by id: the clear-history icon, tag flow, cancel
 * icon, both result sections and the back icon. Each view must exist in the layout with the given
 * type. The search field, cancel text and both lists are looked up in initView instead. unbind()
 * nulls the six fields and may run only once; no click listeners are attached here.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.flowlayout.TagFlowLayout;

public class VehicleSelectionActivity_ViewBinding<T extends VehicleSelectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VehicleSelectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when a view is missing or has the wrong type, naming the field in the message.
    target.clearRecordIv = Utils.findRequiredViewAsType(source, R.id.clear_record_iv, "field 'clearRecordIv'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.cancleIv = Utils.findRequiredViewAsType(source, R.id.cancle_iv, "field 'cancleIv'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.clearRecordIv = null;
    target.mFlowLayout = null;
    target.cancleIv = null;
    target.rl1 = null;
    target.rl2 = null;
    target.backIv = null;

    this.target = null;
  }
}
