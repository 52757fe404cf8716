/*
 * Callbacks for a screen that receives fee data as a FeeBean and a WeChatPayInfo for paying it. It
 * also receives an address list, plus message strings for fee, error and save outcomes, each
 * through its own method.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.vallavel.lida.ui.mvp.model.FeeBean;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

import java.util.ArrayList;

public interface AddressView3 extends BaseActivity {

  void showFee(FeeBean feeBean);

  void showFeePay(WeChatPayInfo weChatPayInfo);

  void showFeeMessage(String str);

  void showAddresses(ArrayList<AddressListBean> addressListBeans);

  void onAddressError(String str);

  void onAddressSaved(String str);
}
