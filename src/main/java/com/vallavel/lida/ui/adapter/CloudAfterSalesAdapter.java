/*
 * Renders CloudAfterSales records as order-style rows with these parts: order number, status
 * message, a rounded goods image, goods name, quantity and a paid-amount summary. RecyclerView
 * calls reach createItemHolder and bindItem through the two delegating overrides. bindItem reads
 * the record at the row's position from the inherited data list. Each bind writes every text it
 * shows and hides the price view, so a recycled holder keeps nothing from an earlier record. A row
 * click passes the position, the record and the view to the inherited item click listener.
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
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CloudAfterSalesAdapter extends BaseAdapter {


    public CloudAfterSalesAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloud_after_sales, null);
        return new VHolder(view);
    }

    @Override
    public void
    bindItem(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            final CloudAfterSales model = (CloudAfterSales) data.get(position);
            // Puts a fixed label before the order number. A null order_number becomes the text
            // null through string concatenation.
            vHolder.tvBinahao.setText("订单编号 " + model.order_number);
            vHolder.tvName.setText(model.state_msg);

            ImageLoader.displayRounded(view.getContext(), model.goods_image, vHolder.imgAvatarTo, 5);
            vHolder.tvNameTo.setText(model.goods_name);
            // The unit price view is hidden on every bind, whatever the record holds.
            vHolder.tvPriceTo.setVisibility(View.GONE);
            if(model.goods_id.equals("1")||model.name.equals("青汁")){

            }else{

            }
            vHolder.tvCountTo.setText(model.num);


                // Cleared rather than left alone, so a recycled row does not show a time from a
                // previous record.
                vHolder.tvTime.setText("");



            // The count text is the constant 1 for every record, whatever num holds.
            vHolder.tvNumber.setText("1");
            if (SpUtils.getInt("Depot")==2){
                // The text is the label, a currency sign and then the price; a price of 30 shows
                // as the label followed by ￥30.
                vHolder.tvSummary.setText("实付款：￥"+model.price);
            }else{
                vHolder.tvSummary.setText("实付款：￥"+model.price);
            }
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, model, v);
            });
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


        VHolder(View view) {
            // Any exception from binding is printed, and the holder is still returned.
            super(view);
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
