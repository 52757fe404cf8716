/*
 * Shows a recycler list through the base recycler activity, with a DaiLiAuditManageAdapter and a
 * CustomerApplyPresenter supplied by the overridden hooks along with the layout id and an empty
 * params string. initThings starts the presenter's data load. It also removes a list row whenever
 * an RxBus event with code 2042 arrives. The status bar is made translucent over the ll layout.
 */
package com.vallavel.lida.ui.administration;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.DaiLiAuditManageAdapter;
import com.vallavel.lida.ui.administration.presenter.CustomerApplyPresenter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.view.ReloadView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

public class DaiLiAuditManageActivity extends BaseRecyclerActivity implements ReloadView {

    private String params =new String();

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_audit_manage;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAdapter();
    }

    public BaseAdapter buildAdapter() {
        return new DaiLiAuditManageAdapter(getContext());
    }
    @Override
    protected void initThings(Bundle saveBundle) {
        super.initThings(saveBundle);
        titleBar.setView(this);
        ((CustomerApplyPresenter) presenter).getData();
        // The subscription is registered through addRxBus. For code 2042, data must hold an
        // Integer row position, since it is cast to int and passed to adapter.remove.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2042){
                int position=(int) eventMessage.data;
                adapter.remove(position);
            }
        }, Throwable::printStackTrace));
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    public CustomerApplyPresenter buildPresenter() {
        return new CustomerApplyPresenter();
    }

    @Override
    public void reload() {

    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getParamsObject() {
        return params;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //此处侵占状态栏
        StatusBarUtil.setTranslucentForImageView(this, 1,ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
