/*
 * Binds the ten view fields of IntentionPersonActivity to views in source with Butter Knife, and
 * clears them again on unbind. No listeners are attached here, since the activity wires its own
 * clicks. unbind therefore only has to null the fields and drop target.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntentionPersonActivity_ViewBinding<T extends IntentionPersonActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntentionPersonActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or if the view is not of the requested
    // class. As a result, all of the activity's bound fields are non-null once the constructor
    // returns.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", BLTextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.tvActivityCreator = Utils.findRequiredViewAsType(source, R.id.tv_activity_creator, "field 'tvActivityCreator'", TextView.class);
    target.tvActivityTotal = Utils.findRequiredViewAsType(source, R.id.tv_activity_total, "field 'tvActivityTotal'", TextView.class);
    target.tvActivityStatus = Utils.findRequiredViewAsType(source, R.id.tv_activity_status, "field 'tvActivityStatus'", TextView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.tvType = null;
    target.tvActivityName = null;
    target.tvActivityAddress = null;
    target.tvActivityDate = null;
    target.tvActivityCreator = null;
    target.tvActivityTotal = null;
    target.tvActivityStatus = null;
    target.rvPerson = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
