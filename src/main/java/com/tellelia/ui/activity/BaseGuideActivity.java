package com.tellelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.viewpagerindicator.CirclePageIndicator;
import com.vallavel.lida.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The guide shown on the first run: the pages of createFragments in the pager of findViewPager,
 * with the dots of findIndicator. The views whose ids getExtraIds gives (a skip or enter button)
 * open getMainClass and close the guide. The guide needs no presenter.
 */
public abstract class BaseGuideActivity extends BaseActivity {
    protected ViewPager viewPager;
    protected ArrayList<Fragment> fragments;

    protected abstract ViewPager findViewPager();

    protected abstract CirclePageIndicator findIndicator();

    protected abstract Class getMainClass();

    /**
     * Ids of the views that open the main screen, or null.
     */
    protected abstract ArrayList<Integer> getExtraIds();

    protected abstract ArrayList<Fragment> createFragments();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        fragments = createFragments();
        if (fragments == null) fragments = new ArrayList<>();
        viewPager = findViewPager();
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
            CirclePageIndicator indicator = findIndicator();
            if (indicator != null) indicator.setViewPager(viewPager);
        }
        ArrayList<Integer> extraIds = getExtraIds();
        if (extraIds != null) {
            for (Integer id : extraIds) {
                View view = id == null ? null : findViewById(id);
                if (view != null) view.setOnClickListener(v -> enterMain());
            }
        }
    }

    /**
     * Opens getMainClass and closes the guide.
     */
    protected void enterMain() {
        Class main = getMainClass();
        if (main != null) startActivity(new Intent(this, main));
        finish();
    }
}
