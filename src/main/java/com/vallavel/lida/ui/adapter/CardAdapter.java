/*
 * Shows collected cards, one row per CollectCardBean.CardListBean in the inherited data, as an
 * image with a count badge. CardViewHolder looks up its two views once per inflated row.
 * onBindViewHolder then loads the card image, sets or hides the badge, and forwards row taps to
 * the shared item click listener.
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

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CardAdapter extends BaseAdapter {


    public CardAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, null);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder vholder, final int position) {
        final CardViewHolder holder = (CardViewHolder) vholder;
        final CollectCardBean.CardListBean item = (CollectCardBean.CardListBean) data.get(position);
        // The badge shows only for counts other than "0" and "1": "3" shows "3", while "1" hides
        // it. A null count still shows the badge, with empty text, because TextUtils.equals treats
        // null as unequal to both strings.
        if( TextUtils.equals("0",item.getUser_num())||TextUtils.equals("1",item.getUser_num())){
            holder.tvCount.setVisibility(View.GONE);
        }else {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(item.getUser_num());
        }
        // 加载图片
        ImageLoader.loadImage(context, item.getImg(), holder.imgCard);
        // position is captured at bind time, and the handler passes that value and the bound item
        // to the listener.
        holder.itemView.setOnClickListener((View view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    static class CardViewHolder extends AutoLayoutViewHolder {
        public ImageView imgCard;
        public TextView tvCount;
        CardViewHolder(View view) {
            super(view);
            try {
                // findViewById returns null for an id absent from the layout, so a field can end
                // up null without any exception reaching the catch.
                imgCard = (ImageView) view.findViewById(R.id.iv_card);
                tvCount = (TextView) view.findViewById(R.id.tv_card_count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
