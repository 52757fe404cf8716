/*
 * View contract for addresses: it shows one AddressInfoEntity or an AddressListBean, signals a
 * save or an error without details, and shows cities tagged with a whitch string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.vallavel.lida.ui.mvp.model.CityBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface AddressView extends BaseActivity{

    void showAddressInfo(AddressInfoEntity addressInfoEntity);

    void showAddressList(AddressListBean addressListBean);

    void onAddressSaved();

    void onAddressError();

    void showCities(ArrayList<CityBean> list,String whitch);
}
