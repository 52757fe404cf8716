/*
 * Hosts two tabs, course and chapter, in a ViewPager under a title bar, and makes the status bar
 * translucent over the top layout. initThings builds one TabInfo per tab title, each with its own
 * fragment and a cat_id argument. It hands them to a TabPagerAdapter and then links the TabLayout
 * to the pager.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MineCourseFragment;
import com.vallavel.lida.ui.fragment.TrainCourseTopicFragment;
import com.vallavel.lida.ui.mvp.presenter.StubPresenter;
import com.vallavel.lida.ui.mvp.view.ChartEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MineCourseToActivity extends BaseActivity implements ChartEmptyView {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private boolean loaded = false;

    public StubPresenter createCourseToPresenter() {
        return new StubPresenter();
    }


    @Override
    public void initListeners() {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_course_to;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Passes a status bar alpha of 1 out of 255 and gives ll as the view to offset below the
        // status bar. The next call then sets a fully transparent status bar colour.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);


        ItemList<TabInfo> items = new ItemList<>();

        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.course));
        tabList.add(getString(R.string.chapter));


        // The title decides the fragment. The course title gets MineCourseFragment with cat_id
        // "1", and any other title gets TrainCourseTopicFragment with cat_id "2". If both string
        // resources held the same text, both tabs would get MineCourseFragment.
        for (String title : tabList) {
            TabInfo info;
            if (title.equals(getString(R.string.course))) {
                info = new TabInfo(getString(R.string.course), new MineCourseFragment(), new BundleBuilder().put("cat_id", "1").getBundle());
            } else {
                info = new TabInfo(getString(R.string.chapter), new TrainCourseTopicFragment(), new BundleBuilder().put("cat_id", "2").getBundle());
            }
            items.add(info);

        }


        // Tabs appear in list order, with course first and chapter second.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items.getItems());
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so that the TabLayout builds its tabs from the pages already in
        // place.
        tabLayout.setupWithViewPager(viewPager);

    }




    @Override
    public BasePresenter createPresenter() {
        return createCourseToPresenter();
    }

}
