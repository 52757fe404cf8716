/*
 * Builds the rows of an order search list that shows one of two record kinds, chosen by a mode
 * string passed to setData. onCreateViewHolder inflates one shared row layout, and
 * onBindViewHolder reads the item at the position from the inherited data list. It casts that item
 * to an after-sales record or an order entity, depending on the mode, and fills either the
 * after-sales section or the goods section of the row. Each row forwards clicks, with its position
 * and item, to the inherited item click listener when one is set.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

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
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class StockSearchAdapter extends BaseAdapter {
    public StockSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_mill_record_f, null);
        return new VHolder(mView);
    }
    /**
     * Mode string: "0" selects after-sales items, and any other value selects order entities.
     */
    String chosesearch;
    public void setData(String text) {
        chosesearch = text;
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder){
            VHolder viewHolder = (VHolder) holder;
            // equals is called on the mode, so setData must run before rows bind, and the cast
            // below throws ClassCastException if the data list holds the other kind of item.
            if (chosesearch.equals("0")) {
                final CloudAfterSales bills = (CloudAfterSales) data.get(position);
                // Both section visibilities are set on every bind because rows are recycled, and a
                // row last drawn in the other mode would otherwise keep the wrong section showing.
                viewHolder.llAfter.setVisibility(View.VISIBLE);
                viewHolder.layGoods.setVisibility(View.GONE);
                viewHolder.tvBinahao.setText("订单编号 " + bills.order_number);
                viewHolder.tvName.setText(bills.state_msg);
                ImageLoader.loadImage(getContext(), bills.goods_image, viewHolder.imgAvatarTo);
                viewHolder.tvNameTo.setText(bills.goods_name);
                viewHolder.tvPriceTo.setText("￥" + bills.price);
                // The after-sales row always shows a count of one and clears the time, so no value
                // from a recycled order row stays visible.
                viewHolder.tvCountTo.setText("X 1");
                viewHolder.tvTime.setText("");
                viewHolder.tvNumber.setText(bills.num);
                viewHolder.tvSummary.setText("实付款：" + "￥" + bills.price);
                viewHolder.itemView.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position,bills,view);
                    }
                });
            } else {
                final EleOrderEntity bills = (EleOrderEntity) data.get(position);
                viewHolder.llAfter.setVisibility(View.GONE);
                viewHolder.layGoods.setVisibility(View.VISIBLE);
                viewHolder.tvBinahao.setText("订单编号 " + bills.order_sn);
                viewHolder.tvName.setText(bills.status_msg);
                // The goods section is filled from the order's goods list by the custom goods
                // view.
                viewHolder.orderOne.setMillDatato(bills.goods_list);
                viewHolder.tvTime.setText(bills.add_tm);
                viewHolder.tvNumber.setText(bills.goods_num);
                // The total fee goes through setTokenFontColor so the part before the decimal
                // point is drawn larger than the decimals.
                setTokenFontColor("￥" + bills.zong_fee, viewHolder.tvSummary);
                viewHolder.itemView.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position,bills,view);
                    }
                });
            }

        }
    }
    /**
     * Sets textView to string, with the part before the first dot at 18 dp and the rest at 15 dp.
     * For "￥12.50", split gives "￥12" as the first piece, so firstLength is 3: characters 0 to 3
     * get 18 dp and ".50" gets 15 dp. With no dot, the first span covers the whole string and the
     * second span is empty.
     */
    public void setTokenFontColor(String string, TextView textView){
        try {
            String[] split = string.split("\\.");
            int firstLength = split[0].length();
            Spannable spannableString = new SpannableString(string);
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, firstLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), firstLength, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
        }catch (Exception e){
            textView.setText(string);
        }
    }
    /**
     * Holds the twelve views of the shared row layout, and the fields are package-visible so the
     * binding class can assign them.
     */
    static class VHolder extends AutoLayoutViewHolder{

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

        VHolder(View view){
            super(view);
            // A binding failure is printed and swallowed, so the holder is still created but its
            // fields may stay null.
            try {
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
