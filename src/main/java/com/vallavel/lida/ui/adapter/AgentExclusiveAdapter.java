/*
 * Lists AgentExclusiveBean entries in a RecyclerView. Each row shows the title, creation time,
 * reader count and like count, with the image loaded into the background view. A tap on the row
 * reports its position and bean to BaseAdapter's item-click listener. RecyclerView reaches
 * createHolder and bindView through the two overridden callbacks.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AgentExclusiveBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectImageView;

public class AgentExclusiveAdapter extends BaseAdapter {
    public AgentExclusiveAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, and createHolder always returns a new VHolder,
        // which satisfies the @NonNull contract.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exclusive_recommended, null);
        return new VHolder(view);
    }

    public void bindView(@NonNull IRecyclerViewHolder holder, int position) {
        final VHolder viewHolder = (VHolder) holder;
        // Each entry in data must be an AgentExclusiveBean, or the cast throws.
        final AgentExclusiveBean bean = (AgentExclusiveBean) data.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvTime.setText(bean.getCreated_at());
        viewHolder.tvReadNum.setText(bean.getReader());
        viewHolder.tvLikeNum.setText(bean.getLikes());
        // The image is fetched by URL through ImageLoader using the adapter's context and shown in
        // imgBg.
        ImageLoader.loadImage(context, bean.getImage(), viewHolder.imgBg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so taps before a listener is set are
                // ignored.
                if (null == mOnItemClickListener)
                    return;
                // The anonymous listener captures the position and bean from this bind call.
                mOnItemClickListener.onItemClick(position, bean, v);
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because every holder comes from createHolder's VHolder.
        bindView((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_bg)
        RectImageView imgBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        VHolder(View view) {
            super(view);
            // If ButterKnife.bind throws, the exception is printed and the six fields may remain
            // null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
