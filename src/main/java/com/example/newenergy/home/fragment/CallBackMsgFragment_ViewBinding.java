/*
 * Connects the three view fields of CallBackMsgFragment to views in its inflated layout, and
 * releases them again in unbind. The constructor looks up each id in source and assigns the view
 * to the matching package-visible field. Utils.findRequiredViewAsType throws if an id is missing
 * or the view has the wrong type. unbind nulls those fields and the target, so it can run only
 * once.
 */
package com.example.newenergy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallBackMsgFragment_ViewBinding<T extends CallBackMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CallBackMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The direct field writes only work because the fragment's bound fields are package-private
    // and this class shares its package.
    target.callbackRv = Utils.findRequiredViewAsType(source, R.id.callback_rv, "field 'callbackRv'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.appbarRl = Utils.findRequiredViewAsType(source, R.id.appbar_rl, "field 'appbarRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callbackRv = null;
    target.refreshView = null;
    target.appbarRl = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
