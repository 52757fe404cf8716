/*
 * Fills a RecyclerView with AgentJoin rows. Each row loads the user's avatar at a fixed size and
 * shows the user name in the phone text view. Only the phone icon triggers BaseAdapter's
 * item-click listener with the position and item; the row itself gets no click handler. The
 * RecyclerView callbacks forward to createHolder and bindView.
 */
package com.vallavel.lida.ui.adapter;

import android.annotation.SuppressLint;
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
import com.vallavel.lida.ui.mvp.model.AgentJoin;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 代理加盟
 */


public class AgentJoinAdapter extends BaseAdapter {

    public AgentJoinAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_agent_join, null);
        return new VHolder(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindView(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        final VHolder viewHolder = (VHolder) holder;
        // The data list must contain AgentJoin objects, or this cast throws.
        final AgentJoin info = (AgentJoin) data.get(position);
        // Width and height both come from the same dip2px conversion of 40, so the requested
        // avatar size is square.
        ImageLoader.loadImageWithSize(getContext(), info.user_avatar, viewHolder.imgAvator, ScreenUtils2.dip2px(getContext(), 40.0F), ScreenUtils2.dip2px(getContext(), 40.0F));
        viewHolder.tvPhone.setText(info.user_name);
        // Only ivPhone gets the listener, so taps elsewhere on the row are not reported.
        viewHolder.ivPhone.setOnClickListener(v -> {
            if (null == mOnItemClickListener)
                return;
            mOnItemClickListener.onItemClick(position, info, v);
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast succeeds because onCreateViewHolder only returns VHolder.
        bindView((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avator)
        ImageView imgAvator;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        VHolder(View view) {
            super(view);
            // A failed bind is printed rather than thrown, which leaves imgAvator, tvPhone and
            // ivPhone possibly null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
