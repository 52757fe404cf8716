/*
 * Shows stores as grid items, each with its avatar image and name, and reports taps to the
 * inherited item click listener. createHolder inflates item_factorygrid into a VHolder. bindHolder
 * reads the Store at that position from the inherited data list and fills the holder. The
 * RecyclerView callbacks delegate to these two methods.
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
import com.vallavel.lida.ui.mvp.model.Store;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FactoryGridAdapterAdapter extends BaseAdapter {

    public FactoryGridAdapterAdapter(Context context) {
        super(context);
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the item's own layout_ attributes have no parent to build layout
        // parameters from, so RecyclerView applies its defaults when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_factorygrid, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        Store item = (Store) data.get(position);
        ImageLoader.loadImage(context, item.store_avatar, vHolder._Imageview, true);
        vHolder._Textvew1.setText(item.store_name);
        vHolder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null) mOnItemClickListener.onItemClick(position,item,v);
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

    /**
     * Binding here is not wrapped in try, so a missing view throws out of the constructor.
     */
    static class VHolder extends IRecyclerViewHolder {


        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.imageview)
        ImageView _Imageview;
        @BindView(R.id.textvew1)
        TextView _Textvew1;

    }
}
