/*
 * Shows circle cards in a RecyclerView, each filled from a Circle item with an image, a background
 * color, a name and a follower count. onCreateViewHolder and onBindViewHolder forward to
 * createHolder, which inflates item_circle_home into a VHolder, and to bindHolder, which fills it.
 * A row tap passes the position, the item and the view to the item click listener, if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CircleHomeAdapter extends BaseAdapter {
    public CircleHomeAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_circle_home, null);
        return new VHolder(itemView);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder viewHolder = (VHolder) holder;
        // Every item in data must be a Circle, or the cast throws.
        Circle bean = (Circle) data.get(position);
        // Glide loads circle_img into the image view using the shared default options from
        // ImageLoader.
        Glide.with(context)
                .load(bean.circle_img)
                .apply(ImageLoader.defaultOptions)
                .into(viewHolder._Img);
        // circle_bgcolor must be a string that Color.parseColor accepts, such as "#FF8800". Any
        // other form makes parseColor throw IllegalArgumentException while the row is binding.
        viewHolder._ItemView.setBackgroundColor(Color.parseColor(bean.circle_bgcolor));
        viewHolder._TvTitle.setText(bean.circle_name);
        // The count is joined directly to the fixed suffix, so a count of 12 shows as "12人已关注".
        viewHolder._TvDesc.setText(bean.circle_mcount + "人已关注");
        viewHolder.itemView.setOnClickListener(v-> {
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

    /**
     * Row views that ButterKnife fills by id. bindHolder never writes to _BottomView.
     */
    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.tv_desc)
        TextView _TvDesc;
        @BindView(R.id.bottom_view)
        LinearLayout _BottomView;
        @BindView(R.id.item_view)
        RelativeLayout _ItemView;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
