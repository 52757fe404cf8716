/*
 * Shows shop goods in a RecyclerView. onCreateViewHolder hands off to createItemHolder, which
 * inflates item_shopping_mall into a VHolder. onBindViewHolder hands off to bindItemHolder, which
 * reads the ShoppingBean at the position from the inherited data list and fills the image, title
 * and price views. Row taps go to the inherited mOnItemClickListener when it is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ShoppingBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectImageView;

/**
 * 商城adapter
 */
public class ShoppingMallAdapter extends BaseAdapter {


    public ShoppingMallAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View vh = LayoutInflater.from(context).inflate(R.layout.item_shopping_mall, parent, false);
        return new VHolder(vh);
    }

    public void bindItemHolder(@NonNull IRecyclerViewHolder vh, int position) {
        if (vh != null) {
            final VHolder vHolder = (VHolder) vh;
            final ShoppingBean shoppingBean = (ShoppingBean) data.get(position);
            ImageLoader.loadImage(getContext(), shoppingBean.goods_image, vHolder.ivImg);
            vHolder.tvTitle.setText(shoppingBean.goods_name);
            // The strike-through flag is OR-ed into the current paint flags on each bind, so
            // tvYuan keeps its other flags and draws struck through.
            vHolder.tvYuan.getPaint().setFlags(vHolder.tvYuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Only an open_inter of exactly "0" shows two money prices. Any other value, null
            // included, shows need_inter followed by 积分 and hides tvYuan; for example, need_inter
            // 50 gives "50积分".
            if ("0".equals(shoppingBean.open_inter)) {
                vHolder.tvXian.setText("￥" + shoppingBean.goods_cost);
                vHolder.tvYuan.setText("￥" + shoppingBean.goods_price);
                vHolder.tvYuan.setVisibility(View.VISIBLE);

            } else {
                vHolder.tvXian.setText(shoppingBean.need_inter + "积分");
                vHolder.tvYuan.setVisibility(View.GONE);
            }

            // The lambda captures this bind's position and bean, so a tap reports the item the
            // holder was last bound to.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, shoppingBean, view);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        RectImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_xian)
        TextView tvXian;
        @BindView(R.id.tv_yuan)
        TextView tvYuan;


        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
