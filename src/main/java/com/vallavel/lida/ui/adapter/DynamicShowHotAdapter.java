/*
 * Lists hot columns as RecyclerView rows, each with an avatar and a name. RecyclerView's create
 * and bind calls are passed to createHolder and bindHolder. bindHolder reads the HotColumnEntity
 * at the given position from the inherited data list. A row tap reports the position, the entity
 * and the view to the item listener, if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class DynamicShowHotAdapter extends BaseAdapter {
    public DynamicShowHotAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view is inflated without a parent, so the root's layout_* attributes are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_show_hot, null);
        return new VHolder(view);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        VHolder h = (VHolder) holder;
        // The local variable named data hides the inherited list, so the list is reached as
        // this.data. Every element must be a HotColumnEntity.
        final HotColumnEntity data = (HotColumnEntity) this.data.get(position);
        // Loads the entity's user_avatar into the avatar view, passing a true flag to the loader.
        ImageLoader.loadAvatar(getContext(), data.user_avatar, h.imgAvator, true);
        h.tvName.setText(data.name);
        // The listener captures position and data from this bind, and does nothing while no item
        // listener is set.
        h.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, data, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the holder to be an IRecyclerViewHolder, which createHolder's VHolder
        // is.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avator)
        ImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;

        VHolder(View view) {
            super(view);
            // A failed bind is only printed, which leaves imgAvator and tvName null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
