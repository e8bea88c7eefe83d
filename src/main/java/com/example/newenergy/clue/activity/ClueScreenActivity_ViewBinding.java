/*
 * Connects `ClueScreenActivity`'s annotated fields to views found by id in a given view tree and
 * attaches click forwarding. The constructor looks up each required view, casts it to the field's
 * type and stores it on the target. Ten of these views get a debouncing listener that calls
 * `target.onViewClicked`, and each of those ten is also kept in a field of this class. `unbind`
 * reverses all of this: it nulls the target's fields, detaches the stored listeners and drops the
 * target, so a second call throws.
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

/**
 * Bounded by `ClueScreenActivity`, so the same binding also serves any subclass of that activity.
 */
public class ClueScreenActivity_ViewBinding<T extends ClueScreenActivity> implements Unbinder {
  /**
   * Held from construction until `unbind`. A null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the nine similar fields keep the views that received click listeners, so `unbind` can
   * detach those listeners. Views without listeners are not kept here.
   */
  private View view2131231155;

  private View view2131231593;

  private View view2131231586;

  private View view2131231619;

  private View view2131231613;

  private View view2131231581;

  private View view2131231611;

  private View view2131231575;

  private View view2131231333;

  private View view2131231322;

  @UiThread
  public ClueScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method that need this view, so a
    // lookup failure can report what was expected.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // The debouncing listener filters out rapid repeat taps before `doClick` runs. Each tap that
    // passes forwards the tapped view to the single `onViewClicked` handler, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use the combined find-and-cast lookup. They have no listener,
    // so nothing extra is stored for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_intention, "field 'rlIntention' and method 'onViewClicked'");
    target.rlIntention = Utils.castView(view, R.id.rl_intention, "field 'rlIntention'", RelativeLayout.class);
    view2131231586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vehicle_type, "field 'rlVehicleType' and method 'onViewClicked'");
    target.rlVehicleType = Utils.castView(view, R.id.rl_vehicle_type, "field 'rlVehicleType'", RelativeLayout.class);
    view2131231619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'onViewClicked'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_displacement, "field 'rlDisplacement' and method 'onViewClicked'");
    target.rlDisplacement = Utils.castView(view, R.id.rl_displacement, "field 'rlDisplacement'", RelativeLayout.class);
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    view2131231611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color, "field 'rlColor' and method 'onViewClicked'");
    target.rlColor = Utils.castView(view, R.id.rl_color, "field 'rlColor'", RelativeLayout.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the grid views are bound here. Their item listeners and adapters are set later by the
    // activity's `init`.
    target.gvZybj = Utils.findRequiredViewAsType(source, R.id.gv_zybj, "field 'gvZybj'", MyGridView.class);
    target.gvCreateTime = Utils.findRequiredViewAsType(source, R.id.gv_create_time, "field 'gvCreateTime'", MyGridView.class);
    target.gvFollow = Utils.findRequiredViewAsType(source, R.id.gv_follow, "field 'gvFollow'", MyGridView.class);
    target.gvBuyType = Utils.findRequiredViewAsType(source, R.id.gv_buy_type, "field 'gvBuyType'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onViewClicked'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call. After the first call `target` is null, so a repeat fails
    // immediately instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases its references to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvName = null;
    target.rlName = null;
    target.tvIntention = null;
    target.rlIntention = null;
    target.rlVehicleType = null;
    target.rlStyle = null;
    target.rlDisplacement = null;
    target.rlStandard = null;
    target.rlColor = null;
    target.gvZybj = null;
    target.gvCreateTime = null;
    target.gvFollow = null;
    target.gvBuyType = null;
    target.llReset = null;
    target.llOk = null;

    // Each stored view has its listener removed before the reference is dropped. Otherwise the
    // view would keep a listener that refers to the target.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131231619.setOnClickListener(null);
    view2131231619 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231611.setOnClickListener(null);
    view2131231611 = null;
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;

    // Done last, after the cleanup has used `target`. This is what makes any later `unbind` hit
    // the guard.
    this.target = null;
  }
}
