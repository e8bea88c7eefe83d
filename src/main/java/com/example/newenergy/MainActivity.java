package com.example.newenergy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.clue.fragment.ClueFragment;
import com.example.newenergy.home.fragment.HomeFragment;
import com.example.newenergy.mine.fragment.MineFragment;
import com.example.newenergy.order.fragment.OrderFragment;

/**
 * The tab host: 首页 (HomeFragment), 线索 (ClueFragment), 订单 (OrderFragment) and 我的
 * (MineFragment). A tab's fragment is added the first time it is chosen and kept (hidden) after.
 * HomeFragment calls getClue()/getOrder() to switch to the clue/order tab.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = new Fragment[4];
    private View[] tabs;
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        tabs = new View[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_clue),
                findViewById(R.id.main_tab_order), findViewById(R.id.main_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
        }
        select(0);
    }

    public void getClue() {
        select(1);
    }

    public void getOrder() {
        select(2);
    }

    private void select(int tab) {
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = tab == 0 ? HomeFragment.newFragment() : tab == 1 ? ClueFragment.newFragment()
                    : tab == 2 ? OrderFragment.newFragment() : new MineFragment();
            transaction.add(R.id.main_fl, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        current = tab;
    }
}
