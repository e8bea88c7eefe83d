/*
 * Connects a ShowActivity to its layout. The constructor finds required views by id and stores
 * them in the activity's fields. Clicks on back_iv, create_activity_tv, filtrate_iv, filtrate_tv
 * and clear_iv are routed to the activity's Onclick. Each clickable view is also kept in a private
 * field so unbind can remove its listener, and unbind then clears every field.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class ShowActivity_ViewBinding<T extends ShowActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners. filtrate_tv and clear_iv have no field on the
   * activity, so these are the only references to them here.
   */
  private View backIvClick;
  private View createActivityTvClick;
  private View filtrateIvClick;
  private View filtrateTvClick;
  private View clearIvClick;

  @UiThread
  public ShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'Onclick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick passes
    // the clicked view on, so Onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.create_activity_tv, "field 'createActivityTv' and method 'Onclick'");
    target.createActivityTv = Utils.castView(view, R.id.create_activity_tv, "field 'createActivityTv'", TextView.class);
    createActivityTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.filtrate_iv, "field 'filtrateIv' and method 'Onclick'");
    target.filtrateIv = Utils.castView(view, R.id.filtrate_iv, "field 'filtrateIv'", ImageView.class);
    filtrateIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.backgroundRl = Utils.findRequiredViewAsType(source, R.id.background_rl, "field 'backgroundRl'", RelativeLayout.class);
    // filtrate_tv is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.filtrate_tv, "method 'Onclick'");
    filtrateTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'Onclick'");
    clearIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.tl = null;
    target.vp = null;
    target.createActivityTv = null;
    target.etInput = null;
    target.filtrateIv = null;
    target.backgroundRl = null;

    // Removing each listener stops these views from calling Onclick on a target whose fields are
    // now null.
    backIvClick.setOnClickListener(null);
    backIvClick = null;
    createActivityTvClick.setOnClickListener(null);
    createActivityTvClick = null;
    filtrateIvClick.setOnClickListener(null);
    filtrateIvClick = null;
    filtrateTvClick.setOnClickListener(null);
    filtrateTvClick = null;
    clearIvClick.setOnClickListener(null);
    clearIvClick = null;

    this.target = null;
  }
}
