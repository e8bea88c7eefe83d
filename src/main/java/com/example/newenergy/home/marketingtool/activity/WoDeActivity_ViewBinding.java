/*
 * Binds WoDeActivity's back icon, title and right-hand text views by id. Clicks on iv_back go
 * through a debouncing listener to onViewClicked. unbind clears the three fields, removes the
 * listener and drops the target; calling it again throws.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class WoDeActivity_ViewBinding<T extends WoDeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from iv_back.
   */
  private View ivBackClick;

  @UiThread
  public WoDeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If iv_back is missing from source, this lookup throws, naming both the field and the method
    // it serves.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;

    this.target = null;
  }
}
