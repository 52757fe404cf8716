/*
 * Shows order cards in a RecyclerView in one of two modes, chosen by the type string: after-sales
 * records (CloudAfterSales) or waybills (WayBillTwo). onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder, which inflate item_plant_record_f and fill it from the
 * base adapter's data list. setType must be called before any row is bound. Every item in data
 * must be of the class the current type expects, since bindHolder casts without checking. A tap on
 * a row hands its position and bean to the base adapter's item listener.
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
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class EnPlantSearchAdapter extends BaseAdapter {
    /**
     * Mode read on every bind: "0" selects after-sales rows, and any other value selects waybill
     * rows.
     */
    String type;
    public EnPlantSearchAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the root's layout params
        // from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plant_record_f, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            VHolder viewHoder = (VHolder) holder;
            // type "0" shows after-sales records, any other type shows waybills
            if (type.equals("0")){
                final CloudAfterSales bean = (CloudAfterSales) data.get(position);
                // Both sections are set in each branch so that a recycled holder never shows the
                // other mode's section.
                viewHoder.llAfter.setVisibility(View.VISIBLE);
                viewHoder.layGoods.setVisibility(View.GONE);
                viewHoder.tvBinahao.setText("订单编号 " + bean.order_number);
                viewHoder.tvName.setText(bean.state_msg);
                ImageLoader.loadImage(getContext(), bean.goods_image, viewHoder.imgAvatarTo);
                viewHoder.tvNameTo.setText(bean.goods_name);
                viewHoder.tvPriceTo.setText("￥" + bean.price);
                // An after-sales row always shows a quantity of one, whatever the record holds.
                viewHoder.tvCountTo.setText("X 1");

                // Cleared so that a holder used earlier for a waybill row does not keep that row's
                // time.
                viewHoder.tvTime.setText("");
                viewHoder.tvNumber.setText(bean.num);
                viewHoder.tvSummary.setText("实付款：￥" + bean.price);
                // The lambda captures position and bean at bind time, and the listener field is
                // checked only when a tap happens, so a listener set after binding still gets the
                // tap.
                viewHoder.itemView.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, bean, view);
                    }
                });
            }else {
                final WayBillTwo bean = (WayBillTwo) data.get(position);
                viewHoder.llAfter.setVisibility(View.GONE);
                viewHoder.layGoods.setVisibility(View.VISIBLE);
                viewHoder.tvBinahao.setText("订单编号 " + bean.order_sn);
                viewHoder.tvName.setText(bean.name);
                viewHoder.orderOne.setEnGood(bean.goods_list);
                viewHoder.tvTime.setText(bean.addtime);
                viewHoder.tvNumber.setText(bean.goods_num);
                viewHoder.tvSummary.setText("实付款：￥" + bean.goods_price);
                viewHoder.itemView.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, bean, view);
                    }
                });
            }
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pure forwarding: the cast holds because createHolder returns a VHolder, which is an
        // IRecyclerViewHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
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
        @BindView(R.id.ll_after)
        LinearLayout llAfter;
        @BindView(R.id.img_avatar_to)
        ImageView imgAvatarTo;
        @BindView(R.id.tv_name_to)
        TextView tvNameTo;
        @BindView(R.id.tv_count_to)
        TextView tvCountTo;
        @BindView(R.id.tv_price_to)
        TextView tvPriceTo;

        VHolder(View view) {
            super(view);
            // A failed bind is only printed, and the holder is still used with its fields left
            // null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
