/*
 * Lists health courses in the recycler set up by BaseRecyclerActivity, with an image header added
 * above the list for ads. initThings asks the presenter for a first refresh and for data. Ads that
 * arrive through showAds go to that header. Tapping a course opens ArticleDetailActivity for its
 * article.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.HealthCoursesAdapter;
import com.vallavel.lida.ui.mvp.presenter.HealthPresenter;
import com.vallavel.lida.ui.mvp.view.AdView;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.vallavel.lida.ui.widget.header.HeaderImg;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class HealthCoursesActivity extends BaseRecyclerActivity implements AdView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private HeaderImg headerImg;

    /**
     * params has no field initializer, so the constructor is what makes it an empty string rather
     * than null.
     */
    public HealthCoursesActivity() {
        params = new String();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_health_courses;
    }

    public HealthPresenter newPresenter() {
        return new HealthPresenter();
    }

    public BaseAdapter newAdapter() {
        return new HealthCoursesAdapter(getContext());
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((HealthPresenter) presenter).requestFirstRefresh();
        // The title bar is wired between the two presenter calls, after super.initThings has run.
        titleBar.setView(this);
        ((HealthPresenter) presenter).getData();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        return params;
    }


    private String params;

    @Override
    public void onItemClick(int position, Object item, View v) {
        HealthCourses healthCourses = (HealthCourses) item;
        // For example, a course with article_id "7" opens the detail screen with extras article_id
        // = "7".
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", healthCourses.article_id).getBundle());
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        // showAds writes to headerImg, so it depends on addHeader having already created this
        // view.
        headerImg = new HeaderImg(getContext());
        iRecyclerView.addHeaderView(headerImg);
    }

    @Override
    public void showAds(ArrayList<Ad> ads) {
        // Each call hands the whole ad list to the header view.
        headerImg.setAds(ads);
    }
}
