/*
 * Fills RecyclerView rows from the inherited data list of NeedHot items, showing one of two blocks
 * inside a single item_need_hot view according to affix_type. Each bind first resets the holder.
 * It then shows either the Two block (type "1") or the main block (types "2" and "3") and fills in
 * time, image, title, reader and likes. Last, it wires a row click to the inherited listener.
 * onCreateViewHolder and onBindViewHolder simply forward to createItemHolder and bindViewHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedHot;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class NeedHotAdapter extends BaseAdapter{


    public NeedHotAdapter(Context context) {
        super(context);
    }


    /**
     * Returns a recycled holder to a known state before binding: Two block shown, main block
     * hidden, Two text and image cleared. Only the Two views are cleared, so an affix_type other
     * than "1", "2" or "3" leaves the row showing this empty Two block.
     */
    private void resetHolder(VHolder holder) {
        holder.layMainTwo.setVisibility(View.VISIBLE);
        holder.layMain.setVisibility(View.GONE);
        holder.tvTimeTwo.setText("");
        ImageLoader.loadImage(context, "", holder.imgAvatarTwo, false);
        holder.tvTitleTwo.setText("");
        holder.tvReadCountTwo.setText("");
        holder.tvLikeCountTwo.setText("");
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_need_hot, null);
        return new VHolder(inflate);
    }

    /**
     * position and item are captured by the click lambda below, so a click reports this bind's
     * values. Items must be NeedHot because the cast from data is unchecked.
     */
    public void bindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        final NeedHot item = (NeedHot) data.get(position);
        resetHolder(vHolder);
        // Type "1" uses the Two block, with the same visibility resetHolder already set.
        if (item.affix_type.equals("1")) {
            vHolder.layMainTwo.setVisibility(View.VISIBLE);
            vHolder.layMain.setVisibility(View.GONE);
            vHolder.tvTimeTwo.setText(item.addtime);
            // An image loads only when the path is non-empty and contains lowercase "jpg". For
            // example, "a/b.JPG" takes the else branch and gets bg_need_error as its background.
            if (item.image != null && !TextUtils.isEmpty(item.image)
                    && item.image.contains("jpg")) {
                ImageLoader.loadImage(context, item.image, vHolder.imgAvatarTwo, false);
            } else {
                vHolder.imgAvatarTwo.setBackgroundResource(R.drawable.bg_need_error);
            }
            vHolder.tvTitleTwo.setText(item.title);
            vHolder.tvReadCountTwo.setText(item.reader);
            vHolder.tvLikeCountTwo.setText(item.likes);
        } else if (item.affix_type.equals("2")) {
            vHolder.layMain.setVisibility(View.VISIBLE);
            vHolder.layMainTwo.setVisibility(View.GONE);
            vHolder.tvTime.setText(item.addtime);
            // This test also accepts uppercase "JPG", so "a/b.JPG" loads here but not under types
            // "1" or "3".
            if (item.image != null && !TextUtils.isEmpty(item.image)
                    && (item.image.contains("jpg") || item.image.contains("JPG"))) {
                ImageLoader.loadImage(context, item.image, vHolder.imgAvatar, false);
            } else {
                vHolder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
            }
            vHolder.tvTitle.setText(item.title);
            vHolder.tvReadCount.setText(item.reader);
            vHolder.tvLikeCount.setText(item.likes);
        } else if (item.affix_type.equals("3")) {
            vHolder.layMain.setVisibility(View.VISIBLE);
            vHolder.layMainTwo.setVisibility(View.GONE);
            vHolder.tvTime.setText(item.addtime);
            if (item.image != null && !TextUtils.isEmpty(item.image)
                    && item.image.contains("jpg")) {
                // Type "3" loads through loadImageWithOption with an extra true flag, whose effect
                // lies inside ImageLoader.
                ImageLoader.loadImageWithOption(context, item.image, vHolder.imgAvatar, false, true);
            } else {
                vHolder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
            }
            vHolder.tvTitle.setText(item.title);
            vHolder.tvReadCount.setText(item.reader);
            vHolder.tvLikeCount.setText(item.likes);
        }
        // Set on every bind, replacing the previous item's listener on this recycled view.
        // mOnItemClickListener is read at click time, so a listener set after binding still
        // receives clicks.
        vHolder.itemView.setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder as a VHolder.
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Holds the views of both row blocks; bindViewHolder picks which block shows by toggling
     * layMain and layMainTwo.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.image_read)
        ImageView imageRead;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.image_like)
        ImageView imageLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lay_main)
        LinearLayout layMain;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.tv_time_two)
        TextView tvTimeTwo;
        @BindView(R.id.image_read_two)
        ImageView imageReadTwo;
        @BindView(R.id.tv_read_count_two)
        TextView tvReadCountTwo;
        @BindView(R.id.image_like_two)
        ImageView imageLikeTwo;
        @BindView(R.id.tv_like_count_two)
        TextView tvLikeCountTwo;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.img_avatar_two)
        ImageView imgAvatarTwo;
        @BindView(R.id.lay_main_two)
        LinearLayout layMainTwo;

        VHolder(View view) {
            super(view);

            // A bind failure is only printed, leaving the remaining fields null; the first access
            // in resetHolder would then throw.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
