/*
 * Lists OrderBean.GoodsBean entries, each showing image, name, quantity and SKU text. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which forward to createItemHolder and
 * bindItemHolder; those inflate item_refund_apply and copy one bean's fields into a VHolder. Rows
 * have no click handling.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class ReFundApplyAdapter extends BaseAdapter {
    public ReFundApplyAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund_apply, parent, false);
        return new VHolder(view);
    }

    public void bindItemHolder(@NonNull IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            // Entries in the inherited data list must be GoodsBean instances; the position comes
            // straight from RecyclerView.
            OrderBean.GoodsBean bean = (OrderBean.GoodsBean) data.get(position);
            ImageLoader.loadImage(context, bean.goods_image, holder.ivImg);
            holder.tvTitle.setText(bean.goods_name);
            // All four views are rewritten on every bind, so a recycled holder never keeps text or
            // an image from an earlier row.
            holder.tvNum.setText(bean.num);
            holder.tvGui.setText(bean.sku_info);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_gui)
        TextView tvGui;
        @BindView(R.id.tv_num)
        TextView tvNum;

        VHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
