/*
 * List screen for daili shipments with pull-to-refresh, an agent search box and a tracking number
 * field that can be filled by scanning a code. initThings sets up the refresh layout before asking
 * the presenter for data, and hideLoading stops the spinner. Data handed to showShipToment swaps
 * the recycler list for a plain ListView. The scan icon opens CaptureActivity for request 3000,
 * and onActivityResult reads its result back.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.DailiShipmentAdapter;
import com.vallavel.lida.ui.adapter.DailiShipmentAdapter2;
import com.vallavel.lida.ui.mvp.presenter.AgentCustomerPresenter;
import com.vallavel.lida.ui.mvp.view.ShipTomentView;
import com.vallavel.lida.ui.mvp.model.DailiShipToment;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class DailiShipmentActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener,ShipTomentView{


    @BindView(R.id.title_bar)
    TitleBar titleBar;
@BindView(R.id.editext)
    EditText editext;
@BindView(R.id.button)
    Button button;
@BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
@BindView(R.id.hihed_linear)
    LinearLayout hihedlinear;
@BindView(R.id.listview)
    ListView listview;
@BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
/**
 * Returned by getParams_2 as an extra request parameter; it starts as an empty string.
 */
private String searchKeyword=new String();
@BindView(R.id.l_tracking_number)
    LineView _LTrackingNumber;

@Override
protected void initThings(Bundle savedInstanceState) {

    super.initThings(savedInstanceState);
    initRefreshLayout();
    titleBar.setView(this);
    //请求网络
    ((AgentCustomerPresenter)presenter).getData();
}

@Override
protected int provideContentViewId() {
    return R.layout.activity_daili_shipment;
}

/**
 * Sets the spinner colours and makes this activity the refresh listener, before the first data
 * request is sent.
 */
private void initRefreshLayout()
{

    if(refreshLayout!=null) {
        // 设置下拉刷新的按钮的颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,R.color.colorAccent);
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(this);
    }

}


    @Override
    public BasePresenter createPresenter() {
        return newShipmentPresenter();
    }

    public AgentCustomerPresenter newShipmentPresenter() {
        return new AgentCustomerPresenter();
    }


    @Override
    public void onItemClick(int position, Object data, View view) {

    }


    /**
     * The null check covers a call after the views were unbound, when refreshLayout is null.
     */
    @Override
    public void hideLoading() {
//停止下拉刷新
        if(refreshLayout!=null)
            refreshLayout.setRefreshing(false);
    }

    /**
     * getAdapter builds a fresh DailiShipmentAdapter on every call, so no adapter is shared
     * between calls.
     */
    public BaseAdapter createAdapter() {
        return new DailiShipmentAdapter(getContext());
    } @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }


    @Override
    public java.lang.Object getParams_2() {
        return searchKeyword;
    }


    @Override
    public void showShipToment(DailiShipToment shipment) {
        if(shipment!=null&&shipment.items!=null&&shipment.items.size()>0){
            iRecyclerView.setVisibility(View.GONE);
            hihedlinear.setVisibility(View.VISIBLE);
            DailiShipmentAdapter2 dailiShipmentAdapter=new DailiShipmentAdapter2(this,shipment.items);
            listview.setAdapter(dailiShipmentAdapter);
        }else{
            ToastUtils.show(this,getString(R.string.subordinate_agent));
        }
    }


    public void checkCameraPermission() {
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3000 is handled, and a missing intent or missing extras ends here. A
        // result_type of 1 puts result_string into the tracking number field, and 2 reports a
        // failed decode. An absent key reads as 0 and is ignored.
        if (requestCode == 3000) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                _LTrackingNumber.setValue(result);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void initListeners() {
        // Asks for the camera permission first. Once it is granted, a new thread only posts back
        // to the UI thread, which checks the permission again and starts CaptureActivity for
        // request 3000.
        _LTrackingNumber.getImgRight().setOnClickListener((v)->{ checkPer(this, () -> new Thread(() -> runOnUiThread(()->{ checkCameraPermission();
            startActivityForResult(new Intent(getContext(), CaptureActivity.class), 3000); })).start(), Manifest.permission.CAMERA);
        });
        button.setOnClickListener((v)->{
            // The trimmed text must be non-empty to search; text of only spaces counts as empty
            // and shows a toast instead.
            if(editext.getText().toString().trim()!=null&&!editext.getText().toString().trim().equals("")){
              ((AgentCustomerPresenter)presenter).searchAgent(editext.getText().toString().trim());
            }else{
                ToastUtils.show(this,getString(R.string.enter_query_conditions));
            }
        });
    }


}
