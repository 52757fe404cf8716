/*
 * Lists CollectCardBean.GoodsBean entries, each row showing an image, a title and a description.
 * onCreateViewHolder inflates item_prize into a PrizeViewHolder, which looks up its three views by
 * id with findViewById. onBindViewHolder fills them and sends row taps to the inherited item click
 * listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PrizeAdapter extends BaseAdapter {
    public PrizeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prize, null);
        return new PrizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder holder, int position) {
        final PrizeViewHolder vh = (PrizeViewHolder) holder;

        // Entries must be CollectCardBean.GoodsBean, or this cast throws a ClassCastException.
        CollectCardBean.GoodsBean model = (CollectCardBean.GoodsBean) data.get(position);
        vh.title.setText(model.getName());
        vh.desc.setText(model.getDesc());
        ImageLoader.loadPrizeImage(context, model.getImg(), vh.image);

        // The position and model passed to the listener are the ones captured at bind time.
        vh.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, model, view);
        });
    }

    static class PrizeViewHolder extends AutoLayoutViewHolder {
        public ImageView image;
        public TextView title, desc;

        PrizeViewHolder(View view) {
            super(view);
            try {
                // findViewById returns null for an id absent from the layout rather than throwing,
                // so such a field stays null and fails only when onBindViewHolder uses it.
                image = view.findViewById(R.id.iv_prize);
                title = view.findViewById(R.id.tv_prize);
                desc = view.findViewById(R.id.tv_prize_desc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
