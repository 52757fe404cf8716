/*
 * List screen for shipper search results, built on BaseRecyclerActivity with
 * DaiLiShipperSearchAdapter as its adapter. initThings copies the search values from the extras,
 * asks ShipperListPresenter for a first refresh and shows a wait dialog. A handler closes that
 * dialog one second later. getParams_2 exposes the search values as an array.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.DaiLiShipperSearchAdapter;
import com.vallavel.lida.ui.mvp.presenter.ShipperListPresenter;
import com.vallavel.lida.ui.mvp.view.DaiLiShipperSearchResultView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;

/*代理搜索结果*/
public class DaiLiShipperSearchResultActivity extends BaseRecyclerActivity implements DaiLiShipperSearchResultView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Copied from the extras in initThings; each is null when its key was not sent.
     */
    private String code;
    private String getName;
    private String getPhone;
    private String sendName;
    private String sendPhone;
    private String type;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_shipper_search;
    }

    public ShipperListPresenter newSearchResultPresenter() {
        return new ShipperListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newSearchResultPresenter();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Creates a new adapter on every call rather than reusing one.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return newSearchAdapter();
    }

    @Override
    public Object getParams_2() {
        // Packs the six values in a fixed order: type first, then code, getName, getPhone,
        // sendName and sendPhone. Any index-based reader depends on this order.
        return new String[]{type, code, getName, getPhone, sendName, sendPhone};
    }

    /*延时关闭等待框的handler*/
    Handler handler = new Handler() {
        // Only what == 0 is handled, and it closes the wait dialog; other codes fall through to
        // the default handling.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    DialogUtils.dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Runs the base recycler setup before this screen's own steps.
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // Closed by the handler message posted below, not by the result arriving.
        DialogUtils.showPleaseWait(getContext());
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
            code = bundle.getString("code");
            getName = bundle.getString("getName");
            getPhone = bundle.getString("getPhone");
            sendName = bundle.getString("sendName");
            sendPhone = bundle.getString("sendPhone");
        }
        ((ShipperListPresenter) presenter).requestFirstRefresh();
        // Closes the dialog 1000 ms after the request is made, whether or not results have arrived
        // by then.
        handler.sendEmptyMessageDelayed(0, 1000);

    }


    public BaseAdapter newSearchAdapter() {
        return new DaiLiShipperSearchAdapter(getContext());
    }


    @Override
    public void onItemClick(int position, Object object, View view) {
        // A tapped row only shows a wait message; it opens nothing.
        ToastUtils.show(getContext(), getString(R.string.wait));
    }
}
