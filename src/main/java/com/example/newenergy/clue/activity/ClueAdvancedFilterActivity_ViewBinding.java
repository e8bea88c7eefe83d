/*
 * Binds the views of the advanced clue filter screen onto the fields of a
 * ClueAdvancedFilterActivity, wires up their clicks, and undoes both on unbind. The constructor
 * looks up each id in the source view, checks its type and assigns it to the matching target
 * field. Each view that takes clicks is also kept in a private field here. All 18 listeners
 * forward to the one target.onViewClicked(View), so the activity tells the clickable views apart
 * by the view it receives. unbind may run only once after construction: it nulls the 35 target
 * fields, detaches the 18 listeners and drops the target.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class ClueAdvancedFilterActivity_ViewBinding<T extends ClueAdvancedFilterActivity> implements Unbinder {
  /**
   * Activity that receives the bindings; it is non-null from construction until unbind, and null
   * afterwards means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here, one field per listener, because unbind nulls the target's
   * own fields first and still needs these references to detach the listeners.
   */
  private View view2131231155;

  private View view2131231265;

  private View view2131231298;

  private View view2131231299;

  private View view2131231300;

  private View view2131231297;

  private View view2131231884;

  private View view2131231887;

  private View view2131231886;

  private View view2131231885;

  private View view2131232015;

  private View view2131231905;

  private View view2131231909;

  private View view2131231911;

  private View view2131231912;

  private View view2131231910;

  private View view2131230834;

  private View view2131230833;

  /**
   * Must run on the main thread. findRequiredView and findRequiredViewAsType throw, naming the
   * quoted field description, when the id is absent from source, and castView throws when the view
   * is not of the given class, so a layout that drops or retypes one of these views fails here
   * rather than later.
   */
  @UiThread
  public ClueAdvancedFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, carrying it from lookup to cast, to the
    // saved field and then to listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The lookup and the cast are separate steps because the same object is also saved below as a
    // plain View for unbind.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so this view keeps a reference to the activity
        // until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are only looked up, type-checked and assigned; nothing here
    // keeps a reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvConsultant = Utils.findRequiredViewAsType(source, R.id.tv_consultant, "field 'tvConsultant'", TextView.class);
    target.ivConsultant = Utils.findRequiredViewAsType(source, R.id.iv_consultant, "field 'ivConsultant'", ImageView.class);
    // The consultant picker row follows the back arrow's pattern: lookup, cast into the field,
    // save for unbind, and forward clicks with the row itself as the argument.
    view = Utils.findRequiredView(source, R.id.ll_consultant_select, "field 'llConsultantSelect' and method 'onViewClicked'");
    target.llConsultantSelect = Utils.castView(view, R.id.ll_consultant_select, "field 'llConsultantSelect'", LinearLayout.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The enclosing consultant container is bound for the activity's use only; it gets no
    // listener.
    target.llConsultant = Utils.findRequiredViewAsType(source, R.id.ll_consultant, "field 'llConsultant'", LinearLayout.class);
    // Each of the three intention options binds a text view and an image view plus a clickable
    // row; only the row gets the listener, so onViewClicked receives the row view, not the text or
    // icon.
    target.tvIntentionSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_intention_select_1, "field 'tvIntentionSelect1'", TextView.class);
    target.ivIntentionSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_intention_select_1, "field 'ivIntentionSelect1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_intention_select_1, "field 'llIntentionSelect1' and method 'onViewClicked'");
    target.llIntentionSelect1 = Utils.castView(view, R.id.ll_intention_select_1, "field 'llIntentionSelect1'", LinearLayout.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntentionSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_intention_select_2, "field 'tvIntentionSelect2'", TextView.class);
    target.ivIntentionSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_intention_select_2, "field 'ivIntentionSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_intention_select_2, "field 'llIntentionSelect2' and method 'onViewClicked'");
    target.llIntentionSelect2 = Utils.castView(view, R.id.ll_intention_select_2, "field 'llIntentionSelect2'", LinearLayout.class);
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntentionSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_intention_select_3, "field 'tvIntentionSelect3'", TextView.class);
    target.ivIntentionSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_intention_select_3, "field 'ivIntentionSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_intention_select_3, "field 'llIntentionSelect3' and method 'onViewClicked'");
    target.llIntentionSelect3 = Utils.castView(view, R.id.ll_intention_select_3, "field 'llIntentionSelect3'", LinearLayout.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIntention = Utils.findRequiredViewAsType(source, R.id.ll_intention, "field 'llIntention'", LinearLayout.class);
    // The intention model picker repeats the intention option shape: text and icon bound plainly,
    // the select row clickable.
    target.tvIntentionModel = Utils.findRequiredViewAsType(source, R.id.tv_intention_model, "field 'tvIntentionModel'", TextView.class);
    target.ivIntentionModel = Utils.findRequiredViewAsType(source, R.id.iv_intention_model, "field 'ivIntentionModel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_intention_model_select, "field 'llIntentionModelSelect' and method 'onViewClicked'");
    target.llIntentionModelSelect = Utils.castView(view, R.id.ll_intention_model_select, "field 'llIntentionModelSelect'", LinearLayout.class);
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIntentionModel = Utils.findRequiredViewAsType(source, R.id.ll_intention_model, "field 'llIntentionModel'", LinearLayout.class);
    // The four date shortcuts (all, yesterday, today, this month) and the start and end time
    // fields are clickable TextViews rather than rows; all six report to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_date_all, "field 'tvDateAll' and method 'onViewClicked'");
    target.tvDateAll = Utils.castView(view, R.id.tv_date_all, "field 'tvDateAll'", TextView.class);
    view2131231884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_yesterday, "field 'tvDateYesterday' and method 'onViewClicked'");
    target.tvDateYesterday = Utils.castView(view, R.id.tv_date_yesterday, "field 'tvDateYesterday'", TextView.class);
    view2131231887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_today, "field 'tvDateToday' and method 'onViewClicked'");
    target.tvDateToday = Utils.castView(view, R.id.tv_date_today, "field 'tvDateToday'", TextView.class);
    view2131231886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_this_month, "field 'tvDateThisMonth' and method 'onViewClicked'");
    target.tvDateThisMonth = Utils.castView(view, R.id.tv_date_this_month, "field 'tvDateThisMonth'", TextView.class);
    view2131231885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start and end time take clicks like the date shortcuts and are distinguished only by the
    // view passed on.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131232015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date section container is bound without a listener.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    // The four follow-plan options (all, today, tomorrow, overdue) are clickable TextViews bound
    // the same way as the date shortcuts.
    view = Utils.findRequiredView(source, R.id.tv_flow_plan_all, "field 'tvFlowPlanAll' and method 'onViewClicked'");
    target.tvFlowPlanAll = Utils.castView(view, R.id.tv_flow_plan_all, "field 'tvFlowPlanAll'", TextView.class);
    view2131231909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_plan_today, "field 'tvFlowPlanToday' and method 'onViewClicked'");
    target.tvFlowPlanToday = Utils.castView(view, R.id.tv_flow_plan_today, "field 'tvFlowPlanToday'", TextView.class);
    view2131231911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_plan_tomorrow, "field 'tvFlowPlanTomorrow' and method 'onViewClicked'");
    target.tvFlowPlanTomorrow = Utils.castView(view, R.id.tv_flow_plan_tomorrow, "field 'tvFlowPlanTomorrow'", TextView.class);
    view2131231912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_plan_overdue, "field 'tvFlowPlanOverdue' and method 'onViewClicked'");
    target.tvFlowPlanOverdue = Utils.castView(view, R.id.tv_flow_plan_overdue, "field 'tvFlowPlanOverdue'", TextView.class);
    view2131231910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The follow-plan container is bound without a listener.
    target.llFlowPlan = Utils.findRequiredViewAsType(source, R.id.ll_flow_plan, "field 'llFlowPlan'", LinearLayout.class);
    // Reset and confirm are cast to Button, so the binding throws if the layout declares either as
    // a view that is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230833 = view;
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
    // Copied to a local because this.target is cleared at the end of the method.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity's fields are nulled first, so code that touches them after unbind sees null
    // instead of a detached view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvConsultant = null;
    target.ivConsultant = null;
    target.llConsultantSelect = null;
    target.llConsultant = null;
    target.tvIntentionSelect1 = null;
    target.ivIntentionSelect1 = null;
    target.llIntentionSelect1 = null;
    target.tvIntentionSelect2 = null;
    target.ivIntentionSelect2 = null;
    target.llIntentionSelect2 = null;
    target.tvIntentionSelect3 = null;
    target.ivIntentionSelect3 = null;
    target.llIntentionSelect3 = null;
    target.llIntention = null;
    target.tvIntentionModel = null;
    target.ivIntentionModel = null;
    target.llIntentionModelSelect = null;
    target.llIntentionModel = null;
    target.tvDateAll = null;
    target.tvDateYesterday = null;
    target.tvDateToday = null;
    target.tvDateThisMonth = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llDate = null;
    target.tvFlowPlanAll = null;
    target.tvFlowPlanToday = null;
    target.tvFlowPlanTomorrow = null;
    target.tvFlowPlanOverdue = null;
    target.llFlowPlan = null;
    target.btnReset = null;
    target.btnConfirm = null;

    // Each listener is removed from its saved view before the reference is dropped, which breaks
    // the link from view to activity that the anonymous listener created.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231884.setOnClickListener(null);
    view2131231884 = null;
    view2131231887.setOnClickListener(null);
    view2131231887 = null;
    view2131231886.setOnClickListener(null);
    view2131231886 = null;
    view2131231885.setOnClickListener(null);
    view2131231885 = null;
    view2131232015.setOnClickListener(null);
    view2131232015 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131231909.setOnClickListener(null);
    view2131231909 = null;
    view2131231911.setOnClickListener(null);
    view2131231911 = null;
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131231910.setOnClickListener(null);
    view2131231910 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;

    // Cleared last; the null check at the top relies on this to reject a repeated unbind.
    this.target = null;
  }
}
