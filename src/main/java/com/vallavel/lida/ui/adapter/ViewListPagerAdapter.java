/*
 * Serves a list of ready-made Views as ViewPager pages. setViews swaps the list, and
 * notifyDataSetChanged arms refreshCount so that the pager's next round of getItemPosition calls
 * discards and re-adds the pages it holds.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * <br> ClassName:   ViewListPagerAdapter
 * <br> Description: view pager for views
 */
public class ViewListPagerAdapter extends PagerAdapter {
    public ArrayList<View> views = new ArrayList<View>();
    private int initialPage = 0;
    private int refreshCount = 0;

    public void setViews(ArrayList<View> views) {
        if (views != null) {
            // A null argument keeps the old list, but the pager is still refreshed.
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
        // Counts down from the page count set in notifyDataSetChanged: with three pages, the next
        // three calls report POSITION_NONE and those pages are rebuilt, and later calls get the
        // default answer.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts the page at index 0 of the container; the View itself is the page key, compared
        // by identity in isViewFromObject.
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
}
