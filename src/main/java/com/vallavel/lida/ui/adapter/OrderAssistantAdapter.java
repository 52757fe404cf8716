/*
 * Lists order-assistant entries, each row showing a title, name and avatar above a nested list of
 * goods. bindHolder gives each row's nested RecyclerView a fresh AssistantGoodsAdapter and layout
 * manager, filled from the entry's data. It adds the row's divider decoration only once per
 * holder. The RecyclerView callbacks forward to createHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.OrderAssistant;
import com.vallavel.lida.ui.widget.CustomDividerItemDecoration;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.ArrayList;

public class OrderAssistantAdapter extends BaseAdapter {

    public OrderAssistantAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, final int viewType) {
        // Passing parent with attach set to false applies the root's layout_ attributes while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_assistant, parent, false);
        return new VHolder(view);
    }

    /**
     * Shared by all rows, so it holds only the adapter made by the most recent bind.
     */
    private AssistantGoodsAdapter goodsAdapter;

    public void bindHolder(IRecyclerViewHolder holderbase, final int position) {
        if (holderbase != null) {
            VHolder holder = (VHolder) holderbase;
            final OrderAssistant item = (OrderAssistant) data.get(position);
            holder.tvTitle.setText(item.title);
            holder.tvName.setText(item.name);
            ImageLoader.loadAvatar(context, item.avarar, holder.ivAvatar);
            goodsAdapter = new AssistantGoodsAdapter(context);
            holder.rvShop.setLayoutManager(new LinearLayoutManager(context));
            holder.rvShop.setAdapter(goodsAdapter);
            // Decorations accumulate on a RecyclerView and holders are rebound, so this flag keeps
            // a reused holder from drawing one more divider on every bind.
            if (!holder.dividerAdded) {
                holder.rvShop.addItemDecoration(new CustomDividerItemDecoration(context, 0,
                        ScreenUtils2.dp2px(context, 1.0F), Color.parseColor("#EBEBEB")));
                holder.dividerAdded = true;
            }
            // item.data must be an ArrayList or null for this cast to succeed.
            goodsAdapter.setData((ArrayList) item.data);

            holder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_shop)
        RecyclerView rvShop;
        /**
         * Set once the divider decoration has been added to rvShop; it stays true for the holder's
         * whole life.
         */
        boolean dividerAdded;

        VHolder(View itemView) {
            super(itemView);
            try
            {
                ButterKnife.bind(this, itemView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }
}
