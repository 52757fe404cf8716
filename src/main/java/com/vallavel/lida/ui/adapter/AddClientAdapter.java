/*
 * Supplies client rows to a RecyclerView. RecyclerView's create and bind calls go through
 * createHolder and bindView. Binding reads the AddClient item at the row's position and attaches a
 * row tap that reports position and item to BaseAdapter's item-click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AddClient;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class AddClientAdapter extends BaseAdapter {
    public AddClientAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, and RecyclerView attaches it when the holder is
        // used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_client, null);
        return new VHolder(view);
    }

    public void bindView(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        final VHolder viewHolder = (VHolder) holder;
        // The data list must hold AddClient objects at every position, or this cast throws.
        final AddClient info = (AddClient) data.get(position);

        viewHolder.itemView.setOnClickListener(v -> {
            // With no item-click listener registered, a tap does nothing.
            if (null == mOnItemClickListener)
                return;
            mOnItemClickListener.onItemClick(position, info, v);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder always comes from createHolder, so this cast to IRecyclerViewHolder succeeds.
        bindView((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;

        VHolder(View view) {
            super(view);
            // If ButterKnife fails, the error is printed and tvName and tvValue may stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
