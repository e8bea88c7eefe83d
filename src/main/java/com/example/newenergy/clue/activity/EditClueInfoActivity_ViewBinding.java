/*
 * Connects the views of an inflated clue-editing layout to the fields of an EditClueInfoActivity
 * and undoes that link when asked. The constructor looks up 48 views by resource id and stores
 * each one in a field of the target. For 18 of those views it also attaches a ButterKnife
 * debouncing click listener that forwards every tap to the target's single onViewClicked method.
 * unbind later clears all 48 fields and detaches the 18 listeners, so each instance is meant to go
 * through one constructor call followed by at most one unbind.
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

public class EditClueInfoActivity_ViewBinding<T extends EditClueInfoActivity> implements Unbinder {
  /**
   * The activity whose view fields are filled in; it is set to null in unbind, and that null is
   * how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * Each of the 18 fields ending in ClickedView keeps a view that received a click listener, so
   * unbind can detach that listener later. These fields are needed because the matching target
   * fields are already cleared before the listeners are removed, and they are themselves set to
   * null once their listener is gone.
   */
  private View ivBackClickedView;

  private View rlSourceClickedView;

  private View rlMoreClickedView;

  private View llRemarksClickedView;

  private View rlBudgetClickedView;

  private View rlIntentionClickedView;

  private View rlContrastClickedView;

  private View rlLabelClickedView;

  private View rlBuyTimeClickedView;

  private View llOkClickedView;

  private View rlSjhClickedView;

  private View rlBysjhClickedView;

  private View rlWxClickedView;

  private View rlBirthdayClickedView;

  private View rlAddressClickedView;

  private View rlJobClickedView;

  private View ivDistinguishClickedView;

  private View rlIdCardClickedView;

  /**
   * Must run on the UI thread. Every lookup is required, so if the layout under source has no view
   * with a given id, the ButterKnife utility throws IllegalStateException naming the field in its
   * description. The constructor then stops, and any bindings made before that point stay on the
   * target.
   */
  @UiThread
  public EditClueInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a typed field and a listener, so the
    // untyped View can be kept after it has been cast.
    View view;
    // The description names both the field and the handler, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout that puts another widget type
    // under iv_back fails here rather than at a later cast inside the activity.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    // Every listener passes the tapped View itself to one shared handler, so onViewClicked has to
    // tell the 18 sources apart, for example by view id. The debouncing base class drops a rapid
    // second tap that arrives before its pending click has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the constructor's final target parameter rather than this.target,
        // so it keeps a reference to the activity until unbind detaches it.
        target.onViewClicked(clicked);
      }
    });
    // These views need only a typed field and no listener, so the single-call lookup that finds
    // and casts at once is enough.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    // The radio buttons and their group are bound as separate fields, so the activity can read
    // either the group's checked id or each button's own state.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etByPhone = Utils.findRequiredViewAsType(source, R.id.et_by_phone, "field 'etByPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // rl_source is tappable while tv_source, bound just above, only shows text; a tap on the row
    // reaches onViewClicked with the RelativeLayout as its argument.
    view = Utils.findRequiredView(source, R.id.rl_source, "field 'rlSource' and method 'onViewClicked'");
    target.rlSource = Utils.castView(view, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    rlSourceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remarks EditText and its surrounding llRemarks container are bound separately, and only
    // the container gets a click listener.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks' and method 'onViewClicked'");
    target.llRemarks = Utils.castView(view, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
    llRemarksClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_budget, "field 'rlBudget' and method 'onViewClicked'");
    target.rlBudget = Utils.castView(view, R.id.rl_budget, "field 'rlBudget'", RelativeLayout.class);
    rlBudgetClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_intention, "field 'rlIntention' and method 'onViewClicked'");
    target.rlIntention = Utils.castView(view, R.id.rl_intention, "field 'rlIntention'", RelativeLayout.class);
    rlIntentionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contrast, "field 'rlContrast' and method 'onViewClicked'");
    target.rlContrast = Utils.castView(view, R.id.rl_contrast, "field 'rlContrast'", RelativeLayout.class);
    rlContrastClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'rlLabel' and method 'onViewClicked'");
    target.rlLabel = Utils.castView(view, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
    rlLabelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_time, "field 'rlBuyTime' and method 'onViewClicked'");
    target.rlBuyTime = Utils.castView(view, R.id.rl_buy_time, "field 'rlBuyTime'", RelativeLayout.class);
    rlBuyTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rbYes, rbNo and rgSubstitution are plain bindings with no listener, so any check-change
    // handling would have to be set up by the activity itself.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgSubstitution = Utils.findRequiredViewAsType(source, R.id.rg_substitution, "field 'rgSubstitution'", RadioGroup.class);
    // ll_ok is bound as a LinearLayout and, like every other clickable here, sends its taps to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    llOkClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    // rl_sjh, rl_bysjh and rl_wx are the tappable rows that sit next to etPhone, etByPhone and
    // etWx, and taps on them reach the activity only through the shared handler.
    view = Utils.findRequiredView(source, R.id.rl_sjh, "field 'rlSjh' and method 'onViewClicked'");
    target.rlSjh = Utils.castView(view, R.id.rl_sjh, "field 'rlSjh'", RelativeLayout.class);
    rlSjhClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bysjh, "field 'rlBysjh' and method 'onViewClicked'");
    target.rlBysjh = Utils.castView(view, R.id.rl_bysjh, "field 'rlBysjh'", RelativeLayout.class);
    rlBysjhClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four education radio buttons are bound before their group, but these lookups do not
    // depend on one another, so their order does not change the result.
    target.rbDz = Utils.findRequiredViewAsType(source, R.id.rb_dz, "field 'rbDz'", RadioButton.class);
    target.rbBk = Utils.findRequiredViewAsType(source, R.id.rb_bk, "field 'rbBk'", RadioButton.class);
    target.rbSs = Utils.findRequiredViewAsType(source, R.id.rb_ss, "field 'rbSs'", RadioButton.class);
    target.rbBm = Utils.findRequiredViewAsType(source, R.id.rb_bm, "field 'rbBm'", RadioButton.class);
    target.rgEducation = Utils.findRequiredViewAsType(source, R.id.rg_education, "field 'rgEducation'", RadioGroup.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'onViewClicked'");
    target.rlJob = Utils.castView(view, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    rlJobClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // ivDistinguish is an ImageView with a listener, placed next to etIdCard; its taps reach the
    // same handler as the id-card row bound below.
    view = Utils.findRequiredView(source, R.id.iv_distinguish, "field 'ivDistinguish' and method 'onViewClicked'");
    target.ivDistinguish = Utils.castView(view, R.id.iv_distinguish, "field 'ivDistinguish'", ImageView.class);
    ivDistinguishClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onViewClicked'");
    target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    rlIdCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last four fields are bound without listeners, which brings the total to 48 fields set on
    // the target, 18 of them with a click listener.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDbCar = Utils.findRequiredViewAsType(source, R.id.tv_db_car, "field 'tvDbCar'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must call it, or the fields and listeners
   * stay in place. Field clearing comes first and listener removal second; both parts have to
   * finish before this.target is cleared at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of going on to call
    // setOnClickListener on the ClickedView fields that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the 48 fields to null stops the activity from reaching views after unbinding; the
    // views themselves are left untouched.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.rbWoman = null;
    target.rbMan = null;
    target.rgSex = null;
    target.etPhone = null;
    target.etByPhone = null;
    target.etWx = null;
    target.tvSource = null;
    target.rlSource = null;
    target.rlMore = null;
    target.etRemarks = null;
    target.llRemarks = null;
    target.rlBudget = null;
    target.rlIntention = null;
    target.rlContrast = null;
    target.rlLabel = null;
    target.rlBuyTime = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgSubstitution = null;
    target.llOk = null;
    target.tvYs = null;
    target.tvBuyTime = null;
    target.rlSjh = null;
    target.rlBysjh = null;
    target.rlWx = null;
    target.tvIntention = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.rbDz = null;
    target.rbBk = null;
    target.rbSs = null;
    target.rbBm = null;
    target.rgEducation = null;
    target.etJob = null;
    target.rlJob = null;
    target.etIdCard = null;
    target.ivDistinguish = null;
    target.rlIdCard = null;
    target.llMore = null;
    target.ivMore = null;
    target.tvLabel = null;
    target.tvDbCar = null;

    // Passing null removes the listener, so the view no longer holds the anonymous class that
    // captured the activity. Clearing the field afterwards drops this binding's own hold on the
    // view; the same two steps repeat for all 18 clickable views.
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    rlSourceClickedView.setOnClickListener(null);
    rlSourceClickedView = null;
    rlMoreClickedView.setOnClickListener(null);
    rlMoreClickedView = null;
    llRemarksClickedView.setOnClickListener(null);
    llRemarksClickedView = null;
    rlBudgetClickedView.setOnClickListener(null);
    rlBudgetClickedView = null;
    rlIntentionClickedView.setOnClickListener(null);
    rlIntentionClickedView = null;
    rlContrastClickedView.setOnClickListener(null);
    rlContrastClickedView = null;
    rlLabelClickedView.setOnClickListener(null);
    rlLabelClickedView = null;
    rlBuyTimeClickedView.setOnClickListener(null);
    rlBuyTimeClickedView = null;
    llOkClickedView.setOnClickListener(null);
    llOkClickedView = null;
    rlSjhClickedView.setOnClickListener(null);
    rlSjhClickedView = null;
    rlBysjhClickedView.setOnClickListener(null);
    rlBysjhClickedView = null;
    rlWxClickedView.setOnClickListener(null);
    rlWxClickedView = null;
    rlBirthdayClickedView.setOnClickListener(null);
    rlBirthdayClickedView = null;
    rlAddressClickedView.setOnClickListener(null);
    rlAddressClickedView = null;
    rlJobClickedView.setOnClickListener(null);
    rlJobClickedView = null;
    ivDistinguishClickedView.setOnClickListener(null);
    ivDistinguishClickedView = null;
    rlIdCardClickedView.setOnClickListener(null);
    rlIdCardClickedView = null;

    // Clearing target last is what marks the binding as spent for the check at the start of
    // unbind.
    this.target = null;
  }
}
