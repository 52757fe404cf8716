/*
 * Binds MyInviteBean entries to rows with an image, a title, price text and an action button.
 * fillViewHolder chooses the texts by status: "0" puts fixed labels in the price and button texts,
 * and any other value shows the price and a different button label. In both cases the action
 * button's tap goes to the inherited item-click listener with the bound index and bean.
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
import com.vallavel.lida.ui.mvp.model.MyInviteBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MyActivitiesAdapter extends BaseAdapter {

    public MyActivitiesAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IRecyclerViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        // Passing parent with attachToRoot false lets the row's own layout parameters apply, while
        // RecyclerView does the attaching.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_my_activities, parent, false);
        return new VHolder(rootView);
    }

    @Override
    public void fillViewHolder(@NonNull IRecyclerViewHolder viewHolderTemp, final int index) {
        if (viewHolderTemp == null)
            return;
        VHolder holder;
        holder = (VHolder) viewHolderTemp;
        MyInviteBean bean = (MyInviteBean) data.get(index);
        // status must be non-null, or equals throws. On this path the method returns before
        // original-price visibility is set.
        if (bean.status.equals("0")) {
            ImageLoader.loadImage(context, bean.image, holder.ivImg);
            holder.tvTitle.setText(bean.title);
            holder.tvPresentPrice.setText("未支付");
            holder.tvViewDetails.setText("删除活动");
            // The listener is called without a null check, so it must be set before a row can be
            // tapped.
            holder.tvViewDetails.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(index, bean, v);
            });
            return;
        }
        // Every status other than "0", such as "1" or any other string, takes this path.
        holder.tvViewDetails.setText("查看详情");
        ImageLoader.loadImage(context, bean.image, holder.ivImg);
        holder.tvTitle.setText(bean.title);
        holder.tvViewDetails.setOnClickListener(v->{
            mOnItemClickListener.onItemClick(index, bean, v);
        });
        // The price is prefixed with a currency sign; for example, price "9.9" displays as ￥9.9.
        holder.tvPresentPrice.setText("￥"+bean.price);
        holder.tvOriginalPrice.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((IRecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_present_price)
        TextView tvPresentPrice;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_view_details)
        TextView tvViewDetails;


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
