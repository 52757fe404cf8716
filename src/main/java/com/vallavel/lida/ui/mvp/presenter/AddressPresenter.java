/*
 * Drives the shipping-address screens of an AddressView through five independent network calls:
 * address details, the area list for a region, adding, updating and loading one address's info.
 * Each method issues one request, and in its callback it casts the delivered data to the expected
 * type and calls one view method. The add and update paths also dismiss the dialog held by
 * DialogUtils before notifying the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.vallavel.lida.ui.mvp.view.AddressView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

/**
 * 收货地址
 */
public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * 地址详情
     * @param id
     */
    public void loadAddressDetails(String id) {
        // The data object is cast to AddressListBean; a payload of another type throws
        // ClassCastException inside the callback.
        requestNormalData(NetEngine.getService().shopAddressDetails(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, int explain) {
                AddressListBean bean = (AddressListBean) alias;
                view.showAddressList(bean);
                return false;
            }
        });
    }

    /**
     * 区域列表
     * @param area
     * @param name
     */
    public void loadAreas(String area, String name) {
        // Only area is sent to the service; name is captured by the callback and handed back to
        // showCities untouched, so the view receives it alongside the list.
        requestNormalData(NetEngine.getService().Area(area), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, int explain) {
                // The raw ArrayList is forwarded without checking its element type.
                ArrayList areaBeans = (ArrayList) alias;
                view.showCities(areaBeans,name);
                return false;
            }
        });
    }

    /**
     * 添加地址
     * @param consignee
     * @param mobile
     * @param province
     * @param city
     * @param distric
     * @param address
     * @param zipcode
     */
    public void addAddress(String consignee, String mobile, String province, String city, String distric, String address, String zipcode) {
        // The seven fields are passed to addShopAddress positionally, so their order must match
        // the service method's parameters.
        requestNormalData(NetEngine.getService().addShopAddress(consignee, mobile, province, city, distric, address, zipcode), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The Res content is not inspected: the dialog is dismissed and onAddressSaved is
                // called whenever this callback runs.
                DialogUtils.dismiss();
                view.onAddressSaved();
                return false;
            }
        });
    }

    /**
     * 更新地址
     * @param address_id
     * @param consignee
     * @param mobile
     * @param province
     * @param city
     * @param distric
     * @param address
     * @param zipcode
     */
    public void updateAddress(String address_id,String consignee, String mobile, String province, String city, String distric, String address, String zipcode) {
        // The address id comes first, followed by the same seven fields in the same order as
        // addAddress.
        requestNormalData(NetEngine.getService().updetaShopAddress(address_id,consignee, mobile, province, city, distric, address, zipcode), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object alias, String msg, int explain) {
                // The message and code given to this callback are not read; after the dialog is
                // dismissed, the view's onAddressError is called.
                DialogUtils.dismiss();
                view.onAddressError();
                return false;
            }
        });
    }

    /**
     * 加载地址信息
     * @param address_id
     */
    public void loadAddressInfo(String address_id) {
        // Unlike loadAddressDetails, this reads the payload through Res.getData and casts it to
        // AddressInfoEntity.
        requestNormalData(NetEngine.getService().getAddressInfos(address_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                AddressInfoEntity infoEntity = (AddressInfoEntity) res.getData();
                view.showAddressInfo(infoEntity);
                return false;
            }
        });
    }
}
