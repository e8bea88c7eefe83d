/*
 * Connects OverdueActivity's view fields to views looked up by id under a source view. It also
 * routes clicks on the back icon and the four tab header rows to the activity's onViewClicked. The
 * constructor fills every field, casting where the field type is narrower than View, and keeps
 * each clickable view in a private field. unbind works only once after construction: it clears
 * every activity field, detaches the stored click listeners, then drops the target, so a second
 * call throws.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class OverdueActivity_ViewBinding<T extends OverdueActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, and that null is what the guard in unbind
   * tests.
   */
  protected T target;

  /**
   * Each of these keeps one clickable view, so unbind can remove its listener even after the
   * activity's own fields are cleared.
   */
  private View view2131231155;

  private View view2131231242;

  private View view2131231325;

  private View view2131231354;

  private View view2131231355;

  @UiThread
  public OverdueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description when the id is absent
    // under source, so a layout without the back icon cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // After one click, the debouncing listener ignores further debounced clicks until a reset
    // posted to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // Underline views are kept as plain View, so they need no cast.
    target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.vOverdue = Utils.findRequiredView(source, R.id.v_overdue, "field 'vOverdue'");
    view = Utils.findRequiredView(source, R.id.ll_overdue, "field 'llOverdue' and method 'onViewClicked'");
    target.llOverdue = Utils.castView(view, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.vToday = Utils.findRequiredView(source, R.id.v_today, "field 'vToday'");
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    target.vTomorrow = Utils.findRequiredView(source, R.id.v_tomorrow, "field 'vTomorrow'");
    view = Utils.findRequiredView(source, R.id.ll_tomorrow, "field 'llTomorrow' and method 'onViewClicked'");
    target.llTomorrow = Utils.castView(view, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAll = null;
    target.vAll = null;
    target.llAll = null;
    target.tvOverdue = null;
    target.vOverdue = null;
    target.llOverdue = null;
    target.tvToday = null;
    target.vToday = null;
    target.llToday = null;
    target.tvTomorrow = null;
    target.vTomorrow = null;
    target.llTomorrow = null;
    target.viewpager = null;

    // Listeners are removed here because each anonymous listener captures target, and leaving one
    // in place would keep the activity reachable from its view.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;

    // Clearing target last is what makes the guard above throw on any later unbind.
    this.target = null;
  }
}
