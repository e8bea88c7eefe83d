/*
 * Connects an OrderFragment's view fields to the views of its layout and routes three clickable
 * views to the fragment's onViewClicked. The constructor looks up every view by id in source and
 * stores it on target. unbind undoes this so the fragment keeps no references to views that are
 * gone. The three clickable views are also kept here, because unbind needs them to detach their
 * listeners after target's fields are cleared. Construct once per inflated layout on the UI
 * thread, and call unbind exactly once.
 */
package com.example.newenergy.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  private View ivRightView;

  private View rlSearchView;

  private View llScreenView;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has another type. Layout and field types must therefore
    // change together.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // All three click listeners forward to the same onViewClicked, so that method must tell the
    // views apart by the clicked view's id. The debouncing listener drops a tap that arrives
    // before the main thread has finished with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSs = Utils.findRequiredViewAsType(source, R.id.ll_ss, "field 'llSs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, which guards against double
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.etSearch = null;
    target.ivRight = null;
    target.rlSearch = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.classicsfooter = null;
    target.llScreen = null;
    target.llSs = null;

    // Listeners are detached through the views kept here, since the fragment's own fields were
    // nulled just above.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;

    this.target = null;
  }
}
