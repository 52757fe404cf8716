/*
 * Manages the user's shipping addresses. It loads them from ShopAddressPresenter at setup and on
 * each resume, switches between an empty panel and a list panel, and lets the user add, edit,
 * delete or pick a default. Tapping a row resends that address with the default flag "1"; the
 * presenter's nextFlow then returns it to a caller that passed "from" = "1", or reloads.
 * defaultAddress is shared by bindData, row clicks and each exit path. On exit it is placed under
 * "bean" in a "data" bundle, with result code 202.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MyAddressAdapter;
import com.vallavel.lida.ui.mvp.presenter.ShopAddressPresenter;
import com.vallavel.lida.ui.mvp.view.FlowView;
import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 我的收货地址
 */

public class MyAddressActivity extends BaseRecyclerActivity implements MyAddressAdapter.ItemActionListener,FlowView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rl_have)
    RelativeLayout rlHave;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // onResume also requests data, so coming back from AddAddressActivity reloads the list.
        super.initThings(savedInstanceState);
        ((ShopAddressPresenter)presenter).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ShopAddressPresenter)presenter).getData();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        AddressListBean addressListBean = (AddressListBean) o;
        // Remembered before the update so nextFlow and the exit paths can return this address
        // after the presenter confirms.
        defaultAddress = addressListBean;
        ((ShopAddressPresenter)presenter).updateAddress(addressListBean.province_id,
                addressListBean.city_id,
                addressListBean.district_id,
                addressListBean.address,
                addressListBean.user_mobile,
                addressListBean.user_name,
                "1",
                addressListBean.address_id);
    }

    public BaseAdapter createAdapter() {
        return new MyAddressAdapter(getContext(),this);
    }

    @Override
    public void onDelete(int position) {
        // position indexes the inherited adapter's data; the presenter reports success through
        // startFlow.
        AddressListBean addressListBean=  (AddressListBean) adapter.getData().get(position);
        ((ShopAddressPresenter)presenter).deleteAddress(addressListBean.address_id);

    }

    public ShopAddressPresenter  newPresenter() {
        return new ShopAddressPresenter();
    }


    @Override
    public void onEdit(int position) {
        AddressListBean addressListBean=  (AddressListBean) adapter.getData().get(position);
        Bundle bundle=new Bundle();
        // Only the id and the three region names are passed to the edit screen. It is started
        // without a request code, so the onResume reload picks up edits.
        bundle.putString("id",addressListBean.address_id);
        bundle.putString("province_name", addressListBean.province_name);
        bundle.putString("city_name",addressListBean.city_name);
        bundle.putString("district_name",addressListBean.district_name);
        startActivity(AddAddressActivity.class,bundle);

    }

    @Override
    public void bindData(Object msgCondition, boolean isMoreData) {
        super.bindData(msgCondition, isMoreData);
        // Unchecked cast after the base class has handled the data. If several items have
        // is_default "1", the last one wins; if none has it, defaultAddress keeps its earlier
        // value.
        ArrayList<AddressListBean> addressListBeans= (ArrayList<AddressListBean>) msgCondition;
        // Any bound data shows the list panel; the empty panel comes back only through finishFlow.
        rlEmpty.setVisibility(View.GONE);
        rlHave.setVisibility(View.VISIBLE);
        for(int i =0;i < addressListBeans.size();i++){
            if(addressListBeans.get(i).is_default.equals("1")){
                defaultAddress = addressListBeans.get(i);
            }
        }
    }

    // Bound to the root view of the layout
    @OnClick
    public void onViewClicked() {
        startActivity(AddAddressActivity.class);
    }

    @OnClick({R.id.tv_add, R.id.tv_add_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
            case R.id.tv_add_one:
                // Request code 201 is matched in onActivityResult to trigger a reload.
                startActivityForResult(AddAddressActivity.class,201);
                break;
        }
    }

    @Override
    public void startFlow() {
        // Confirms the deletion to the user, then reloads the list.
        toast("删除成功");
        ((ShopAddressPresenter)presenter).getData();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void nextFlow() {
        toast("修改成功");
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus "data".
        resultIntent = getIntent();
        Bundle extras = resultIntent.getExtras();
        if (extras != null) {
            from = extras.getString("from");
        }
        // Example: when the screen was opened with from = "1", a successful default change returns
        // 202 at once. With no from, or any other value, the screen stays open and reloads.
        if(!TextUtils.isEmpty(from) && "1".equals(from)){
            if(defaultAddress != null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", defaultAddress);
                resultIntent.putExtra("data", bundle);
            }
            setResult(202, resultIntent);
            finishActivity();
            return;
        }
        ((ShopAddressPresenter)presenter).getData();
    }

    @Override
    public void finishFlow() {
        rlEmpty.setVisibility(View.VISIBLE);
        rlHave.setVisibility(View.GONE);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return null;
    }

    /**
     * resultIntent and from are filled when the title bar back icon is tapped or an update succeeds.
     */
    Intent resultIntent;
    String from;
    /**
     * The address handed back to the caller. It is set by bindData from the item flagged default
     * and by row clicks, and stays null if neither happens.
     */
    AddressListBean defaultAddress;

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon always finishes with 202, and adds "bean" only when defaultAddress
                // is set.
                resultIntent = getIntent();
                Bundle bundle = resultIntent.getExtras();
                if (bundle!=null){
                    from = bundle.getString("from");
                }
                if(defaultAddress != null){
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("bean", defaultAddress);
                    resultIntent.putExtra("data", bundle1);
                }
                setResult(202, resultIntent);
                finishActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back works like the title-bar back icon: result 202, with "bean" only when
        // defaultAddress is known.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            if(defaultAddress != null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", defaultAddress);
                intent.putExtra("data", bundle);
            }
            setResult(202, intent);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 201 reloads the list, whatever the resultCode.
        switch (requestCode){
            case 201:
                ((ShopAddressPresenter)presenter).getData();
                break;
        }
    }
}
