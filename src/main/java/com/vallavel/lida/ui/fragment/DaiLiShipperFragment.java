/*
 * Shows a list from SalesListPresenter, filtered by a "type" string taken from the fragment
 * arguments and returned by getParams. initThings reads the arguments, starts the fetch and shows
 * a progress dialog. It also schedules the dialog's dismissal 1500 ms later through a Handler
 * message, independent of when data arrives. Tapping a row packs its code, create time and both
 * names into a four-element array, and turns its detail list into a string with OrmliteSaveUntil.
 * Both then go to DaiLiShipperGoodsDetailsActivity.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.DaiLiShipperGoodsDetailsActivity;
import com.vallavel.lida.ui.adapter.DaiLiShipperAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.vallavel.lida.ui.mvp.presenter.SalesListPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerOnlyView;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class DaiLiShipperFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, MarkerOnlyView {
    /**
     * Replaced in initThings by the "type" argument, which is null when the arguments lack that
     * key.
     */
    private String type = new String();
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private static DaiLiShipperFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_dai_li_shipper;
    }

    /**
     * Sets the spinner colours and makes this fragment the refresh listener; it is skipped when
     * the layout was not bound.
     */
    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }

    }
    public BaseAdapter createAdapter() {
        return new DaiLiShipperAdapter(getContext());
    }


    public SalesListPresenter newPresenter() {
        return new SalesListPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams() {
        // Returns the value read in initThings, or the initial value when there were no arguments.
        return type;
    }


    @Override
    public void initListeners() {

    }

    // Dismisses the loading dialog shown in initThings
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Only message 0 dismisses the dialog; any other code goes straight to the default
            // handling.
            if (msg.what == 0) {
                DialogUtils.dismiss();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle bd = getArguments();
        // The arguments are read before getData, so type is already set when the fetch starts.
        if (bd != null) {
            type = bd.getString("type");
        }
        ((SalesListPresenter) presenter).getData();
        DialogUtils.showProgress(getContext(), getString(R.string.load));
        // The dialog closes after this fixed delay whether or not the fetch has finished.
        handler.sendEmptyMessageDelayed(0, 1500);
        initRefresh();
    }


    @Override
    public void onItemClick(int position, Object data, View view) {
        DaiLiShipper.ListsBean bean = (DaiLiShipper.ListsBean) data;
        // Indices 0 to 3 hold Code, CreateTime, toName and FromName in that order. The detail
        // screen receives them in that order under "data".
        String[] str = new String[4];
        str[0] = bean.Code;
        str[1] = bean.CreateTime;
        str[2] = bean.toName;
        str[3] = bean.FromName;
        List<DaiLiShipper.ListsBean.SalesDetailModelsBean> mDataList = bean.SalesDetailModels;
        String s = null;
        try {
            // If the conversion throws IOException, the stack trace is printed and no screen
            // opens, because navigation sits in the same try block.
            s = OrmliteSaveUntil.SceneList2String(mDataList);
            ActivityNavigator.startActivityWithBundle(getContext(), DaiLiShipperGoodsDetailsActivity.class, new BundleBuilder()
                    .put("type", "0")
                    .put("data", str)
                    .put("list", (Serializable) s)
                    .getBundle());
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

}
