/*
 * Lists records in one of two forms, chosen by recordType for the whole adapter. "0" binds
 * CloudAfterSales entries into the after-sale block, and any other value binds EleOrderEntity
 * entries into the goods block. setRecordType must be called before the first bind, and the
 * inherited data list must hold entries of the matching type. onCreateViewHolder inflates
 * item_cloud_record_f into a VHolder whose constructor binds the view fields; onBindViewHolder
 * fills them and passes taps to the inherited item click listener. setPriceText draws prices with
 * a larger integer part.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PlantSearchAdapter extends BaseAdapter {

    /**
     * 订单类型："0" 为售后
     */
    String recordType;

    public PlantSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloud_record_f, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null)
            return;
        final VHolder hd = (VHolder) holder;

        // recordType is dereferenced here, so it must be set first; only the exact string "0"
        // selects the after-sale form.
        if (recordType.equals("0")) {
            CloudAfterSales cloudAfterSales = (CloudAfterSales) data.get(position);
            // Both blocks get an explicit visibility on each bind, so a holder shows only one
            // block whatever state it was inflated or recycled in.
            hd.llAfter.setVisibility(View.VISIBLE);
            hd.layGoods.setVisibility(View.GONE);
            hd.tvBinahao.setText("订单编号 " + cloudAfterSales.order_number);
            hd.tvName.setText(cloudAfterSales.state_msg);
            ImageLoader.loadGoodsImage(getContext(), cloudAfterSales.goods_image, hd.imgAvatarTo);
            hd.tvNameTo.setText(cloudAfterSales.goods_name);
            hd.tvPriceTo.setText("￥" + cloudAfterSales.price);
            // The count line is fixed at one item and the time is cleared, while num goes to the
            // separate number view.
            hd.tvCountTo.setText("X 1");
            hd.tvTime.setText("");
            hd.tvNumber.setText(cloudAfterSales.num);
            hd.tvSummary.setText("实付款：￥" + cloudAfterSales.price);

            hd.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, cloudAfterSales, view);
            });
        } else {
            // Any recordType other than "0" expects EleOrderEntity entries; a mismatch throws a
            // ClassCastException here.
            EleOrderEntity model = (EleOrderEntity) data.get(position);
            hd.llAfter.setVisibility(View.GONE);
            hd.layGoods.setVisibility(View.VISIBLE);
            hd.tvBinahao.setText("订单编号 " + model.order_sn);
            hd.tvName.setText(model.status_msg);
            hd.orderOne.setDatato(model.goods_list);
            hd.tvTime.setText(model.add_tm);
            hd.tvNumber.setText(model.goods_num);

            setPriceText(model.amount_coin,hd.ivFactoryPrice);
            // The total gets a "￥" prefix before sizing, while amount_coin is passed unchanged.
            // For example, zong_fee "99.80" becomes "￥99.80", with "￥99" at 18dp and ".80" at
            // 15dp.
            setPriceText("￥" + model.zong_fee, hd.tvSummary);

            hd.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, model, view);
            });
        }
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    /**
     * Shows price with the part before the first dot at 18 and the rest at 15, both in
     * density-independent pixels. For example, "￥12.50" splits into "￥12" and "50", so ints is 3:
     * "￥12" gets 18dp and ".50" gets 15dp. With no dot, ints equals the length and the second span
     * is empty. Any exception, such as from a null price, falls back to plain unsized text.
     */
    public void setPriceText(String price, TextView textView) {
        try {
            // A string made only of dots, such as ".", splits into an empty array, so [0] throws
            // and the catch shows the text unsized.
            int ints = price.split("\\.")[0].length();
            Spannable spannable = new SpannableString(price);
            spannable.setSpan(new AbsoluteSizeSpan(18, true), 0, ints, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), ints, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannable);
        } catch (Exception e) {
            textView.setText(price);
        }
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
        @BindView(R.id.iv_factory_price)
        TextView ivFactoryPrice;

        VHolder(View view) {
            super(view);
            try {
                // If binding throws, the error is only printed and all thirteen fields stay null.
                butterknife.ButterKnife.bind(VHolder.this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
