/*
 * Shows marketing videos as one tab per channel and applies a shared filter to every tab. init
 * requests the channel list and builds one MarketingToolMoreVideoFragment per channel inside a
 * ViewPager and TabLayout. It also builds a filter popup whose grid is filled from the car type
 * list. A date range, a car type chosen in the popup, and a title typed in the search box are kept
 * in activity fields. Whenever a search, a cleared search box or a confirmed filter changes them,
 * all four values are pushed into every fragment with setCarXZ, followed by onRefresh.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.clue.bean.GetVideoChannelListBean;
import com.example.newenergy.home.marketingtool.bean.CarBean;
import com.example.newenergy.home.marketingtool.fragment.MarketingToolMoreVideoFragment;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.DataUitils;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketingToolMoreVideoActivity extends BaseActivity {


    /**
     * Filter popup, created in init and shown from the ll_right click.
     */
    private CommonPopupWindow window1;
    private GvYjBtnAdapter gvYjBtnAdapter;
    /**
     * Kept parallel to stringList with an offset of one: stringList index j shows carBeanList
     * index j-1, and index 0 is the fixed "all" entry.
     */
    private List<CarBean> carBeanList;
    private List<String> stringList;
    private TextView start_time;
    private TextView tv_end_time;
    private LinearLayout ll_cz;
    private LinearLayout ll_ok;
    private MyGridView gv_cx;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> mTitle;
    /**
     * startTime, endTime, carId and videoTitle are the filter last sent to the fragments, and
     * empty strings stand for no limit.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Index into stringList of the last confirmed car type, where 0 is the "all" entry. It is
     * handed to the grid adapter so the grid shows that selection again.
     */
    private int jylxType = 0;
    private String carId = "";
    private String videoTitle = "";
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        carBeanList = new ArrayList<>();
        stringList = new ArrayList<>();
        String phone = SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone();
        // The channel list comes back asynchronously, so fragmentList stays null until initTab
        // runs, and every refresh loop below checks for that.
        RetrofitUtils.Api().getVideoChannelList(phone).compose(transformHttp()).subscribe(getVideoChannelListBeanBaseBean -> {
            // An empty response leaves the pager without tabs rather than failing.
            if (getVideoChannelListBeanBaseBean == null || getVideoChannelListBeanBaseBean.getData() == null) { return; }
            List<GetVideoChannelListBean.VideoChannelListBean> videoChannelList = getVideoChannelListBeanBaseBean.getData().getVideoChannelList();
            if (videoChannelList == null) {
                return;
            }
            initTab(videoChannelList);
        }, throwable -> showToast(throwable.getMessage()));
        initPopupWindow();
        getCarType();
        // The filter values are pushed into all fragments, not just the visible one, so every tab
        // shows the same query.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                // Only the IME search action applies the typed title. Other editor actions are
                // consumed by the return true below and do nothing.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    videoTitle = etInput.getText().toString();
                    if (fragmentList != null) {
                        for (int i = 0; i < fragmentList.size(); i++) {
                            MarketingToolMoreVideoFragment fragment = (MarketingToolMoreVideoFragment) fragmentList.get(i);
                            fragment.setCarXZ(startTime, endTime, carId, videoTitle);
                            fragment.onRefresh();
                        }
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard after the search so the refreshed list is visible.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
        });
        // Only an emptied box triggers a refresh here, which brings back the unfiltered titles.
        // Non-empty text waits for the search key.
        RxTextView.textChanges(etInput).subscribe(new io.reactivex.functions.Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    videoTitle = "";
                    if (fragmentList != null) {
                        for (int i = 0; i < fragmentList.size(); i++) {
                            MarketingToolMoreVideoFragment fragment = (MarketingToolMoreVideoFragment) fragmentList.get(i);
                            fragment.setCarXZ(startTime, endTime, carId, videoTitle);
                            fragment.onRefresh();
                        }
                    }
                }
            }
        }, throwable -> Log.e("oushangljy", throwable.getMessage()));
    }

    /**
     * Builds one page per channel, in the order the server returns them, with the channel name as
     * the tab title.
     */
    private void initTab(List<GetVideoChannelListBean.VideoChannelListBean> videoChannelList) {
        mTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        for (int i = 0; i < videoChannelList.size(); i++) {
            GetVideoChannelListBean.VideoChannelListBean videoChannelListBean = videoChannelList.get(i);
            mTitle.add(videoChannelListBean.getChannelName());
            Intent intent = getIntent();
            // Extra read once per channel and passed to each new fragment, with 0 when the intent
            // does not carry it.
            int anInt = intent.getIntExtra("isnew", 0);
            // When restoredPage returns a MarketingToolMoreVideoFragment for this position, that
            // instance is reused. Otherwise a new fragment is created for the channel.
            Fragment restored = restoredPage(vp, i);
            fragmentList.add(restored instanceof MarketingToolMoreVideoFragment ? restored : MarketingToolMoreVideoFragment.newInstance(videoChannelListBean.getChannelName(), videoChannelListBean.getId(), anInt));
        }
        // Keeps up to two pages on each side of the current one in memory.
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

            // The empty override skips FragmentPagerAdapter's detach, so a page that scrolls out
            // of range keeps its fragment view instead of being detached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // Creates one tab per adapter page and labels it with getPageTitle.
        tl.setupWithViewPager(vp);
    }

    private void getCarType() {
        String phone = SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone();
        RetrofitUtils.Api().getCarType(phone)
                .compose(transformHttp()).subscribe(new Consumer<BaseBean<List<CarBean>>>() {
            @Override
            public void accept(BaseBean<List<CarBean>> listBaseBean) throws Exception {
                carBeanList.clear();
                // If getData returns null, addAll throws inside the consumer, and the lists have
                // already been cleared by then.
                carBeanList.addAll(listBaseBean.getData());
                stringList.clear();
                // The fixed first entry means no car filter. It shifts every car name one place to
                // the right.
                stringList.add("全部");
                for (int i = 0; i < carBeanList.size(); i++) {
                    stringList.add(carBeanList.get(i).getName());
                }
                gv_cx.setNumColumns(4);
                // The adapter is rebuilt on each load, with jylxType selecting the item to
                // highlight.
                gvYjBtnAdapter = new GvYjBtnAdapter(getContext(), stringList, jylxType);
                gv_cx.setAdapter(gvYjBtnAdapter);
            }
        }, new Consumer<Throwable>() {
            // On failure the car list keeps its previous contents.
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }


    /**
     * Popup layout with a start date, an end date, a car type grid, and reset and confirm buttons.
     * Its views are assigned to the activity fields in initView so the handlers below and Onclick
     * can reach them.
     */
    private void initPopupWindow() {
        window1 = new CommonPopupWindow(getContext(), R.layout.pop_shaixuan, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View v = getContentView();
                start_time = v.findViewById(R.id.start_time);
                tv_end_time = v.findViewById(R.id.tv_end_time);
                ll_cz = v.findViewById(R.id.ll_cz);
                ll_ok = v.findViewById(R.id.ll_ok);
                gv_cx = v.findViewById(R.id.gv_cx);

            }

            @Override
            protected void initEvent() {
                // Selection is tracked only through the selected state of each grid child, and the
                // confirm handler reads that state back. A tap clears every item and then marks
                // the tapped one.
                gv_cx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long idds) {
                        for (int j = 0; j < stringList.size(); j++) {
                            LinearLayout linearLayout = (LinearLayout) gv_cx.getChildAt(j);
                            LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                            TextView textView = linearLayout.findViewById(R.id.tv_clue_top);
                            ll_clue_top.setSelected(false);
                            textView.setSelected(false);
                        }
                        LinearLayout linearLayout = (LinearLayout) gv_cx.getChildAt(i);
                        LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                        TextView textView = linearLayout.findViewById(R.id.tv_clue_top);
                        ll_clue_top.setSelected(true);
                        textView.setSelected(true);
                    }
                });
                start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Makes the popup ignore touches while the date picker is open. The
                        // picker's dismiss listener turns touches back on.
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        initTimePicker(start_time);
                        pvTime.show();
                    }
                });
                tv_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window1.getPopupWindow().setOutsideTouchable(false);
                        window1.getPopupWindow().setTouchable(false);
                        initTimePicker(tv_end_time);
                        pvTime.show();
                    }
                });
                //确认
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fields are updated before the checks run, so they keep the entered
                        // values even when a check below returns early.
                        startTime = start_time.getText().toString();
                        endTime = tv_end_time.getText().toString();
                        // Compares today's date with the chosen start, both read with the
                        // yyyy-MM-dd pattern that getTime writes.
                        int dataint = DataUitils.timeCompare(DataUitils.stampToDate(System.currentTimeMillis()), startTime, "yyyy-MM-dd");
                        if (dataint == 2) {  //开始时间大于今日时间
                            showToast("开始时间不能大于今日时间");
                            return;
                        }
                        int dataint2 = DataUitils.timeCompare(endTime, startTime, "yyyy-MM-dd");
                        if (dataint2 == 2) {//结束时间小于开始时间
                            showToast("结束时间不能小于开始时间");
                            return;
                        }
                        // Finds the selected grid item whose text still matches stringList at the
                        // same index, and turns its index into jylxType and carId.
                        for (int j = 0; j < stringList.size(); j++) {
                            LinearLayout linearLayout = (LinearLayout) gv_cx.getChildAt(j);
                            TextView textView = linearLayout.findViewById(R.id.tv_clue_top);
                            if (textView.isSelected() && textView.getText().toString().equals(stringList.get(j))) {
                                jylxType = j;
                                if (j == 0) {
                                    carId = "";
                                } else {
                                    // Example: the third car name sits at stringList index 3, so
                                    // its CarBean is carBeanList.get(2). If nothing is selected,
                                    // the previous jylxType and carId are kept.
                                    CarBean carBean = carBeanList.get(j - 1);
                                    carId = carBean.getId();
                                }

                            }
                        }
                        // videoTitle comes from the search box, so confirming the filter keeps any
                        // active title search.
                        if (fragmentList != null) {
                            for (int i = 0; i < fragmentList.size(); i++) {
                                MarketingToolMoreVideoFragment fragment = (MarketingToolMoreVideoFragment) fragmentList.get(i);
                                fragment.setCarXZ(startTime, endTime, carId, videoTitle);
                                fragment.onRefresh();
                            }
                        }
                        // Dismissing triggers the listener in initWindow, which removes the dim.
                        window1.getPopupWindow().dismiss();
                    }
                });
                //重置
                ll_cz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset only changes the popup's views. startTime, endTime, jylxType
                        // and carId change only when the user confirms.
                        start_time.setText("");
                        tv_end_time.setText("");
                        for (int j = 0; j < stringList.size(); j++) {
                            LinearLayout linearLayout = (LinearLayout) gv_cx.getChildAt(j);
                            LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                            TextView textView = linearLayout.findViewById(R.id.tv_clue_top);
                            ll_clue_top.setSelected(false);
                            textView.setSelected(false);
                        }
                        // Marks the "all" entry as the default. The null check covers a grid that
                        // has no children yet.
                        LinearLayout linearLayout = (LinearLayout) gv_cx.getChildAt(0);
                        if (linearLayout != null) {
                            LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                            TextView textView = linearLayout.findViewById(R.id.tv_clue_top);
                            ll_clue_top.setSelected(true);
                            textView.setSelected(true);
                        }

                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the window settings made when the popup is shown, so the activity is no
                // longer dimmed after any dismissal.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        //0.0-1.0
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    private TimePickerView pvTime;

    /**
     * Builds a new picker on each click and binds it to the TextView that was tapped. pvTime is
     * overwritten each time and then shown by the caller.
     */
    private void initTimePicker(final TextView textView) {
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView(null)
                .build();
        // Restores the touch handling that the date click handlers turned off on the popup.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                window1.getPopupWindow().setOutsideTouchable(true);
                window1.getPopupWindow().setTouchable(true);
            }
        });
    }

    /**
     * Writes the picked date with the same yyyy-MM-dd pattern that the confirm handler parses.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }
    /**
     * Bound by ButterKnife to the back button and to the filter trigger.
     */
    @OnClick({R.id.back_iv,R.id.ll_right})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_right:
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Anchors the popup to llRight, offset downward by llRight's height.
                window1.showBashOfAnchor(llRight, new CommonPopupWindow.LayoutGravity(2), 0, llRight.getHeight());

                //0.0-1.0
                lp.alpha = 1f;
                // FLAG_DIM_BEHIND dims the activity behind the popup, and the dismiss listener
                // clears it again.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // The adapter is rebuilt on each open, so unconfirmed taps or resets from the last
                // visit are dropped and the grid shows jylxType again.
                gvYjBtnAdapter = new GvYjBtnAdapter(getContext(), stringList, jylxType);
                gv_cx.setAdapter(gvYjBtnAdapter);
                // The date fields are refilled from the stored values, which also undoes an
                // unconfirmed reset.
                start_time.setText(startTime);
                tv_end_time.setText(endTime);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view and wires Onclick to its two
        // ids.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketingtool_more_video;
    }


}
