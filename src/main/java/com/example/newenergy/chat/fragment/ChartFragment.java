/*
 * Gives the base fragment its layout and a static factory; init is empty, so this class adds no
 * behaviour beyond choosing chart_fragment.
 */
package com.example.newenergy.chat.fragment;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;

/**
 * 沟通界面
 */

public class ChartFragment extends BaseFragment {

    public static ChartFragment newFragment(){
        return new ChartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_fragment;
    }

    @Override
    protected void init() {

    }
}
