/*
 * Shows a list of logistics messages loaded through MessageNoticePresenter on start, with the same
 * presenter handed to the adapter. The read button shows a wait dialog and calls markRead("3").
 * The result comes back in showPairResult, which shows a toast with the message, reloads the list
 * when ret is "1" and closes the dialog. onPairDone removes the adapter row at deletePosition, and
 * the back key sets RESULT_OK for the calling screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.NewMsgLogisticsAdapter;
import com.vallavel.lida.ui.mvp.presenter.MessageNoticePresenter;
import com.vallavel.lida.ui.mvp.view.PairView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

//物流
public class NewMsgLogisticsActivity extends BaseRecyclerActivity implements PairView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rect_read)
    RectButton rectRead;

    private NewMsgLogisticsAdapter logisticsAdapter;
    /**
     * Always empty here; it is what getRequestParams returns.
     */
    private String params = new String();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_msg_logistics;
    }


    @Override
    public void initListeners() {
        // The wait dialog opened here is closed in showPairResult.
        rectRead.setOnClickListener(v -> {
            DialogUtils.showPleaseWait(getContext());
            ((MessageNoticePresenter) presenter).markRead("3");
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((MessageNoticePresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    public void onItemClick(int position, Object obj, View view) {

    }

    public BaseAdapter createAdapter() {
        // Kept in a field so onPairDone can remove a row; presenter must already exist when this
        // runs, since the adapter is given it.
        logisticsAdapter = new NewMsgLogisticsAdapter(getContext(), (MessageNoticePresenter) presenter);
        return logisticsAdapter;
    }

    @Override
    public void showPairResult(String ret, String msg) {
        ToastUtils.show(getContext(), msg);
        // Only ret "1" reloads the list; the toast shows for every result.
        if (ret.equals("1")) {
            ((MessageNoticePresenter) presenter).requestFirstRefresh();
        }
        // Runs for every result, after the toast and any reload request.
        DialogUtils.dismiss();
    }

    public MessageNoticePresenter newPresenter() {
        return new MessageNoticePresenter();
    }

    @Override
    public void onPairDone() {
        // Removes the row at the adapter's own deletePosition, so that position must be set before
        // this call.
        logisticsAdapter.remove(logisticsAdapter.deletePosition);
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and replaces logisticsAdapter, so onPairDone works on the
        // most recently created one.
        return createAdapter();
    }


    @Override
    public Object getRequestParams() {
        return params;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Set before finishing so NewMsgActivity sees RESULT_OK and reloads its counts.
            setResult(RESULT_OK);
            finishActivity();
        }

        return super.onKeyDown(keyCode, event);
    }
}
