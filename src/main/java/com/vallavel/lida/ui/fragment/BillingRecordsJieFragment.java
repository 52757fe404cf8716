/*
 * Lists completed transfers with TransferDonePresenter and BillingRecordsJieAdapter, and handles
 * the shared dialog's confirm button. Each press shows a wait dialog that closes after three
 * seconds and calls refuseTransfer or agreeCancelTransfer6. pendingAction records which of the two
 * was sent when no text was entered. When the presenter replies through showType, the list
 * restarts from the first page and a code-77 event carrying pendingAction is posted, so other
 * lists can reload. Code-77 events with content "2" also restart this list.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.BillingRecordsJieAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.presenter.TransferDonePresenter;
import com.vallavel.lida.ui.mvp.view.TypeView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

public class BillingRecordsJieFragment extends BaseRecyclerFragment implements TypeView, DialogButtonTwoBack {
    private static BillingRecordsJieFragment instance;
    private String params = new String();

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static BillingRecordsJieFragment getInstance() {
        if (instance == null) {
            instance = new BillingRecordsJieFragment();
        }
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_billing_records_jie;
    }

    public TransferDonePresenter newPresenter() {
        return new TransferDonePresenter();
    }

    public BaseAdapter newAdapter() {
        return new BillingRecordsJieAdapter(getContext(), callback);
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
        return "2";
    }

    @Override
    public void initListeners() {

    }

    /**
     * Last action sent without text: "6" for an agree-cancel, "7" for a refusal with an empty
     * reason. It stays empty until the first such press, and a refusal with text leaves it
     * unchanged.
     */
    String pendingAction = "";

    /**
     * type is not examined. The reload is requested before the event is posted. The wait dialog is
     * closed here, possibly before its three-second timer fires.
     */
    @Override
    public void showType(int type, String msg) {
        ((TransferDonePresenter) presenter).requestFirstRefresh();
        postStateEvent();

        ToastUtils.show(getContext(), msg);
        DialogUtils.dismiss();
    }

    /**
     * Posts code 77 with the same content only for "6" or "7"; an empty or other value posts
     * nothing. Example: after agreeCancelTransfer6, pendingAction "6" posts content "6", which
     * BillingRecordsCheFragment reloads on.
     */
    private void postStateEvent() {
        if (!TextUtils.isEmpty(pendingAction)) {
            if (pendingAction.equals("6")) {
                RxBus.getInstance().post(new EventMessage(77, "6"));
            } else if (pendingAction.equals("7")) {
                RxBus.getInstance().post(new EventMessage(77, "7"));
            }
        }
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((TransferDonePresenter) presenter).requestFirstRefresh();
        CallBackData.setDialogButtonTwoBack(this);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(it -> {
                    if (it.code == 77) {
                        // Only content "2" reloads here, so the "6" and "7" events this fragment
                        // posts do not reload it again.
                        if (it.content.equals("2")) {
                            ((TransferDonePresenter) presenter).requestFirstRefresh();
                        }
                    }
                }));
    }

    /**
     * Kept as a field so newAdapter can hand this fragment to the adapter as its dialog callback.
     */
    private DialogButtonTwoBack callback = this;

    /**
     * The three-second timer on the calling thread's Looper closes the wait dialog even if no
     * reply arrives. A non-empty edContent is sent as the refusal reason. Type "4" without text
     * calls agreeCancelTransfer6 and sets "6"; any other case refuses with an empty reason and
     * sets "7".
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity dialogM) {

        DialogUtils.showPleaseWait(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 3000);

        if (!TextUtils.isEmpty(dialogM.edContent)) {
            ((TransferDonePresenter) presenter).refuseTransfer(dialogM.type, dialogM.dynam_id, dialogM.edContent);
        } else {
            if (!TextUtils.isEmpty(dialogM.type)) {
                if (dialogM.type.equals("4")) {
                    ((TransferDonePresenter) presenter).agreeCancelTransfer6(dialogM.dynam_id);
                    pendingAction = "6";
                    return;
                }
            }
            pendingAction = "7";
            ((TransferDonePresenter) presenter).refuseTransfer(dialogM.type, dialogM.dynam_id, "");
        }
    }
}
