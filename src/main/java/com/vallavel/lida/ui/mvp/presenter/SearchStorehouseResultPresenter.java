/*
 * Lists move-record search results and sends revoke requests. Each request switches to its US
 * endpoint when the saved integer "Depot" equals 2. getData sends the current page, a fixed "0"
 * and the view's String parameter. requestCancel posts event 2051 on RxBus with countType when the
 * status is 1, and toasts the server message otherwise. The other revoke calls hand their reply to
 * the caller's listener.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.MarkerKyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class SearchStorehouseResultPresenter extends BasePageListPresenter<MarkerKyView> {
	public void cancelRevoke(int countType,String Mid, OnAcceptResListener OnAcceptResListener) {
		NetEngine.getService().setRevokeCancel(Mid);
		// Depot is read again on each call, so a change to it takes effect from the next request.
		requestNormalData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().setRevokeCancelUS(Mid) : NetEngine.getService().setRevokeCancel(Mid), OnAcceptResListener);
	}

	public void requestCancel(int countType,String Target_ID, String remark) {
		requestNormalData(
				SpUtils.getInt("Depot") == 2 ? NetEngine.getService().setRevokeUS(Target_ID, remark) : NetEngine.getService().setRevoke(Target_ID, remark),
				new OnAcceptResListener() {
					@Override
					public boolean onResAccept(Res res) {
						if (res.getStatus() == 1) {
							// countType is captured from this call's argument, so subscribers to
							// event 2051 receive the value passed here.
							RxBus.getInstance().post(new EventMessage(2051, countType));
						} else {
							ToastUtils.show(view.getContext(), res.getMsg());
						}
						return false;
					}
				}, true, R.string.please_wait_for_a_while);
	}

	@Override
	public void getData() {
		String params = (String) view.getParamsObject();
		requestNormalListData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().getSearchMoveRecordUS(page, "0", params) : NetEngine.getService().getSearchMoveRecord(page, "0", params));
	}

	/**
	 * Consent and rejection each have one endpoint, with no Depot switch.
	 */
	public  void consentRevoke(String id,OnAcceptResListener listener){
		requestNormalData(NetEngine.getService().setRevokeConsent(id),listener);
	}

	public  void rejectRevoke(String id,OnAcceptResListener listener){
		requestNormalData(NetEngine.getService().setRevokeRejection(id),listener);
	}
}
