/*
 * Shows a list of SelectedColumnEntity items, each in a row holding one IndexHeaderColumnView.
 * createHolder inflates the row and binds the holder. bindHolder hands the entity at the position
 * to that view and sets the row click. onCreateViewHolder and onBindViewHolder only forward to
 * these two.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.vallavel.lida.ui.widget.IndexHeaderColumnView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainColumAdapter extends BaseAdapter {

    public TrainColumAdapter(Context context) {
        super(context);
    }

    static
    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.cloumn)
        IndexHeaderColumnView cloumn;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null root, so the inflater does not apply the layout_
        // attributes on the item's root here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_train_colum, null);
        VHolder holder = new VHolder(v);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        VHolder holder = (VHolder) viewHolder;
        final SelectedColumnEntity bean = (SelectedColumnEntity) data.get(position);
        // The whole entity goes to the column view, which sets the row's content itself, so this
        // adapter reads none of the entity's fields.
        holder.cloumn.setSelectedColum(bean);
        // Captures the position and bean of this bind. With no listener set, a click does nothing.
        holder.itemView.setOnClickListener(v -> {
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

}
