/*
 * Report filter screen with two parts: a three-level area cascade (center, then province, then
 * dealer) loaded from the reportArea endpoint at levels 1, 2 and 3, and a date range. The date
 * range comes from day, week or month presets or from a date picker. All three area levels share
 * one PopupWindow and RecyclerView; each click swaps in a new adapter. Picking a center clears the
 * province and dealer below it. Confirming checks the dates, packs the choices into an Intent, and
 * finishes with result code 1244.
 */
package com.example.newenergy.home.reportforms.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.reportforms.adapter.FiltrateAdapter;
import com.example.newenergy.home.reportforms.bean.ReportAreaBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("Registered")
public class FiltrateActivity extends BaseActivity {

    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.province_tv)
    TextView provinceTv;
    @BindView(R.id.dealer_tv)
    TextView dealerTv;

    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.month_tv)
    TextView monthTv;

    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;

    String userPhone;
    RecyclerView rv;
    PopupWindow popupWindow;

    FiltrateAdapter centerAdapter;
    FiltrateAdapter provinceAdapter;
    FiltrateAdapter dealerAdapter;

    ReportAreaBean centerReportAreaBean;
    ReportAreaBean provinceReportAreaBean;
    ReportAreaBean dealerAreaBean;
    @BindView(R.id.reset_date_tv)
    TextView resetDateTv;

    /**
     * Two rounded backgrounds that are swapped to mark which date preset (day, week or month) is
     * active.
     */
    Drawable drawableBule;
    Drawable drawableGray;

    @BindColor(R.color.color_ff2d81ff)
    int colorFf2d81ff;
    @BindColor(R.color.color_fff2f7ff)
    int colorFff2f7ff;

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        drawableBule = new DrawableCreator.Builder()
                .setCornersRadius(10)
                .setSolidColor(colorFf2d81ff)
                .build();
        drawableGray = new DrawableCreator.Builder()
                .setCornersRadius(10)
                .setSolidColor(colorFff2f7ff)
                .build();

        userPhone = SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        // Level-1 centers are fetched once, without a parent id. centerAdapter stays null until
        // this response arrives.
        RetrofitUtils.Api().reportArea(1, SharedPreferencesUtils.getInstance().getToken(this).getPhone())
                .compose(transformHttp())
                .subscribe(bean -> {
                    centerAdapter = new FiltrateAdapter(bean.getData());
                    // A new center makes any province and dealer chosen under the old center
                    // invalid, so both are cleared and reset to the placeholder text.
                    centerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        centerReportAreaBean = (ReportAreaBean) adapter.getData().get(position);
                        centerTv.setText(centerReportAreaBean.getName());
                        provinceReportAreaBean = null;
                        dealerAreaBean = null;
                        provinceTv.setText("请选择");
                        dealerTv.setText("请选择");

                        Log.d(getClass().getName(), "init:listBaseBean.getData " + bean.getData().size());
                        // popupWindow is created by initRv, which runs right after this
                        // subscription is set up and before any item can be clicked.
                        popupWindow.dismiss();
                    });
                }, throwable -> showToast(throwable.getMessage()));

        initRv();
    }

    /**
     * Fetches the children of parentId at the given level (2 for provinces, 3 for dealers) for the
     * current user.
     */
    public Observable<BaseBean<List<ReportAreaBean>>> reportArea(String parentId, int level) {
        return RetrofitUtils.Api().reportArea(parentId, level, userPhone)
                .compose(transformHttp());
    }

    private void initRv() {
        // One content view and one popup serve every level; showPopupWindow swaps in the adapter
        // for the level the user clicked.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_filtrate, null);
        rv = view.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.back_iv, R.id.sure_tv, R.id.center_tv, R.id.province_tv, R.id.dealer_tv, R.id.reset_date_tv,
            R.id.day_tv, R.id.week_tv, R.id.month_tv, R.id.start_tv, R.id.end_tv, R.id.reset_all_tv})
    public void onClick(View view) {
        String today;
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.center_tv:
                showPopupWindow(centerAdapter, centerTv);
                break;
            case R.id.province_tv:
                // Provinces are children of a center, so a center must be chosen first.
                if (centerReportAreaBean == null) {
                    showToast("请先选择中心");
                    return;
                }
                // The province list is fetched again on each click, and a new adapter replaces the
                // previous one before the popup opens.
                reportArea(centerReportAreaBean.getId(), 2)
                        .subscribe(bean -> {
                            provinceAdapter = new FiltrateAdapter(bean.getData());
                            showPopupWindow(provinceAdapter, provinceTv);
                            provinceAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                                provinceReportAreaBean = (ReportAreaBean) adapter.getData().get(position);
                                provinceTv.setText(provinceReportAreaBean.getName());
                                popupWindow.dismiss();
                            });
                        }, throwable -> showToast(throwable.getMessage()));
                break;
            case R.id.dealer_tv:
                // Dealers are children of a province, so a province must be chosen first.
                if (provinceReportAreaBean == null) {
                    showToast("请先选择省份");
                    return;
                }
                reportArea(provinceReportAreaBean.getId(), 3)
                        .subscribe(bean -> {
                            dealerAdapter = new FiltrateAdapter(bean.getData());
                            showPopupWindow(dealerAdapter, dealerTv);
                            dealerAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                                dealerAreaBean = (ReportAreaBean) adapter.getData().get(position);
                                dealerTv.setText(dealerAreaBean.getName());
                                popupWindow.dismiss();
                            });
                        }, throwable -> showToast(throwable.getMessage()));
                break;

            case R.id.day_tv:
                dayTv.setBackground(drawableBule);
                weekTv.setBackground(drawableGray);
                monthTv.setBackground(drawableGray);
                // The day preset uses today as both start and end, in the yyyy-MM-dd format that
                // the confirm step later parses.
                today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
                setDate(today, today);

                break;
            case R.id.week_tv:
                dayTv.setBackground(drawableGray);
                weekTv.setBackground(drawableBule);
                monthTv.setBackground(drawableGray);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                // The week starts on Monday whatever the default locale, so this picks the Monday
                // of the current week.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // Moves to this week's Monday; adding 6 days then gives Sunday, so the range
                // covers seven days.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

                String firstDayOfWeek = "" + format.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_WEEK, 6);
                String lastDayOfWeek = format.format(calendar.getTime());
                setDate(firstDayOfWeek, lastDayOfWeek);
                break;
            case R.id.month_tv:
                dayTv.setBackground(drawableGray);
                weekTv.setBackground(drawableGray);
                monthTv.setBackground(drawableBule);
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar car = Calendar.getInstance();
                // The month runs from day 1 to the month's actual length, so a 30-day month ends
                // on day 30.
                car.set(Calendar.DATE, 1);
                String firstDayOfMonth = "" + format1.format(car.getTime());
                car.set(Calendar.DATE, car.getActualMaximum(Calendar.DAY_OF_MONTH));
                String lastDayOfMonth = format1.format(car.getTime());
                setDate(firstDayOfMonth, lastDayOfMonth);
                break;

            case R.id.start_tv:
                showDataPick(startTv);
                break;
            case R.id.end_tv:
                showDataPick(endTv);
                break;
            case R.id.reset_date_tv:
                dayTv.setBackground(drawableGray);
                weekTv.setBackground(drawableGray);
                monthTv.setBackground(drawableGray);
                // Empty start and end texts make the confirm step refuse until new dates are
                // chosen.
                setDate("", "");
                break;
            case R.id.reset_all_tv:
                // Calls the reset-date handler so the preset highlight and the dates clear the
                // same way, then clears the area choices.
                resetDateTv.callOnClick();
                centerTv.setText("请选择");
                provinceTv.setText("请选择");
                dealerTv.setText("请选择");

                centerReportAreaBean = null;
                provinceReportAreaBean = null;
                dealerAreaBean = null;
                break;
            case R.id.sure_tv:
                Intent data = new Intent();
                // Center and province are sent as their displayed names, and each is left out
                // while it still shows the placeholder.
                String centerTvString = String.valueOf(centerTv.getText());
                if (!"请选择".equals(centerTvString)) {
                    data.putExtra("center", centerTvString);
                }

                String provinceTvString = String.valueOf(provinceTv.getText());
                if (!"请选择".equals(provinceTvString)) {
                    data.putExtra("province.json", provinceTvString);
                }

                // Dealer is sent as its id rather than its name, and is null if no dealer was
                // chosen.
                String dealerAreaBeanString = (dealerAreaBean != null) ? dealerAreaBean.getId() : null;
                if (!"请选择".equals(dealerAreaBeanString)) {
                    data.putExtra("dealer", dealerAreaBeanString);
                }

                String startTvString = String.valueOf(startTv.getText());
                if (!TextUtils.isEmpty(startTvString)) {
                    data.putExtra("start", startTvString);
                }

                String endTvString = String.valueOf(endTv.getText());
                if (!TextUtils.isEmpty(endTvString)) {
                    data.putExtra("end", endTvString);
                }

                // Extras are added before these checks, but setResult is reached only if all the
                // date checks pass; an empty range or a range with only one end stops the confirm.
                if (TextUtils.isEmpty(startTvString) && TextUtils.isEmpty(endTvString)) {
                    showToast("必须选择日期");
                    return;
                }

                if (!TextUtils.isEmpty(startTvString) && TextUtils.isEmpty(endTvString)) {
                    showToast("开始日期和结束日期必须同时选择");
                    return;
                }

                if (TextUtils.isEmpty(startTvString) && !TextUtils.isEmpty(endTvString)) {
                    showToast("开始日期和结束日期必须同时选择");
                    return;
                }

                if (!TextUtils.isEmpty(startTvString) && !TextUtils.isEmpty(endTvString)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date0 = null, date1 = null;
                    try {
                        date0 = sdf.parse(startTvString);
                        date1 = sdf.parse(endTvString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The range may span at most three months as counted by getMonth, so a full
                    // three-month range passes and a fourth month is refused.
                    if (getMonth(date0, date1) > 3) {
                        showToast("日期跨度必须在三个月内");
                        return;
                    }
                }

                setResult(1244, data);

                finish();
                break;
        }
    }

    /**
     * Used for any range (day, week, month or reset), not only weeks.
     */
    private void setDate(String firstDayOfWeek, String lastDayOfWeek) {
        startTv.setText(firstDayOfWeek);
        endTv.setText(lastDayOfWeek);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filtrate;
    }

    private void showPopupWindow(FiltrateAdapter adapter, View view) {
        rv.setAdapter(adapter);
        popupWindow.showAsDropDown(view, 0, 0, 5);
    }

    public void showDataPick(TextView view) {
        // The picked date is written into whichever field was clicked, in the same yyyy-MM-dd
        // format the confirm step parses.
        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(getContext(), (date, v) -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            view.setText(simpleDateFormat.format(date.getTime()));
        });
        // Only year, month and day columns are shown; hours, minutes and seconds are hidden.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(false);

        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    // Number of months spanned by the two dates; a range from the 1st to a month's last day counts that month fully
    public int getMonth(Date date1, Date date2) {
        // Dates are swapped so date1 is the earlier one, which keeps the month difference from
        // going negative.
        if (date1.after(date2)) {
            Date temp = date1;
            date1 = date2;
            date2 = temp;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);

        // c3 is the day after date2; when its day-of-month is 1, date2 was the last day of its
        // month.
        Calendar c3 = Calendar.getInstance();
        c3.setTime(date2);
        c3.add(Calendar.DATE, 1);

        int year = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
        // Raw month difference across years. For example, from the 15th of month 1 to the 14th of
        // month 4 gives 3.
        int month = year * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
        // Start on the 1st and end on the month's last day counts the end month too: from the 1st
        // of month 1 to the last day of month 3 gives 2 + 1 = 3, and to the last day of month 4
        // gives 4.
        if (c1.get(Calendar.DATE) == 1 && c3.get(Calendar.DATE) == 1) {
            return month + 1;
        } else if (c1.get(Calendar.DATE) != 1 && c3.get(Calendar.DATE) == 1) {
            return month;
        } else if (c1.get(Calendar.DATE) == 1 && c3.get(Calendar.DATE) != 1) {
            return month;
        } else {
            // A range inside a single month gives 0; otherwise the raw difference is returned, so
            // the 15th of month 1 to the 14th of month 4 counts as 3.
            return (month - 1) < 0 ? 0 : (month);
        }
    }
}
