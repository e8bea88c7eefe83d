/*
 * Binds the activity's annotated fields: each view is found by id in the given source view and
 * cast to its field type, and three drawables and three colors are read from resources. unbind
 * nulls the view fields and then its own target reference, so a second unbind raises an
 * IllegalStateException.
 */
package com.example.newenergy.home.reportforms.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class SellReportformsActivity_ViewBinding<T extends SellReportformsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so a repeated call is detected.
   */
  protected T target;

  @UiThread
  public SellReportformsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is looked up by id in source and cast to the given class; the quoted text names
    // the field in the error raised when the view is missing or of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.filtrateTv = Utils.findRequiredViewAsType(source, R.id.filtrate_tv, "field 'filtrateTv'", TextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchTv'", RelativeLayout.class);
    target.orderQuantityTv = Utils.findRequiredViewAsType(source, R.id.order_quantity_tv, "field 'orderQuantityTv'", TextView.class);
    target.orderPercentTv = Utils.findRequiredViewAsType(source, R.id.order_percent_tv, "field 'orderPercentTv'", TextView.class);
    target.percentIv = Utils.findRequiredViewAsType(source, R.id.percent_iv, "field 'percentIv'", ImageView.class);
    target.quantityIv = Utils.findRequiredViewAsType(source, R.id.quantity_iv, "field 'quantityIv'", ImageView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.dayLl = Utils.findRequiredViewAsType(source, R.id.day_ll, "field 'dayLl'", LinearLayout.class);
    target.weekLl = Utils.findRequiredViewAsType(source, R.id.week_ll, "field 'weekLl'", LinearLayout.class);
    target.monthLl = Utils.findRequiredViewAsType(source, R.id.month_ll, "field 'monthLl'", LinearLayout.class);
    target.yearLl = Utils.findRequiredViewAsType(source, R.id.year_ll, "field 'yearLl'", LinearLayout.class);
    target.clueTvTv = Utils.findRequiredViewAsType(source, R.id.clue_tv_tv, "field 'clueTvTv'", TextView.class);
    target.orderTvTv = Utils.findRequiredViewAsType(source, R.id.order_tv_tv, "field 'orderTvTv'", TextView.class);
    target.filtrateIv = Utils.findRequiredViewAsType(source, R.id.filtrate_iv, "field 'filtrateIv'", ImageView.class);

    // Drawables and colors are read through the source view's context and its theme, filling the
    // BindDrawable and BindColor fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.filtrateRankDown = res.getDrawable(R.mipmap.filtrate_rank_down, theme);
    target.filtrateRankUp = res.getDrawable(R.mipmap.filtrate_rank_up, theme);
    target.filtrateRank = res.getDrawable(R.mipmap.filtrate_rank, theme);
    target.color_2D81FF = res.getColor(R.color.color_2D81FF, theme);
    target.color_999999 = res.getColor(R.color.color_999999, theme);
    target.color_333333 = res.getColor(R.color.color_333333, theme);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the drawables and color ints stay on the activity.
    target.rv = null;
    target.filtrateTv = null;
    target.searchTv = null;
    target.orderQuantityTv = null;
    target.orderPercentTv = null;
    target.percentIv = null;
    target.quantityIv = null;
    target.yearTv = null;
    target.backIv = null;
    target.tvTv = null;
    target.dayLl = null;
    target.weekLl = null;
    target.monthLl = null;
    target.yearLl = null;
    target.clueTvTv = null;
    target.orderTvTv = null;
    target.filtrateIv = null;

    this.target = null;
  }
}
