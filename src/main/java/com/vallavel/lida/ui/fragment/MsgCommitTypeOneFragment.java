/*
 * Shows a refreshable list through MsgCommitTypeOneAdapter, backed by a StationMsgPresenter that
 * this fragment creates itself and shares with the adapter. On setup it requests a first refresh.
 * The read button shows a wait dialog and asks the presenter to mark messages read with "1". The
 * presenter answers through showAccountInfo, which shows the message, reloads when the id is "1"
 * and closes the dialog, and through onAccountReady, which drops the row the adapter recorded in
 * deletedPosition.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MsgCommitTypeOneAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.StationMsgPresenter;
import com.vallavel.lida.ui.mvp.view.AccountView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

public class MsgCommitTypeOneFragment extends BaseRecyclerFragment implements AccountView {
    private static MsgCommitTypeOneFragment instance;
    @BindView(R.id.rect_read)
    RectButton rectRead;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_msg_commit_type_one;
    }

    /**
     * Holds the adapter from the latest createAdapter call; onAccountReady reads it, so it stays
     * null until an adapter has been built.
     */
    private MsgCommitTypeOneAdapter adapter;

    public BaseAdapter createAdapter() {
        // The adapter gets the same presenter object the fragment uses, so both work against one
        // StationMsgPresenter.
        adapter = new MsgCommitTypeOneAdapter(getContext(), (StationMsgPresenter) presenter);
        return adapter;
    }

    @Override
    public void showAccountInfo(String id, String msg) {
        ToastUtils.show(getContext(), msg);
        // The id must be non-null because equals is called on it; only "1" starts a fresh
        // first-page load, and any other id just shows the message.
        if (id.equals("1")) {
            ((StationMsgPresenter) presenter).requestFirstRefresh();
        }
        // Closes the wait dialog opened by the read button, whatever the id was.
        DialogUtils.dismiss();
    }

    public StationMsgPresenter newPresenter() {
        return new StationMsgPresenter();
    }

    @Override
    public void onAccountReady() {
        // The index comes from the adapter's own deletedPosition, because this callback carries no
        // position.
        adapter.remove(adapter.deletedPosition);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and replaces the adapter field, so removals act on the
        // adapter created last.
        return createAdapter();
    }

    private String params = new String();

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {
        rectRead.setOnClickListener(v -> {
            // The dialog stays up until showAccountInfo dismisses it.
            DialogUtils.showPleaseWait(getContext());
            ((StationMsgPresenter) presenter).markRead("1");
        });
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // Base setup finishes before the first refresh is requested.
        super.initThings(rootView, savedInstanceState);
        ((StationMsgPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object object, View view) {
    }
}
