/*
 * Shows each Goods entry of the inherited data list as a grid cell with an image, a name and an
 * overlay label. Each holder is inflated from item_goods_manager and filled on bind. Taps on a
 * cell go to the shared item-click listener, with the bound position and Goods, when a listener is
 * set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Goods;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class GoodsManagerAdapter extends BaseAdapter {

    public GoodsManagerAdapter(Context context) {
        super(context);

    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_manager, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder viewHolder, final int position) {

        if (viewHolder != null) {
            VHolder holder= (VHolder) viewHolder;
            // The cast assumes every entry in data is a Goods, and position indexes that list
            // directly.
            final Goods goods = (Goods) data.get(position);
            ImageLoader.loadImage(context,goods.goods_image,holder._ProductGridviewItemImg,true);
            holder._ProductGridviewItemText.setText(goods.goods_name);
            // The overlay shows only when goods_state equals "0". Any other state, such as "1",
            // hides it with GONE, so it takes no space.
            holder._TvBg.setVisibility(goods.goods_state.equals("0")?View.VISIBLE:View.GONE);
            // Each bind replaces the listener, which captures position as it was at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,goods,v);
                }
            });
        }

    }

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.product_gridview_item_img)
        ImageView _ProductGridviewItemImg;
        @BindView(R.id.product_gridview_item_text)
        TextView _ProductGridviewItemText;
        @BindView(R.id.tv_bg)
        TextView _TvBg;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, so the holder is still created with its fields
            // left unset.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
