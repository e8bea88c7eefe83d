/*
 * Connects FiltrateActivity's views to its fields and its click handling. The constructor looks up
 * twelve required views by id in the source view. It stores nine of them as TextView fields on the
 * target, and it routes clicks from all twelve to the target's single onClick. It then reads two
 * theme-aware colours into target fields. unbind reverses this: it clears the target's view
 * fields, detaches every listener it set, and drops its own references and then the target, so a
 * second unbind throws.
 */
package com.example.newenergy.home.reportforms.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * Keeps one View reference per clickable view so that unbind can remove exactly the listeners the
 * constructor installed, including on views that have no field on the target.
 */
public class FiltrateActivity_ViewBinding<T extends FiltrateActivity> implements Unbinder {
  /**
   * Acts as the bound/unbound marker: it is non-null from construction until unbind sets it to
   * null.
   */
  protected T target;

  private View centerTvView;

  private View provinceTvView;

  private View dealerTvView;

  private View dayTvView;

  private View weekTvView;

  private View monthTvView;

  private View resetDateTvView;

  private View startTvView;

  private View endTvView;

  private View backIvView;

  private View resetAllTvView;

  private View sureTvView;

  @UiThread
  public FiltrateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each lookup; the per-view fields below are what keep the references
    // past the constructor.
    View view;
    view = Utils.findRequiredView(source, R.id.center_tv, "field 'centerTv' and method 'onClick'");
    target.centerTv = Utils.castView(view, R.id.center_tv, "field 'centerTv'", TextView.class);
    centerTvView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view forwards to the same target.onClick, so that method has to tell the views
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.province_tv, "field 'provinceTv' and method 'onClick'");
    target.provinceTv = Utils.castView(view, R.id.province_tv, "field 'provinceTv'", TextView.class);
    provinceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_tv, "field 'dealerTv' and method 'onClick'");
    target.dealerTv = Utils.castView(view, R.id.dealer_tv, "field 'dealerTv'", TextView.class);
    dealerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_tv, "field 'dayTv' and method 'onClick'");
    target.dayTv = Utils.castView(view, R.id.day_tv, "field 'dayTv'", TextView.class);
    dayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_tv, "field 'weekTv' and method 'onClick'");
    target.weekTv = Utils.castView(view, R.id.week_tv, "field 'weekTv'", TextView.class);
    weekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_tv, "field 'monthTv' and method 'onClick'");
    target.monthTv = Utils.castView(view, R.id.month_tv, "field 'monthTv'", TextView.class);
    monthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_date_tv, "field 'resetDateTv' and method 'onClick'");
    target.resetDateTv = Utils.castView(view, R.id.reset_date_tv, "field 'resetDateTv'", TextView.class);
    resetDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_tv, "field 'startTv' and method 'onClick'");
    target.startTv = Utils.castView(view, R.id.start_tv, "field 'startTv'", TextView.class);
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_tv, "field 'endTv' and method 'onClick'");
    target.endTv = Utils.castView(view, R.id.end_tv, "field 'endTv'", TextView.class);
    endTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_iv, reset_all_tv and sure_tv only get a click listener and no target field, which is
    // why the description names just the method.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_all_tv, "method 'onClick'");
    resetAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onClick'");
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The colours are resolved with the view's context theme, so a theme-dependent colour resource
    // gets the value for the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.colorFf2d81ff = res.getColor(R.color.color_ff2d81ff, theme);
    target.colorFff2f7ff = res.getColor(R.color.color_fff2f7ff, theme);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every reference below is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding views after unbinding.
    target.centerTv = null;
    target.provinceTv = null;
    target.dealerTv = null;
    target.dayTv = null;
    target.weekTv = null;
    target.monthTv = null;
    target.resetDateTv = null;
    target.startTv = null;
    target.endTv = null;

    // Each listener is removed before its reference is nulled, because the view cannot be reached
    // once the field is cleared.
    centerTvView.setOnClickListener(null);
    centerTvView = null;
    provinceTvView.setOnClickListener(null);
    provinceTvView = null;
    dealerTvView.setOnClickListener(null);
    dealerTvView = null;
    dayTvView.setOnClickListener(null);
    dayTvView = null;
    weekTvView.setOnClickListener(null);
    weekTvView = null;
    monthTvView.setOnClickListener(null);
    monthTvView = null;
    resetDateTvView.setOnClickListener(null);
    resetDateTvView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
    endTvView.setOnClickListener(null);
    endTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    resetAllTvView.setOnClickListener(null);
    resetAllTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;

    // Cleared last, so that the guard above triggers on any later call.
    this.target = null;
  }
}
