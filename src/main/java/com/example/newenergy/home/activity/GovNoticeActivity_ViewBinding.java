/*
 * Connects GovNoticeActivity's annotated fields to the views with matching IDs under the source
 * view, and forwards clicks on iv_left to the activity's onClick. The constructor does all lookups
 * at once. unbind nulls every field, detaches the click listener and clears target, so it can only
 * be called once.
 */
package com.example.newenergy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class GovNoticeActivity_ViewBinding<T extends GovNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener later.
   */
  private View view2131231183;

  @UiThread
  public GovNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout; the description string names
    // the field and method so the error message identifies them.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231183 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining view is looked up and cast in one step; a missing view or one of the wrong
    // type throws here, during binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'titleBarRl'", RelativeLayout.class);
    target.govNoticeLv = Utils.findRequiredViewAsType(source, R.id.gov_notice_lv, "field 'govNoticeLv'", ListView.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleBarRl = null;
    target.govNoticeLv = null;
    target.classicsfooter = null;
    target.smartrefresh = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // listener.
    view2131231183.setOnClickListener(null);
    view2131231183 = null;

    this.target = null;
  }
}
