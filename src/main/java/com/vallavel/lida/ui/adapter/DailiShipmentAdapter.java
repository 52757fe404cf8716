/*
 * Lists the agent's customers from DailiShipment.Items. Each bind loads the avatar through
 * ImageLoader and sets the name, brands and phone. The choose button and the whole row both report
 * the same position and item to the item click listener. Only the view argument tells the listener
 * which one was tapped.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DailiShipment;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * The agent's customers (getcustomerlist): avatar, name, brands and phone, in the same row layout
 * as the search result list of DailiShipmentAdapter2.
 */
public class DailiShipmentAdapter extends BaseAdapter {

    public DailiShipmentAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daili_shipment, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        final DailiShipment.Items item = (DailiShipment.Items) data.get(position);
        // The avatar request is made again on every bind into this row's ImageView, so a recycled
        // row asks for the new customer's image.
        ImageLoader.loadAvatar(context, item.HeadUrl, vHolder.avatar);
        vHolder.nameView.setText(item.Name);
        vHolder.titleView.setText(item.Brands);
        vHolder.phoneView.setText(item.Phone);
        // Here v is the button; in the row listener below it is the item view. This is the only
        // difference the listener sees between the two taps.
        vHolder.chooseButton.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
            }
        });
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
            }
        });
    }

    /**
     * Caches the avatar, three text views and the choose button of item_daili_shipment.
     */
    static class VHolder extends AutoLayoutViewHolder {
        ImageView avatar;
        TextView nameView;
        TextView titleView;
        TextView phoneView;
        Button chooseButton;

        VHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            phoneView = (TextView) view.findViewById(R.id.tv_phone);
            chooseButton = (Button) view.findViewById(R.id.button_chose);
        }
    }
}
