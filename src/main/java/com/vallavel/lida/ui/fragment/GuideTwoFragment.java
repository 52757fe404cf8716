/*
 * A static guide page that only supplies its layout, fragment_guid_two. Its loading callbacks,
 * listeners and setup are all empty, and the GuidePresenter it creates is never called here.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.GuidePresenter;
import com.vallavel.lida.ui.mvp.view.SearchEmptyView;
import com.tellelia.ui.base.BaseLoadingView;

public class GuideTwoFragment extends BaseFragment<GuidePresenter> implements SearchEmptyView, BaseLoadingView {

    private static GuideTwoFragment instance;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public int provideLayoutId() {
        return R.layout.fragment_guid_two;
    }



    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {

    }

    /**
     * Builds a new GuidePresenter on each call; createPresenter delegates here.
     */
    public GuidePresenter newPresenter() {
        return new GuidePresenter();
    }

    @Override
    public GuidePresenter createPresenter() {
        return newPresenter();
    }
}
