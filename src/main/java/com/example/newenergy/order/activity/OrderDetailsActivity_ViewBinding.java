/*
 * Connects the views of an order details screen to the fields of an OrderDetailsActivity and sends
 * their clicks back to that activity. The constructor looks up every view by its resource id under
 * a root view and stores it in a target field. For 22 of those views it also attaches a click
 * listener, and every listener calls the same target.onViewClicked. It keeps its own copy of each
 * clickable view, because unbind first nulls the target's fields and then uses those copies to
 * detach the listeners. After unbind the binding can't be used again: a second unbind throws
 * instead of doing nothing.
 */
package com.example.newenergy.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

/**
 * Bound to T rather than to OrderDetailsActivity itself, so the same binding code can fill the
 * fields of a subclass of the activity. The target's fields must be at least package-visible,
 * because they are assigned directly with no setters.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null. That null is also the only marker that the
   * bindings were cleared.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view, untyped, so unbind can still reach it
   * after the matching target field has been nulled. Adding a clickable view takes three matching
   * edits: a field here, the lookup and listener in the constructor, and the
   * setOnClickListener(null) plus null assignment in unbind.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvCkView;

  private View rlOtherView;

  private View rlJrfaView;

  private View rlAjfsView;

  private View rlAjqsView;

  private View rlOrderCzjlView;

  private View llUpdateOrderView;

  private View llJchbView;

  private View rlYhqView;

  private View llBottomPcView;

  private View llRefuseView;

  private View llAgreeView;

  private View llYyView;

  private View rlOrderScfjView;

  private View rlOrderXszView;

  private View rlAddressView;

  private View llRefuseJhView;

  private View llAgreeJhView;

  private View llYyJhView;

  private View llTztcView;

  /**
   * Must be called on the UI thread, with a source view whose tree holds every id used below. Each
   * lookup throws IllegalStateException when an id is missing or has the wrong type, and the
   * message includes the quoted field description. Lookups run in order, so a failure partway
   * leaves the earlier target fields assigned and the later ones untouched.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local reused for each clickable view: it carries the untyped view from the lookup to the
    // cast, the private copy and the listener.
    View view;
    // The description names both the field and the onViewClicked method, so an error message for a
    // missing view shows that it was needed for a click as well as for a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView only changes the declared type of the view found on the line above. The untyped
    // view stays in the local for the listener and the private copy.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // posts a task to the main thread to set it again. A second click on any bound view before
    // that task runs is dropped instead of reaching doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view through unchanged, and all 22 call the same
        // method. onViewClicked therefore has to tell them apart from the view it receives, such
        // as by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no click are found and cast in one call. They get no private copy, because
    // unbind only needs the copies to remove listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here down to the next clickable view, views are only stored in fields, in the order the
    // target expects. Order matters only for which missing id gets reported first.
    target.tvSdj = Utils.findRequiredViewAsType(source, R.id.tv_sdj, "field 'tvSdj'", TextView.class);
    target.tvJchb = Utils.findRequiredViewAsType(source, R.id.tv_jchb, "field 'tvJchb'", TextView.class);
    target.tvWkpc = Utils.findRequiredViewAsType(source, R.id.tv_wkpc, "field 'tvWkpc'", TextView.class);
    target.tvJywc = Utils.findRequiredViewAsType(source, R.id.tv_jywc, "field 'tvJywc'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTcPhone = Utils.findRequiredViewAsType(source, R.id.tv_tc_phone, "field 'tvTcPhone'", TextView.class);
    target.tvByPhone = Utils.findRequiredViewAsType(source, R.id.tv_by_phone, "field 'tvByPhone'", TextView.class);
    target.tvDcType = Utils.findRequiredViewAsType(source, R.id.tv_dc_type, "field 'tvDcType'", TextView.class);
    target.tvZjType = Utils.findRequiredViewAsType(source, R.id.tv_zj_type, "field 'tvZjType'", TextView.class);
    target.tvZjName = Utils.findRequiredViewAsType(source, R.id.tv_zj_name, "field 'tvZjName'", TextView.class);
    target.tvZjNum = Utils.findRequiredViewAsType(source, R.id.tv_zj_num, "field 'tvZjNum'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvTcType = Utils.findRequiredViewAsType(source, R.id.tv_tc_type, "field 'tvTcType'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The field is assigned before the listener is set. If the cast fails, the exception stops the
    // constructor and this view never gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onViewClicked'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTcTime = Utils.findRequiredViewAsType(source, R.id.tv_tc_time, "field 'tvTcTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clicks on a RelativeLayout work the same way as clicks on the text and image views above:
    // the layout is passed to onViewClicked as the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'rlOther' and method 'onViewClicked'");
    target.rlOther = Utils.castView(view, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both radio buttons and their RadioGroup are bound, but no check-change listener is attached
    // here. Any reaction to changing the selection must be set up by the activity itself.
    target.rbQk = Utils.findRequiredViewAsType(source, R.id.rb_qk, "field 'rbQk'", RadioButton.class);
    target.rbDk = Utils.findRequiredViewAsType(source, R.id.rb_dk, "field 'rbDk'", RadioButton.class);
    target.rgBuyType = Utils.findRequiredViewAsType(source, R.id.rg_buy_type, "field 'rgBuyType'", RadioGroup.class);
    target.tvJrfa = Utils.findRequiredViewAsType(source, R.id.tv_jrfa, "field 'tvJrfa'", TextView.class);
    // The tvJrfa text view and the rlJrfa layout are looked up separately. A click on the layout
    // reaches onViewClicked with the layout, not the text view.
    view = Utils.findRequiredView(source, R.id.rl_jrfa, "field 'rlJrfa' and method 'onViewClicked'");
    target.rlJrfa = Utils.castView(view, R.id.rl_jrfa, "field 'rlJrfa'", RelativeLayout.class);
    rlJrfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAjfs = Utils.findRequiredViewAsType(source, R.id.tv_ajfs, "field 'tvAjfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ajfs, "field 'rlAjfs' and method 'onViewClicked'");
    target.rlAjfs = Utils.castView(view, R.id.rl_ajfs, "field 'rlAjfs'", RelativeLayout.class);
    rlAjfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAjqs = Utils.findRequiredViewAsType(source, R.id.tv_ajqs, "field 'tvAjqs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ajqs, "field 'rlAjqs' and method 'onViewClicked'");
    target.rlAjqs = Utils.castView(view, R.id.rl_ajqs, "field 'rlAjqs'", RelativeLayout.class);
    rlAjqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two LinearLayouts are found without listeners. Any showing or hiding of them has to be
    // done by the activity through its fields.
    target.llDk = Utils.findRequiredViewAsType(source, R.id.ll_dk, "field 'llDk'", LinearLayout.class);
    target.llQt = Utils.findRequiredViewAsType(source, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_order_czjl, "field 'rlOrderCzjl' and method 'onViewClicked'");
    target.rlOrderCzjl = Utils.castView(view, R.id.rl_order_czjl, "field 'rlOrderCzjl'", RelativeLayout.class);
    rlOrderCzjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view is cast to LinearLayout, so the view with this id in the layout must be a
    // LinearLayout or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_update_order, "field 'llUpdateOrder' and method 'onViewClicked'");
    target.llUpdateOrder = Utils.castView(view, R.id.ll_update_order, "field 'llUpdateOrder'", LinearLayout.class);
    llUpdateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jchb, "field 'llJchb' and method 'onViewClicked'");
    target.llJchb = Utils.castView(view, R.id.ll_jchb, "field 'llJchb'", LinearLayout.class);
    llJchbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llQtDown and ivMore are bound without listeners, unlike llJchb just above them.
    target.llQtDown = Utils.findRequiredViewAsType(source, R.id.ll_qt_down, "field 'llQtDown'", LinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yhq, "field 'rlYhq' and method 'onViewClicked'");
    target.rlYhq = Utils.castView(view, R.id.rl_yhq, "field 'rlYhq'", RelativeLayout.class);
    rlYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llYhq is plain, while rlYhq above it is clickable. Only rlYhq has a private copy and a
    // listener to clear in unbind.
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'llBottom1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_pc, "field 'llBottomPc' and method 'onViewClicked'");
    target.llBottomPc = Utils.castView(view, R.id.ll_bottom_pc, "field 'llBottomPc'", LinearLayout.class);
    llBottomPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The EditText fields from here on (etSfje, etAjje, and later etZe, etSfbl, etYsdj) get no
    // text listeners from this class. Reading or watching their input is left to the activity.
    target.rlSfbl = Utils.findRequiredViewAsType(source, R.id.rl_sfbl, "field 'rlSfbl'", RelativeLayout.class);
    target.etSfje = Utils.findRequiredViewAsType(source, R.id.et_sfje, "field 'etSfje'", EditText.class);
    target.etAjje = Utils.findRequiredViewAsType(source, R.id.et_ajje, "field 'etAjje'", EditText.class);
    target.tvBottomPc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pc, "field 'tvBottomPc'", TextView.class);
    // llRefuse and llAgree below are wired the same way and send their clicks to the same method.
    view = Utils.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse' and method 'onViewClicked'");
    target.llRefuse = Utils.castView(view, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    llRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llBottomSp, rlZe and llFs are only stored, with no listeners.
    target.llBottomSp = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sp, "field 'llBottomSp'", LinearLayout.class);
    target.etZe = Utils.findRequiredViewAsType(source, R.id.et_ze, "field 'etZe'", EditText.class);
    target.rlZe = Utils.findRequiredViewAsType(source, R.id.rl_ze, "field 'rlZe'", RelativeLayout.class);
    target.etSfbl = Utils.findRequiredViewAsType(source, R.id.et_sfbl, "field 'etSfbl'", EditText.class);
    target.etYsdj = Utils.findRequiredViewAsType(source, R.id.et_ysdj, "field 'etYsdj'", EditText.class);
    target.llFs = Utils.findRequiredViewAsType(source, R.id.ll_fs, "field 'llFs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yy, "field 'llYy' and method 'onViewClicked'");
    target.llYy = Utils.castView(view, R.id.ll_yy, "field 'llYy'", LinearLayout.class);
    llYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Nine views with ids tv_x1 to tv_x9 follow, one call each. Adding another means a new id in
    // the layout, a new activity field, a line here and a matching null in unbind.
    target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
    target.tvX1 = Utils.findRequiredViewAsType(source, R.id.tv_x1, "field 'tvX1'", TextView.class);
    target.tvX2 = Utils.findRequiredViewAsType(source, R.id.tv_x2, "field 'tvX2'", TextView.class);
    target.tvX3 = Utils.findRequiredViewAsType(source, R.id.tv_x3, "field 'tvX3'", TextView.class);
    target.tvX4 = Utils.findRequiredViewAsType(source, R.id.tv_x4, "field 'tvX4'", TextView.class);
    target.tvX5 = Utils.findRequiredViewAsType(source, R.id.tv_x5, "field 'tvX5'", TextView.class);
    target.tvX6 = Utils.findRequiredViewAsType(source, R.id.tv_x6, "field 'tvX6'", TextView.class);
    target.tvX7 = Utils.findRequiredViewAsType(source, R.id.tv_x7, "field 'tvX7'", TextView.class);
    target.tvX8 = Utils.findRequiredViewAsType(source, R.id.tv_x8, "field 'tvX8'", TextView.class);
    target.tvX9 = Utils.findRequiredViewAsType(source, R.id.tv_x9, "field 'tvX9'", TextView.class);
    target.tvScfj = Utils.findRequiredViewAsType(source, R.id.tv_scfj, "field 'tvScfj'", TextView.class);
    // Only the row layout listens for clicks. tvScfj above and llScfj below are plain fields.
    view = Utils.findRequiredView(source, R.id.rl_order_scfj, "field 'rlOrderScfj' and method 'onViewClicked'");
    target.rlOrderScfj = Utils.castView(view, R.id.rl_order_scfj, "field 'rlOrderScfj'", RelativeLayout.class);
    rlOrderScfjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llScfj = Utils.findRequiredViewAsType(source, R.id.ll_scfj, "field 'llScfj'", LinearLayout.class);
    target.tvXsz = Utils.findRequiredViewAsType(source, R.id.tv_xsz, "field 'tvXsz'", TextView.class);
    // Set up like the row above: the tvXsz text and the llXsz layout sit on either side of a
    // clickable rlOrderXsz.
    view = Utils.findRequiredView(source, R.id.rl_order_xsz, "field 'rlOrderXsz' and method 'onViewClicked'");
    target.rlOrderXsz = Utils.castView(view, R.id.rl_order_xsz, "field 'rlOrderXsz'", RelativeLayout.class);
    rlOrderXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llXsz = Utils.findRequiredViewAsType(source, R.id.ll_xsz, "field 'llXsz'", LinearLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three views ending in Jh are wired like llRefuse, llAgree and llYy. Each is a separate
    // id with its own private copy.
    view = Utils.findRequiredView(source, R.id.ll_refuse_jh, "field 'llRefuseJh' and method 'onViewClicked'");
    target.llRefuseJh = Utils.castView(view, R.id.ll_refuse_jh, "field 'llRefuseJh'", LinearLayout.class);
    llRefuseJhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree_jh, "field 'llAgreeJh' and method 'onViewClicked'");
    target.llAgreeJh = Utils.castView(view, R.id.ll_agree_jh, "field 'llAgreeJh'", LinearLayout.class);
    llAgreeJhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yy_jh, "field 'llYyJh' and method 'onViewClicked'");
    target.llYyJh = Utils.castView(view, R.id.ll_yy_jh, "field 'llYyJh'", LinearLayout.class);
    llYyJhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain fields with no listeners.
    target.llBottomJh = Utils.findRequiredViewAsType(source, R.id.ll_bottom_jh, "field 'llBottomJh'", LinearLayout.class);
    target.rlYhxx = Utils.findRequiredViewAsType(source, R.id.rl_yhxx, "field 'rlYhxx'", RelativeLayout.class);
    target.tvYhMoney = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tvYhMoney'", TextView.class);
    target.tvYhInfo = Utils.findRequiredViewAsType(source, R.id.tv_yh_info, "field 'tvYhInfo'", TextView.class);
    target.llYhxx = Utils.findRequiredViewAsType(source, R.id.ll_yhxx, "field 'llYhxx'", LinearLayout.class);
    // Last clickable view wired. After this line every target field listed in unbind has been
    // assigned, unless a lookup threw earlier.
    view = Utils.findRequiredView(source, R.id.ll_tztc, "field 'llTztc' and method 'onViewClicked'");
    target.llTztc = Utils.castView(view, R.id.ll_tztc, "field 'llTztc'", LinearLayout.class);
    llTztcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the assignments below all use the same
    // reference.
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because target was set to null
    // at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, including those without listeners.
    // Any activity code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSdj = null;
    target.tvJchb = null;
    target.tvWkpc = null;
    target.tvJywc = null;
    target.iv1 = null;
    target.v1 = null;
    target.iv2 = null;
    target.v2 = null;
    target.iv3 = null;
    target.v3 = null;
    target.iv4 = null;
    target.tvCarTitle = null;
    target.tvCarColor = null;
    target.tvCarNo = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvTcPhone = null;
    target.tvByPhone = null;
    target.tvDcType = null;
    target.tvZjType = null;
    target.tvZjName = null;
    target.tvZjNum = null;
    target.tvCardNum = null;
    target.tvTcType = null;
    target.tvDj = null;
    target.tvPayType = null;
    target.tvCk = null;
    target.tvTcTime = null;
    target.tvAddress = null;
    target.rlOther = null;
    target.rbQk = null;
    target.rbDk = null;
    target.rgBuyType = null;
    target.tvJrfa = null;
    target.rlJrfa = null;
    target.tvAjfs = null;
    target.rlAjfs = null;
    target.tvAjqs = null;
    target.rlAjqs = null;
    target.llDk = null;
    target.llQt = null;
    target.rlOrderCzjl = null;
    target.llUpdateOrder = null;
    target.llJchb = null;
    target.llQtDown = null;
    target.ivMore = null;
    target.rlYhq = null;
    target.llYhq = null;
    target.llBottom1 = null;
    target.llBottomPc = null;
    target.rlSfbl = null;
    target.etSfje = null;
    target.etAjje = null;
    target.tvBottomPc = null;
    target.llRefuse = null;
    target.llAgree = null;
    target.llBottomSp = null;
    target.etZe = null;
    target.rlZe = null;
    target.etSfbl = null;
    target.etYsdj = null;
    target.llFs = null;
    target.llYy = null;
    target.tvCarVin = null;
    target.tvX1 = null;
    target.tvX2 = null;
    target.tvX3 = null;
    target.tvX4 = null;
    target.tvX5 = null;
    target.tvX6 = null;
    target.tvX7 = null;
    target.tvX8 = null;
    target.tvX9 = null;
    target.tvScfj = null;
    target.rlOrderScfj = null;
    target.llScfj = null;
    target.tvXsz = null;
    target.rlOrderXsz = null;
    target.llXsz = null;
    target.tvWarn = null;
    target.rlAddress = null;
    target.llRefuseJh = null;
    target.llAgreeJh = null;
    target.llYyJh = null;
    target.llBottomJh = null;
    target.rlYhxx = null;
    target.tvYhMoney = null;
    target.tvYhInfo = null;
    target.llYhxx = null;
    target.llTztc = null;

    // Each anonymous listener holds a reference to target, and a view keeps its listener. Clearing
    // each listener removes that reference from the view. This step relies on the private copies,
    // since the target fields are already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    rlJrfaView.setOnClickListener(null);
    rlJrfaView = null;
    rlAjfsView.setOnClickListener(null);
    rlAjfsView = null;
    rlAjqsView.setOnClickListener(null);
    rlAjqsView = null;
    rlOrderCzjlView.setOnClickListener(null);
    rlOrderCzjlView = null;
    llUpdateOrderView.setOnClickListener(null);
    llUpdateOrderView = null;
    llJchbView.setOnClickListener(null);
    llJchbView = null;
    rlYhqView.setOnClickListener(null);
    rlYhqView = null;
    llBottomPcView.setOnClickListener(null);
    llBottomPcView = null;
    llRefuseView.setOnClickListener(null);
    llRefuseView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    llYyView.setOnClickListener(null);
    llYyView = null;
    rlOrderScfjView.setOnClickListener(null);
    rlOrderScfjView = null;
    rlOrderXszView.setOnClickListener(null);
    rlOrderXszView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    llRefuseJhView.setOnClickListener(null);
    llRefuseJhView = null;
    llAgreeJhView.setOnClickListener(null);
    llAgreeJhView = null;
    llYyJhView.setOnClickListener(null);
    llYyJhView = null;
    llTztcView.setOnClickListener(null);
    llTztcView = null;

    // Done last. A failure earlier in this method leaves target set, so unbind could be called
    // again.
    this.target = null;
  }
}
