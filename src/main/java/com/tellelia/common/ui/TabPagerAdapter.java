/*
 * Feeds a ViewPager from a list of TabInfo entries, each supplying a page title, a prebuilt
 * fragment and that fragment's arguments.
 */
package com.tellelia.common.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tellelia.common.base.TabInfo;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<TabInfo> tabs = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, ArrayList<TabInfo> tabs) {
        super(fm);
        // Keeps the caller's list itself, so later changes to it show through getCount and
        // getItem.
        this.tabs = tabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public Fragment getItem(int position) {
        // The arguments are attached just before the fragment is handed to the pager.
        tabs.get(position).fragment.setArguments(tabs.get(position).arguments);
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
