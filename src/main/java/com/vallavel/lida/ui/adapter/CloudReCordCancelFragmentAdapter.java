/*
 * Shows EleOrderEntity orders as rows with these parts: order number, name with agent code, goods
 * list, time, goods count and two price texts. RecyclerView's create and bind calls reach
 * createItemHolder and bindItem through delegating overrides. bindItem takes the entity at the
 * position from the inherited data list and fills the VHolder. Both price texts go through
 * setSplitPriceText, which shows the whole part of an amount larger than the rest. A row click
 * sends the position, entity and view to the inherited item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CloudReCordCancelFragmentAdapter extends BaseAdapter {


    public CloudReCordCancelFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloud_record_f, null);
        return new VHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            final EleOrderEntity model = (EleOrderEntity) data.get(position);
            vHolder.tvBinahao.setText("订单编号 " + model.order_sn);
            // Name followed by the agent code in brackets; for example, name A and code 7 give
            // A(7).
            vHolder.tvName.setText(model.name+"("+model.agent_code+")");
            // The entity's goods list is handed to the custom OrderGoodsView to render.
            vHolder.orderOne.setDatato(model.goods_list);
            vHolder.tvTime.setText(model.add_tm);
            vHolder.tvNumber.setText(model.goods_num);

            // amount_coin is shown without a currency sign, unlike the summary below.
            setSplitPriceText(model.amount_coin,vHolder.ivFactoryPrice);
            if (SpUtils.getInt("Depot")==2){
                // The currency sign is added before splitting, so it lands in the larger part.
                setSplitPriceText("￥"+model.zong_fee,vHolder.tvSummary);
            }else{
                setSplitPriceText("￥"+model.zong_fee,vHolder.tvSummary);
            }

            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, model, v);
            });
        }
    }
    /**
     * Sizes the text before the first dot at 18dp and everything from that dot on at 14dp. For
     * ￥12.50 the split gives ￥12 and 50, so len is 3: ￥12 is large and .50 is small. For 12.3.4,
     * len is 2, because only the first piece counts. With no dot, the whole string is large and
     * the small span is empty. Any exception, such as a null price, falls back to setting the same
     * value unsized.
     */
    public void setSplitPriceText(String orignalPrice, TextView view) {
        try {
            String[] splitPrices = orignalPrice.split("\\.");
            int len = splitPrices[0].length();
            Spannable tip = new SpannableString(orignalPrice);
            tip.setSpan(new AbsoluteSizeSpan(18, true), 0, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tip.setSpan(new AbsoluteSizeSpan(14, true), len, orignalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(tip);
        } catch (Exception e) {
            view.setText(orignalPrice);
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
        @BindView(R.id.iv_factory_price)
        TextView ivFactoryPrice;
          VHolder(View view) {
            super(view);
            // A binding failure is printed, and the holder is still created.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
