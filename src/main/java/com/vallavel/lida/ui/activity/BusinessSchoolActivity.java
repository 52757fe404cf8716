/*
 * Shows course categories as swipeable tabs. On setup it asks the presenter for the categories;
 * the presenter answers through showCourseCats, which builds one tab per category and links the
 * tab strip to the pager. The back arrow in the title bar closes the screen. The presenter comes
 * from createPresenter, and initThings casts it back to CourseCategoryPresenter, so the two must
 * stay in step.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.BusinessSchoolHomeFragment;
import com.vallavel.lida.ui.fragment.BusinessSchoolHomeTwoFragment;
import com.vallavel.lida.ui.mvp.presenter.CourseCategoryPresenter;
import com.vallavel.lida.ui.mvp.view.CourseCatView;
import com.vallavel.lida.ui.mvp.model.CourseCatBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class BusinessSchoolActivity extends BaseActivity implements CourseCatView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((CourseCategoryPresenter) presenter).loadCourseCategory();

        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_school;
    }

    public CourseCategoryPresenter providePresenter() {
        return new CourseCategoryPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void showCourseCats(ArrayList<CourseCatBean> data) {
        // Keeps up to two pages on each side of the current one alive, so neighbouring category
        // fragments are not rebuilt while swiping. data must hold at least one category, because
        // data.get(0) below is read without a check.
        viewPager.setOffscreenPageLimit(2);
        ItemList<TabInfo> tabInfoItemList = new ItemList<>();
        // The first category gets the home page fragment, the others share the second layout
        tabInfoItemList.add(new TabInfo(data.get(0).name, BusinessSchoolHomeFragment.getInstance(), new BundleBuilder().put("id", data.get(0).cat_id).getBundle()));

        // The loop starts at zero but skips index 0, which was already added as the first tab.
        // With three categories, indexes 1 and 2 add two more tabs, three in all.
        for (int i = 0; i < data.size(); i++) {
            if (i > 0) {
                tabInfoItemList.add(new TabInfo(data.get(i).name, new BusinessSchoolHomeTwoFragment(), new BundleBuilder().put("id", data.get(i).cat_id).getBundle()));
            }
        }
        // Each TabInfo carries its category id in a Bundle under "id", and the list keeps
        // insertion order, so tab order matches the order of data.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabInfoItemList.getItems());
        viewPager.setAdapter(tabPagerAdapter);
        // Runs after setAdapter, so the tab strip is built from the adapter just set.
        tabLayout.setupWithViewPager(viewPager);
    }
}
