/*
 * Help-and-feedback screen with two tabs paged by a ViewPager: a CallBackMsgFragment given
 * callback_type "1" and a CallBackMyMsgFragment given "2". PagerAdapter receives the fragment list
 * and titles, and setupWithViewPager builds the tabs from it, so titles must stay in the same
 * order as fragments. The right title-bar text opens CallBackActivity to write new feedback.
 */
package com.example.newenergy.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.adapter.PagerAdapter;
import com.example.newenergy.home.fragment.CallBackMsgFragment;
import com.example.newenergy.home.fragment.CallBackMyMsgFragment;

import java.util.ArrayList;
import java.util.List;

public class CallBackMessageActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ViewPager)
    ViewPager ViewPager;
    /**
     * Tab labels by position: index 0 goes with the first fragment added and index 1 with the
     * second.
     */
    private String[] titles = {"反馈信息", "我的反馈"};
    private List<Fragment> fragments;
    private PagerAdapter adapter;

    @Override
    protected void init() {
        tvTitle.setText("帮助反馈");
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("callback_type", "1");
        fragments.add(CallBackMsgFragment.newFragment(bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putString("callback_type", "2");
        fragments.add(CallBackMyMsgFragment.newFragment(bundle2));
        adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        // Here ViewPager names the field, not the class: when a simple name could mean either,
        // Java takes the variable.
        ViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(ViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_callback_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Opens the form on top, and this screen stays in the back stack.
                startActivity(new Intent(this, CallBackActivity.class));
                break;
        }
    }
}
