/*
 * Shows a list of transfer records through TransferHistoryPresenter and BillingRecordsCheAdapter,
 * and acts on presses of the shared two-button dialog. initThings loads the first page, registers
 * this fragment with CallBackData as the dialog callback, and subscribes to RxBus events that
 * trigger a reload. A dialog press calls a presenter action chosen from the dialog fields. The
 * presenter replies through showCode, which re-fetches the data, toasts the message and closes the
 * wait dialog.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.BillingRecordsCheAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.presenter.TransferHistoryPresenter;
import com.vallavel.lida.ui.mvp.view.CodeView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

public class BillingRecordsCheFragment extends BaseRecyclerFragment implements CodeView, DialogButtonTwoBack {
    private static BillingRecordsCheFragment instance;
    private String params = new String();

    /**
     * Creates the shared instance on the first call; later calls return that same object, so its
     * fields keep their values between uses.
     */
    public static BillingRecordsCheFragment getInstance() {
        if (instance == null) {
            instance = new BillingRecordsCheFragment();
        }
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_billing_records_che;
    }

    public TransferHistoryPresenter newPresenter() {
        return new TransferHistoryPresenter();
    }

    public BaseAdapter newAdapter() {
        return new BillingRecordsCheAdapter(getContext());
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
        // Fixed value handed to the base class through getParams_2; the Fa and Jie lists return
        // "1" and "2" in the same place.
        return "3";
    }

    @Override
    public void initListeners() {

    }

    /**
     * Presenter reply: code is not examined. The data is fetched again before the toast, and the
     * wait dialog opened in buttonTwoBalck is closed at once.
     */
    @Override
    public void showCode(int code, String msg) {
        ((TransferHistoryPresenter) presenter).getData();
        ToastUtils.show(getContext(), msg);
        DialogUtils.dismiss();
    }

    /**
     * Runs when the dialog's second button is pressed. The wait dialog is shown before any
     * request. A non-empty edContent is sent to refuseTransfer as the reason. With no text, type
     * "4" calls agreeCancelTransfer4 and returns, and every other case calls refuseTransfer with
     * an empty reason. Example: edContent "" with type "4" goes only to agreeCancelTransfer4.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity dialogM) {

        DialogUtils.showPleaseWait(getContext());

        if (!TextUtils.isEmpty(dialogM.edContent)) {
            ((TransferHistoryPresenter) presenter).refuseTransfer(dialogM.type, dialogM.dynam_id, dialogM.edContent);
        } else {
            if (!TextUtils.isEmpty(dialogM.type)) {
                if (dialogM.type.equals("4")) {
                    ((TransferHistoryPresenter) presenter).agreeCancelTransfer4(dialogM.dynam_id);
                    return;
                }
            }
            ((TransferHistoryPresenter) presenter).refuseTransfer(dialogM.type, dialogM.dynam_id, "");
        }
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((TransferHistoryPresenter) presenter).requestFirstRefresh();
        // Makes this fragment the receiver that CallBackData hands dialog button presses to.
        CallBackData.setDialogButtonTwoBack(this);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(it -> {
                    // Only code-77 events with content "6" or "2" restart the list from the first
                    // page; BillingRecordsJieFragment posts "6" after an agree-cancel, and other
                    // contents are ignored here.
                    if (it.code == 77) {
                        if (it.content.equals("6") | it.content.equals("2")) {
                            ((TransferHistoryPresenter) presenter).requestFirstRefresh();
                        }
                    }
                }));
    }
}
