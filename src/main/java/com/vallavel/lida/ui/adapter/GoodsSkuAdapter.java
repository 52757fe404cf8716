/*
 * Renders each GoodsSkuBean in the inherited data list as an option label styled by its is_checked
 * flag. Taps on the label go to the shared item-click listener with the position and bean. The
 * adapter only reads is_checked and never changes it on a tap, so the highlight moves only when
 * the adapter is rebound with changed beans.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.GoodsSkuBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class GoodsSkuAdapter extends BaseAdapter {
    public GoodsSkuAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_sku, null);
        return new GoodsSkuAdapter.GoodsSkuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            GoodsSkuAdapter.GoodsSkuViewHolder holder = (GoodsSkuAdapter.GoodsSkuViewHolder) viewHolder;
            final GoodsSkuBean bean = (GoodsSkuBean) data.get(position);
            // Both branches set the text color and the background, so a recycled holder never
            // keeps the style of the other state.
            if (bean.is_checked) {
                holder.tvTheme.setTextColor(Color.parseColor("#F92F22"));
                holder.tvTheme.setBackground(context.getResources().getDrawable(R.drawable.corners_6dp_stroke_themecolor_1dp));
            } else {
                holder.tvTheme.setTextColor(Color.parseColor("#2d2d2d"));
                holder.tvTheme.setBackground(context.getResources().getDrawable(R.drawable.corners_6dp_stroke_2d2d2d_1dp));
            }
            holder.tvTheme.setText(bean.sku_info);
            // The listener sits on tvTheme rather than itemView, and it captures the bind-time
            // position and bean.
            holder.tvTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position, bean, view);
                }
            });
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class GoodsSkuViewHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        GoodsSkuViewHolder(View view) {
            super(view);
            // A binding failure is printed and tvTheme stays unset.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
