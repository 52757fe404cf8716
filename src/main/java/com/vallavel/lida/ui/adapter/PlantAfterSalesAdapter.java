/*
 * Shows after-sales records from CloudAfterSales models in a RecyclerView, on top of a shared
 * BaseAdapter that supplies the context, the data list and the click listener field.
 * onCreateViewHolder and onBindViewHolder only forward to newHolder and bindHolder. These inflate
 * item_plant_after_sales and copy one model's order number, state, goods image, name, count and
 * price into a VHolder. The price format depends on the integer stored under the "Depot" key in
 * SpUtils, which is read again on each bind. Tapping a row passes its position and model to
 * mOnItemClickListener when one is set.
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
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PlantAfterSalesAdapter  extends BaseAdapter {

    public PlantAfterSalesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed on as pos, but newHolder does not use it, so every row gets the
        // same layout.
        return newHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((IRecyclerViewHolder) holder,position);
    }
    public IRecyclerViewHolder newHolder(ViewGroup parent, int pos) {
        // Because the parent is null, the layout's root parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plant_after_sales, null);
        return new VHolder(view);
    }
    public void bindHolder(IRecyclerViewHolder recyclerViewHolder,final int position) {
        if (recyclerViewHolder != null) {
            VHolder holder = (VHolder) recyclerViewHolder;
            // The cast requires data to hold a CloudAfterSales at this position; any other type
            // throws ClassCastException.
            CloudAfterSales model = (CloudAfterSales) data.get(position);
            holder.tvBinahao.setText("订单编号 " + model.order_number);
            holder.tvName.setText(model.state_msg);//状态
            ImageLoader.load(view.getContext(), model.goods_image, holder.imgAvatarTo,5);
            holder.tvNameTo.setText(model.goods_name);
            // The price view is hidden on every bind, so the price appears only in the summary
            // line below.
            holder.tvPriceTo.setVisibility(View.GONE);
            if (model.goods_id.equals("1") || model.name.equals("青汁")) {
            }
            holder.tvCountTo.setText(model.num);
            // The time is always cleared and the number view always shows 1, whatever the model
            // holds.
            holder.tvTime.setText("");
            holder.tvNumber.setText("1");
            // When Depot equals 2, a price of 50 shows as 实付款：50RM; any other value shows 实付款：￥50.
            if (SpUtils.getInt("Depot") == 2) {
                holder.tvSummary.setText("实付款：" + model.price + ("RM"));
            } else {
                holder.tvSummary.setText("实付款：￥" + model.price);
            }
            // The lambda captures position and model at bind time, so rebinding the holder
            // replaces it with a listener for the new row. The listener field is checked on each
            // tap, so a listener set after binding still receives clicks.
            holder.itemView.setOnClickListener( v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, model, v);
                }
            });
        }
    }
    /**
     * Static, so the holder keeps no reference to the adapter. The fields are package-private
     * because the binding class assigns them directly.
     */
    static
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_binahao)
        TextView tvBinahao;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.order_one)
        OrderGoodsView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.tv_textview)
        TextView tvTextview;
        @BindView(R.id.img_avatar_to)
        ImageView imgAvatarTo;
        @BindView(R.id.tv_name_to)
        TextView tvNameTo;
        @BindView(R.id.tv_count_to)
        TextView tvCountTo;
        @BindView(R.id.tv_price_to)
        TextView tvPriceTo;

        VHolder(View itemView) {
            super(itemView);
            // A bind failure is only logged and leaves the fields null, so the first setText in
            // bindHolder would then throw.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
