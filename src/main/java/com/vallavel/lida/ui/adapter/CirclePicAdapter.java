/*
 * Shows a list of image addresses as RecyclerView rows, one image per row. RecyclerView's
 * onCreateViewHolder and onBindViewHolder pass straight to createItemHolder and bindItem. Those
 * methods inflate the item layout into a VHolder and load the string at the row's position into
 * its image. They use the context, data list and click listener inherited from BaseAdapter. A
 * click on a row reports its position, its string and the clicked view.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CirclePicAdapter extends BaseAdapter {

    public CirclePicAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_pic, null);
        return new VHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            // Each element of data must be a String, or this cast throws.
            final String data1 =(String) data.get(position);
            ImageLoader.display(context,data1,vHolder._Img,true);
            // The lambda captures position as of this bind, so a click reports that index until
            // the row is bound again. The listener field is read at click time, so a listener set
            // later still receives clicks.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, data1, v);
            });

        }

    }

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img)
        ImageView _Img;


        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
