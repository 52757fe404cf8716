/*
 * Shows the replenishment record list on top of BaseRecyclerActivity. initThings asks the
 * presenter for the first page as soon as the screen is set up, and StockUpRecordAdapter renders
 * the rows. getParams_2 always returns an empty string, and row clicks and listener setup do
 * nothing, so the screen is display-only.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.stockfactory.adapter.StockUpRecordAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockUpRecordPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockUpRecordView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

/**
 * 补货记录
 */
public class StockUpRecordActivity extends BaseRecyclerActivity<StockUpRecordPresenter> implements StockUpRecordView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Never reassigned, so getParams_2 always hands back this empty string.
     */
    private String params = new String();

    @Override
    public StockUpRecordPresenter createPresenter() {
        return new StockUpRecordPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_puese_go_top_up_record;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        Integer colorInt = Color.parseColor("#00ffffff");
        StatusBarCompat.setStatusBarColor(this, colorInt);

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The first page is requested after the base setup has run, so the list and presenter are
        // ready.
        presenter.requestFirstRefresh();
        titleBar.setView(this);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new StockUpRecordAdapter(getContext());
    }
}
