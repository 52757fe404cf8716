/*
 * Lists TrainCourseTopic items for a search screen and opens TrainCourseNewsActivity with the
 * tapped topic's zhuanti_id. The base fragment builds its layout, presenter and adapter through
 * the overridden factory methods. refreshFirstPage shows the loading panel, scrolls to the top and
 * asks the SearchFourPresenter for the first page. After that, the RetryPairView callbacks
 * onPreviousPage and onNextPage hide the loader and either show or hide hideLinear.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.adapter.SearchFourAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.TrainCourseTopic;
import com.vallavel.lida.ui.mvp.presenter.SearchFourPresenter;
import com.vallavel.lida.ui.mvp.view.RetryPairView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SearchFourFragment extends BaseRecyclerFragment implements RetryPairView {
    private static SearchFourFragment instance;

    /**
     * Lazily creates one fragment held in a static field, so every caller gets the same object and
     * its fields carry over between uses.
     */
    public static SearchFourFragment getInstance() {
        if (instance == null) {
            instance = new SearchFourFragment();
        }
        return instance;
    }

    public int selectedIndex = -1;
    boolean isFirstLoad = true;

    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;

    public void refreshFirstPage() {
        // iRecyclerView is null before binding and after the binding's unbind clears it, so
        // nothing happens then. The cast below assumes that presenter came from createPresenter.
        if (iRecyclerView != null) {
            layLoad.setVisibility(View.VISIBLE);
            iRecyclerView.scrollToPosition(0);
            ((SearchFourPresenter) presenter).requestFirstRefresh();
        }
    }

    public SearchFourPresenter newPresenter() {
        return new SearchFourPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_search_four;
    }

    public BaseAdapter newAdapter() {
        // Besides the context, the adapter gets this fragment's FragmentManager. getAdapter calls
        // this method too, so each of its calls yields a fresh SearchFourAdapter.
        return new SearchFourAdapter(getContext(), getFragmentManager());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public Object getParams() {
        return "";
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        TrainCourseTopic trainCourseTopic = (TrainCourseTopic) item;
        // The cast assumes list items are TrainCourseTopic. Only zhuanti_id is passed on, under a
        // key of the same name.
        ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().put("zhuanti_id", trainCourseTopic.zhuanti_id).getBundle());
    }

    @Override
    public void onPreviousPage() {
        // Either page callback removes the loading panel that refreshFirstPage showed. They differ
        // only in whether hideLinear ends up visible.
        hideLinear.setVisibility(View.VISIBLE);
        layLoad.setVisibility(View.GONE);
    }

    @Override
    public void onNextPage() {
        hideLinear.setVisibility(View.GONE);
        layLoad.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
