/*
 * Lists the user's courses in a pull-to-refresh recycler screen built on BaseRecyclerActivity,
 * which asks this class for its presenter, adapter, list parameter and item click handling.
 * createPresenter supplies a CourseListPresenter2, and initThings casts it back to start the first
 * refresh and load the data. A tapped Course opens ArticleDetailActivity with that course's id and
 * title.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MineCourseAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.Course;
import com.vallavel.lida.ui.mvp.presenter.CourseListPresenter2;
import com.vallavel.lida.ui.mvp.view.MapEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineCourseActivity extends BaseRecyclerActivity implements MapEmptyView {

    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    /**
     * Returned by getParams_2 as the list's parameter, and nothing in this class changes it.
     */
    private String params=new String();

    public CourseListPresenter2 createCoursePresenter() {
        return new CourseListPresenter2();
    }


    @Override
    public void initListeners() {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_course;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Base setup runs first, and both casts below hold only because presenter is the object
        // that createPresenter returned.
        super.initThings(savedInstanceState);
        ((CourseListPresenter2)presenter).requestFirstRefresh();
        _TitleBar.setView(this);
        ((CourseListPresenter2)presenter).getData();


    }

    public BaseAdapter createCourseAdapter() {
        // Builds a new adapter on each call, so getAdapter hands out a fresh instance every time
        // it is asked.
        return new MineCourseAdapter(getContext());

    }

    @Override
    public BasePresenter createPresenter() {
        return createCoursePresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createCourseAdapter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void onItemClick(int position, Object itemData, View view) {

        // Assumes every list item is a Course, and passes its id and title under the keys
        // course_id and article_title.
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                .put("course_id", ((Course) itemData).course_id)
                .put("article_title",((Course) itemData).title)
                .getBundle());
    }

}
