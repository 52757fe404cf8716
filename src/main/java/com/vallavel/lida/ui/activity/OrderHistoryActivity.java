/*
 * Runs the order-history screen. initThings starts the list refresh and asks ShopUrlPresenter for
 * the shop URL, and showShopUrl stores the reply. The factory-order row always opens
 * StockMillOrderActivity with flag "1". The muxi-order row opens a web view at shop_order_url, but
 * only after that URL has arrived. The list adapter is given the same presenter, so list items can
 * call into it.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.OrderHistoryAdapter;
import com.vallavel.lida.ui.mvp.presenter.ShopUrlPresenter;
import com.vallavel.lida.ui.mvp.view.ShopUrlView;
import com.vallavel.lida.ui.mvp.model.ShopUrlBean;
import com.vallavel.lida.ui.stockfactory.activity.StockMillOrderActivity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * 订单助理-订单记录
 */
public class OrderHistoryActivity extends BaseRecyclerActivity implements ShopUrlView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_factory_order)
    RelativeLayout rlFactoryOrder;
    @BindView(R.id.rl_muxi_order)
    RelativeLayout rlMuxiOrder;

    /**
     * Empty string returned by getRequestParams as the list request parameters.
     */
    private String params = new String();
    /**
     * Null until showShopUrl runs; while it is null, the muxi-order row ignores clicks.
     */
    private ShopUrlBean shopUrl;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((ShopUrlPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        ((ShopUrlPresenter) presenter).loadShopUrl();
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_history;
    }

    @Override
    public Object getRequestParams() {
        return params;
    }

    public ShopUrlPresenter newPresenter() {
        return new ShopUrlPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onItemClick(int position, Object data, View itemView) {

    }

    public BaseAdapter createAdapter() {
        // Shares the activity's presenter with the adapter, and builds a new adapter on every
        // call.
        return new OrderHistoryAdapter(getContext(), (ShopUrlPresenter) presenter);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void showShopUrl(ShopUrlBean bean) {
        shopUrl = bean;
    }

    @OnClick({R.id.rl_factory_order, R.id.rl_muxi_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_factory_order:
                ActivityNavigator.startActivityWithBundle(this, StockMillOrderActivity.class,new BundleBuilder().put("flag","1").getBundle());
                break;
            case R.id.rl_muxi_order:
                // A click before the URL has loaded does nothing, with no message and no retry.
                if(shopUrl!=null)
                    ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", shopUrl.shop_order_url).getBundle());
                break;
        }
    }
}
