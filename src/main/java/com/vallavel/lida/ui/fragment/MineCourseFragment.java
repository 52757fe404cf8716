/*
 * Lists Course entries loaded by a CoursePresenter2 and uses the "cat_id" string from the
 * arguments as the request parameter. The first load is requested once in initThings, after the
 * base setup. Tapping a row opens ArticleDetailActivity with that course's course_id. No refresh
 * listener or event subscription is set up here.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.adapter.MineCourseFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Course;
import com.vallavel.lida.ui.mvp.presenter.CoursePresenter2;
import com.vallavel.lida.ui.mvp.view.PickerEmptyView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineCourseFragment extends BaseRecyclerFragment<CoursePresenter2> implements PickerEmptyView {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    private static MineCourseFragment instance;


    /**
     * Empty string when there are no arguments, and null if the bundle lacks "cat_id".
     */
    private String categoryId = new String();

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mine_course_fragment;
    }

    @Override
    public void initListeners() {


    }

    public CoursePresenter2 newPresenter() {
        return new CoursePresenter2();
    }

    @Override
    public CoursePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Unlike the other list fragments here, this adapter is not kept in a field; it is only
     * returned.
     */
    public BaseAdapter createAdapter() {
        return new MineCourseFragmentAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);

        // The arguments are read before requestFirstRefresh, so categoryId is set before the first
        // load is requested.
        Bundle b = getArguments();
        if (b != null) {
            categoryId = b.getString("cat_id");
        }
        presenter.requestFirstRefresh();


    }


    @Override
    public void onItemClick(int position, Object data, View view) {

        // The cast assumes every item in this adapter is a Course.
        Course o = (Course) data;
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                new BundleBuilder().put("course_id", o.course_id).getBundle());
    }


    @Override
    public Object getRequestParams() {
        return categoryId;
    }

}
