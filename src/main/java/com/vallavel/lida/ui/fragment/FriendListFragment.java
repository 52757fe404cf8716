/*
 * Shows a friend list drawn by FriendListAdapter, with rows loaded by ListPresenter using an empty
 * string as its request parameter. On setup it requests the first page, then immediately binds
 * eight blank Friend objects so the list has rows before any response arrives.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FriendListAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Friend;
import com.vallavel.lida.ui.mvp.presenter.ListPresenter;
import com.vallavel.lida.ui.mvp.view.TagListEmptyView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ItemList;

public class FriendListFragment extends BaseRecyclerFragment<ListPresenter> implements TagListEmptyView {
    private static FriendListFragment instance;

    public BaseAdapter newAdapter() {
        return new FriendListAdapter(getContext());
    }

    public ListPresenter newPresenter() {
        return new ListPresenter();
    }

    @Override
    public ListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_friend_list;
    }

    private String params = new String();

    /**
     * Supplies the empty params string as the list request parameter.
     */
    @Override
    public Object getParams() {

        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // Base setup runs first, before the presenter is asked for data and before rows are bound.
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
        // Placeholder entries shown until the real list arrives
        bindData(new ItemList<>().add(new Friend()).add(new Friend())
                .add(new Friend()).add(new Friend())
                .add(new Friend()).add(new Friend())
                .add(new Friend()).add(new Friend()).getItems(), false);
    }

    @Override
    public void onItemClick(int position, Object itemData, View v) {

    }
}
