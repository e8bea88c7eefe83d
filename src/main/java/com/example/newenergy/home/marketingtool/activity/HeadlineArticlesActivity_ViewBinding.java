/*
 * Binds views from a HeadlineArticlesActivity layout to the activity's fields with Butter Knife,
 * and routes clicks on five of them to the activity's single onclick method. The constructor looks
 * up each view in source and stores it on target. For every clickable view it also keeps its own
 * reference, so that unbind can later detach the listener. unbind reverses the work: it clears the
 * activity's view fields, removes the listeners and drops target, after which this binding cannot
 * be used again.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class HeadlineArticlesActivity_ViewBinding<T extends HeadlineArticlesActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view only so that unbind can clear its listener. The
   * constructor fills all five before it returns.
   */
  private View view2131231908;

  private View view2131230889;

  private View view2131231334;

  private View view2131230803;

  private View view2131231667;

  @UiThread
  public HeadlineArticlesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and this description string appears
    // in that error. castView then checks the class, so a layout that swaps the widget type fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_filter_cars, "field 'tvFilterCars' and method 'onclick'");
    target.tvFilterCars = Utils.castView(view, R.id.tv_filter_cars, "field 'tvFilterCars'", TextView.class);
    view2131231908 = view;
    // All five listeners call the same target.onclick, which has to tell the clicks apart by the
    // clicked view. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onclick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.backgroundRl = Utils.findRequiredViewAsType(source, R.id.background_rl, "field 'backgroundRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onclick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onclick'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The color is resolved against the context's theme. This two-argument getColor exists from
    // API level 23.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.black = res.getColor(R.color.black, theme);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFilterCars = null;
    target.etInput = null;
    target.clearIv = null;
    target.llRight = null;
    target.backgroundRl = null;
    target.backIv = null;
    target.tl = null;
    target.vp = null;
    target.searchLl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture target.
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;

    this.target = null;
  }
}
