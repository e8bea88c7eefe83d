/*
 * Binds ActivityDataActivity's RecyclerView field and routes clicks on back_iv to the activity's
 * onClick through a debouncing listener. back_iv has no matching field on the activity. unbind
 * clears both and may run only once.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class ActivityDataActivity_ViewBinding<T extends ActivityDataActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the back view, kept so unbind can remove its click listener.
   */
  private View backIvClick;

  @UiThread
  public ActivityDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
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
    // this.target is nulled at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    backIvClick.setOnClickListener(null);
    backIvClick = null;

    this.target = null;
  }
}
