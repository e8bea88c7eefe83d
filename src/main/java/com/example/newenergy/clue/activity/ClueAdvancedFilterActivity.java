/*
 * Runs the advanced clue filter screen, keeping every choice in the ClueAdvancedFilterModel from
 * getInstance rather than in the activity. init builds the option-group lookup, draws the model's
 * current state at once, then asks the model to load resources; progress and results come back
 * through requestPrepared, requestSuccess or requestError. Drop-down fields open through
 * model.showDropDownPop, and the choice returns through onSelected. The date and follow-up plan
 * rows are single-choice groups keyed by integer codes, which clickChanged stores in the model
 * before restyling the row. Custom dates come from two date pickers that check each new date
 * against the other bound.
 */
package com.example.newenergy.clue.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.clue.bean.ClueAdvancedFilterModel;
import com.example.newenergy.clue.bean.IntentionSourceModel;
import com.example.newenergy.utils.DataUitils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements both model callback interfaces so the model can report request progress and drop-down
 * choices back to this screen.
 */
public class ClueAdvancedFilterActivity extends BaseActivity implements ClueAdvancedFilterModel.RequestCallBack, ClueAdvancedFilterModel.OnSelectCallBack {

    private static final String TAG = ClueAdvancedFilterActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_consultant)
    ImageView ivConsultant;
    @BindView(R.id.tv_consultant)
    TextView tvConsultant;
    @BindView(R.id.ll_consultant_select)
    LinearLayout llConsultantSelect;
    @BindView(R.id.ll_consultant)
    LinearLayout llConsultant;
    @BindView(R.id.iv_intention_select_1)
    ImageView ivIntentionSelect1;
    @BindView(R.id.iv_intention_select_2)
    ImageView ivIntentionSelect2;
    @BindView(R.id.iv_intention_select_3)
    ImageView ivIntentionSelect3;
    @BindView(R.id.tv_intention_select_1)
    TextView tvIntentionSelect1;
    @BindView(R.id.tv_intention_select_2)
    TextView tvIntentionSelect2;
    @BindView(R.id.tv_intention_select_3)
    TextView tvIntentionSelect3;
    @BindView(R.id.ll_intention_select_1)
    LinearLayout llIntentionSelect1;
    @BindView(R.id.ll_intention_select_2)
    LinearLayout llIntentionSelect2;
    @BindView(R.id.ll_intention_select_3)
    LinearLayout llIntentionSelect3;
    @BindView(R.id.ll_intention)
    LinearLayout llIntention;
    @BindView(R.id.iv_intention_model)
    ImageView ivIntentionModel;
    @BindView(R.id.tv_intention_model)
    TextView tvIntentionModel;
    @BindView(R.id.ll_intention_model_select)
    LinearLayout llIntentionModelSelect;
    @BindView(R.id.ll_intention_model)
    LinearLayout llIntentionModel;
    @BindView(R.id.tv_date_all)
    TextView tvDateAll;
    @BindView(R.id.tv_date_yesterday)
    TextView tvDateYesterday;
    @BindView(R.id.tv_date_today)
    TextView tvDateToday;
    @BindView(R.id.tv_date_this_month)
    TextView tvDateThisMonth;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_flow_plan_all)
    TextView tvFlowPlanAll;
    @BindView(R.id.tv_flow_plan_overdue)
    TextView tvFlowPlanOverdue;
    @BindView(R.id.tv_flow_plan_today)
    TextView tvFlowPlanToday;
    @BindView(R.id.tv_flow_plan_tomorrow)
    TextView tvFlowPlanTomorrow;
    @BindView(R.id.ll_flow_plan)
    LinearLayout llFlowPlan;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_reset)
    Button btnReset;
    /**
     * Holds all filter state; the views only mirror what is read from or written to it.
     */
    private ClueAdvancedFilterModel model;
    /**
     * Each picker is built on its first use and reused after that, so its starting date is taken
     * from the model only when it is built.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;

    /**
     * Maps each option group to its code-to-TextView table; filled by initClickMap and read by
     * clickChanged.
     */
    private Map<ClickMode, Map<Integer, TextView>> clickMap = new HashMap<>();


    /**
     * Passes no extras, because the screen reads its state from the model instead of the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ClueAdvancedFilterActivity.class));
    }

    @Override
    protected void init() {
        // The model must be set first, since requestSuccess and every click handler read it.
        model = ClueAdvancedFilterModel.getInstance(this);
        tvTitle.setText("高级筛选");
        // Must run before requestSuccess, which calls clickChanged and needs both groups present
        // in clickMap.
        initClickMap();
        // Draws the model's existing state straight away, before the resource request finishes.
        requestSuccess();
        // Passes the activity in both arguments, so request results arrive at requestPrepared,
        // requestSuccess or requestError here.
        model.requestResource(this, this);
    }


    @OnClick({R.id.iv_back, R.id.ll_consultant_select, R.id.ll_intention_model_select
            , R.id.ll_intention_select_1, R.id.ll_intention_select_2, R.id.ll_intention_select_3
            , R.id.tv_date_all, R.id.tv_date_yesterday, R.id.tv_date_today, R.id.tv_date_this_month
            , R.id.tv_start_time, R.id.tv_end_time
            , R.id.tv_flow_plan_all, R.id.tv_flow_plan_tomorrow, R.id.tv_flow_plan_today, R.id.tv_flow_plan_overdue
            , R.id.btn_confirm, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_consultant_select:
                model.showDropDownPop(ClueAdvancedFilterModel.SelectMode.CONSULTANT, llConsultantSelect, this);
                break;
            case R.id.ll_intention_model_select:
                model.showDropDownPop(ClueAdvancedFilterModel.SelectMode.INTTENTION_MODEL, llIntentionModelSelect, this);
                break;
            case R.id.ll_intention_select_1:
                model.showDropDownPop(ClueAdvancedFilterModel.SelectMode.INTENTION_1, llIntentionSelect1, this);
                break;
            case R.id.ll_intention_select_2:
                model.showDropDownPop(ClueAdvancedFilterModel.SelectMode.INTENTION_2, llIntentionSelect2, this);
                break;
            case R.id.ll_intention_select_3:
                model.showDropDownPop(ClueAdvancedFilterModel.SelectMode.INTENTION_3, llIntentionSelect3, this);
                break;
            // "All" clears both date fields and selects code 1.
            case R.id.tv_date_all:
                tvStartTime.setText("");
                tvEndTime.setText("");
                clickChanged(ClickMode.DATE, 1);
                break;
            // Yesterday and today put the same day in both fields; only the text changes here, and
            // the model's start and end dates are left as they were.
            case R.id.tv_date_yesterday:
                tvStartTime.setText(getDateString(DataUitils.getYesterday()));
                tvEndTime.setText(getDateString(DataUitils.getYesterday()));
                clickChanged(ClickMode.DATE, -1);
                break;
            case R.id.tv_date_today:
                tvStartTime.setText(getDateString(new Date(System.currentTimeMillis())));
                tvEndTime.setText(getDateString(new Date(System.currentTimeMillis())));
                clickChanged(ClickMode.DATE, 0);
                break;
            case R.id.tv_date_this_month:
                // The start is the current year-month plus "-1", and the end is the year-month
                // plus DataUitils.getDaysByMonth(); if that returns 30, the end reads
                // "<yyyy-MM>-30". Unlike getDateString, the day here has no zero padding.
                tvStartTime.setText(getDateMoString(new Date(System.currentTimeMillis())) + "-1");
                tvEndTime.setText(getDateMoString(new Date(System.currentTimeMillis())) + "-" + DataUitils.getDaysByMonth());
                clickChanged(ClickMode.DATE, 2);
                break;
            // Plan codes: 9 is all, -1 overdue, 0 today and 1 tomorrow.
            case R.id.tv_flow_plan_all:
                clickChanged(ClickMode.PLAN, 9);
                break;
            case R.id.tv_flow_plan_overdue:
                clickChanged(ClickMode.PLAN, -1);
                break;
            case R.id.tv_flow_plan_today:
                clickChanged(ClickMode.PLAN, 0);
                break;
            case R.id.tv_flow_plan_tomorrow:
                clickChanged(ClickMode.PLAN, 1);
                break;
            // Tapping either custom date field switches the date group to code 3, which has no
            // TextView in the date table, so all four preset date options are deselected before
            // the picker opens.
            case R.id.tv_start_time:
                clickChanged(ClickMode.DATE, 3);
                selectStartTime(this);
                break;
            case R.id.tv_end_time:
                clickChanged(ClickMode.DATE, 3);
                selectEndTime(this);
                break;
            case R.id.btn_confirm:
                ClueAdvanceFilterShowActivity.start(this);
                break;
            case R.id.btn_reset:
                model.reset(this);
                break;
        }
    }

    /**
     * Calls with force false, so tapping the option that is already selected does nothing.
     */
    private void clickChanged(ClickMode clickMode, int selectedMode) {
        clickChanged(clickMode, selectedMode, false);
    }

    /**
     * 点击发生改变
     *
     * @param clickMode
     * @param selectedMode
     */
    @SuppressLint("CheckResult")
    private void clickChanged(ClickMode clickMode, int selectedMode, boolean force) {
        // With force true the early return is skipped, so requestSuccess can style a group even
        // when the code already equals the model's, as on the first draw.
        if (!force) {
            if (clickMode == ClickMode.DATE && selectedMode == model.getDateMode()) {
                return;
            }
            if (clickMode == ClickMode.PLAN && selectedMode == model.getFlowPlanMode()) {
                return;
            }
        }
        // Saves the code in the model before restyling; the else branch only logs and still
        // restyles the group.
        if (clickMode == ClickMode.DATE) {
            model.setDateMode(selectedMode);
        } else if (clickMode == ClickMode.PLAN) {
            model.setFlowPlanMode(selectedMode);
        } else {
            Log.e(TAG, "clickChanged: 这里设置的内容处理不当,请及时处理");
        }
        final Map<Integer, TextView> integerTextViewMap = clickMap.get(clickMode);

        // Emits each code in the group without any scheduler, so the restyling finishes on the
        // calling thread before clickChanged returns.
        Observable.just(integerTextViewMap).flatMap(new Function<Map<Integer, TextView>, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(Map<Integer, TextView> integerTextViewMap) throws Exception {
                return Observable.fromIterable(integerTextViewMap.keySet());
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                TextView textView = integerTextViewMap.get(integer);
                // The Integer key is unboxed and compared by value; for code 3, no key matches, so
                // every option in the group turns unselected with black text.
                if (integer == selectedMode) {
                    textView.setSelected(true);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setSelected(false);
                    textView.setTextColor(getResources().getColor(R.color.home_text_black));
                }
            }
        });
    }

    public void selectStartTime(Context context) {

        // Builds the picker only on the first call; later calls just show it again.
        if (startTimePicker == null) {
            startTimePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    // A date is rejected if it is in the future, if it falls after an existing end
                    // date, or if the span exceeds 180 days: 180*24*60*60*1000 = 15,552,000,000
                    // ms, which is past the int limit of 2,147,483,647, so the L suffixes keep the
                    // math in long.
                    if (date.getTime() > new Date().getTime()) {
                        showToast("选择时间不能大于当前时间");
                        return;
                    }

                    if (model.getEndDate() != null) {
                        if (model.getEndDate().getTime() < date.getTime()) {
                            showToast("开始时间不可以大于结束时间");
                            return;
                        } else if (model.getEndDate().getTime() - date.getTime() > 180L * 24L * 60L * 60L * 1000L) {
                            showToast("时间跨度超过半年，请重新选择");
                            return;
                        }
                    }

                    // The field text and the model are updated together, and only after every
                    // check passes.
                    tvStartTime.setText(getDateString(date));
                    model.setStartDate(date);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false).build();
            // Opens the picker on the model's start date if one exists; otherwise the picker uses
            // its own default.
            if (model.getStartDate() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(model.getStartDate());
                startTimePicker.setDate(calendar);
            }
        }
        startTimePicker.show();
    }

    public void selectEndTime(Context context) {

        // Works like selectStartTime, but the end date is checked against the model's start date.
        if (endTimePicker == null) {
            endTimePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    if (date.getTime() > new Date().getTime()) {
                        showToast("选择时间不能大于当前时间");
                        return;
                    }

                    // A date is rejected if it falls before the start date or is more than 180
                    // days after it, the same millisecond limit as for the start.
                    if (model.getStartDate() != null) {
                        if (model.getStartDate().getTime() > date.getTime()) {
                            showToast("结束时间不可以小于开始时间");
                            return;
                        } else if (date.getTime() - model.getStartDate().getTime() > 180L * 24L * 60L * 60L * 1000L) {
                            showToast("时间跨度超过半年，请重新选择");
                            return;
                        }
                    }

                    // Stores the end date only after the checks pass, so a rejected pick leaves
                    // both the text and the model unchanged.
                    tvEndTime.setText(getDateString(date));
                    model.setEndDate(date);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false).build();
            if (model.getEndDate() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(model.getEndDate());
                endTimePicker.setDate(calendar);
            }
        }
        endTimePicker.show();
    }

    @Override
    public void requestPrepared() {
        // Called by the model when a request begins; the spinner is hidden again in requestSuccess
        // or requestError.
        showProgress();
    }

    @Override
    public void requestSuccess() {


        processConsultant();


        // Fills the three source fields down to the first null level and blanks the rest; with
        // first and second set but third null, only the third is blank. A later level is ignored
        // if an earlier one is null.
        IntentionSourceModel intentionSourceModel = model.getIntentionSourceModel();
        if (intentionSourceModel == null) {
            tvIntentionSelect1.setText("");
            tvIntentionSelect2.setText("");
            tvIntentionSelect3.setText("");
        } else {
            if (intentionSourceModel.getFirstLevel() == null) {
                tvIntentionSelect1.setText("");
                tvIntentionSelect2.setText("");
                tvIntentionSelect3.setText("");
            } else if (intentionSourceModel.getSecondLevel() == null) {
                tvIntentionSelect1.setText(intentionSourceModel.getFirstLevel().getChannelName());
                tvIntentionSelect2.setText("");
                tvIntentionSelect3.setText("");
            } else if (intentionSourceModel.getThirdLevel() == null) {
                tvIntentionSelect1.setText(intentionSourceModel.getFirstLevel().getChannelName());
                tvIntentionSelect2.setText(intentionSourceModel.getSecondLevel().getChannelName());
                tvIntentionSelect3.setText("");
            } else {
                tvIntentionSelect1.setText(intentionSourceModel.getFirstLevel().getChannelName());
                tvIntentionSelect2.setText(intentionSourceModel.getSecondLevel().getChannelName());
                tvIntentionSelect3.setText(intentionSourceModel.getThirdLevel().getChannelName());
            }
        }

        // Shows the chosen series name, or blanks the field when the model has no intention model.
        if (model.getIntentionModel() == null) {
            tvIntentionModel.setText("");
        } else {
            tvIntentionModel.setText(model.getIntentionModel().getSeriesName());
        }

        // Forces the date group to match the model, then shows the model's own start and end
        // dates; restyling does not touch those texts.
        clickChanged(ClickMode.DATE, model.getDateMode(), true);

        if (model.getStartDate() != null) {
            tvStartTime.setText(getDateString(model.getStartDate()));
        } else {
            tvStartTime.setText("");
        }
        if (model.getEndDate() != null) {
            tvEndTime.setText(getDateString(model.getEndDate()));
        } else {
            tvEndTime.setText("");
        }

        // Forces the plan group to match the model's stored code.
        clickChanged(ClickMode.PLAN, model.getFlowPlanMode(), true);


        // Runs even on the first direct call from init, when no progress is showing.
        hideProgress();
    }

    private void processConsultant() {
        // The consultant row is shown only in SALES_MANAGER mode; calling equals on getMode()
        // means the mode must not be null here.
        if (model.getMode().equals(ClueAdvancedFilterModel.ClientMode.SALES_MANAGER)) {
            llConsultant.setVisibility(View.VISIBLE);
            if (model.getConsultant() == null) {
                tvConsultant.setText("");
            } else {
                tvConsultant.setText(model.getConsultant().getUsername());
            }
        } else {
            llConsultant.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestError(String message) {
        // Even on failure, the consultant row is set to match the mode before the progress is
        // hidden and the message is shown.
        processConsultant();
        hideProgress();
        showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clue_advanced_filter;
    }

    /**
     * Names the two single-choice option groups that clickChanged styles.
     */
    public enum ClickMode {
        DATE, PLAN;
    }

    private void initClickMap() {
        // Date codes: 1 all, -1 yesterday, 0 today, 2 this month; code 3, set by the custom date
        // fields, has no entry on purpose so that no option is highlighted.
        Map<Integer, TextView> dateMap = new HashMap<>();
        dateMap.put(1, tvDateAll);
        dateMap.put(-1, tvDateYesterday);
        dateMap.put(0, tvDateToday);
        dateMap.put(2, tvDateThisMonth);

        // Plan codes must match the values used in onViewClicked and the codes stored in the
        // model.
        Map<Integer, TextView> flowPlanMap = new HashMap<>();
        flowPlanMap.put(9, tvFlowPlanAll);
        flowPlanMap.put(1, tvFlowPlanTomorrow);
        flowPlanMap.put(0, tvFlowPlanToday);
        flowPlanMap.put(-1, tvFlowPlanOverdue);

        clickMap.put(ClickMode.DATE, dateMap);
        clickMap.put(ClickMode.PLAN, flowPlanMap);
    }

    @Override
    public void onSelected(ClueAdvancedFilterModel.SelectMode mode, String value) {

        // Any SelectMode not listed here leaves every label unchanged.
        switch (mode) {
            case CONSULTANT:
                tvConsultant.setText(value);
                break;
            case INTTENTION_MODEL:
                tvIntentionModel.setText(value);
                break;
            case INTENTION_1:
                tvIntentionSelect1.setText(value);
                break;
            case INTENTION_2:
                tvIntentionSelect2.setText(value);
                break;
            case INTENTION_3:
                tvIntentionSelect3.setText(value);
                break;
        }

    }

    public String getDateString(Date date) {
        // Builds a new formatter on each call, with the zero-padded yyyy-MM-dd pattern and the
        // default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public String getDateMoString(Date date) {
        // Gives only the year and month; the "this month" option adds the day itself.
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

}
