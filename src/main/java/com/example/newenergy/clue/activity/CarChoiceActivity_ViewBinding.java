/*
 * Connects a CarChoiceActivity to the views in its layout and takes those links apart again. The
 * constructor looks up each required view in source by id, casts it, stores it in the target's
 * field, and for the clickable ones installs a debouncing listener that forwards to
 * target.onViewClicked. Those clickable views are also kept in private fields so that unbind can
 * remove their listeners later. unbind must run at most once after construction; a second call
 * throws.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.example.newenergy.utils.MyGridView;

public class CarChoiceActivity_ViewBinding<T extends CarChoiceActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each clickable view is remembered here because unbind needs it to detach the listener;
   * rl_search has no field on the target, so viewRlSearch is the only reference to it.
   */
  private View viewIvBack;

  private View viewRlStyle;

  private View viewRlDisplacement;

  private View viewRlStandard;

  private View viewLlOk;

  private View viewRlColorNei;

  private View viewRlSearch;

  @UiThread
  public CarChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled it
    // after the previous one, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the activity tells the buttons apart by its id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and need no entry in the
    // private fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'onViewClicked'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    viewRlStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'tvDisplacement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_displacement, "field 'rlDisplacement' and method 'onViewClicked'");
    target.rlDisplacement = Utils.castView(view, R.id.rl_displacement, "field 'rlDisplacement'", RelativeLayout.class);
    viewRlDisplacement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    viewRlStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    viewLlOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvGt = Utils.findRequiredViewAsType(source, R.id.gv_gt, "field 'gvGt'", MyGridView.class);
    target.tvColorNei = Utils.findRequiredViewAsType(source, R.id.tv_color_nei, "field 'tvColorNei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_color_nei, "field 'rlColorNei' and method 'onViewClicked'");
    target.rlColorNei = Utils.castView(view, R.id.rl_color_nei, "field 'rlColorNei'", RelativeLayout.class);
    viewRlColorNei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNei = Utils.findRequiredViewAsType(source, R.id.tv_nei, "field 'tvNei'", TextView.class);
    target.gvZw = Utils.findRequiredViewAsType(source, R.id.gv_zw, "field 'gvZw'", MyGridView.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
    target.gvPl = Utils.findRequiredViewAsType(source, R.id.gv_pl, "field 'gvPl'", MyGridView.class);
    // rl_search is bound only for its click, so the description string names the method and no
    // target field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first, target is null and this throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its references to the layout's views; any activity code
    // that reads them afterwards gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvStyle = null;
    target.rlStyle = null;
    target.tvDisplacement = null;
    target.rlDisplacement = null;
    target.tvStandard = null;
    target.rlStandard = null;
    target.llOk = null;
    target.gvGt = null;
    target.tvColorNei = null;
    target.rlColorNei = null;
    target.tvNei = null;
    target.gvZw = null;
    target.tvZy = null;
    target.tvPl = null;
    target.gvPl = null;

    // Each listener captures target, so removing it from the view breaks the link from the view
    // back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlStyle.setOnClickListener(null);
    viewRlStyle = null;
    viewRlDisplacement.setOnClickListener(null);
    viewRlDisplacement = null;
    viewRlStandard.setOnClickListener(null);
    viewRlStandard = null;
    viewLlOk.setOnClickListener(null);
    viewLlOk = null;
    viewRlColorNei.setOnClickListener(null);
    viewRlColorNei = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;

    this.target = null;
  }
}
