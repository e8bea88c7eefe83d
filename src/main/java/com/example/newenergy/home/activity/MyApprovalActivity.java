/*
 * Sets up a two-tab pager: the first page is a WaitApprovalFragment built with a bundle whose type
 * is 1, the second an ApprovaledFragment, and the tab strip follows the pager.
 */
package com.example.newenergy.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.adapter.PagerAdapter;
import com.example.newenergy.home.fragment.ApprovaledFragment;
import com.example.newenergy.home.fragment.WaitApprovalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批 (the home screen's 待审批 tile): tabs 待审批 (WaitApprovalFragment, opening on its defeat
 * approvals) and 已审批 (ApprovaledFragment).
 */
public class MyApprovalActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Uses the layout named activity_callback_message, which must provide tv_title, iv_left,
        // ViewPager and tabLayout, since init looks up each of them by id.
        return R.layout.activity_callback_message;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的审批");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WaitApprovalFragment.newFragment(bundle));
        fragments.add(ApprovaledFragment.newFragment());
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // Titles are matched to fragments by position, so both must keep the same length and
        // order.
        adapter.setTitles(new String[]{"待审批", "已审批"});
        ViewPager viewPager = findViewById(R.id.ViewPager);
        // The adapter is set before the TabLayout is tied to the pager, so the tabs are built from
        // its page titles.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
