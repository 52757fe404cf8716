/*
 * Shows a list of Train.ZhuanlanBean entries, each with a title, description, reader count, price
 * and image, and shows linearMore only on the first row. RecyclerView calls reach createHolder and
 * bindHolder through onCreateViewHolder and onBindViewHolder. bindHolder reads the bean at the
 * position from the inherited data list. Row clicks are handed to the inherited
 * mOnItemClickListener when it is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Train;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainAdapter extends BaseAdapter {

    public TrainAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null root, so the inflater does not apply the layout_
        // attributes on the item's root here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_train, null);
        VHolder holder = new VHolder(v);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        VHolder holder = (VHolder) viewHolder;
        // The element at position must be a ZhuanlanBean, or the cast throws.
        final Train.ZhuanlanBean bean = (Train.ZhuanlanBean) data.get(position);
        // Only position 0 shows linearMore. Other positions hide it.
        if(position==0){
            //第一项显示“更多”入口
            holder.linearMore.setVisibility(View.VISIBLE);
        } else {
            holder.linearMore.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(bean.name);
        holder.tvContent.setText(bean.desc);
        holder.tvCount.setText(bean.reader_num);
        holder.tvMoney.setText(bean.price);
        ImageLoader.loadImage(context, bean.image, holder.images,true);
        // Position and bean are captured at bind time, so a click reports them as they were then.
        holder.itemView.setOnClickListener(v -> {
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
     * Static nested holder. ButterKnife.bind fills its six fields in the constructor, and an
     * exception there is printed rather than thrown.
     */
    static
    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.linear_more)
        LinearLayout linearMore;
        @BindView(R.id.images)
        ImageView images;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_count)
        TextView tvCount;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
