/*
 * Shows a recycler list with an image header for ads, using the same fragment_trains_course_hot
 * layout, presenter type and adapter as TrainsCourseBossFragment. Setup reads cat_id from the
 * arguments, which getRequestParams returns, and then calls the presenter's getData rather than
 * requestDataRefresh. Ads that reach showAds go to the header.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.TrainCourseHotAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.presenter.TrainCourseHotPresenter;
import com.vallavel.lida.ui.mvp.view.TrainCourseHotView;
import com.vallavel.lida.ui.widget.header.HeaderImg;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class TrainsCourseHotFragment extends BaseRecyclerFragment implements TrainCourseHotView {
    private static TrainsCourseHotFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    /**
     * Null unless the fragment arguments carry "cat_id"; getRequestParams returns it as it is.
     */
    private String catId;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created by addHeader and used by showAds, so the header must exist before any ads are
     * delivered.
     */
    private HeaderImg header;

    @Override
    public void initListeners() {
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        header = new HeaderImg(getContext());
        iRecyclerView.addHeaderView(header);
    }

    @Override
    protected void initThings(View mContentView, Bundle savedInstanceState) {
        super.initThings(mContentView, savedInstanceState);
        System.gc();
        // The id is read before getData is called, so getRequestParams already returns it when the
        // presenter loads.
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }
        ((TrainCourseHotPresenter) presenter).getData();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_trains_course_hot;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public TrainCourseHotPresenter newPresenter() {
        return new TrainCourseHotPresenter();
    }

    public BaseAdapter createAdapter() {
        return new TrainCourseHotAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Returns the category id read in initThings, or null when none was given.
     */
    @Override
    public Object getRequestParams() {
        return catId;
    }

    /**
     * Hands the full ad list to the header.
     */
    @Override
    public void showAds(ArrayList<Ad> data) {
        header.setAds(data);
    }

    @Override
    public void onItemClick(int position, Object m, View view) {
    }
}
