/*
 * Builds RecyclerView rows from item_express_delivery for a data list of ExpressDelivery beans.
 * The row's views are left as the layout defines them; bindHolder only attaches a tap handler that
 * passes position and bean to the base adapter's item listener. The two RecyclerView overrides
 * delegate to createHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ExpressDeliveryAdapter extends BaseAdapter {
    public ExpressDeliveryAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // A null parent means the XML root's layout params are ignored by the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.item_express_delivery, null);
        return new ExpressDeliveryHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            ExpressDeliveryHolder viewHolder = (ExpressDeliveryHolder) holder;
            // The cast requires ExpressDelivery items only; a different class in data fails here
            // at bind time.
            final ExpressDelivery bean = (ExpressDelivery) data.get(position);
            // The handler is replaced on every bind, so a recycled row always reports its current
            // position and bean.
            viewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class ExpressDeliveryHolder extends AutoLayoutViewHolder {
        ExpressDeliveryHolder(View view) {
            super(view);
            // Nothing is annotated for binding here; exceptions are printed and the holder is
            // kept.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
