/*
 * Shows a list of card records with pull-to-refresh. initListeners sets up the title bar and the
 * refresh colours, then asks CardRecordsPresenter for the first page. A pull gesture reaches
 * onRefresh, which repeats that same first-page request. The adapter reaches BaseRecyclerActivity
 * through getAdapter, and the presenter through createPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.CardRecordsAdapter;
import com.vallavel.lida.ui.mvp.presenter.CardRecordsPresenter;
import com.vallavel.lida.ui.mvp.view.BlankView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class CardRecordsActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, BlankView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((TextView) loadMoreFooterView.getmTheEndView()).setTextColor(Color.parseColor("#664630"));
    }

    @Override
    public void initListeners() {
        titleBar.setView(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        // This activity is its own refresh listener, so a pull lands in onRefresh below.
        refreshLayout.setOnRefreshListener(this);
        ((CardRecordsPresenter) presenter).requestFirstRefresh();
    }

    public BaseAdapter createAdapter() {
        return new CardRecordsAdapter(this);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // No extra parameters are passed to the base class for this list.
        return null;
    }


    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_records;
    }


    /**
     * Restarts from the first page rather than loading the next one.
     */
    @Override
    public void onRefresh() {
        ((CardRecordsPresenter) presenter).requestFirstRefresh();
    }

    public CardRecordsPresenter providePresenter() {
        return new CardRecordsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }
}
