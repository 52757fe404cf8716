/*
 * Shows one order's details. On start it reads an order id and a type from the launch extras and
 * asks the presenter for either order info or send info. The presenter then reports back through
 * the three show methods, which fill the header and the tips list. The loading layout stays
 * visible until showOrderUpdate swaps it for the data layout.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.MineOrderPresenter;
import com.vallavel.lida.ui.mvp.view.OrderContentView;
import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.vallavel.lida.ui.widget.HeaderOrderContentView;
import com.vallavel.lida.ui.widget.LittleMineTipsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

//订单详情
public class MineOrderContentActivity extends BaseActivity implements OrderContentView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    HeaderOrderContentView header;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.minetips_view)
    LittleMineTipsView mineTipsView;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.lay_data)
    LinearLayout layData;

    /**
     * Read from the "order_id" extra. It stays null when the activity starts without extras, and
     * in that case no load is requested at all.
     */
    private String orderId;

    public MineOrderPresenter buildPresenter() {
        return new MineOrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_order_content;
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
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
            try {
                String type = bundle.getString("type");
                // Only the exact value "cloud" selects loadOrderInfo, and any other value goes to
                // loadSendInfo. A missing "type" throws on equals and lands in the catch, which
                // also calls loadSendInfo.
                if (type.equals("cloud")) {
                    ((MineOrderPresenter) presenter).loadOrderInfo(orderId);
                } else {
                    ((MineOrderPresenter) presenter).loadSendInfo(orderId);
                }
            } catch (Exception e) {
                ((MineOrderPresenter) presenter).loadSendInfo(orderId);
            }
        }

    }


    @Override
    public void showOrderContent(MineOrderContent info) {
        header.setData(info);
    }

    @Override
    public void showOrderUpdate(MineOrderContent info) {
        // Every update hides the loading layout and shows the data layout, whether or not tracking
        // entries arrived.
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        // With entries, the no-data text is hidden and the list is handed to the tips view. With
        // an empty list, the tips view is hidden and the no-data text keeps its layout visibility.
        // The cast expects the list object to be an ArrayList.
        if (info.kuaidi_list.size() != 0) {
            tvNoData.setVisibility(View.GONE);
            mineTipsView.setTips((ArrayList) info.kuaidi_list);
        } else {
            mineTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderCancel(MineOrderContent content) {
        // A null content is ignored, so the header keeps whatever it showed before.
        if (content != null) {
            header.setDataCloud(content);
        }

    }
}
