/*
 * Serves a list of ready-made Views as ViewPager pages and gives the page indicator an icon for
 * each page. setViews swaps the list and calls notifyDataSetChanged, which arms refreshCount so
 * that the pager's next round of getItemPosition calls discards and re-adds the pages it holds.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.vallavel.lida.R;
import com.tellelia.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

/**
 * <br> ClassName:   IndicatorViewListAdapter
 * <br> Description: pager adapter for views
 *
 */
public class IndicatorViewListAdapter extends PagerAdapter implements IconPagerAdapter {
    public ArrayList<View> views = new ArrayList<>();
    protected static final int[] indicatorIcons = new int[]{R.drawable.btn_common_commit, R.drawable.btn_common_solid};
    private int startPage = 0;
    private int refreshCount = 0;

    public void setViews(ArrayList<View> views) {
        if (views != null) {
            this.views = views;
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // notifyDataSetChanged set refreshCount to the page count, so that many calls report
        // POSITION_NONE and force a rebuild; later calls get the default answer.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The View itself serves as the page key, which isViewFromObject compares by identity.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getIconResId(int position)
    {
        // Cycles the two icons: position 0 gets the first, 1 the second, 2 the first again.
        return indicatorIcons[position % indicatorIcons.length];
    }
}
