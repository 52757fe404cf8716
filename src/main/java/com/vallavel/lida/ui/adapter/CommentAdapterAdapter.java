/*
 * Lists replies as rows, each with an avatar, two-colored "name:content" text and a time, reading
 * Reply items from the inherited data list. RecyclerView's create and bind callbacks forward to
 * createHolder and bindHolder. These inflate the item layout and fill the VHolder views. Row taps
 * go to the item click listener held by BaseAdapter.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Reply;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.text.TextBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CommentAdapterAdapter extends BaseAdapter {
    public CommentAdapterAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_comment, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            VHolder _holder = (VHolder) holder;
            final Reply reply = (Reply) data.get(position);
            // The member name plus a colon is drawn in AppConfig.pinkColor, and the reply text
            // follows directly in mistColor, with no space between them.
            TextBuilder builder = new TextBuilder()
                    .append(reply.member_name + ":", AppConfig.pinkColor)
                    .append(reply.reply_content, AppConfig.mistColor);
            _holder._TvContent.setText(builder.build());
            ImageLoader.loadAvatar(getContext(), reply.member_avatar, _holder._ImgAvatar);
            _holder._TvTime.setText(reply.reply_addtime);

            // Passes the position captured at this bind, together with the reply, to the listener
            // if one is set.
            _holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, reply, view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindHolder((IRecyclerViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img_avatar)
        ImageView _ImgAvatar;
        @BindView(R.id.tv_content)
        TextView _TvContent;
        @BindView(R.id.tv_time)
        TextView _TvTime;

        VHolder(View itemView) {
            super(itemView);
            // Unlike the holders that wrap this call in try/catch, a bind failure here propagates
            // out of createHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
