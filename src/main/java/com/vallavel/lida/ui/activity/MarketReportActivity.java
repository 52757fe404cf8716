/*
 * Shows a static page built only from activity_market_report with a title bar. It uses a
 * SimplePresenter, and nothing here asks it for data.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.SimplePresenter;
import com.vallavel.lida.ui.mvp.view.WalletEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class MarketReportActivity extends BaseActivity implements WalletEmptyView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public void initListeners() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_market_report;
    }

    /**
     * Nothing is loaded; the only setup is giving the title bar this activity.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }


    public SimplePresenter buildPresenter() {
        return new SimplePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

}
