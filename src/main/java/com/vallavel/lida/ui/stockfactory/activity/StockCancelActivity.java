/*
 * Paged list of stock revoke records built on BaseRecyclerActivity. getAdapter supplies the
 * adapter, and getRequestParams hands the list type to the presenter's paging. The activity
 * registers itself in CallBackData, so two-button dialog presses arrive in buttonTwoBalck. That
 * method calls undo or agreeUndo, and setStatus reloads the list from the first page on success.
 * Every exit path sets RESULT_OK so the caller can refresh.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.CancelApplication;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.stockfactory.adapter.StockCancelAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockCancelPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockCancelView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;

/**
 * 囤货撤销页面
 */
public class StockCancelActivity extends BaseRecyclerActivity<StockCancelPresenter> implements StockCancelView, DialogButtonTwoBack {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Assigned in getAdapter and cleared in setStatus before a reload.
     */
    private StockCancelAdapter cancelApplicationAdapter;


    /**
     * The default is "2". An intent that has extras but no "type" key sets this to null. The value
     * reaches the list through getRequestParams.
     */
    public String type = "2";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cancel_application;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Extras are read before requestFirstRefresh, so the first page already uses the passed
        // type.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        presenter.requestFirstRefresh();
        titleBar.setView(this);
        titleBar.setTitle("撤销记录");
        // Registered statically, so dialog button presses anywhere reach this activity.
        CallBackData.setDialogButtonTwoBack(this);
    }

    @Override
    public void initListeners() {
        // The left icon also finishes with RESULT_OK, matching the back key paths.
        titleBar.getImgLeft().setOnClickListener(v -> {
            setResult(RESULT_OK);
            finishActivity();
        });
    }

    @Override
    public StockCancelPresenter createPresenter() {
        return new StockCancelPresenter();
    }

    @Override
    public BaseAdapter getAdapter() {
        cancelApplicationAdapter = new StockCancelAdapter(getContext());
        return this.cancelApplicationAdapter;
    }

    @Override
    public void onItemClick(int position, Object object, View v) {
        CancelApplication cancelApplication = (CancelApplication) object;
        // Only rows of type 1 open the detail screen, with log_id passed as "id" under request
        // code 2345. Other rows ignore clicks.
        if (cancelApplication.type ==1){
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockYunDetialsActivity.class,new BundleBuilder().put("id",cancelApplication.log_id).getBundle(),2345);
        }
    }

    /**
     * Dialog type "1" revokes and "2" agrees; the local type hides the field of the same name. The
     * wait dialog shown here is closed in setStatus.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        DialogUtils.showPleaseWait(getContext());
        String type = dialogModelEntity.type;
        String dynam_id = dialogModelEntity.dynam_id;
        if (type.equals("1")) {
            //撤销
            presenter.undo(dynam_id);
        } else if (type.equals("2")) {
            //同意
            presenter.agreeUndo(dynam_id);
        }
    }

    @Override
    public void setStatus(int success, String data) {
        // On success the adapter is emptied and the first page requested again; the message is
        // shown either way.
        if (success == 1) {
            cancelApplicationAdapter.clear();
            presenter.requestFirstRefresh();
        }
        ToastUtils.show(getContext(), data);
        DialogUtils.dismiss();
    }

    @Override
    public Object getRequestParams() {
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that returns RESULT_OK triggers onRefresh.
        if (requestCode == 2345) {
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The result is set again on stop, so the caller sees RESULT_OK whichever way the screen
        // is left.
        setResult(RESULT_OK);
    }
}
