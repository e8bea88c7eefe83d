/*
 * Connects CreateClueActivity's form views to views found under a root view, and sends taps on
 * twenty of them to the activity's single onViewClicked. Those form views are text inputs, radio
 * buttons and groups, MyGridView grids, rows and labels. The constructor resolves each view by id
 * in a fixed order, casts it to the field's type and assigns it into target. The twenty clickable
 * views are also kept in private fields and given debouncing listeners. unbind undoes both: it
 * nulls all fifty-four target fields, detaches and drops the twenty listeners, then clears target.
 * Construction must come first, and unbind may run only once.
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
import com.example.newenergy.utils.MyGridView;

/**
 * The bound type T lets this binding serve CreateClueActivity or a subclass. Every target field
 * named below must be visible from this package, since each is written directly.
 */
public class CreateClueActivity_ViewBinding<T extends CreateClueActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. That null is what makes a second
   * unbind throw.
   */
  protected T target;

  /**
   * One of twenty private fields, one per view given a click listener. They let unbind reach those
   * exact views after it has nulled the target's fields, and whatever the activity has put in
   * those fields by then.
   */
  private View view2131231155;

  private View view2131231610;

  private View view2131231592;

  private View view2131231332;

  private View view2131231568;

  private View view2131231586;

  private View view2131231578;

  private View view2131231590;

  private View view2131231569;

  private View view2131231553;

  private View view2131231319;

  private View view2131231322;

  private View view2131231609;

  private View view2131231571;

  private View view2131231621;

  private View view2131231567;

  private View view2131231564;

  private View view2131231588;

  private View view2131231585;

  private View view2131231165;

  /**
   * Must run on the main thread. Each lookup throws if source lacks the id or the view has the
   * wrong class. If that happens midway, the fields and listeners set so far stay in place and no
   * binding object reaches the caller, so nothing can unbind them.
   */
  @UiThread
  public CreateClueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the target field, then stored
    // privately and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // Every listener in this constructor calls the same onViewClicked with the tapped view, so the
    // activity must tell the twenty sources apart from that view. The debouncing base drops a
    // repeat tap that comes before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle and tvRight are bound without listeners here, so taps on tvRight do not reach
    // onViewClicked from this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Plain typed lookups like this one only assign the field; unbind later just nulls it.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    // The group and its two buttons are bound as three separate required views, so the layout must
    // contain all three ids or construction throws.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etByPhone = Utils.findRequiredViewAsType(source, R.id.et_by_phone, "field 'etByPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    // Rows such as this are bound twice over: the same View object goes into target.rlSource and
    // into view2131231610. That lets unbind clear the field and still detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_source, "field 'rlSource' and method 'onViewClicked'");
    target.rlSource = Utils.castView(view, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks' and method 'onViewClicked'");
    target.llRemarks = Utils.castView(view, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_budget, "field 'rlBudget' and method 'onViewClicked'");
    target.rlBudget = Utils.castView(view, R.id.rl_budget, "field 'rlBudget'", RelativeLayout.class);
    view2131231568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_intention, "field 'rlIntention' and method 'onViewClicked'");
    target.rlIntention = Utils.castView(view, R.id.rl_intention, "field 'rlIntention'", RelativeLayout.class);
    view2131231586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contrast, "field 'rlContrast' and method 'onViewClicked'");
    target.rlContrast = Utils.castView(view, R.id.rl_contrast, "field 'rlContrast'", RelativeLayout.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'rlLabel' and method 'onViewClicked'");
    target.rlLabel = Utils.castView(view, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
    view2131231590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_time, "field 'rlBuyTime' and method 'onViewClicked'");
    target.rlBuyTime = Utils.castView(view, R.id.rl_buy_time, "field 'rlBuyTime'", RelativeLayout.class);
    view2131231569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rbYes and rbNo are bound without listeners. Only their group below gets one.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    // This listener sits on the RadioGroup view itself. It fires for taps the group receives, not
    // for changes to which button is checked.
    view = Utils.findRequiredView(source, R.id.rg_substitution, "field 'rgSubstitution' and method 'onViewClicked'");
    target.rgSubstitution = Utils.castView(view, R.id.rg_substitution, "field 'rgSubstitution'", RadioGroup.class);
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view at gv_gt must be a MyGridView or a subclass, or the typed lookup fails and
    // construction stops here.
    target.gvGt = Utils.findRequiredViewAsType(source, R.id.gv_gt, "field 'gvGt'", MyGridView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // Bound like gvGt, with no listener. The activity supplies any adapter or item handling.
    target.gvKhjb = Utils.findRequiredViewAsType(source, R.id.gv_khjb, "field 'gvKhjb'", MyGridView.class);
    target.etNext = Utils.findRequiredViewAsType(source, R.id.et_next, "field 'etNext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    // llOk is wired the same way as the other rows: it has both a field and a stored copy with a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onViewClicked'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sjh, "field 'rlSjh' and method 'onViewClicked'");
    target.rlSjh = Utils.castView(view, R.id.rl_sjh, "field 'rlSjh'", RelativeLayout.class);
    view2131231609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bysjh, "field 'rlBysjh' and method 'onViewClicked'");
    target.rlBysjh = Utils.castView(view, R.id.rl_bysjh, "field 'rlBysjh'", RelativeLayout.class);
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view2131231621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three labels are plain lookups. Presumably the activity fills them from the click
    // handlers of nearby rows, but nothing here links them.
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    target.tvDbCar = Utils.findRequiredViewAsType(source, R.id.tv_db_car, "field 'tvDbCar'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbDz = Utils.findRequiredViewAsType(source, R.id.rb_dz, "field 'rbDz'", RadioButton.class);
    target.rbBk = Utils.findRequiredViewAsType(source, R.id.rb_bk, "field 'rbBk'", RadioButton.class);
    target.rbSs = Utils.findRequiredViewAsType(source, R.id.rb_ss, "field 'rbSs'", RadioButton.class);
    target.rbBm = Utils.findRequiredViewAsType(source, R.id.rb_bm, "field 'rbBm'", RadioButton.class);
    // The group and its four buttons above are all required. A layout missing any of those ids
    // fails construction before etJob is bound.
    target.rgEducation = Utils.findRequiredViewAsType(source, R.id.rg_education, "field 'rgEducation'", RadioGroup.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'onViewClicked'");
    target.rlJob = Utils.castView(view, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    view2131231588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onViewClicked'");
    target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    view2131231585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // ivDistinguish is the second image bound with a listener, after ivBack. ivMore just above has
    // none.
    view = Utils.findRequiredView(source, R.id.iv_distinguish, "field 'ivDistinguish' and method 'onViewClicked'");
    target.ivDistinguish = Utils.castView(view, R.id.iv_distinguish, "field 'ivDistinguish'", ImageView.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. It runs only if every earlier view was found, so a failure before this point
    // leaves tvLabel unassigned.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null private fields when calling
    // setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first. The listener removals below use the private copies, so this
    // order does not affect them.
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
    target.gvGt = null;
    target.llAdd = null;
    target.gvKhjb = null;
    target.etNext = null;
    target.llNext = null;
    target.tvNextTime = null;
    target.llOk = null;
    target.tvSource = null;
    target.tvBuyTime = null;
    target.tvYs = null;
    target.rlSjh = null;
    target.rlBysjh = null;
    target.rlWx = null;
    target.tvIntention = null;
    target.tvDbCar = null;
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
    target.rlIdCard = null;
    target.llMore = null;
    target.ivMore = null;
    target.ivDistinguish = null;
    target.tvLabel = null;

    // Detaching each listener drops the anonymous class's reference to target, so a view that
    // outlives the activity no longer holds it.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231568.setOnClickListener(null);
    view2131231568 = null;
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
    view2131231609.setOnClickListener(null);
    view2131231609 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231621.setOnClickListener(null);
    view2131231621 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
    view2131231585.setOnClickListener(null);
    view2131231585 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;

    // Cleared only after all fields and listeners are released, so the guard above rejects any
    // later call.
    this.target = null;
  }
}
