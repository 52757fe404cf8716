/*
 * Shows one shipment. initThings reads "ship_id" from the extras and asks ShipListPresenter to
 * load it, and the presenter delivers the result to showShipDetail. That method fills the ship
 * name, sets up the number popup, and shows either the tracking steps or an empty-state label.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ShipListPresenter;
import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.vallavel.lida.ui.mvp.view.ShipDetailView;
import com.vallavel.lida.ui.widget.LittleMineTipsView;
import com.vallavel.lida.ui.widget.TextPopupBoxView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class LogisticsActivity extends BaseActivity implements ShipDetailView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_name)
    TextView cloudName;
    @BindView(R.id.cloud_order)
    TextPopupBoxView cloudOrder;

    /**
     * Null when the intent has no extras; it is passed to loadShipList as it is.
     */
    String shipId;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.minetips_view)
    LittleMineTipsView minetipsView;


    public ShipListPresenter newPresenter() {
        return new ShipListPresenter();
    }

    @Override
    public void showShipDetail(ShipListEntity data) {
        cloudName.setText(data.ship_name);
        // The number's text is set to 13 and #484848 before setPopuWindow receives the ship
        // number.
        cloudOrder.getTvContent().setTextSize(13);
        cloudOrder.getTvContent().setTextColor(Color.parseColor("#484848"));
        cloudOrder.setPopuWindow(data.ship_number);

        // A null or empty list shows tvNoData and leaves the tips view untouched. Otherwise the
        // label is hidden and the list is handed over, and the cast requires kuaidi_list to be an
        // ArrayList at runtime.
        if (data.kuaidi_list == null || data.kuaidi_list.size() <= 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            ArrayList<ShipListEntity.KuaidiListBean> kuaidi_list = (ArrayList<ShipListEntity.KuaidiListBean>) data.kuaidi_list;
            minetipsView.setTipsto(kuaidi_list);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Passes this activity to the title bar before the load request is made.
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shipId = bundle.getString("ship_id");
        }

        ((ShipListPresenter) presenter).loadShipList(shipId);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_logistics;
    }
}
