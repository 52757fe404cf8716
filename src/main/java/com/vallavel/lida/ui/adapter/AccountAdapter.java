/*
 * Fills a RecyclerView with account rows that show each AccountInfo's user name. A tap on the row
 * goes to the item-click listener, and a tap on the close icon goes to the child-click listener;
 * both receive the row's position and its item. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to createHolder and bindView. The list data, context and
 * listeners all come from BaseAdapter.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AccountInfo;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 切换账号
 */


public class AccountAdapter extends BaseAdapter {
    public AccountAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_account, parent, false);
        return new VHolder(view);
    }

    public void bindView(final IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        // The cast holds because createHolder returns only VHolder instances.
        final VHolder viewHolder = (VHolder) holder;
        // Every entry in data must be an AccountInfo, or this cast throws ClassCastException.
        final AccountInfo info = (AccountInfo) data.get(position);
        viewHolder.tvAccount.setText(info.userName);

        // The lambda captures position and info at bind time but reads the listener field on each
        // tap, so a listener set after binding is still used.
        viewHolder.itemView.setOnClickListener(v -> {
            if (null == mOnItemClickListener)
                return;
            mOnItemClickListener.onItemClick(position, info, v);
        });
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onItemChildClick(position, info, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder always returns the VHolder built in
        // createHolder.
        bindView((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, and the holder is still returned with its fields
            // possibly unset.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
