/*
 * Lists the cart items on a payment-detail screen. Each row is inflated from item_pay_details and
 * bound by Butter Knife in VHolder. onBindViewHolder reads the ShopCarListBean at that position
 * and shows its image, name and count. The price field shows a points cost for items flagged with
 * is_inter "1", and a yuan amount otherwise.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ShopCarListBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PaydetailsAdapter extends BaseAdapter {

    public PaydetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public
    @NonNull
    IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the recycler attaches
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_details, parent,false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder hold = (VHolder) holder;
            // data must hold ShopCarListBean entries at every position, or this cast throws.
            ShopCarListBean item = (ShopCarListBean) data.get(position);
            ImageLoader.loadImage(getContext(), item.goods_image, hold.ivImg);
            hold.tvTitle.setText(item.goods_name);
            // No space after the sign here, so goods_num 2 shows as "×2".
            hold.tvNum.setText("×" + item.goods_num);
            // The emptiness check comes first; only the exact string "1" selects points, e.g.
            // need_inter 200 gives "200积分".
            if (!TextUtils.isEmpty(item.is_inter) && item.is_inter.equals("1")) {
                hold.tvJia.setText(item.need_inter + "积分");
            } else {
                // goods_cost is preferred when non-empty; with an empty cost and goods_price 9.9
                // the text is "￥9.9".
                hold.tvJia.setText(!TextUtils.isEmpty(item.goods_cost) ? "￥" + item.goods_cost : "￥" + item.goods_price);
            }
        }
    }

    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_jia)
        TextView tvJia;
        @BindView(R.id.tv_num)
        TextView tvNum;

        VHolder(View itemView) {
            super(itemView);
            try {
                // A bind failure is printed and swallowed, so the holder is returned with its
                // fields unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
