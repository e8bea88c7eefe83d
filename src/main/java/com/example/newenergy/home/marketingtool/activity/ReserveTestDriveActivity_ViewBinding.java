/*
 * Binds the views of the ReserveTestDriveActivity layout onto the activity's fields through
 * ButterKnife, and clears them again later. The constructor must run after the layout is in place
 * so that each id can be found under source. unbind is the matching teardown and may be called
 * only once.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * The generic bound lets subclasses of the activity use the same binding, with their inherited
 * fields filled the same way.
 */
public class ReserveTestDriveActivity_ViewBinding<T extends ReserveTestDriveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReserveTestDriveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field name in its message, if the id is absent
    // from source or the view is not of the named type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.sjTv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sjTv'", TextView.class);
    target.BLTextView2 = Utils.findRequiredViewAsType(source, R.id.BLTextView2, "field 'BLTextView2'", TextView.class);
    target.yyTv = Utils.findRequiredViewAsType(source, R.id.yy_tv, "field 'yyTv'", TextView.class);
    // This field is bound as an EditText, so the view in the layout must be an EditText or a
    // subclass of it.
    target.BLTextView3 = Utils.findRequiredViewAsType(source, R.id.BLTextView3, "field 'BLTextView3'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.goTv = Utils.findRequiredViewAsType(source, R.id.go_tv, "field 'goTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.distanceIv = Utils.findRequiredViewAsType(source, R.id.distance_iv, "field 'distanceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.addressTv = null;
    target.sjTv = null;
    target.BLTextView2 = null;
    target.yyTv = null;
    target.BLTextView3 = null;
    target.phoneEt = null;
    target.backIv = null;
    target.goTv = null;
    target.distanceTv = null;
    target.distanceIv = null;

    this.target = null;
  }
}
