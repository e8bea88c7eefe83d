/*
 * Shows a tabbed screen of poster channels with a filter popup for a date range and a car series,
 * and pushes the chosen filter into every page. init fetches the channel list to build one
 * CreativePosterFragment per channel, builds the popup, then fetches car series into the popup's
 * grid. The confirmed filter state (startTime, endTime, jylxType, carId) lives in fields.
 * Confirming the popup, or a result from another activity, writes into every fragment in
 * fragmentList and refreshes it. Reopening the popup resets its controls from those fields.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.clue.bean.GetPosterChannelListBean;
import com.example.newenergy.home.marketingtool.bean.CarBean;
import com.example.newenergy.home.marketingtool.fragment.CreativePosterFragment;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("Registered")
public class CreativePostersActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> mTitle;
    private CommonPopupWindow window1;
    private GvYjBtnAdapter gvYjBtnAdapter;
    private TimePickerView pvTime;
    private TextView start_time;
    private TextView tv_end_time;
    private LinearLayout ll_cz;
    private LinearLayout ll_ok;
    private MyGridView gv_cx;
    /**
     * The dates last confirmed with OK, in yyyy-MM-dd form. They stay empty until the first
     * confirm.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Index into stringList of the confirmed car series. 0 is the "全部" entry.
     */
    private int jylxType = 0;
    /**
     * Id sent to the pages as the car filter. It is empty when "全部" (index 0) is chosen.
     */
    private String carId = "";
    /**
     * Holds the car series from the server, in the same order as stringList from its second entry
     * on.
     */
    private List<CarBean> carBeanList; //车系的集合
    /**
     * Grid labels. Entry 0 is always "全部", and entry i (i ≥ 1) is carBeanList.get(i - 1).
     */
    private List<String> stringList; //车系的集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_creative_posters;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        // An "isnew" extra of 1 changes the title and is also passed to each page fragment in
        // initTab.
        if (getIntent().getIntExtra("isnew",0)==1){
            tvTitle.setText("最新海报");
        }
        carBeanList = new ArrayList<>();
        stringList= new ArrayList<>();
        // Tabs are built only when the response and its channel list are non-null. On failure only
        // a toast is shown, and fragmentList stays null.
        RetrofitUtils.Api()
                .getPosterChannelList(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .compose(CreativePostersActivity.this.<BaseBean<GetPosterChannelListBean>>transformHttp())
                .subscribe(bean -> {
                    if (bean != null && bean.getData() != null) {
                        List<GetPosterChannelListBean.PosterChannelListBean> list = bean.getData().getPosterChannelList();

                        if (list != null) {
                            initTab(list);
                        }
                    }
                }, e -> showToast(e.getMessage()));
        // Must run before getCarType, whose response writes into gv_cx, a view looked up when the
        // popup is built.
        initPopupWindow();
        getCarType();
    }

    private void initTab(List<GetPosterChannelListBean.PosterChannelListBean> list) {
        mTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GetPosterChannelListBean.PosterChannelListBean posterChannelListBean = list.get(i);
            mTitle.add(posterChannelListBean.getChannelName());
            // Reuses the fragment that restoredPage returns for position i when it is a
            // CreativePosterFragment, so no second copy is created. Every entry in fragmentList is
            // therefore a CreativePosterFragment, which the casts in the OK handler and in
            // onActivityResult depend on.
            Fragment restored = restoredPage(vp, i);
            fragmentList.add(restored instanceof CreativePosterFragment ? restored : CreativePosterFragment.newInstance(posterChannelListBean.getChannelName(),posterChannelListBean.getId(),getIntent().getIntExtra("isnew",0)));
        }
        // Keeps two pages on each side of the current one alive.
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
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Takes the tab titles from getPageTitle, so mTitle must line up with fragmentList index
        // for index.
        tl.setupWithViewPager(vp);
    }

    @SuppressLint("CheckResult")
    private void getCarType() {
        RetrofitUtils.Api()
                .getCarType(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .compose(CreativePostersActivity.this.<BaseBean<List<CarBean>>>transformHttp())
                .subscribe(new Consumer<BaseBean<List<CarBean>>>() {
                    @Override
                    public void accept(BaseBean<List<CarBean>> listBaseBean) throws Exception {
                        carBeanList.clear();
                        carBeanList.addAll(listBaseBean.getData());
                        stringList.clear();
                        stringList.add("全部");
                        for (int i = 0; i < carBeanList.size(); i++) {
                            stringList.add(carBeanList.get(i).getName());
                        }
                        gv_cx.setNumColumns(4);
                        // The adapter gets jylxType, the last confirmed index, together with the
                        // labels.
                        gvYjBtnAdapter = new GvYjBtnAdapter(getContext(), stringList,jylxType);
                        gv_cx.setAdapter(gvYjBtnAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    private void initPopupWindow() {
        window1 = new CommonPopupWindow(getContext(), R.layout.pop_shaixuan,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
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
                        // Clears the selected state on every child, one per stringList entry, then
                        // marks only the tapped one. The grid is therefore single-select, and it
                        // expects a child view for each entry.
                        for (int i = 0; i < stringList.size(); i++) {
                            LinearLayout itemLayout = (LinearLayout) gv_cx.getChildAt(i);
                            LinearLayout ll_clue_top = (LinearLayout) itemLayout.findViewById(R.id.ll_clue_top);
                            TextView tv_clue_top = (TextView) itemLayout.findViewById(R.id.tv_clue_top);
                            ll_clue_top.setSelected(false);
                            tv_clue_top.setSelected(false);
                        }
                        LinearLayout itemLayout = (LinearLayout) gv_cx.getChildAt(position);
                        LinearLayout ll_clue_top = (LinearLayout) itemLayout.findViewById(R.id.ll_clue_top);
                        TextView tv_clue_top = (TextView) itemLayout.findViewById(R.id.tv_clue_top);
                        ll_clue_top.setSelected(true);
                        tv_clue_top.setSelected(true);
                    }
                });
                start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Makes the popup ignore touches while the date picker is up. The picker's
                        // dismiss listener in initTimePicker turns touches back on.
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        // The picker is rebuilt on each tap so its callback writes into the text
                        // view that was tapped.
                        initTimePicker(start_time);
                        pvTime.show();
                    }
                });
                tv_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        initTimePicker(tv_end_time);
                        pvTime.show();
                    }
                });
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the dates as currently shown, which may be empty if the user reset
                        // them.
                        startTime = start_time.getText().toString();
                        endTime = tv_end_time.getText().toString();
                        long timeNow = System.currentTimeMillis();
                        String timeNowStr = DataUitils.stampToDate(timeNow);
                        // The branch taken on a result of 2 rejects the range with the toast and
                        // keeps the popup open.
                        int result = DataUitils.timeCompare(timeNowStr, startTime, "yyyy-MM-dd");
                        if (result == 2) {
                            showToast("开始时间不能大于今日时间");
                        } else {
                            int result2 = DataUitils.timeCompare(endTime, startTime, "yyyy-MM-dd");
                            if (result2 == 2) {
                                showToast("结束时间不能小于开始时间");
                            } else {
                                // Finds the highlighted item whose text matches its stringList
                                // entry. If none is highlighted, jylxType and carId keep their
                                // earlier values.
                                for (int i = 0; i < stringList.size(); i++) {
                                    LinearLayout itemLayout = (LinearLayout) gv_cx.getChildAt(i);
                                    TextView tv_clue_top = (TextView) itemLayout.findViewById(R.id.tv_clue_top);
                                    if (tv_clue_top.isSelected()) {
                                        if (tv_clue_top.getText().toString().equals(stringList.get(i))) {
                                            jylxType = i;
                                            if (jylxType == 0) {
                                                carId = "";
                                            } else {
                                                // Shifts the index by one for the "全部" entry.
                                                // Example: stringList ["全部", "A", "B"] with index 2
                                                // selected gives carBeanList.get(1), which is B's
                                                // id.
                                                carId = carBeanList.get(jylxType - 1).getId();
                                            }
                                        }
                                    }
                                }

                                // fragmentList is still null until the channel list has loaded. In
                                // that case the filter is only stored in the fields.
                                if(fragmentList!=null){
                                    for (int i = 0; i < fragmentList.size(); i++) {
                                        CreativePosterFragment fragment = (CreativePosterFragment) fragmentList.get(i);
                                        fragment.setCarXZ(startTime,endTime,carId);
                                        fragment.onRefresh();
                                    }
                                }

                                // Dismissing the popup also triggers the listener in initWindow,
                                // which removes the dimming.
                                window1.getPopupWindow().dismiss();
                            }
                        }
                    }
                });
                ll_cz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears only the popup's controls and reselects "全部". The stored fields
                        // change only when OK is pressed.
                        start_time.setText("");
                        tv_end_time.setText("");
                        for (int i = 0; i < stringList.size(); i++) {
                            LinearLayout itemLayout = (LinearLayout) gv_cx.getChildAt(i);
                            LinearLayout ll_clue_top = (LinearLayout) itemLayout.findViewById(R.id.ll_clue_top);
                            TextView tv_clue_top = (TextView) itemLayout.findViewById(R.id.tv_clue_top);
                            ll_clue_top.setSelected(false);
                            tv_clue_top.setSelected(false);
                        }
                        LinearLayout itemLayout = (LinearLayout) gv_cx.getChildAt(0);
                        // Guards the case where the grid has no children, for example before the
                        // car types have loaded.
                        if (itemLayout != null) {
                            LinearLayout ll_clue_top = (LinearLayout) itemLayout.findViewById(R.id.ll_clue_top);
                            TextView tv_clue_top = (TextView) itemLayout.findViewById(R.id.tv_clue_top);
                            ll_clue_top.setSelected(true);
                            tv_clue_top.setSelected(true);
                        }
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming that Onclick adds when it shows the popup.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 时间选择器
     */
    private void initTimePicker(TextView textView) {
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the date in the same yyyy-MM-dd form that the OK handler compares with.
                textView.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView(null)
                .build();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Runs whether or not a date was picked, so the popup always becomes touchable
                // again.
                window1.getPopupWindow().setOutsideTouchable(true);
                window1.getPopupWindow().setTouchable(true);
            }
        });
    }

    /**
     * 格式化时间（输出类似于 yyyy-MM-dd）
     */
    private String getTime(Date date) {
        // A new formatter is created per call. The pattern matches the one passed to
        // DataUitils.timeCompare.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 666 with a non-null Intent. The vehicleType extra is handed to
        // every page, which is then refreshed.
        if (resultCode == 666) {
            if (data == null) {
                return;
            }
            String vehicleType = data.getStringExtra("vehicleType");
            if (fragmentList != null) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    CreativePosterFragment fragment = (CreativePosterFragment) fragmentList.get(i);
                    fragment.setVehicleType(vehicleType);
                    fragment.onRefresh();
                }
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.ll_right})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_right:
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Anchors the popup to llRight with a vertical offset equal to llRight's height.
                window1.showBashOfAnchor(llRight, new CommonPopupWindow.LayoutGravity(2), 0, llRight.getHeight());
                // Alpha stays at 1.0, so only FLAG_DIM_BEHIND darkens the screen behind the popup.
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // A new adapter with jylxType makes the grid show the last confirmed series, not
                // any highlight left unconfirmed.
                gvYjBtnAdapter = new GvYjBtnAdapter(getContext(), stringList,jylxType);
                gv_cx.setAdapter(gvYjBtnAdapter);
                // Restores the last confirmed dates, discarding unconfirmed edits and resets.
                start_time.setText(startTime);
                tv_end_time.setText(endTime);
                break;
        }
    }
}
