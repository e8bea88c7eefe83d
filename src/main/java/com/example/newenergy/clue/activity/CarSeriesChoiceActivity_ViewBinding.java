/*
 * Attaches a CarSeriesChoiceActivity to its layout: the constructor finds each required view by
 * id, casts it into the target's matching field, and gives the clickable ones a debouncing
 * listener that calls target.onViewClicked. Clickable views are also held privately so unbind can
 * strip their listeners after nulling the target's fields. Construction must come before unbind,
 * and unbind works only once.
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

public class CarSeriesChoiceActivity_ViewBinding<T extends CarSeriesChoiceActivity> implements Unbinder {
  /**
   * Null only after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept solely so unbind can reach the views whose listeners it must remove; every one also has a
   * matching field on the target.
   */
  private View viewIvBack;

  private View viewRlVehicleType;

  private View viewRlStyle;

  private View viewRlDisplacement;

  private View viewRlStandard;

  private View viewRlColor;

  private View viewLlOk;

  @UiThread
  public CarSeriesChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Repeat clicks arriving before the previous one is handled are dropped, and the view is
    // passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields with no click are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_vehicle_type, "field 'rlVehicleType' and method 'onViewClicked'");
    target.rlVehicleType = Utils.castView(view, R.id.rl_vehicle_type, "field 'rlVehicleType'", RelativeLayout.class);
    viewRlVehicleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'onViewClicked'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    viewRlStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_displacement, "field 'rlDisplacement' and method 'onViewClicked'");
    target.rlDisplacement = Utils.castView(view, R.id.rl_displacement, "field 'rlDisplacement'", RelativeLayout.class);
    viewRlDisplacement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    viewRlStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color, "field 'rlColor' and method 'onViewClicked'");
    target.rlColor = Utils.castView(view, R.id.rl_color, "field 'rlColor'", RelativeLayout.class);
    viewRlColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid is bound by type only; its item clicks are set up by the activity, not here.
    target.gvZybj = Utils.findRequiredViewAsType(source, R.id.gv_zybj, "field 'gvZybj'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    viewLlOk = view;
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
    // A second call finds target already null and throws rather than dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields read null, so nothing in it may touch them once
    // unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivCar = null;
    target.rlVehicleType = null;
    target.rlStyle = null;
    target.rlDisplacement = null;
    target.rlStandard = null;
    target.rlColor = null;
    target.gvZybj = null;
    target.llOk = null;

    // Removing each listener drops the anonymous class that captured target, then the view
    // reference itself is cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlVehicleType.setOnClickListener(null);
    viewRlVehicleType = null;
    viewRlStyle.setOnClickListener(null);
    viewRlStyle = null;
    viewRlDisplacement.setOnClickListener(null);
    viewRlDisplacement = null;
    viewRlStandard.setOnClickListener(null);
    viewRlStandard = null;
    viewRlColor.setOnClickListener(null);
    viewRlColor = null;
    viewLlOk.setOnClickListener(null);
    viewLlOk = null;

    // Marks the binding released; this is the state the guard at the top checks.
    this.target = null;
  }
}
