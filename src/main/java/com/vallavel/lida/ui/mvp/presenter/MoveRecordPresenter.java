/*
 * Pages through move records and lets the user approve or reject revocation requests; both revoke
 * calls take the caller's listener, so the caller handles the result.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MoveRecordView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

public class MoveRecordPresenter extends BasePageListPresenter<MoveRecordView> {

	@Override
	public void getData() {
		// A Depot value of 2 selects the US record endpoint; the fixed "2" argument separates this
		// list from RevokeRecordPresenter, which sends "1" to the same endpoints.
		requestNormalListData(SpUtils.getInt("Depot")==2?NetEngine.getService().getMoveRecordUS(page, "2"):NetEngine.getService().getMoveRecord(page,"2"));
	}

	//  同意撤销
	public void revokeConsent(String id, OnAcceptResListener onAcceptResListener) {
		requestNormalData(NetEngine.getService().setRevokeConsent(id), onAcceptResListener);
	}

	//  拒绝撤销
	public void revokeRejection(String id, OnAcceptResListener onAcceptResListener) {
		requestNormalData(NetEngine.getService().setRevokeRejection(id), onAcceptResListener);
	}
}
