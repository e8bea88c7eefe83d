/*
 * Inflates newest_follow_fragment through BaseFragment; init adds no views, listeners or data
 * loading.
 */
package com.example.newenergy.clue.fragment;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;

/**
 * 最新跟进
 */
public class LifeCycleFragment extends BaseFragment {



    public static LifeCycleFragment newFragment() {
        return new LifeCycleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newest_follow_fragment;
    }

    @Override
    protected void init() {

    }
}
