/*
 * Shows a refreshable list from NewDietFragmentAdapter, with a HeaderDiet ad header above it, both
 * fed by one AdsPresenter2. addHeader creates the header and attaches it to iRecyclerView.
 * initThings then requests the first list page and loads ads. showAds forwards the ads to the
 * header, so the header must exist before any ads arrive.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.NewDietFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.presenter.AdsPresenter2;
import com.vallavel.lida.ui.mvp.view.AdView2;
import com.vallavel.lida.ui.widget.header.HeaderDiet;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class NewDietFragment extends BaseRecyclerFragment implements AdView2 {
    private static NewDietFragment instance;

    private HeaderDiet header;

    /**
     * Lazy singleton: the first call creates the fragment, and every later call returns that same
     * object, even if it is already attached.
     */
    public static NewDietFragment getInstance() {
        if (null == instance) instance = new NewDietFragment();
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_new_diet_fragment;
    }

    @Override
    public void showAds(ArrayList<Ad> ads, String pattern) {
        // header is only set by addHeader; ads that arrive before that would hit a null header.
        header.setAds(ads, pattern);
    }

    @Override
    protected void addHeader() {
        // The base header setup runs first; HeaderDiet is then added to the bound recycler view.
        super.addHeader();
        header = new HeaderDiet(getContext());
        iRecyclerView.addHeaderView(header);
    }

    public AdsPresenter2 newPresenter() {
        return new AdsPresenter2();
    }

    public BaseAdapter createAdapter() {
        // Each call builds a new adapter without keeping it.
        return new NewDietFragmentAdapter(getContext());
    }

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    private String params = new String();

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // After base setup, two separate requests go out: the list's first page and the ads for
        // the header.
        super.initThings(rootView,savedInstanceState);
        ((AdsPresenter2) presenter).requestFirstRefresh();
        ((AdsPresenter2) presenter).loadAds();
    }

    @Override
    public void onItemClick(int position, Object object, View view) {

    }
}
