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
 * (MineFragment). All four are added at the start and laid out, the chosen one visible over the others
 * (invisible), so the lists already hear the home tab's org pick (MessageEvent 10001) before they are
 * first shown. HomeFragment calls getClue()/getOrder() to switch to the clue/order tab.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = new Fragment[4];
    private View[] tabs;
    private int current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        tabs = new View[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_clue),
                findViewById(R.id.main_tab_order), findViewById(R.id.main_tab_mine)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
            fragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? HomeFragment.newFragment() : i == 1 ? ClueFragment.newFragment()
                        : i == 2 ? OrderFragment.newFragment() : new MineFragment();
                transaction.add(R.id.main_fl, fragments[i], "main_tab_" + i);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        select(current);
    }

    public void getClue() {
        select(1);
    }

    public void getOrder() {
        select(2);
    }

    private void select(int tab) {
        current = tab;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
            fragments[i].getView().setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
