/*
 * Backs a friends list in a RecyclerView by inflating item_friend_list for every row.
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder. Binding sets no
 * text or images on the row. It only reads the Friend at the position so that a tap can pass it,
 * along with the position and the tapped view, to mOnItemClickListener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Friend;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FriendListAdapter extends BaseAdapter {
    public FriendListAdapter(Context ctx) {
        super(ctx);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_friend_list, null);
        return new FriendListHolder(v);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        FriendListHolder vHolder = (FriendListHolder) holder;
        final Friend bean = (Friend) data.get(position);
        // The listener is installed on every bind, replacing the one left from the holder's
        // previous position, so the reported item always matches the current row.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class FriendListHolder extends AutoLayoutViewHolder {
        FriendListHolder(View itemView) {
            super(itemView);
            // No fields carry bindings here, and a failure in the bind call is printed rather than
            // thrown.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
