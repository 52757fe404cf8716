/*
 * Lists the goods of one order in a recycler list. onCreateViewHolder inflates an
 * item_order_details row and wraps it in VHolder, whose constructor binds the four views with
 * Butter Knife. onBindViewHolder then reads the OrderBean.GoodsBean at that position from the
 * inherited data list and fills the image, name, spec text and quantity.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class OrderDetailsAdapter extends BaseAdapter {

    public OrderDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public
    @NonNull
    IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent,
        // while the recycler itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_details, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder hold = (VHolder) holder;
            // Every entry in data must be a GoodsBean, or this cast throws ClassCastException.
            OrderBean.GoodsBean item = (OrderBean.GoodsBean) data.get(position);
            ImageLoader.loadImage(context, item.goods_image, hold.ivImg);
            hold.tvTitle.setText(item.goods_name);
            hold.tvGui.setText(item.sku_info);
            // Quantity is prefixed with a multiplication sign and a space, so num 3 shows as "×
            // 3".
            hold.tvNum.setText("× " + item.num);
        }
    }

    /**
     * Inner (non-static) holder; its fields are filled by the matching view binding when
     * ButterKnife.bind runs.
     */
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_gui)
        TextView tvGui;
        @BindView(R.id.tv_num)
        TextView tvNum;

        VHolder(View itemView) {
            super(itemView);
            try {
                // A failure here is printed and not rethrown, so the holder is still returned with
                // its view fields left unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
