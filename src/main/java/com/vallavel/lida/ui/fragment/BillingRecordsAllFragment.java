/*
 * Shows a refreshable list of transfer records and sends refuse or agree-cancel requests for them
 * through TransferListPresenter. The adapter's dialog calls back buttonTwoBalck, which picks one
 * of three presenter requests and stores an action code in the action field. When the presenter
 * answers through showCount, the list reloads, postRefreshEvent broadcasts RxBus event 77 built
 * from that code, and the wait dialog closes a second later. The fragment also listens for event
 * 77 and reloads on values 0, 6 or 7, so the values 1 and 2 it posts itself do not reload this
 * list.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.BillingRecordsAllAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.presenter.TransferListPresenter;
import com.vallavel.lida.ui.mvp.view.CountView2;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

public class BillingRecordsAllFragment extends BaseRecyclerFragment<TransferListPresenter> implements CountView2, DialogButtonTwoBack {

    private static BillingRecordsAllFragment instance;

    /**
     * Creates the fragment on the first call and returns that same object afterwards, so fields
     * such as action carry over between uses.
     */
    public static BillingRecordsAllFragment getInstance() {
        if (instance == null) {
            instance = new BillingRecordsAllFragment();
        }
        return instance;
    }

    @Override
    public void showCount(int position, String msg) {
        // Reloads from the first page, then posts the event for the action stored by the last
        // buttonTwoBalck call.
        presenter.requestFirstRefresh();
       postRefreshEvent();
       ToastUtils.show(getContext(),msg);
       // Closes the wait dialog 1000 ms after the answer; a Handler built with no arguments posts
       // to the Looper of the thread that created it.
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               DialogUtils.dismiss();
           }
       },1000);
    }

    /**
     * Passes listener, which is this fragment, so dialogs opened by the adapter report back to
     * buttonTwoBalck.
     */
    public BaseAdapter newAdapter() {
        return new BillingRecordsAllAdapter(getContext(), listener);
    }

    public TransferListPresenter newPresenter() {
        return new TransferListPresenter();
    }

    @Override
    public TransferListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    /**
     * The same object as this, handed to the adapter as its dialog callback.
     */
    private DialogButtonTwoBack listener = this;

    /**
     * Chooses the request from the dialog contents. A non-empty edContent sends refuseTransfer
     * with that text and sets action 1. Otherwise, type "4" sends agreeCancelTransfer3 and sets
     * action 2, and any other type sends refuseTransfer with an empty reason and sets action 3.
     * Example: type "2" with empty edContent gives action 3, which showCount later posts as event
     * value "2".
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        DialogUtils.showPleaseWait(getContext());
        Log.e("adsaldka", ""+dialogModelEntity.dynam_id);

        // Closes the wait dialog after 3000 ms whether or not the request has answered; showCount
        // can close it sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        },3000);
        if (!TextUtils.isEmpty(dialogModelEntity.edContent)) {
            action="1";
            int position = dialogModelEntity.position;
            presenter.refuseTransfer(dialogModelEntity.type, dialogModelEntity.dynam_id, dialogModelEntity.edContent);
        } else {
            // TextUtils.isEmpty is checked first, so a null or empty type falls to the else branch
            // instead of reaching equals.
            if (!TextUtils.isEmpty(dialogModelEntity.type)&&dialogModelEntity.type.equals("4")){
                String dynam_id = dialogModelEntity.dynam_id;
                presenter.agreeCancelTransfer3(dynam_id);
                action = "2";
            }else{
                int position = dialogModelEntity.position;
                action = "3";
                presenter.refuseTransfer(dialogModelEntity.type, dialogModelEntity.dynam_id, "");
            }
        }

    }

    /**
     * Action code of the last dialog choice, read by postRefreshEvent: empty until the first
     * callback, then "1", "2" or "3".
     */
    String action="";

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_billing_records_all;
    }

    private String params = new String();

    /**
     * Always supplies "0" as the list request parameter.
     */
    @Override
    public Object getParams_2() {
        return "0";
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        // Runs after base setup, so the first page is requested once the list exists.
        presenter.requestFirstRefresh();

        // Registers this fragment with CallBackData so dialog button presses routed through it
        // also reach buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);

        // The subscription goes to addRxBus, so the base class holds it; only event 77 with value
        // "0", "6" or "7" reloads the list.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(msg->{
            if(msg.code==77){
               if(msg.value.equals("0")||msg.value.equals("6")||msg.value.equals("7")){
                   presenter.requestFirstRefresh();
               }
            }
        }));
    }

    @Override
    public void onItemClick(int position, Object itemData, View v) {

    }

    // Broadcasts a refresh event that matches the last dialog action
    private void postRefreshEvent(){
        // Posts nothing when action is empty. Action "1" posts value "1"; actions "2" and "3" both
        // post value "2"; any other code posts nothing.
        if(TextUtils.isEmpty(action)){

        }else{
            if(action.equals("1")){
                RxBus.getInstance().post(new EventMessage(77,"1"));
            }else if(action.equals("2")||action.equals("3")){
                RxBus.getInstance().post(new EventMessage(77,"2"));
            }
        }
    }
}
