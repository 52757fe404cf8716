/*
 * Shows the business school's course topics as a pull-to-refresh list built on the shared recycler
 * base fragment. The base class gets a topic adapter, a course list presenter and the school id
 * through its hooks. initThings sets the refresh colours and listener and then asks the presenter
 * for data. Tapping a topic opens its news screen by zhuanti_id.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.adapter.BusinessSchoolHomeAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.CourseZhuantiBean;
import com.vallavel.lida.ui.mvp.presenter.CourseListPresenter;
import com.vallavel.lida.ui.mvp.view.EmptyStateView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

//商学院首页
public class BusinessSchoolHomeTwoFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, EmptyStateView {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in setArguments from the "id" entry and returned by getParams_2.
     */
    String schoolId;

    private void setupRefreshLayout(View contentView) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }


    public CourseListPresenter buildPresenter() {
        return new CourseListPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_business_scholl_two;
    }


    @Override
    public void initListeners() {

    }


    @Override
    public BaseAdapterInter getAdapter() {

        // A new adapter is built on each call.
        return new BusinessSchoolHomeAdapter(getContext());
    }

    @Override
    public Object getParams_2() {
        return schoolId;
    }


    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        setupRefreshLayout(rootView);
        ((CourseListPresenter) presenter).getData();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // Items must be CourseZhuantiBean; any other type makes the cast throw ClassCastException.
        CourseZhuantiBean courseZhuantiBean = (CourseZhuantiBean) o;
        ActivityNavigator.startActivityWithBundle(getContext(),
                TrainCourseNewsActivity.class, new BundleBuilder()
                        .put("zhuanti_id", courseZhuantiBean.zhuanti_id)
                        .getBundle());
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Callers must pass a non-null bundle; if the "id" key is missing, schoolId stays null.
        schoolId = args.getString("id");
    }
}
