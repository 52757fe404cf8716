/*
 * Lists pending transfers with TransferPendingPresenter and BillingRecordsFaAdapter; the adapter
 * gets this fragment as its DialogButtonTwoBack, so item dialogs report back here. initThings
 * loads the first page, registers with CallBackData and reloads on code-77 events with content "2"
 * or "1". A button press shows a wait dialog and calls a presenter action. The presenter's
 * showState reply reloads the data, posts a code-77 "0" event if lastAction is "0", toasts the
 * message and closes the wait dialog one second later.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.BillingRecordsFaAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.presenter.TransferPendingPresenter;
import com.vallavel.lida.ui.mvp.view.StateView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

public class BillingRecordsFaFragment extends BaseRecyclerFragment implements StateView, DialogButtonTwoBack {
    private static BillingRecordsFaFragment instance;
    private String params = new String();

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static BillingRecordsFaFragment getInstance() {
        if (instance == null) {
            instance = new BillingRecordsFaFragment();
        }
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_billing_records_fa;
    }

    public TransferPendingPresenter newPresenter() {
        return new TransferPendingPresenter();
    }

    public BaseAdapter newAdapter() {
        // callback holds this fragment, assigned when the object is constructed, so the adapter
        // receives a non-null dialog callback.
        return new BillingRecordsFaAdapter(getContext(), callback);
    }

    @Override
    public void onItemClick(int position, Object object, View view) {
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getParams_2() {
        // Fixed value handed to the base class through getParams_2.
        return "1";
    }

    @Override
    public void initListeners() {

    }

    /**
     * Same dispatch as the other billing lists: text goes to refuseTransfer, type "4" without text
     * goes to agreeCancelTransfer5, anything else refuses with an empty reason. Only the refusal
     * with text sets lastAction to "0", which showState reads later.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity dialogM) {
        DialogUtils.showPleaseWait(getContext());
        if (!TextUtils.isEmpty(dialogM.edContent)) {
            lastAction = "0";
            ((TransferPendingPresenter) presenter).refuseTransfer(dialogM.type, dialogM.dynam_id, dialogM.edContent);
        } else {
            if (!TextUtils.isEmpty(dialogM.type)) {
                if (dialogM.type.equals("4")) {
                    ((TransferPendingPresenter) presenter).agreeCancelTransfer5(dialogM.dynam_id);
                    return;
                }
            }
            ((TransferPendingPresenter) presenter).refuseTransfer(dialogM.type, dialogM.dynam_id, "");
        }
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((TransferPendingPresenter) presenter).requestFirstRefresh();
        CallBackData.setDialogButtonTwoBack(this);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(it -> {
                    if (it.code == 77) {
                        // Reloads for contents "2" and "1"; the "0" this fragment posts from
                        // showState is not matched, so its own event does not reload it a second
                        // time.
                        if (it.content.equals("2") || it.content.equals("1")) {
                            ((TransferPendingPresenter) presenter).requestFirstRefresh();
                        }
                    }
                }));
    }

    /**
     * Kept as a field so newAdapter can pass this fragment to the adapter as its dialog callback.
     */
    private DialogButtonTwoBack callback = this;

    /**
     * state is not examined. The wait dialog stays up one second after the toast; the close is
     * posted to a Handler on the calling thread's Looper.
     */
    @Override
    public void showState(int state, String msg) {
        ((TransferPendingPresenter) presenter).getData();
        if (lastAction.equals("0")) {
            RxBus.getInstance().post(new EventMessage(77, "0"));
        }
        ToastUtils.show(getContext(), msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 1000);


    }

    /**
     * Empty until a refusal with text sets it to "0"; nothing shown here clears it, so once set
     * every later showState posts the code-77 "0" event.
     */
    String lastAction = "";
}
