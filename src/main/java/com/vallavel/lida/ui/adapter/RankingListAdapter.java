/*
 * Shows a ranked list of RankingBean.MRankingBean entries in a RecyclerView. The RecyclerView
 * callbacks onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindItemHolder, which inflate item_ranking_list and fill a VHolder from the inherited data list
 * and context. The rank is taken from the row position, not from the bean, so the data must
 * already be in rank order.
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
import com.vallavel.lida.ui.mvp.model.RankingBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class RankingListAdapter extends BaseAdapter {

    public RankingListAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false keeps the row's own layout params while
        // leaving the attach to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking_list, parent, false);
        return new VHolder(view);
    }

    public void bindItemHolder(@NonNull IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            // The cast assumes every data entry is an MRankingBean; any other type throws
            // ClassCastException here.
            RankingBean.MRankingBean bean = (RankingBean.MRankingBean) data.get(position);
            // The top three ranks show a medal icon, the rest show their number
            if (position == 0) {
                holder.tvRank.setVisibility(View.GONE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.mipmap.icon_one);
            } else if (position == 1) {
                holder.tvRank.setVisibility(View.GONE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.mipmap.icon_two);
            } else if (position == 2) {
                holder.tvRank.setVisibility(View.GONE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.mipmap.icon_three);
            } else {
                // Position is zero-based, so position 3 prints "4".
                holder.tvRank.setText("" + (position + 1));
                // Both visibilities are set in every branch because holders are recycled; a holder
                // that last showed a medal must hide it again.
                holder.tvRank.setVisibility(View.VISIBLE);
                holder.ivRank.setVisibility(View.GONE);
            }
            // The avatar is loaded through ImageLoader with the context and target view; name and
            // score are then set as plain text.
            ImageLoader.loadImage(context, bean.user_avatar, holder.ivImg);
            holder.tvFen.setText(bean.point);
            holder.tvName.setText(bean.name);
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
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_rank)
        ImageView ivRank;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fen)
        TextView tvFen;

        /**
         * If binding throws, the error is only logged and the holder is still created with
         * whatever fields were set.
         */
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
