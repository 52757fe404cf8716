/*
 * Lists new training courses for one category with an image banner header. initThings reads cat_id
 * from the arguments and asks the CourseAdPresenter for banner data, which comes back through
 * showBanners into the header. The adapter is given the same presenter, and the category reaches
 * the base list through getParams_2.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.TrainCourseNewAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.CourseAdPresenter;
import com.vallavel.lida.ui.mvp.view.AdBannerView;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.widget.header.HeaderImg;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class TrainsCourseNewFragment extends BaseRecyclerFragment implements AdBannerView {
    private static TrainsCourseNewFragment instance;
    private String catId;
    /**
     * Created in addHeader and filled in showBanners, so banners can be shown only after the
     * header has been added.
     */
    private HeaderImg headerImg;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    public TrainsCourseNewFragment() {
    }

    public CourseAdPresenter buildPresenter() {
        return new CourseAdPresenter();
    }

    @Override
    public void showBanners(ArrayList<Ad> data) {
        headerImg.setAds(data);
    }


    @Override
    protected void addHeader() {
        // The base header setup runs first, then the banner header is created and attached to the
        // recycler.
        super.addHeader();
        headerImg = new HeaderImg(getContext());
        iRecyclerView.addHeaderView(headerImg);
    }

    public BaseAdapter buildAdapter() {
        // The cast requires createPresenter to have produced a CourseAdPresenter, which
        // buildPresenter does.
        return new TrainCourseNewAdapter(getContext(), (CourseAdPresenter) presenter);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_trains_course_new;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        System.gc();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments catId stays null, and getParams_2 then returns null.
            catId = bundle.getString("cat_id");
        }
        ((CourseAdPresenter) presenter).getData();
    }

    @Override
    public Object getParams_2() {
        return catId;
    }

    /**
     * Item clicks do nothing in this list.
     */
    @Override
    public void onItemClick(int position, Object data, View view) {

    }


}
