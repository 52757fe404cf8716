/*
 * Shows circles in a RecyclerView, one Circle per row from the inherited data list.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder, which inflate
 * item_followed_circle into a VHolder and fill it. Binding loads circle_img with Glide and sets
 * circle_name as the title. It paints the row with circle_bgcolor, or with the row's own starting
 * background when that is empty, and forwards row taps to mOnItemClickListener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Circle;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FollowedCircleAdapter extends BaseAdapter {

    public FollowedCircleAdapter(Context ctx) {
        super(ctx);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_followed_circle, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        final Circle circle = (Circle) data.get(position);
        Glide.with(context).load(circle.circle_img).apply(ImageLoader.defaultOptions).into(vHolder._Img);
        vHolder._TvTitle.setText(circle.circle_name);
        // A non-empty colour string replaces the row background; Color.parseColor throws
        // IllegalArgumentException on text it cannot read, and nothing here catches it.
        if (!TextUtils.isEmpty(circle.circle_bgcolor)) {
            vHolder.itemView.setBackground(new ColorDrawable(Color.parseColor(circle.circle_bgcolor)));
        } else {
            // Restoring the saved drawable matters for recycled holders: without it a row bound
            // earlier to a coloured circle would keep that colour.
            vHolder.itemView.setBackground(vHolder._DefaultBg);
        }
        // The lambda captures this bind's position and Circle; each rebind installs a new listener
        // that replaces the old one.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, circle, v);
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

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.item_view)
        RelativeLayout _ItemView;
        /**
         * Background the inflated row had before any bind touched it, read once in the constructor
         * so bindHolder can put it back.
         */
        final Drawable _DefaultBg;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            _DefaultBg = itemView.getBackground();
        }
    }
}
