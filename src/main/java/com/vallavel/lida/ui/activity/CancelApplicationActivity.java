/*
 * Lists cancellation requests and lets the user act on them through a two-button dialog. On setup
 * it asks TransferPresenter for the first page and registers itself for the dialog's callback.
 * When the user confirms, buttonTwoBalck sends a refusal or an agreement depending on the dialog
 * type. The presenter reports back through showErrorMessage, which reloads the list on success.
 * The back arrow, the back key, onBackPressed and onStop each set RESULT_OK for the caller.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.CancelApplicationAdapter;
import com.vallavel.lida.ui.mvp.presenter.TransferPresenter;
import com.vallavel.lida.ui.mvp.view.ErrorMessageView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

public class CancelApplicationActivity extends BaseRecyclerActivity implements ErrorMessageView, DialogButtonTwoBack {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Handed to the base class through getParams_2 and left empty here.
     */
    private String params = new String();
    private CancelApplicationAdapter adapter;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((TransferPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        // Makes this activity the receiver of the dialog's second-button callback, which arrives
        // in buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> {
            setResult(RESULT_OK);
            finishActivity();
        });
    }

    public BaseAdapter createAdapter() {
        // Kept in a field because showErrorMessage clears it before reloading.
        adapter = new CancelApplicationAdapter(getContext());
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and overwrites the field, so the field refers to
        // whichever adapter was created last.
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cancel_application;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only sets the result. Returning super's value leaves the key's normal handling in
            // place.
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public void showErrorMessage(int state, String message) {
        // State 1 means the request succeeded, so the list is reloaded
        if (state == 1) {
            // Clearing first makes the reload start from an empty list instead of adding to the
            // old rows.
            adapter.clear();
            ((TransferPresenter) presenter).requestFirstRefresh();
        }
        // The message toast and the dismissal happen for every state, not only on success.
        ToastUtils.show(getContext(), message);
        DialogUtils.dismiss();
    }

    public TransferPresenter providePresenter() {
        return new TransferPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        // The wait dialog shown here is dismissed in showErrorMessage once the presenter replies.
        DialogUtils.showPleaseWait(getContext());
        String type = dialogModelEntity.type;
        String dynam_id = dialogModelEntity.dynam_id;
        // Type "1" refuses, passing "2" and an empty third argument. Type "2" agrees to the
        // cancellation. Any other type sends no request.
        if (type.equals("1")) {
            ((TransferPresenter) presenter).refuseTransfer("2", dynam_id, "");
        } else if (type.equals("2")) {
            ((TransferPresenter) presenter).agreeCancelTransfer2(dynam_id);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        setResult(RESULT_OK);
    }
}
