/*
 * Shows the same kind of audit list, but with a DaiLiApplyPresenter that is also handed to the
 * adapter. A LoadAnimView is inflated from a ViewStub and stays visible until the presenter calls
 * refreshState through RefreshStateView. An RxBus event of type 2042 removes a row by position.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.DaiLiAuditManagementAdapter;
import com.vallavel.lida.ui.mvp.presenter.DaiLiApplyPresenter;
import com.vallavel.lida.ui.mvp.view.RefreshStateView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;

public class DaiLiAuditManagementActivity extends BaseRecyclerActivity implements RefreshStateView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String params = new String();
    private LoadAnimView loadAnimView;

    public BaseAdapter newAdapter() {
        // presenter must already hold the DaiLiApplyPresenter when the base class asks for the
        // adapter; otherwise the adapter receives null.
        return new DaiLiAuditManagementAdapter(getContext(), (DaiLiApplyPresenter) presenter);
    }

    public DaiLiApplyPresenter newPresenter() {
        return new DaiLiApplyPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_audit_manage;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setOffsetView( this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00" + "ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        ((DaiLiApplyPresenter) presenter).requestFirstRefresh();
        ViewStub stub = (ViewStub) findViewById(R.id.stub);
        // ViewStub.inflate swaps the stub out of the layout and can succeed only once, so this
        // must run a single time for each activity.
        loadAnimView = (LoadAnimView) stub.inflate();
        // 事件 2042 携带要从列表中移除的位置
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2042) {
                // data must be an Integer for this unboxing cast to succeed.
                int position = (int) eventMessage.data;
                adapter.remove(position);
            }
        }, Throwable::printStackTrace));
    }


    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public void initListeners() {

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
        return params;
    }

    @Override
    public void refreshState() {
        if (loadAnimView != null) {
            loadAnimView.setVisibility(View.GONE);
        }
    }

}
