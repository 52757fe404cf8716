/*
 * Pages a ViewPager through a fixed list of prebuilt GridView pages. instantiateItem adds the page
 * at a position to the container and returns that same view as its key, destroyItem removes it,
 * and isViewFromObject matches views to keys by identity.
 */
package com.vallavel.lida.ui.adapter.itemdecoration;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

//pagerView适配器

public class GridPagerAdapter extends PagerAdapter
{
    private List<GridView> pages;

    public GridPagerAdapter(List<GridView> p)
    {
        pages = p;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView(pages.get(position));
        // Returning the view itself as the key is what lets isViewFromObject compare with ==.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
