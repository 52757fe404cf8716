/*
 * Shows a list screen built on BaseRecyclerActivity, with a FoodBankAdapter for rows and a
 * FoodsPresenter for data. initThings runs the base setup first, then asks the presenter for the
 * first page, then wires the title bar. The list parameter exposed through getParams_2 is an empty
 * string. Item clicks do nothing.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FoodBankAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.FoodsPresenter;
import com.vallavel.lida.ui.mvp.view.CartEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class FoodBankActivity extends BaseRecyclerActivity implements CartEmptyView {
    /**
     * Never reassigned here, so getParams_2 always returns this empty string.
     */
    private String params = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public BaseAdapter createAdapter() {
        return new FoodBankAdapter(getContext());
    }

    public FoodsPresenter createBankPresenter() {
        return new FoodsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createBankPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Builds a new FoodBankAdapter on each call instead of returning a cached one.
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onItemClick(int position, Object data, View v) {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs before the refresh request. The cast on the next line assumes
        // createPresenter produced the FoodsPresenter above.
        super.initThings(savedInstanceState);
        ((FoodsPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_food_bank;
    }
}
