/*
 * Binds PlaceOrderActivity's form: text, edit, radio and layout fields are looked up by id under a
 * source view, and eight clickable views forward their clicks to the activity's onViewClicked.
 * Every lookup is required, so a missing id or a view of the wrong class stops binding with an
 * exception that names the field. Clickable views are kept in private fields so unbind can take
 * their listeners off after it has cleared every activity field. unbind then drops target, so it
 * can run only once.
 */
package com.example.newenergy.clue.activity;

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

public class PlaceOrderActivity_ViewBinding<T extends PlaceOrderActivity> implements Unbinder {
  /**
   * Form activity being bound; cleared by unbind, after which another unbind throws.
   */
  protected T target;

  /**
   * Eight stored clickable views, one per listener set in the constructor: the back icon,
   * tv_modify, the certificates, time and address rows, the voucher image, the ll_ok row and
   * iv_distinguish.
   */
  private View view2131231155;

  private View view2131231960;

  private View view2131231572;

  private View view2131231204;

  private View view2131231616;

  private View view2131231564;

  private View view2131231322;

  private View view2131231165;

  @UiThread
  public PlaceOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView because the untyped view is
    // needed for both the listener and the field; plain fields use findRequiredViewAsType in one
    // step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // Like every listener here, this one is debounced: after one click, further debounced clicks
    // are ignored until a reset posted to the main thread runs, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    // tv_modify is a clickable text as well as a field, and it shares onViewClicked with the other
    // seven views, which that method must tell apart by id.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view2131231960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // Both radio buttons and their group get fields of their own; the buttons are looked up by
    // their own ids, not through the group.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgSubstitution = Utils.findRequiredViewAsType(source, R.id.rg_substitution, "field 'rgSubstitution'", RadioGroup.class);
    target.etTcName = Utils.findRequiredViewAsType(source, R.id.et_tc_name, "field 'etTcName'", EditText.class);
    target.rlTcName = Utils.findRequiredViewAsType(source, R.id.rl_tc_name, "field 'rlTcName'", RelativeLayout.class);
    target.etTcPhone = Utils.findRequiredViewAsType(source, R.id.et_tc_phone, "field 'etTcPhone'", EditText.class);
    target.rlTcPhone = Utils.findRequiredViewAsType(source, R.id.rl_tc_phone, "field 'rlTcPhone'", RelativeLayout.class);
    target.etByPhone = Utils.findRequiredViewAsType(source, R.id.et_by_phone, "field 'etByPhone'", EditText.class);
    target.rlByPhone = Utils.findRequiredViewAsType(source, R.id.rl_by_phone, "field 'rlByPhone'", RelativeLayout.class);
    // tvCertificates only shows a value; clicks are taken by the rl_certificates row bound next.
    target.tvCertificates = Utils.findRequiredViewAsType(source, R.id.tv_certificates, "field 'tvCertificates'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_certificates, "field 'rlCertificates' and method 'onViewClicked'");
    target.rlCertificates = Utils.castView(view, R.id.rl_certificates, "field 'rlCertificates'", RelativeLayout.class);
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCertificatesNum = Utils.findRequiredViewAsType(source, R.id.et_certificates_num, "field 'etCertificatesNum'", EditText.class);
    target.rlCertificatesNum = Utils.findRequiredViewAsType(source, R.id.rl_certificates_num, "field 'rlCertificatesNum'", RelativeLayout.class);
    // llGr, and llQy further down, are bound as fields only, with no listener attached.
    target.llGr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'llGr'", LinearLayout.class);
    target.etQyName = Utils.findRequiredViewAsType(source, R.id.et_qy_name, "field 'etQyName'", EditText.class);
    target.rlQyName = Utils.findRequiredViewAsType(source, R.id.rl_qy_name, "field 'rlQyName'", RelativeLayout.class);
    target.etQyPhone = Utils.findRequiredViewAsType(source, R.id.et_qy_phone, "field 'etQyPhone'", EditText.class);
    target.rlQyPhone = Utils.findRequiredViewAsType(source, R.id.rl_qy_phone, "field 'rlQyPhone'", RelativeLayout.class);
    target.etQybyPhone = Utils.findRequiredViewAsType(source, R.id.et_qyby_phone, "field 'etQybyPhone'", EditText.class);
    target.rlQybyPhone = Utils.findRequiredViewAsType(source, R.id.rl_qyby_phone, "field 'rlQybyPhone'", RelativeLayout.class);
    target.etQyCode = Utils.findRequiredViewAsType(source, R.id.et_qy_code, "field 'etQyCode'", EditText.class);
    target.rlQyCode = Utils.findRequiredViewAsType(source, R.id.rl_qy_code, "field 'rlQyCode'", RelativeLayout.class);
    target.llQy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'llQy'", LinearLayout.class);
    target.rbXcMode = Utils.findRequiredViewAsType(source, R.id.rb_xc_mode, "field 'rbXcMode'", RadioButton.class);
    target.rbYyMode = Utils.findRequiredViewAsType(source, R.id.rb_yy_mode, "field 'rbYyMode'", RadioButton.class);
    target.rgMode = Utils.findRequiredViewAsType(source, R.id.rg_mode, "field 'rgMode'", RadioGroup.class);
    // etEarnestMoney is an edit field paired with its rl_earnest_money row, and like the other rl_
    // rows bound by type, that row gets no listener.
    target.etEarnestMoney = Utils.findRequiredViewAsType(source, R.id.et_earnest_money, "field 'etEarnestMoney'", EditText.class);
    target.rlEarnestMoney = Utils.findRequiredViewAsType(source, R.id.rl_earnest_money, "field 'rlEarnestMoney'", RelativeLayout.class);
    target.rbOfflinePayment = Utils.findRequiredViewAsType(source, R.id.rb_offline_payment, "field 'rbOfflinePayment'", RadioButton.class);
    target.rgOfflinePayment = Utils.findRequiredViewAsType(source, R.id.rg_offline_payment, "field 'rgOfflinePayment'", RadioGroup.class);
    // ivVoucher is both a field and a click target, so it goes through castView and is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_voucher, "field 'ivVoucher' and method 'onViewClicked'");
    target.ivVoucher = Utils.castView(view, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the certificates row, the label tvTvTime only shows the value while the rl_tc_time
    // row receives the click; the address pair below follows the same split.
    target.tvTvTime = Utils.findRequiredViewAsType(source, R.id.tv_tv_time, "field 'tvTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tc_time, "field 'rlTcTime' and method 'onViewClicked'");
    target.rlTcTime = Utils.castView(view, R.id.rl_tc_time, "field 'rlTcTime'", RelativeLayout.class);
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_ok row is the click target, while tvOk, bound later without a listener, only holds
    // text.
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.rbWxPayment = Utils.findRequiredViewAsType(source, R.id.rb_wx_payment, "field 'rbWxPayment'", RadioButton.class);
    target.rbZfbPayment = Utils.findRequiredViewAsType(source, R.id.rb_zfb_payment, "field 'rbZfbPayment'", RadioButton.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    // iv_distinguish is bound for its click only: the description names no field, so no activity
    // field is assigned, yet the view is still kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_distinguish, "method 'onViewClicked'");
    view2131231165 = view;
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
    // Guard against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each activity field assigned in the constructor has its null assignment here; the two lists
    // must stay matched for unbind to release every bound view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCarTitle = null;
    target.tvCarColor = null;
    target.tvCarNo = null;
    target.tvModify = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgSubstitution = null;
    target.etTcName = null;
    target.rlTcName = null;
    target.etTcPhone = null;
    target.rlTcPhone = null;
    target.etByPhone = null;
    target.rlByPhone = null;
    target.tvCertificates = null;
    target.rlCertificates = null;
    target.etCertificatesNum = null;
    target.rlCertificatesNum = null;
    target.llGr = null;
    target.etQyName = null;
    target.rlQyName = null;
    target.etQyPhone = null;
    target.rlQyPhone = null;
    target.etQybyPhone = null;
    target.rlQybyPhone = null;
    target.etQyCode = null;
    target.rlQyCode = null;
    target.llQy = null;
    target.rbXcMode = null;
    target.rbYyMode = null;
    target.rgMode = null;
    target.etEarnestMoney = null;
    target.rlEarnestMoney = null;
    target.rbOfflinePayment = null;
    target.rgOfflinePayment = null;
    target.ivVoucher = null;
    target.tvTvTime = null;
    target.rlTcTime = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.llOk = null;
    target.llTc = null;
    target.etRemark = null;
    target.tvOk = null;
    target.rbWxPayment = null;
    target.rbZfbPayment = null;
    target.tvCity = null;
    target.tvWarn = null;

    // Listeners come off every stored view, including iv_distinguish, which has no activity field.
    // Each anonymous listener captures target, so leaving one in place would keep the activity
    // reachable from its view.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;

    // Clearing target last is what makes the guard above throw on any later unbind.
    this.target = null;
  }
}
