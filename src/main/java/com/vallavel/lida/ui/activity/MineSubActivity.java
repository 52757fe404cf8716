/*
 * Lists columns on a recycler screen. initThings asks the presenter for a first refresh and for
 * its data, and the adapter renders the rows. Tapping a row opens the column screen with that
 * column's id and name.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MineSubAdapter;
import com.vallavel.lida.ui.mvp.presenter.MineSubListPresenter;
import com.vallavel.lida.ui.mvp.view.ProfileEditView;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

//订阅列表
public class MineSubActivity extends BaseRecyclerActivity implements ProfileEditView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Returned by getParams_2. It is never changed after construction.
     */
    private String params = new String();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_sub;
    }

    public MineSubListPresenter buildPresenter() {
        return new MineSubListPresenter();
    }

    public BaseAdapter buildAdapter() {
        return new MineSubAdapter(getContext());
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
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first. Then the presenter is asked for a first refresh and for its
        // data, in that order, with the title bar wired in between.
        super.initThings(savedInstanceState);
        ((MineSubListPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        ((MineSubListPresenter) presenter).getData();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // The tapped item is cast to SelectedColumnEntity, so the adapter's data must hold that
        // type. Its column_id goes out as "column_id" and its name as "title".
        ActivityNavigator.startActivityWithBundle(getContext(), TrainColumMoresActivity.class, new BundleBuilder().put("column_id", ((SelectedColumnEntity) data).column_id).put("title", ((SelectedColumnEntity) data).name).getBundle());

    }


    @Override
    public Object getParams_2() {
        // Always returns the same empty string.
        return params;
    }


}
