/*
 * Fills a RecyclerView list of goods for sharing: each row shows the item's photo, name and price,
 * plus a share button that opens a share dialog for that item. RecyclerView's onCreateViewHolder
 * and onBindViewHolder pass straight to createHolder and bindHolder, which use the context and
 * data list inherited from BaseAdapter. The button is disabled and shows an out-of-stock label
 * when the item's stock string is exactly "0".
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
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
import com.vallavel.lida.ui.mvp.model.OrderAssistant;
import com.vallavel.lida.ui.widget.dialog.ShareAssistantDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 分享助手 商品列表
 */
public class AssistantGoodsAdapter extends BaseAdapter {

    public AssistantGoodsAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater does not apply the layout_ attributes on the row's root
        // view.
        final View convertView = LayoutInflater.from(context).inflate(R.layout.item_assistant_goods, null);
        return new VHolder(convertView);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // Every element of data must be a DataBean, or this cast throws.
            final OrderAssistant.DataBean item = (OrderAssistant.DataBean) data.get(position);
            ImageLoader.loadImage(context, item.goods_img, vHolder.ivGoodsPhoto);
            vHolder.tvGoodsName.setText(item.goods_name);
            vHolder.tvGoodsPrice.setText(item.goods_price);
            // Stock is compared as a string: "0" disables the button, while "00", an empty value
            // or null leave it enabled.
            vHolder.tvShare.setEnabled(!TextUtils.equals("0", item.goods_num));
            vHolder.tvShare.setText(TextUtils.equals("0", item.goods_num) ? "暂无库存" : "立即分享");
            // A new listener is set on each bind, so a recycled holder opens the dialog for the
            // item now at its position.
            vHolder.tvShare.setOnClickListener(v -> {
                //打开分享弹框
                ShareAssistantDialog shareInviteDialog = new ShareAssistantDialog(context, item);
                shareInviteDialog.show();
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_goods_photo)
        ImageView ivGoodsPhoto;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_money_flag)
        TextView tvMoneyFlag;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_share)
        TextView tvShare;

        VHolder(View view) {
            super(view);
            // A bind failure is only printed, and the holder is still built.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
