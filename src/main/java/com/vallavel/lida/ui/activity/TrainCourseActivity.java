/*
 * Hosts a course screen whose pager holds one tab, picked by the launching "type" extra. No type
 * gives a TrainCourseTopicFragment tab with cat_id "86"; any type gives a
 * NeedAgentLevelTestFragment tab with cat_id "87". The base-class hooks get a
 * TeacherListPresenter, a fresh TrainCourseAdapter and an empty-string request parameter, and item
 * clicks do nothing. On resume the global floating audio player is shown again when one is active.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TrainCourseAdapter;
import com.vallavel.lida.ui.fragment.NeedAgentLevelTestFragment;
import com.vallavel.lida.ui.fragment.TrainCourseTopicFragment;
import com.vallavel.lida.ui.mvp.presenter.TeacherListPresenter;
import com.vallavel.lida.ui.mvp.view.HeaderView;
import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;

public class TrainCourseActivity extends BaseRecyclerActivity implements HeaderView {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Always the empty string; getRequestParams hands it to the base class.
     */
    private String params = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String courseType;

    /**
     * Lets the ll layout sit under the status bar and makes the bar transparent white.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBar(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    public BaseAdapter createAdapter() {
        return new TrainCourseAdapter(getContext());
    }

    public TeacherListPresenter newPresenter() {
        return new TeacherListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course;
    }

    @Override
    public Object getRequestParams() {
        return params;
    }

    @Override
    public void initListeners() {
        imageBack.setOnClickListener(view -> {
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        System.gc();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseType = bundle.getString("type");
        }
        TabPagerAdapter tabPagerAdapter = null;
        // An empty or absent type, including the case with no extras, selects the topic tab.
        // ViewPager treats the limit of 0 as 1, so both branches keep one neighbour page.
        if (TextUtils.isEmpty(courseType)) {
            viewPager.setOffscreenPageLimit(0);
            tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ItemList<TabInfo>().add(new TabInfo(getString(R.string.health_management), new TrainCourseTopicFragment(), new BundleBuilder().put("cat_id", "86").getBundle()))
                    .getItems());
        } else {
            viewPager.setOffscreenPageLimit(1);
            tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ItemList<TabInfo>().add(new TabInfo(getString(R.string.need_test), new NeedAgentLevelTestFragment(), new BundleBuilder().put("cat_id", "87").getBundle()))
                    .getItems());
        }
        viewPager.setAdapter(tabPagerAdapter);
        // Called after setAdapter so the tab strip is built from the pager's single page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating player comes back only when the flag is set and both audioInfo and its
        // player exist, so a flag without a player shows nothing.
        if (AppManager.getInstance().audioFloating) {
            if (AppManager.getInstance().audioInfo != null && AppManager.getInstance().audioInfo.audioplayer != null) {
                FloatingGlobalHelper.show(this);
            }
        }
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }
}
