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

public class CallBackMyMsgFragment_ViewBinding<T extends CallBackMyMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CallBackMyMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.callbackRv = Utils.findRequiredViewAsType(source, R.id.callback_rv, "field 'callbackRv'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.appbarRl = Utils.findRequiredViewAsType(source, R.id.appbar_rl, "field 'appbarRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callbackRv = null;
    target.refreshView = null;
    target.appbarRl = null;

    this.target = null;
  }
}
