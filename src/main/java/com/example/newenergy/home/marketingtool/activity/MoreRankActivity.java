/*
 * Shows one ranking page per title in mTitle, in a ViewPager with tabs, under two drop-down
 * pickers: one for a time period and one for a department scope. A pick is not passed to the
 * pages. The picker writes it into the static field type or deptType, calls onRefresh on every
 * fragment in fragmentList, dismisses itself and relabels its header. The dim layer backgroundRl
 * is shown when a picker opens and hidden by each picker's dismiss listener. onDestroy puts both
 * statics back to their starting values.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.marketingtool.fragment.MoreRankFragment;

import java.util.ArrayList;

@SuppressLint("Registered")
public class MoreRankActivity extends BaseActivity {


    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.whole_nation_tv)
    TextView wholeNationTv;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.background_rl)
    RelativeLayout backgroundRl;

    /**
     * Tab titles; entry i labels page i and is the argument its fragment was created with.
     */
    private ArrayList<String> mTitle;
    /**
     * Page fragments in the same order as mTitle; instantiateItem overwrites entries with the
     * instances the pager really uses, so the refresh loops reach the live pages.
     */
    private ArrayList<Fragment> fragmentList;

    /**
     * Period picker inflated from popup_headline1; popupWindow2 is the scope picker from
     * popup_headline2.
     */
    PopupWindow popupWindow1;
    PopupWindow popupWindow2;

    /**
     * Selected period: 1 to 5 for the this_week, last_week, one_month, three_month and six_month
     * items. It is static, so it outlives the activity until onDestroy resets it.
     */
    public static int type = 1;
    /**
     * Selected scope: 0 for nationwide_tv, 1 for war_zone_tv, 2 for center_tv; it starts at 0 as
     * the int default.
     */
    public static int deptType;


    /**
     * initPop can run first because its listeners read fragmentList only when clicked, and by then
     * initTab has filled it.
     */
    @Override
    protected void init() {
        initPop();
        initTab();
    }

    @Override
    protected void onDestroy() {
        // Without this reset, the next MoreRankActivity would start with the last screen's period
        // and scope while its header labels start fresh from the layout.
        super.onDestroy();
        deptType = 0;
        type = 1;
    }

    private void initPop() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_headline1, null);
        popupWindow1 = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow1.setContentView(popupView);
        // Focusable, so the popup takes key events and the back key closes it, which also fires
        // the dismiss listener.
        popupWindow1.setFocusable(true);
        // Runs on every dismissal, whether from an item below or from outside, so the dim layer is
        // hidden however the popup closes.
        popupWindow1.setOnDismissListener(() -> backgroundRl.setVisibility(View.GONE));
        popupView.findViewById(R.id.this_week_tv).setOnClickListener(view -> {
            // The static is set before the loop so each onRefresh runs with the new period already
            // in place; every item below keeps this order.
            type = 1;
            // The cast expects every entry to be a MoreRankFragment, which is the only type
            // initTab adds.
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow1.dismiss();
            weekTv.setText("本周");
        });
        popupView.findViewById(R.id.last_week_tv).setOnClickListener(view -> {
            type = 2;
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow1.dismiss();
            weekTv.setText("上周");
        });
        popupView.findViewById(R.id.one_month_tv).setOnClickListener(view -> {
            type = 3;
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow1.dismiss();
            weekTv.setText("近1个月");
        });
        popupView.findViewById(R.id.three_month_tv).setOnClickListener(view -> {
            type = 4;
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow1.dismiss();
            weekTv.setText("近3个月");
        });
        popupView.findViewById(R.id.six_month_tv).setOnClickListener(view -> {
            type = 5;
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow1.dismiss();
            weekTv.setText("近6个月");
        });
        View popupView2 = LayoutInflater.from(getContext()).inflate(R.layout.popup_headline2, null);
        popupWindow2 = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow2.setContentView(popupView2);
        popupWindow2.setFocusable(true);
        popupView2.findViewById(R.id.nationwide_tv).setOnClickListener(view -> {
            // Same sequence as the period items, but for the scope: set deptType, refresh each
            // page, close the popup, relabel.
            deptType = 0;
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow2.dismiss();
            wholeNationTv.setText("全国");
        });
        popupView2.findViewById(R.id.war_zone_tv).setOnClickListener(view -> {
            deptType = 1;
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow2.dismiss();
            wholeNationTv.setText("战区");
        });
        popupView2.findViewById(R.id.center_tv).setOnClickListener(view -> {
            deptType = 2;
            for (Fragment fragment : fragmentList) {
                ((MoreRankFragment) fragment).onRefresh();
            }
            popupWindow2.dismiss();
            wholeNationTv.setText("中心");
        });
        popupWindow2.setOnDismissListener(() -> backgroundRl.setVisibility(View.GONE));
    }

    private void initTab() {
        mTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mTitle.add("分享数");
        mTitle.add("浏览数");
        for (int i = 0; i < mTitle.size(); i++) {
            fragmentList.add(MoreRankFragment.newInstance(mTitle.get(i)));
        }
        // With only two pages, a limit of 2 keeps both resident, so a refresh also reaches the tab
        // that is not on screen.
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

            // Keeps fragmentList pointing at the fragments the pager actually shows, which may be
            // instances restored by the fragment manager rather than the ones created above.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            // Empty, so a page is never removed once created, and every fragment in fragmentList
            // stays attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // The tabs take their labels from getPageTitle, that is, from mTitle.
        tl.setupWithViewPager(vp);
    }

    /**
     * Each picker header opens its popup just below the tapped text and shows the dim layer; the
     * popup's own dismiss listener hides it again.
     */
    @OnClick({R.id.back_iv, R.id.week_tv, R.id.whole_nation_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.week_tv:
                popupWindow1.showAsDropDown(weekTv);
                backgroundRl.setVisibility(View.VISIBLE);
                break;
            case R.id.whole_nation_tv:
                popupWindow2.showAsDropDown(wholeNationTv);
                backgroundRl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_rank;
    }
}
