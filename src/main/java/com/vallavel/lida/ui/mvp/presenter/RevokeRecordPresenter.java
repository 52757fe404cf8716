/*
 * Pages through revocation records and sends revoke requests or their cancellation, choosing US or
 * default endpoints when the stored Depot value is 2. A successful revoke is broadcast on RxBus
 * instead of being passed to the view directly.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.RevokeRecordView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class RevokeRecordPresenter extends BasePageListPresenter<RevokeRecordView> {

	@Override
	public void getData() {
		// These are the same endpoints as in MoveRecordPresenter, but with "1" as the second
		// argument.
		requestNormalListData(SpUtils.getInt("Depot")==2?NetEngine.getService().getMoveRecordUS(page, "1"):NetEngine.getService().getMoveRecord(page,"1"));
	}

	//  申请撤销
	public void revoke(final int position, String id, String msg) {
		// The last two arguments pass a flag and a wait-message string resource to the base
		// request helper.
		requestNormalData(SpUtils.getInt("Depot")==2?NetEngine.getService().setRevokeUS(id,msg):NetEngine.getService().setRevoke(id,msg), new OnAcceptResListener() {
			@Override
			public boolean onResAccept(Res res) {
				// Status 1 posts an EventMessage with code 2051 and the list position to any RxBus
				// subscriber; any other status toasts the server message.
				if (res.getStatus() == 1){
					RxBus.getInstance().post(new EventMessage(2051, position));
				}else {
					ToastUtils.show(view.getContext(),res.getMsg());
				}
				return false;
			}
		},true, R.string.please_wait_for_a_while);
	}

	//  取消撤销
	public void cancelRevoke(final int position,String id, OnAcceptResListener onAcceptResListener) {
		NetEngine.getService().setRevokeCancel(id);
		// A Depot value of 2 picks the US cancel endpoint, and the caller's listener handles the
		// result.
		requestNormalData(SpUtils.getInt("Depot")==2?NetEngine.getService().setRevokeCancelUS(id):NetEngine.getService().setRevokeCancel(id), onAcceptResListener);
	}

}
