/*
 * Feeds a ViewPager from a list of fragments through the state-saving pager adapter, one page per
 * entry.
 */
package com.vallavel.lida.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * <br> ClassName: FragmentStateListPagerAdapter
 * <br> Description: List for fragment using FragmentStatePagerAdapter
 */
public class FragmentStateListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public FragmentStateListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is then never asked for one.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes each notifyDataSetChanged rebuild all current pages
        // through getItem, so replaced or reordered fragments appear.
        return POSITION_NONE;
    }
}
