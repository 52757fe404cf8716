/*
 * Shows a refreshable list through MsgCommitTypeThreeAdapter, backed by an OrderMsgPresenter that
 * the fragment creates and shares with the adapter. On setup it requests a first refresh. The read
 * button shows a wait dialog and asks the presenter to mark messages read with "2". The presenter
 * replies through showBankInfo, which either reloads or shows a message and then closes the
 * dialog, and through onBankReady, which removes the row stored in the adapter's deletedPosition.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MsgCommitTypeThreeAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.OrderMsgPresenter;
import com.vallavel.lida.ui.mvp.view.BankCardView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

public class MsgCommitTypeThreeFragment extends BaseRecyclerFragment implements BankCardView {
    private static MsgCommitTypeThreeFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_msg_commit_type_three;
    }

    /**
     * Set by createAdapter; onBankReady relies on it, so it is null until an adapter has been
     * built.
     */
    private MsgCommitTypeThreeAdapter adapter;

    public BaseAdapter createAdapter() {
        // Adapter and fragment share one OrderMsgPresenter instance.
        adapter = new MsgCommitTypeThreeAdapter(getContext(), (OrderMsgPresenter) presenter);
        return adapter;
    }

    @Override
    public void showBankInfo(String id, String msg) {
        // "1".equals(id) is false for a null id instead of throwing. Id "1" reloads the first page
        // with no toast, and any other id shows msg instead.
        if ("1".equals(id)) ((OrderMsgPresenter) presenter).requestFirstRefresh();
        else ToastUtils.show(getContext(), msg);
        // Closes the wait dialog from the read button in both branches.
        DialogUtils.dismiss();
    }

    public OrderMsgPresenter newPresenter() {
        return new OrderMsgPresenter();
    }

    @Override
    public void onBankReady() {
        // The position comes from the adapter, since this callback carries none.
        adapter.remove(adapter.deletedPosition);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and overwrites the adapter field.
        return createAdapter();
    }

    private String params = new String();

    @Override
    public Object getParams_2() {
        return params;
    }

    @BindView(R.id.rect_read)
    RectButton rectRead;

    @Override
    public void initListeners() {
        rectRead.setOnClickListener(v -> {
            // The dialog stays open until showBankInfo dismisses it.
            DialogUtils.showPleaseWait(getContext());
            ((OrderMsgPresenter) presenter).markRead("2");
        });
    }


    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // Base setup runs before the first refresh is requested.
        super.initThings(rootView, savedInstanceState);
        ((OrderMsgPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object object, View view) {

    }
}
