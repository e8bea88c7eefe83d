/*
 * Binds activity_follow_clue's views to a FollowClueActivity. The constructor looks up each id
 * under source, casts it and stores it in the matching target field. For every clickable view it
 * also keeps the view here and installs a debounced listener that forwards the click to
 * target.onViewClicked. unbind reverses this: it nulls every target field, detaches each stored
 * listener and drops target, after which the binding is spent. The constructor must run once the
 * layout is inflated, and unbind at most once afterwards.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * Hand-written ButterKnife binding (stands in for the generated one): wires activity_follow_clue's views into
 * FollowClueActivity's fields and routes the tab, action-bar, approval, delay, edit and back clicks to onViewClicked.
 */
public class FollowClueActivity_ViewBinding<T extends FollowClueActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses a null here to detect a second call.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field, apart from target's. unbind nulls target's
   * fields before it detaches listeners and needs these references to do so.
   */
  private View llPhoneView;

  private View llFollowView;

  private View llOrderView;

  private View llXdView;

  private View llShareView;

  private View tvRemarkView;

  private View llLifeView;

  private View llDxView;

  private View llGoView;

  private View llWxView;

  private View llRefuseView;

  private View llAgreeView;

  private View btnApplyDelayView;

  private View ivEditView;

  private View ivBackView;

  /**
   * Must be called on the main thread. Every lookup is required, so a missing id or a view of
   * another type throws IllegalStateException and leaves the activity's fields partly bound.
   */
  @UiThread
  public FollowClueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it into target,
    // store it in a holder field and attach the listener.
    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The quoted description only feeds the exception message if the lookup fails; it does not
    // pick the field or the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove this listener even after target.ivBack has been nulled.
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run. That
    // flag is shared by all such listeners, so two quick taps on different bound views yield one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with itself, so the activity must tell
        // them apart by the view's id. A new clickable view needs a case there too.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no holder field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefeatState = Utils.findRequiredViewAsType(source, R.id.tv_defeat_state, "field 'tvDefeatState'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The target field is tvremark with a lower-case r, as the activity declares it, while the
    // holder here is tvRemarkView. Both must stay in step with FollowClueActivity when edited.
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvremark' and method 'onViewClicked'");
    target.tvremark = Utils.castView(view, R.id.tv_remark, "field 'tvremark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvJp = Utils.findRequiredViewAsType(source, R.id.tv_jp, "field 'tvJp'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_follow is bound as a plain View, so any view type in the layout passes; the same holds for
    // v_order, v_share and v_life.
    target.vFollow = Utils.findRequiredViewAsType(source, R.id.v_follow, "field 'vFollow'", View.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vOrder = Utils.findRequiredViewAsType(source, R.id.v_order, "field 'vOrder'", View.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vShare = Utils.findRequiredViewAsType(source, R.id.v_share, "field 'vShare'", View.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_life, "field 'llLife' and method 'onViewClicked'");
    target.llLife = Utils.castView(view, R.id.ll_life, "field 'llLife'", LinearLayout.class);
    llLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLife = Utils.findRequiredViewAsType(source, R.id.v_life, "field 'vLife'", View.class);
    // Bound without a click listener, like every other field that has no holder here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse' and method 'onViewClicked'");
    target.llRefuse = Utils.castView(view, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    llRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xd, "field 'llXd' and method 'onViewClicked'");
    target.llXd = Utils.castView(view, R.id.ll_xd, "field 'llXd'", LinearLayout.class);
    llXdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dx, "field 'llDx' and method 'onViewClicked'");
    target.llDx = Utils.castView(view, R.id.ll_dx, "field 'llDx'", LinearLayout.class);
    llDxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go, "field 'llGo' and method 'onViewClicked'");
    target.llGo = Utils.castView(view, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    llGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomBg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bg, "field 'llBottomBg'", LinearLayout.class);
    target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'llBottom2'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTextButime = Utils.findRequiredViewAsType(source, R.id.tv_text_butime, "field 'tvTextButime'", TextView.class);
    target.tvCjTime = Utils.findRequiredViewAsType(source, R.id.tv_cj_time, "field 'tvCjTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_delay, "field 'btnApplyDelay' and method 'onViewClicked'");
    target.btnApplyDelay = Utils.castView(view, R.id.btn_apply_delay, "field 'btnApplyDelay'", Button.class);
    btnApplyDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. Adding a view means a lookup here and a null in unbind; if it is clickable, it
    // also needs a holder field and its detach step.
    target.ivDgj = Utils.findRequiredViewAsType(source, R.id.iv_dgj, "field 'ivDgj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is nulled so the activity no longer holds its views
    // after unbind.
    target.appBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvDefeatState = null;
    target.tvLevel = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvremark = null;
    target.tvPhone = null;
    target.llLevel = null;
    target.tvCreateTime = null;
    target.tvSource = null;
    target.tvIntention = null;
    target.tvBuyTime = null;
    target.tvBudget = null;
    target.tvJp = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.vFollow = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.vOrder = null;
    target.tvShare = null;
    target.llShare = null;
    target.vShare = null;
    target.tvLife = null;
    target.llLife = null;
    target.vLife = null;
    target.viewpager = null;
    target.llRefuse = null;
    target.llAgree = null;
    target.llBottom = null;
    target.llXd = null;
    target.llWx = null;
    target.llDx = null;
    target.llPhone = null;
    target.llGo = null;
    target.llBottomBg = null;
    target.llBottom2 = null;
    target.tvRight = null;
    target.tvTextButime = null;
    target.tvCjTime = null;
    target.btnApplyDelay = null;
    target.ivDgj = null;

    // Listeners are removed through the holder fields, since target's references were nulled
    // above. Each holder is nulled right after its listener is cleared.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llXdView.setOnClickListener(null);
    llXdView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    llLifeView.setOnClickListener(null);
    llLifeView = null;
    llDxView.setOnClickListener(null);
    llDxView = null;
    llGoView.setOnClickListener(null);
    llGoView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llRefuseView.setOnClickListener(null);
    llRefuseView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    btnApplyDelayView.setOnClickListener(null);
    btnApplyDelayView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Clearing target last marks the binding as used; it is what makes a second unbind throw.
    this.target = null;
  }
}
