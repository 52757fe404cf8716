/*
 * Adapts a list of MyFenSi entries into RecyclerView rows that show an avatar and a name.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass straight to createHolder
 * and bindHolder. Binding reads the item at the position from the inherited data list and forwards
 * row taps, with that position and item, to the inherited item listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyFenSi;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * description：我的粉丝的列表适配器
 */

public class MyFenSiAdapter extends BaseAdapter {

    public MyFenSiAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_fen_si, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // Each element of data must be a MyFenSi, or this cast throws.
            final MyFenSi item = (MyFenSi) data.get(position);
            if (TextUtils.isEmpty(item.user_avatar)) {
                // Clearing the drawable matters because holders are recycled: a picture loaded for
                // an earlier row would otherwise cover the default background.
                vHolder.imageAvatar.setImageDrawable(null);
                vHolder.imageAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader.loadImage(getContext(), item.user_avatar, vHolder.imageAvatar, true);
            }
            vHolder.tvName.setText(item.name);
            // The listener keeps the position passed at bind time, and a null listener makes the
            // tap do nothing.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, item, v);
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

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        VHolder(View itemView) {
            super(itemView);
            // Bind failures are only printed, which leaves the view fields null and makes
            // bindHolder throw later.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
