/*
 * Shows four fragment pages in a ViewPager under a row of four tab headers. Each header is a label
 * plus an underline view, and their selected state marks the current page. init builds the pager
 * through initListViewPager and then highlights one header. An Intent extra "today" equal to 1
 * opens page index 2, and any other value opens index 0. After that, swipes and header clicks both
 * change the page, and only the page-change listener updates the highlight.
 */
package com.example.newenergy.clue.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.clue.fragment.OverdueAllFragment;
import com.example.newenergy.clue.fragment.OverdueDeFragmennt;
import com.example.newenergy.clue.fragment.OverdueTodayFragment;
import com.example.newenergy.clue.fragment.OverdueTomorrowFragment;
import com.example.newenergy.utils.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class OverdueActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.v_overdue)
    View vOverdue;
    @BindView(R.id.ll_overdue)
    LinearLayout llOverdue;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.v_today)
    View vToday;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.v_tomorrow)
    View vTomorrow;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    
    /**
     * The four page fragments, held so initListViewPager creates each one only while its field is
     * still null.
     */
    private OverdueAllFragment overdueAllFragment;
    private OverdueDeFragmennt overdueDeFragmennt;
    private OverdueTodayFragment overdueTodayFragment;
    private OverdueTomorrowFragment overdueTomorrowFragment;
    /**
     * Page list handed to the adapter; its order fixes the page index that bottomListSelect and
     * onViewClicked use for each header.
     */
    private  List<Fragment> mFragmentList;
    private FragmentAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_overdue;
    }

    @Override
    protected void init() {
        initListViewPager();

        tvTitle.setText("逾期线索");
        // The initial setCurrentItem in initListViewPager runs before the page-change listener is
        // added, so no onPageSelected arrives to highlight a header; this repeats the same "today"
        // test to do it. With today=1 the header at index 2 is lit, and with the extra absent or
        // any other value the header at index 0.
        if (getIntent().getIntExtra("today",0)==1){
            bottomListSelect(2);
        }else {
            bottomListSelect(0);
        }
    }

    private void initListViewPager() {
        mFragmentList=new ArrayList<>();
        // Each fragment is made only when its field is null, so instances already held are reused
        // if this runs again on the same activity.
        if (overdueAllFragment == null) {
            overdueAllFragment = OverdueAllFragment.newFragment();
        }
        if (overdueDeFragmennt == null) {
            overdueDeFragmennt = OverdueDeFragmennt.newFragment();
        }
        if (overdueTodayFragment == null) {
            overdueTodayFragment = OverdueTodayFragment.newFragment();
        }

        if (overdueTomorrowFragment == null) {
            overdueTomorrowFragment = OverdueTomorrowFragment.newFragment();
        }

        // Add order is page order: overdueAllFragment at index 0 through overdueTomorrowFragment
        // at index 3, matching the cases in bottomListSelect and onViewClicked.
        mFragmentList.add(overdueAllFragment);
        mFragmentList.add(overdueDeFragmennt);
        mFragmentList.add(overdueTodayFragment);
        mFragmentList.add(overdueTomorrowFragment);
        mAdapter=new FragmentAdapter(getSupportFragmentManager(),mFragmentList);
        // With four pages, a limit of 4 exceeds the three neighbours any page can have, so no page
        // is torn down when the user switches.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(mAdapter);

        if (getIntent().getIntExtra("today",0)==1){
            viewpager.setCurrentItem(2);
        }else {
            viewpager.setCurrentItem(0);
        }
        // Every page change, whether from a swipe or from a header click in onViewClicked, reaches
        // onPageSelected, which keeps the header highlight in step.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bottomListSelect(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears the selected state on all four labels and underline views, then sets it on the pair
     * for position. For example, bottomListSelect(2) leaves only tvToday and vToday selected, and
     * a position outside 0 to 3 leaves no header selected.
     */
    private void bottomListSelect(int position) {

        tvAll.setSelected(false);
        tvOverdue.setSelected(false);
        tvToday.setSelected(false);
        tvTomorrow.setSelected(false);

        vAll.setSelected(false);
        vOverdue.setSelected(false);
        vToday.setSelected(false);
        vTomorrow.setSelected(false);
        switch (position){
            case 0:
                tvAll.setSelected(true);
                vAll.setSelected(true);
                break;
            case 1:
                tvOverdue.setSelected(true);
                vOverdue.setSelected(true);
                break;
            case 2:
                tvToday.setSelected(true);
                vToday.setSelected(true);
                break;
            case 3:
                tvTomorrow.setSelected(true);
                vTomorrow.setSelected(true);
                break;
        }
    }


    /**
     * Header clicks jump to their page without the scroll animation. The highlight is not set here
     * but through onPageSelected, which ViewPager calls only when the page actually changes.
     */
    @OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_overdue, R.id.ll_today, R.id.ll_tomorrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                viewpager.setCurrentItem(0,false);
                break;
            case R.id.ll_overdue:
                viewpager.setCurrentItem(1,false);
                break;
            case R.id.ll_today:
                viewpager.setCurrentItem(2,false);
                break;
            case R.id.ll_tomorrow:
                viewpager.setCurrentItem(3,false);
                break;
        }
    }
}
