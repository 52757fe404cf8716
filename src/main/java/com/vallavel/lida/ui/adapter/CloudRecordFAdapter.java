/*
 * Shows a list of EleOrderEntity orders in a RecyclerView, with one inflated row per item. The
 * RecyclerView callbacks delegate to createItemHolder and bindItem. bindItem fills a row from the
 * item at that position in the inherited data list and passes row clicks to the inherited item
 * click listener. statusType, changed through setStatusType, decides what the name line shows and
 * its color, so it takes effect only for rows bound after it is set. setFormattedPrice draws
 * amounts with a larger integer part.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterSaleDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CloudRecordFAdapter extends BaseAdapter {

    /**
     * "1" makes rows show the status message in the accent color. Any other value, including this
     * default, shows the name followed by the agent code in parentheses.
     */
    String statusType = "0";

    Context appContext;

    ImageUploadPresenter listPresenter;
    ReturnGoodsPresenter orderPresenter;

    public CloudRecordFAdapter(Context context) {
        super(context);
        this.appContext = context;
    }

    public CloudRecordFAdapter(Context context, ImageUploadPresenter listPresenter, ReturnGoodsPresenter orderPresenter) {
        super(context);

        this.appContext = context;
        this.listPresenter = listPresenter;
        this.orderPresenter = orderPresenter;
    }

    ApplyAfterSaleDialog applyAfterSaleDialog;

    public ApplyAfterSaleDialog getApplyAfterSaleDialog() {
        return applyAfterSaleDialog;
    }

    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params declared in the row XML are
        // not resolved against the RecyclerView.
        View view = LayoutInflater.from(appContext).inflate(R.layout.item_cloud_record_f, null);
        return new VHolder(view);
    }

    @Override
    public void bindItem(final IRecyclerViewHolder itemHolder, final int position) {
        if (itemHolder != null) {
            final VHolder holder = ((VHolder) itemHolder);
            // The cast assumes every element of data is an EleOrderEntity. Any other type throws
            // ClassCastException here.
            EleOrderEntity model = (EleOrderEntity) data.get(position);
            holder.tvBinahao.setText("订单编号 " + model.order_sn);
            // equals is called on the field itself, so statusType must not be null when rows are
            // bound.
            if (statusType.equals("1")) {
                holder.tvName.setTextColor(Color.parseColor("#FE6977"));
                holder.tvName.setText(model.status_msg);
            } else {
                holder.tvName.setTextColor(Color.parseColor("#262e39"));
                holder.tvName.setText(model.name + "(" + model.agent_code + ")");
            }

            holder.orderOne.setDatato(model.goods_list);
            holder.tvTime.setText(model.add_tm);
            holder.tvNumber.setText(model.goods_num);

            // The coin amount gets the same split-size formatting as the total below it.
            setFormattedPrice(model.amount_coin, holder.ivFactoryPrice);

            setFormattedPrice(SpUtils.getInt("Depot") == 2 ? "￥" + model.zong_fee : "￥" + model.zong_fee, holder.tvSummary);

            final EleOrderEntity finalModel = model;

            // The listener captures this bind's position and model. A recycled row is rebound, so
            // its listener is replaced and reports the newest item.
            holder.itemView.setOnClickListener((view) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, finalModel, view);
                }
            });

        }
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    /**
     * Splits the text at the first period: the part before it is drawn at 18dp and the rest,
     * period included, at 14dp. For "￥12.50" the part before the period is "￥12", so index is 3,
     * chars 0..3 are 18dp and 3..6 (".50") are 14dp. With no period, the whole string is 18dp and
     * the second span is empty. Any exception, such as a null value, falls back to plain unstyled
     * text.
     */
    public void setFormattedPrice(String scoreValue, TextView view) {
        try {
            String score = scoreValue;
            int index = score.split("\\.")[0].length();
            SpannableString spannableString = new SpannableString(score);
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, index,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), index, score.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(spannableString);
        } catch (Exception e) {
            view.setText(scoreValue);
        }
    }

    /**
     * The cast holds because onCreateViewHolder returns createItemHolder's result, which is
     * declared as an IRecyclerViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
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
        @BindView(R.id.iv_factory_price)
        TextView ivFactoryPrice;


        /**
         * If binding throws, only the stack trace is printed and the view fields stay null, so
         * bindItem would then fail with a NullPointerException.
         */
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
