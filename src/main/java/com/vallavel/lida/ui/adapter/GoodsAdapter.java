/*
 * Lists order goods in a RecyclerView, one OrderBean.GoodsBean per row taken from the inherited
 * data list. onCreateViewHolder and onBindViewHolder defer to createHolder and bindHolder, which
 * inflate item_goods into a VHolder. Binding fills the image, title, count text, sku_info and
 * goods_cost. tvShouHou is touched only when both order_list_state and order_state are "20".
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class GoodsAdapter extends BaseAdapter {
    public GoodsAdapter(Context ctx) {
        super(ctx);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the layout root's size
        // attributes and leaves attaching to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        return new VHolder(v);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        final OrderBean.GoodsBean bean = (OrderBean.GoodsBean) data.get(position);

        ImageLoader.loadImage(context, bean.goods_image, vHolder.ivImg);
        vHolder.tvTitle.setText(bean.goods_name);
        // The count sits inside the fixed phrase from the code, so num 3 produces 共3件商品.
        vHolder.tvNum.setText("共" + bean.num + "件商品");
        vHolder.tvGui.setText(bean.sku_info);
        vHolder.tvPrice.setText(bean.goods_cost);
        // Only when both states equal "20" does this branch change tvShouHou; otherwise the view
        // keeps whatever state the layout or an earlier bind of this recycled holder gave it.
        if (!TextUtils.isEmpty(bean.order_list_state) &&
                "20".equals(bean.order_list_state) && "20".equals(bean.order_state)) {
            vHolder.tvShouHou.setVisibility(View.GONE);
            // The tap goes to onItemChildClickListener with the position, goods and tapped view.
            vHolder.tvShouHou.setOnClickListener(v -> onItemChildClickListener.onItemChildClick(position, bean, v));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_shouhou)
        TextView tvShouHou;
        @BindView(R.id.tv_gui)
        TextView tvGui;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        VHolder(View itemView) {
            super(itemView);
            // Bind exceptions are printed and dropped, leaving unbound fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
