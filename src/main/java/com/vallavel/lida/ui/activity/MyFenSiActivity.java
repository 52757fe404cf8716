/*
 * Shows a list of MyFenSi entries in the recycler screen that BaseRecyclerActivity supplies, with
 * FensiListPresenter loading the data and MyFenSiAdapter drawing it. On start it requests the
 * first page and wires the title bar. Tapping an entry logs an analytics event and opens
 * TaConditionActivity for that entry's user. The status bar is made transparent, and ll is padded
 * so the content clears the bar.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MyFenSiAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.MyFenSi;
import com.vallavel.lida.ui.mvp.presenter.FensiListPresenter;
import com.vallavel.lida.ui.mvp.view.WalletView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.umeng.analytics.MobclickAgent;

public class MyFenSiActivity extends BaseRecyclerActivity implements WalletView  {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public BaseAdapter newAdapter() {

        return new MyFenSiAdapter(getContext());
    }

    public FensiListPresenter newPresenter() {

        return new FensiListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {

        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {

        return newAdapter();
    }

    /**
     * Never reassigned, so getParams_2 returns the same string object every time.
     */
    private String params=new String();
    @Override
    public Object getParams_2() {

        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // Base setup runs first. The presenter is then cast to FensiListPresenter to ask for the
        // first page, and that cast fails if createPresenter returns another type.
        super.initThings(savedInstanceState);

        ((FensiListPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_my_fen_si;
    }

    @Override
    public void onItemClick(int position, Object o, View view) {

        MobclickAgent.onEvent(getContext(),"Need_Dynamic4");
        // The tapped item must be a MyFenSi; its user_id goes into the bundle under the key
        // user_id.
        ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class,
                new BundleBuilder().put("user_id",((MyFenSi)o).user_id).getBundle());
    }

    @Override
    protected void setStatusBar() {

        super.setStatusBar();
        // Pads ll by the status bar height so the layout does not sit under the bar. A color with
        // 00 alpha, as here, is fully transparent.
        StatusBarHelper.applyPaddingTo(this,1,ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor( "#00ffffff"));
    }

}
