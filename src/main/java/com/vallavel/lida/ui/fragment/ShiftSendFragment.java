/*
 * Lists revoke records through RevokeRecordPresenter and ShiftSendAdapter, and sends revoke
 * requests from the shared dialog. createPresenter stores the presenter in sendPresenter, and
 * getAdapter passes it to the adapter, so the adapter receives null unless createPresenter runs
 * first. A dialog confirmation calls revoke with the item position, order id and reason. A
 * code-2051 RxBus event then sets that row's state to "6" with a fixed status text and redraws it.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ShiftSendAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.mvp.presenter.RevokeRecordPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerLlView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

import rx.functions.Action1;

public class ShiftSendFragment extends BaseRecyclerFragment implements MarkerLlView, DialogButtonTwoBack {
    private static ShiftSendFragment instance;
    private String params = new String();
    private DialogButtonTwoBack callback = this;

    /**
     * Stores the presenter in sendPresenter as well as returning it, because newAdapter passes it
     * to the adapter directly.
     */
    public RevokeRecordPresenter newSendPresenter() {
        sendPresenter = new RevokeRecordPresenter();
        return sendPresenter;
    }

    public BaseAdapter newAdapter() {
        // Kept in the adapter field so the 2051 handler can reach the row data.
        adapter = new ShiftSendAdapter(getContext(), sendPresenter, callback);
        return adapter;
    }

    ShiftSendAdapter adapter;

    private RevokeRecordPresenter sendPresenter;



    @Override
    public void onItemClick(int position, Object object, View view) {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_shift_send;
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        CallBackData.setDialogButtonTwoBack(this);
        ((RevokeRecordPresenter) presenter).requestFirstRefresh();
        // Marks the item at the posted position as being revoked
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).doOnNext((Action1<EventMessage>) eventMessage -> {
            if (eventMessage.code == 2051) {
                // data must be an Integer position inside the adapter's list; another type throws
                // ClassCastException and an out-of-range index fails in get.
                int arg1 = (int) eventMessage.data;
                String sate = eventMessage.content;
                MoveRecordingsF moveRecordingsF = (MoveRecordingsF) adapter.getData().get(arg1);
                moveRecordingsF.state = "6";
                moveRecordingsF.state_msg = "撤销中";
                // Only this row is redrawn after its state and message change.
                adapter.notiItemChanged(arg1);
            }
        }).subscribe());
    }

    @Override
    public BasePresenter createPresenter() {
        return newSendPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        // Empty string; nothing here assigns params.
        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogM) {
        // A null dialogM is ignored; the position, dynam_id as order id and edContent as reason go
        // to revoke unchanged, even when the reason is empty.
        if(dialogM!=null) {
            String order_id = dialogM.dynam_id;
            String revoke_reason = dialogM.edContent;
            int position = dialogM.position;
            ((RevokeRecordPresenter) presenter).revoke(position, order_id, revoke_reason);
        }
    }
}
