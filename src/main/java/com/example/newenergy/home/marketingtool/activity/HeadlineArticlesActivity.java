/*
 * Shows headline articles as one tab per channel, with a keyword search, a brand-then-model picker
 * and a date and model filter popup, and pushes each change down to the page fragments. init
 * merges two requests: the brand list is stored for the brand popup, and the channel list builds
 * one HeadlineArticlesFragment per channel inside the pager. The search word and the chosen series
 * code live in static fields, are handed only to the page whose user-visible hint is set, and are
 * reset in onDestroy. The filter popup's OK button instead applies the start date, end date and
 * carId to every page. getCarType fills carBeanList and stringList, whose indexes stay aligned
 * with an offset of one for the leading entry.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.home.marketingtool.adapter.FilterCarsAdapter;
import com.example.newenergy.home.marketingtool.bean.BrandListBean;
import com.example.newenergy.home.marketingtool.bean.CarBean;
import com.example.newenergy.home.marketingtool.bean.ChannelBean;
import com.example.newenergy.home.marketingtool.bean.ChannelList;
import com.example.newenergy.home.marketingtool.bean.GetVehicleBrandsListBean;
import com.example.newenergy.home.marketingtool.fragment.HeadlineArticlesFragment;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("Registered")
public class HeadlineArticlesActivity extends BaseActivity {

    /**
     * Static, so the current keyword is not tied to one page; both statics are cleared in
     * onDestroy so the next instance starts empty.
     */
    public static String sSearchWord = "";  // 搜索关键字
    /**
     * Set from the seriesCode extra that comes back to onActivityResult for request code 1.
     */
    public static String sSeriesCode = "";  // 车型

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab titles, index-aligned with fragmentList; both are rebuilt in refreshArticle and stay
     * null until the channel list arrives, which is why updateFragmentContent and the OK handler
     * check fragmentList for null.
     */
    private ArrayList<String> mTitle;
    private ArrayList<Fragment> fragmentList;

    /**
     * Models from getCarType; element i corresponds to stringList entry i + 1.
     */
    private List<CarBean> carBeanList;
    private TextView start_time;    //添加开始时间时间
    private TextView tv_end_time;   //添加结束时间
    private GvYjBtnAdapter gvYjBtnAdapter;
    /**
     * Grid labels: entry 0 is the "全部" option, then one name per CarBean in carBeanList order.
     */
    private List<String> stringList;
    private MyGridView gv_cx;
    private LinearLayout ll_cz;
    private LinearLayout ll_ok;
    /**
     * Dates last read by the OK handler, as text in the fields written by getTime; written back
     * into the popup's fields each time the popup opens.
     */
    private String startTime = "", endTime = "";
    /**
     * Index of the grid entry chosen at the last successful OK; passed to each new GvYjBtnAdapter
     * when the grid is rebuilt.
     */
    private int jylxType = 0;   //  筛选条件
    /**
     * Empty when the first grid entry is chosen, otherwise the id of the carBeanList element at
     * the chosen index minus one.
     */
    private String carId = "";   //车型
    private CommonPopupWindow window1;
    @BindView(R.id.back_iv) ImageView backIv;
    @BindView(R.id.background_rl) RelativeLayout backgroundRl;
    @BindView(R.id.search_ll) LinearLayout searchLl;
    @BindView(R.id.ll_right) LinearLayout llRight;
    @BindView(R.id.clear_iv) ImageView clearIv;
    @BindView(R.id.et_input) EditText etInput;
    @BindView(R.id.tv_filter_cars) TextView tvFilterCars;
    @BindColor(R.color.black) int black;

    /**
     * Stays null until the brand request succeeds; tapping tv_filter_cars before that shows no
     * brand popup.
     */
    private List<BrandListBean> brandListBeans;
    PopupWindow popupWindow;
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView and @BindColor fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static search state so it does not carry into the next time this screen is
        // opened.
        sSeriesCode = "";
        sSearchWord = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_headline_articles;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        carBeanList = new ArrayList<>();
        stringList = new ArrayList<>();
        // Only an Enter key-down applies the typed word; any other action, including one that
        // arrives without a KeyEvent, returns false and is left to the field.
        etInput.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
            if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                sSearchWord = etInput.getText().toString();
                updateFragmentContent();
                return true;
            }
            return false;
        });
        // mergeDelayError runs both requests and delivers each result as it arrives, holding back
        // an error until the other stream finishes; the runtime type of getData() picks which
        // refresh runs.
        Observable.mergeDelayError(getVehicleBrandsList(), getArticleChannelList())
                .subscribe(bean -> {
                    if (bean != null && bean.getData() != null) {
                        if (bean.getData() instanceof GetVehicleBrandsListBean) {
                            refreshVehicleBrand((GetVehicleBrandsListBean) bean.getData());
                        } else if (bean.getData() instanceof ChannelList) {
                            refreshArticle((ChannelList) bean.getData());
                        }
                    }
                }, e -> showToast(e.getMessage()));
        // Only an emptied field triggers a refresh here, so clearing the text restores the
        // unfiltered list, while typing fetches nothing until Enter.
        RxTextView.textChanges(etInput).subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence)) {
                sSearchWord = "";
                updateFragmentContent();
            }
        }, e -> {
            Log.e("oushangljy", e.getMessage());
        });
        // getCarType's callback uses gv_cx, which is assigned in the popup's initView, so the
        // popup is created first.
        initPopupWindow();
        getCarType();
    }

    /**
     * Builds one title and one page per channel, both in channel order, then installs a fresh
     * adapter and links the tabs to it.
     */
    private void refreshArticle(ChannelList channelList) {
        List<ChannelBean> channelBeans = channelList.getChannelList();
        mTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        for (int i = 0; i < channelBeans.size(); i++) {
            mTitle.add(channelBeans.get(i).getChannelName());
        }
        for (int i = 0; i < mTitle.size(); i++) {
            // When restoredPage yields a HeadlineArticlesFragment for index i it is reused; any
            // other result, null included, leads to a new page built from the channel and the
            // intent's isnew extra, which defaults to 0.
            Fragment restored = restoredPage(vp, i);
            HeadlineArticlesFragment fragment = restored instanceof HeadlineArticlesFragment ? (HeadlineArticlesFragment) restored : HeadlineArticlesFragment.newInstance(channelBeans.get(i), getIntent().getIntExtra("isnew", 0));
            fragmentList.add(fragment);
        }
        // Keeps up to two pages on each side of the current one attached.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
            // An empty destroyItem skips the detach FragmentPagerAdapter would do, so pages
            // leaving the offscreen range keep their views and state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // Tabs take their labels from getPageTitle, that is, from mTitle.
        tl.setupWithViewPager(vp);
    }

    private void refreshVehicleBrand(GetVehicleBrandsListBean bean) {
        // A null payload leaves any earlier brand list in place.
        if (bean != null) {
            brandListBeans = bean.getBrandList();
        }
    }

    Observable<BaseBean<GetVehicleBrandsListBean>> getVehicleBrandsList() {
        // Both requests that init merges use transformHttp(false); getCarType uses the no-argument
        // form.
        return RetrofitUtils.Api().getVehicleBrandsList()
                .compose(transformHttp(false));
    }

    Observable<BaseBean<ChannelList>> getArticleChannelList() {
        // The phone number from the stored token is sent as the request argument.
        return RetrofitUtils.Api().
                getArticleChannelList(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .compose(transformHttp(false));
    }

    /**
     * 获取系列数据
     */
    @SuppressLint("CheckResult")
    private void getCarType() {
        // On success, replaces carBeanList and rebuilds stringList with the leading entry; with
        // three models the grid shows four labels in four columns, indexes 1 to 3 mapping to
        // carBeanList 0 to 2.
        RetrofitUtils.Api().getCarType(
                SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .compose(transformHttp())
                .subscribe((Consumer<BaseBean<List<CarBean>>>) baseBean -> {
                    //本地保存
                    carBeanList.clear();
                    carBeanList.addAll(baseBean.getData());
                    stringList.clear();
                    stringList.add("全部");
                    for (int j = 0; j < carBeanList.size(); j++) {
                        stringList.add(carBeanList.get(j).getName());
                    }
                    // 显示适配器
                    gv_cx.setNumColumns(4);
                    // jylxType is passed in so the previously applied choice is handed to the new
                    // adapter.
                    gvYjBtnAdapter = new GvYjBtnAdapter(getContext(), stringList, jylxType);
                    gv_cx.setAdapter(gvYjBtnAdapter);
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }


    /**
     * Creates the filter popup once; its views are looked up in initView and wired in initEvent,
     * and the fields they fill are shared with onclick and getCarType.
     */
    private void initPopupWindow() {
        window1 = new CommonPopupWindow(getContext(), R.layout.pop_shaixuan, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                start_time = (TextView) view.findViewById(R.id.start_time);
                tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
                ll_cz = (LinearLayout) view.findViewById(R.id.ll_cz);
                ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
                gv_cx = (MyGridView) view.findViewById(R.id.gv_cx);
            }

            @Override
            protected void initEvent() {
                gv_cx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Selection is kept only as the selected state of the cell views: every
                        // cell is cleared, then the tapped one is set, and the OK handler later
                        // reads that state back.
                        for (int i = 0; i < stringList.size(); i++) {
                            LinearLayout positionView1 = (LinearLayout) gv_cx.getChildAt(i);
                            LinearLayout teachers_head = (LinearLayout) positionView1.findViewById(R.id.ll_clue_top);
                            TextView wucha_name = (TextView) positionView1.findViewById(R.id.tv_clue_top);
                            teachers_head.setSelected(false);
                            wucha_name.setSelected(false);
                        }
                        LinearLayout positionView = (LinearLayout) gv_cx.getChildAt(position);
                        LinearLayout teachers_head = (LinearLayout) positionView.findViewById(R.id.ll_clue_top);
                        TextView wucha_name = (TextView) positionView.findViewById(R.id.tv_clue_top);

                        teachers_head.setSelected(true);
                        wucha_name.setSelected(true);
                    }
                });
                start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup stops taking touches while the date picker is open; the
                        // picker's dismiss listener in initTimePicker turns touch back on.
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        // A new picker is built for each tap so its callback writes into the field
                        // that was tapped.
                        initTimePicker(start_time);
                        //时间选择器
                        pvTime.show();
                    }
                });
                tv_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        initTimePicker(tv_end_time);
                        //时间选择器
                        pvTime.show();
                    }
                });
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK flow: validate the dates, read the selected grid cell into jylxType
                        // and carId, push the filter to every page, then close. startTime and
                        // endTime are assigned before validation, so a rejected pair is still what
                        // the popup shows when reopened.
                        startTime = start_time.getText().toString();
                        endTime = tv_end_time.getText().toString();

                        // nowtime comes from DataUitils.stampToDate and is compared to startTime
                        // using the yyyy-MM-dd pattern that getTime also writes.
                        String nowtime = DataUitils.stampToDate(System.currentTimeMillis());
                        int timeCompare = DataUitils.timeCompare(nowtime, startTime, "yyyy-MM-dd");
                        // A result of 2 is treated, per the message, as a start date after today
                        // and stops the handler before any page is touched.
                        if (timeCompare == 2) {
                            showToast("开始时间不能大于今日时间");
                            return;
                        }
                        // Same comparison between endTime and startTime; this rejection also
                        // leaves the popup open with no page refreshed.
                        int endtime = DataUitils.timeCompare(endTime, startTime, "yyyy-MM-dd");
                        if (endtime == 2) {
                            showToast("结束时间不能小于开始时间");
                            return;
                        }
                        // Scans the cells for the selected label; index i maps to carBeanList
                        // index i - 1 because stringList starts with the extra entry, so selecting
                        // index 2 takes the id of carBeanList.get(1). With no cell selected,
                        // jylxType and carId keep their previous values.
                        for (int i = 0; i < stringList.size(); i++) {
                            //找到child
                            LinearLayout childAt = (LinearLayout) gv_cx.getChildAt(i);
                            //找到child中的控件
                            TextView biaoti = (TextView) childAt.findViewById(R.id.tv_clue_top);
                            if (biaoti.isSelected()) {
                                // The label is also matched against stringList at i, so a cell
                                // whose text differs from its position's label is skipped.
                                if (biaoti.getText().toString().equals(stringList.get(i))) {
                                    jylxType = i;
                                    if (i == 0) {
                                        carId = "";
                                    } else {
                                        carId = carBeanList.get(i - 1).getId();
                                    }
                                }
                            }
                        }
                        // Unlike updateFragmentContent, this applies to every page, not only the
                        // visible one.
                        if (fragmentList != null) {
                            for (int i = 0; i < fragmentList.size(); i++) {
                                HeadlineArticlesFragment fragment = (HeadlineArticlesFragment) fragmentList.get(i);
                                fragment.setCarXZ(startTime, endTime, carId);
                                fragment.refresh();
                            }
                        }
                        // Dismissing runs the onDismiss listener set in initWindow, which removes
                        // the dimming.
                        window1.getPopupWindow().dismiss();
                    }
                });

                ll_cz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset only changes the popup's views: the dates are blanked and the
                        // first cell is selected, while startTime, endTime, jylxType and carId
                        // change only when OK is pressed.
                        start_time.setText("");
                        tv_end_time.setText("");
                        for (int i = 0; i < stringList.size(); i++) {
                            LinearLayout positionView = (LinearLayout) gv_cx.getChildAt(i);
                            LinearLayout teachers_head = (LinearLayout) positionView.findViewById(R.id.ll_clue_top);
                            TextView wucha_name = (TextView) positionView.findViewById(R.id.tv_clue_top);
                            teachers_head.setSelected(false);
                            wucha_name.setSelected(false);
                        }
                        LinearLayout positionView = (LinearLayout) gv_cx.getChildAt(0);
                        // The null check covers a grid that has no child views yet.
                        if (positionView != null) {
                            LinearLayout teachers_head = (LinearLayout) positionView.findViewById(R.id.ll_clue_top);
                            TextView wucha_name = (TextView) positionView.findViewById(R.id.tv_clue_top);

                            teachers_head.setSelected(true);
                            wucha_name.setSelected(true);
                        }
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                //设置背景透明度
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Undoes the dimming that the ll_right branch of onclick adds when it
                        // shows the popup.
                        WindowManager.LayoutParams attributes = HeadlineArticlesActivity.this.getWindow().getAttributes();
                        attributes.alpha = 1.0f;
                        HeadlineArticlesActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        HeadlineArticlesActivity.this.getWindow().setAttributes(attributes);
                    }
                });
            }
        };
    }


    /**
     * 时间
     */
    private TimePickerView pvTime;

    /**
     * Builds a year-month-day picker whose selection is formatted by getTime into the given field;
     * pvTime is replaced on each call and shown by the caller.
     */
    private void initTimePicker(final TextView textView) {
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView(null)
                .build();
        // Restores the touch handling that the date field listeners switched off before showing
        // the picker.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                window1.getPopupWindow().setOutsideTouchable(true);
                window1.getPopupWindow().setTouchable(true);
            }
        });
    }

    private String getTime(Date date) {
        // Uses the default locale and the same yyyy-MM-dd pattern that the OK handler passes to
        // timeCompare.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 点击
     */
    @OnClick({R.id.tv_filter_cars, R.id.back_iv, R.id.ll_right, R.id.clear_iv, R.id.search_ll})
    public void onclick(View v) {
        switch (v.getId()) {
            // Builds a fresh popup and list on each tap; tapping a brand closes it and opens
            // SelectModelsActivity with that brandCode under request code 1, whose result
            // onActivityResult consumes.
            case R.id.tv_filter_cars:
                initRv();
                if (brandListBeans != null) {
                    FilterCarsAdapter adapter = new FilterCarsAdapter(R.layout.layout_common_text_view, brandListBeans);
                    adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
                        BrandListBean bean = brandListBeans.get(position);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        Intent intent = new Intent(getContext(), SelectModelsActivity.class);
                        intent.putExtra("brandCode", bean.getBrandCode());
                        startActivityForResult(intent, 1);
                    });
                    showPopupWindow(adapter, v);
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.clear_iv:
                // Setting empty text also reaches the textChanges subscriber in init, which then
                // refreshes the visible page.
                etInput.setText("");
                sSearchWord = "";
                break;
            // Shows the filter popup under llRight, dims the window behind it, and rebuilds the
            // grid adapter with jylxType and the applied dates, so edits left unconfirmed at an
            // earlier opening are dropped.
            case R.id.ll_right:
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                window1.showBashOfAnchor(llRight, new CommonPopupWindow.LayoutGravity(2), 0, llRight.getHeight());
                attributes.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
                gvYjBtnAdapter = new GvYjBtnAdapter(getContext(), stringList, jylxType);
                gv_cx.setAdapter(gvYjBtnAdapter);
                start_time.setText(startTime);
                tv_end_time.setText(endTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a result intent is handled; a missing seriesCode extra sets
        // sSeriesCode to null.
        if (requestCode == 1 && data != null) {
            sSeriesCode = data.getStringExtra("seriesCode");
            updateFragmentContent();
        }
    }

    /**
     * Refreshes only the first page whose user-visible hint is true, giving it both static
     * filters; other pages are not updated here.
     */
    private void updateFragmentContent() {
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                HeadlineArticlesFragment fragment = (HeadlineArticlesFragment) fragmentList.get(i);
                if (fragment.getUserVisibleHint()) {
                    fragment.setSearchWord(sSearchWord);
                    fragment.setSeriesCode(sSeriesCode);
                    fragment.refresh();
                    break;
                }
            }
        }
    }

    /**
     * Inflates a new layout and PopupWindow on every call; it is focusable, and dismissing it
     * hides backgroundRl again.
     */
    private void initRv() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.popup_filtrate, null);
        rv = (RecyclerView) layout.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(layout);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> backgroundRl.setVisibility(View.GONE));
    }

    /**
     * Must follow initRv, which creates rv and popupWindow; backgroundRl stays visible while the
     * list is shown.
     */
    private void showPopupWindow(BaseQuickAdapter adapter, View v) {
        rv.setAdapter(adapter);
        popupWindow.showAsDropDown(v);
        backgroundRl.setVisibility(View.VISIBLE);
    }
}
