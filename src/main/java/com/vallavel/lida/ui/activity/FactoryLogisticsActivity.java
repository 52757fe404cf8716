/*
 * Shows tracking details for one shipment. initThings reads the "ship_number", "code" and
 * "ship_name" extras, fills the name and order views, and asks ShipInfoPresenter to load the
 * tracking info. The result comes back through showShipList: non-empty results fill the tips view,
 * otherwise a no-data label appears.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ShipInfoPresenter;
import com.vallavel.lida.ui.mvp.view.ShipListView;
import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.vallavel.lida.ui.widget.LittleMineTipsView;
import com.vallavel.lida.ui.widget.TextPopupBoxView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */
public class FactoryLogisticsActivity extends BaseActivity implements ShipListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_name)
    TextView cloudName;
    @BindView(R.id.cloud_order)
    TextPopupBoxView cloudOrder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.minetips_view)
    LittleMineTipsView minetipsView;


    /**
     * These three are set only when the intent carries extras; without extras they stay null, and
     * loadShipInfo still runs with the null number and code.
     */
    String shipNumber;
    String shipCode;
    String shipName;

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(FactoryLogisticsActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shipNumber = bundle.getString("ship_number");
            shipCode = bundle.getString("code");
            shipName = bundle.getString("ship_name");
            cloudName.setText(shipName);
            // The order box shows its text at size 13 in dark grey, and its popup holds the
            // shipment number.
            cloudOrder.getTvContent().setTextSize(13);
            cloudOrder.getTvContent().setTextColor(Color.parseColor("#484848"));
            cloudOrder.setPopuWindow(shipNumber);
        }
        ((ShipInfoPresenter) presenter).loadShipInfo(shipNumber, shipCode);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factory_logistics;
    }

    @Override
    public void showShipList(ShipListEntity list) {
        // A null or empty kuaidi_list shows the no-data label. Otherwise the label is hidden and
        // the list goes to the tips view, which takes an ArrayList, so the cast fails for any
        // other List type.
        if (list.kuaidi_list != null && list.kuaidi_list.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            List<ShipListEntity.KuaidiListBean> data = list.kuaidi_list;
            minetipsView.setTipsto((ArrayList<ShipListEntity.KuaidiListBean>) data);
        } else tvNoData.setVisibility(View.VISIBLE);
    }

    public ShipInfoPresenter createLogisticsPresenter() {
        return new ShipInfoPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createLogisticsPresenter();
    }
}
