/*
 * Shows a recycler list backed by DaiLiAuditManageAdapter and DaiLiAuditPresenter on top of
 * BaseRecyclerActivity, which asks this class for its layout, presenter, adapter and request
 * params. On start it binds the title bar, asks the presenter for data and listens on RxBus so
 * that another screen can remove a row by position. reload, onItemClick and initListeners are
 * empty, so taps on rows do nothing here.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.DaiLiAuditManageAdapter;
import com.vallavel.lida.ui.mvp.presenter.DaiLiAuditPresenter;
import com.vallavel.lida.ui.mvp.view.ReloadView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;

public class DaiLiAuditManageActivity extends BaseRecyclerActivity implements ReloadView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String params = new String();

    /**
     * Builds a new adapter on every call, and getAdapter delegates here, so each getAdapter call
     * yields a separate instance.
     */
    public BaseAdapter newAdapter() {
        return new DaiLiAuditManageAdapter(getContext());
    }

    public DaiLiAuditPresenter newPresenter() {
        return new DaiLiAuditPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_audit_manage;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setOffsetView(this, 1, ll);
        // "#00ffffff" parses as ARGB with alpha 00, so the status bar becomes fully transparent
        // white.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00" + "ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        ((DaiLiAuditPresenter) presenter).getData();
        // 事件 2042 携带要从列表中移除的位置
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2042) {
                // The cast unboxes data, so the sender must put an Integer in it; any other type
                // throws inside the subscriber and reaches the printStackTrace handler.
                int position = (int) eventMessage.data;
                adapter.remove(position);
            }
        },Throwable::printStackTrace));
    }

    @Override
    public void reload() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        // Returns the same string on every call; nothing in this class assigns params again.
        return params;
    }

    @Override
    public void initListeners() {

    }
}
