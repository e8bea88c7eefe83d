/*
 * ButterKnife view binding for FollowInfoActivity. The constructor finds each bound view in
 * source, casts it to its field type and stores it in the activity's fields. The five clickable
 * views get debouncing listeners that forward to onViewClicked. unbind undoes all of this: it
 * nulls the fields, detaches the listeners and drops the target, and it may run only once.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.utils.MyGridView;

/**
 * The type parameter lets subclasses of FollowInfoActivity reuse the same binding.
 */
public class FollowInfoActivity_ViewBinding<T extends FollowInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewIvBack;

  private View viewLlDescribe;

  private View viewLlNext;

  private View viewLlOk;

  private View viewRlNextTime;

  @UiThread
  public FollowInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeated rapid taps, so one tap causes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // This binds the activity layout's et_describe. The "other" sub-form's box is found separately
    // in init.
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_describe, "field 'llDescribe' and method 'onViewClicked'");
    target.llDescribe = Utils.castView(view, R.id.ll_describe, "field 'llDescribe'", LinearLayout.class);
    viewLlDescribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvGt = Utils.findRequiredViewAsType(source, R.id.gv_gt, "field 'gvGt'", MyGridView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.gvKhjb = Utils.findRequiredViewAsType(source, R.id.gv_khjb, "field 'gvKhjb'", MyGridView.class);
    target.etNext = Utils.findRequiredViewAsType(source, R.id.et_next, "field 'etNext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    viewLlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    viewLlOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJb = Utils.findRequiredViewAsType(source, R.id.ll_jb, "field 'llJb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_next_time, "field 'rlNextTime' and method 'onViewClicked'");
    target.rlNextTime = Utils.castView(view, R.id.rl_next_time, "field 'rlNextTime'", RelativeLayout.class);
    viewRlNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etDescribe = null;
    target.llDescribe = null;
    target.gvGt = null;
    target.llAdd = null;
    target.gvKhjb = null;
    target.etNext = null;
    target.llNext = null;
    target.tvNextTime = null;
    target.llOk = null;
    target.llJb = null;
    target.rlNextTime = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlDescribe.setOnClickListener(null);
    viewLlDescribe = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
    viewLlOk.setOnClickListener(null);
    viewLlOk = null;
    viewRlNextTime.setOnClickListener(null);
    viewRlNextTime = null;

    this.target = null;
  }
}
