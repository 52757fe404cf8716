/*
 * Shows a list of system messages and lets the user mark them read, with MessageListPresenter
 * doing the requests and the adapter sharing that presenter. The read button puts up a wait dialog
 * and calls markRead with "5". The presenter's reply arrives in showTextPair, which shows a toast
 * with the message, reloads the list when the code is "1" and closes the dialog. onTextPairDone
 * removes the row whose index the adapter keeps in deletePosition.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.NewMsgSystemAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.MessageListPresenter;
import com.vallavel.lida.ui.mvp.view.TextPairView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class NewMsgSystemActivity extends BaseRecyclerActivity implements TextPairView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rect_read)
    RectButton rectRead;
    private String content = new String();
    private NewMsgSystemAdapter msgAdapter;

    public MessageListPresenter newPresenter() {
        return new MessageListPresenter();
    }

    public BaseAdapter createAdapter() {
        // The presenter field is cast and handed to the adapter. msgAdapter is kept so that
        // onTextPairDone can reach its deletePosition.
        msgAdapter = new NewMsgSystemAdapter(getContext(), (MessageListPresenter) presenter);
        return msgAdapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }


    @Override
    public void onTextPairDone() {
        msgAdapter.remove(msgAdapter.deletePosition);

    }


    @Override
    public void showTextPair(String t, String message) {
        ToastUtils.show(getContext(), message);
        // t must not be null. Any code other than "1" leaves the list as it is, but the dialog is
        // closed in both cases.
        if (t.equals("1")) {
            ((MessageListPresenter) presenter).requestFirstRefresh();
        }
        DialogUtils.dismiss();
    }

    @Override
    public void initListeners() {
        rectRead.setOnClickListener(view -> {
            // The wait dialog stays up until showTextPair dismisses it.
            DialogUtils.showPleaseWait(getContext());
            ((MessageListPresenter) presenter).markRead("5");
        });
    }

    @Override
    protected void initThings(Bundle b) {
        super.initThings(b);
        ((MessageListPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_msg_system;
    }

    @Override
    public void onItemClick(int position, Object obj, View holder) {

    }

    @Override
    public Object getParams_2() {
        return "5";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finishing, and the key event still goes on to the base class
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
