/*
 * Screen that only shows its layout and title bar. It creates a presenter through createPresenter,
 * but no presenter method is called here. Setup consists of wiring the title bar to this activity.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.EmptyPresenter2;
import com.vallavel.lida.ui.mvp.view.TeamSearchView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class MineRankActivity extends BaseActivity implements TeamSearchView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    public EmptyPresenter2 buildPresenter() {
        return new EmptyPresenter2();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_rank;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The title bar is the only view set up here, and it is given this activity.
        _TitleBar.setView(this);
    }
}
