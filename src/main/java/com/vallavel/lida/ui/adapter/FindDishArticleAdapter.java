/*
 * Shows find-page dish articles in a RecyclerView, one card per FindArticle taken from the base
 * adapter's data list. onCreateViewHolder inflates the row and builds a VHolder whose views
 * ButterKnife binds. onBindViewHolder casts and forwards to bindItem, which fills the text, cover
 * image and video marker and sets a click listener that reports the row to mOnItemClickListener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FindDishArticleAdapter extends BaseAdapter {
    public FindDishArticleAdapter(Context context) {
        super(context);
    }

    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (holder == null)
            return;
        VHolder vHolder = (VHolder) holder;
        // Assumes the data entry at this position is a FindArticle; any other type fails the cast.
        final FindArticle model = (FindArticle) data.get(position);

        // An empty image URL skips loading, so a recycled card keeps whatever image its ImageView
        // already held.
        if (!TextUtils.isEmpty(model.image))
            ImageLoader.loadImage(getContext(), model.image, vHolder.imgAvatar);

        vHolder.tvTitle.setText(model.title);
        vHolder.tvSubTitle.setText(model.subtitle);
        vHolder.tvLikeCount.setText(model.likes);
        vHolder.tvReadCount.setText(model.reader);

        // Affix type "3" marks a video article
        vHolder.imagePlayer.setVisibility(model.affix_type.equals("3") ? View.VISIBLE : View.GONE);

        // Captures the position and model as of this bind. mOnItemClickListener is read at click
        // time, so a listener set after binding still receives clicks.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, model, v);
        });
    }

    public IRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row root's layout_ width and height attributes are not resolved
        // against a parent. FindFriendsAdapter instead passes the parent with attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_dishfind_articles, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.image_player)
        ImageView imagePlayer;
        @BindView(R.id.cardview)
        CardView cardview;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.image_read)
        ImageView imageRead;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.image_like)
        ImageView imageLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.relative)
        RelativeLayout relative;

        VHolder(View itemView) {
            super(itemView);
            try {
                // Fills the @BindView fields through FindDishArticleAdapter$VHolder_ViewBinding.
                // Any exception is printed rather than thrown, so the holder is still created, and
                // fields not yet assigned stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
