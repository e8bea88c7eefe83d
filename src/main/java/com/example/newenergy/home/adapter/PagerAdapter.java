/*
 * FragmentPagerAdapter over a list of fragments that can be replaced, plus an optional title
 * array. Both setters redraw the pager. Titles are looked up by the same position as the
 * fragments, so the array needs at least as many entries as the list.
 */
package com.example.newenergy.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles (CallBackMessageActivity, MyApprovalActivity).
 */
public class PagerAdapter extends FragmentPagerAdapter {
    /**
     * Empty until setFragments is called, which means zero pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles set, every page's title is null.
        return titles == null ? null : titles[position];
    }
}
