/*
 * Shows the advertising screen. It inflates its fixed layout, hands the title bar a reference to
 * the activity, and runs with an EmptyPresenter32 that createPresenter() obtains through
 * newPresenter().
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.EmptyPresenter32;
import com.vallavel.lida.ui.mvp.view.BaseDataView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class AdvertisingActivity extends BaseActivity implements BaseDataView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_advertising;
    }

    public EmptyPresenter32 newPresenter() {
        return new EmptyPresenter32();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * No listeners are needed here; the only wiring, the title bar, is done in initThings.
     */
    @Override
    public void initListeners() {

    }

}
