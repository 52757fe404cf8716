/*
 * Shows Catalog items in rows that each hold two alternative layouts. One layout is picked per
 * item from its affix_type and filled with title, time, thumbnail, read count and like count.
 * RecyclerView's create and bind callbacks forward to createHolder and bindHolder. bindHolder
 * first resets the holder through clearHolder, then sets which layout is visible and fills only
 * that one, and finally routes a row tap to the inherited item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Catalog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineCollectArticlesAdapter extends BaseAdapter {
    public MineCollectArticlesAdapter(Context context) {
        super(context);
    }

    /**
     * Resets a recycled holder so the Two layout is shown with empty texts and the main layout is
     * hidden. Only the Two views are emptied; the main layout's views keep old content while
     * hidden, until a main-layout item overwrites them.
     */
    private void clearHolder(VHolder holder) {
        holder.layMainTwo.setVisibility(View.VISIBLE);
        holder.layMain.setVisibility(View.GONE);

        holder.tvTimeTwo.setText("");
        ImageLoader.loadImage(context, "", holder.imgAvatarTwo, false);
        holder.tvTitleTwo.setText("");
        holder.tvReadCountTwo.setText("");
        holder.tvLikeCountTwo.setText("");
    }

    public IRecyclerViewHolder createHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so the row's root layout attributes are not resolved against
        // the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_collect_articles, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder iHolder, int position) {
        if (iHolder == null) return;

        VHolder holder = (VHolder) iHolder;

        // affix_type must be non-null, because equals is called on it directly below.
        final Catalog catalog = (Catalog) data.get(position);
        clearHolder(holder);
        // Affix types "2" and "3" use the main layout, all others the second one
        if (catalog.affix_type.equals("1") || !catalog.affix_type.equals("2") && !catalog.affix_type.equals("3")) {
            // Visibility is set again here, even though clearHolder already did, so each branch
            // alone decides which layout shows.
            holder.layMain.setVisibility(View.GONE);
            holder.layMainTwo.setVisibility(View.VISIBLE);
            holder.tvTimeTwo.setText(catalog.addtime);
            ImageLoader.loadThumbnail(context, catalog.image, holder.imgAvatarTwo);
            holder.tvTitleTwo.setText(catalog.title);
            holder.tvReadCountTwo.setText(catalog.reader);
            holder.tvLikeCountTwo.setText(catalog.likes);
        } else {
            // Both visibilities must be flipped, because clearHolder left the main layout hidden.
            holder.layMain.setVisibility(View.VISIBLE);
            holder.layMainTwo.setVisibility(View.GONE);
            holder.tvTime.setText(catalog.addtime);
            ImageLoader.loadThumbnail(context, catalog.image, holder.imgAvatar);
            holder.tvTitle.setText(catalog.title);
            holder.tvReadCount.setText(catalog.reader);
            holder.tvLikeCount.setText(catalog.likes);
        }


        // The lambda captures position and catalog from this bind, so a tap reports the item shown
        // when the row was last bound.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, catalog, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds both view sets side by side; bindHolder makes exactly one of the two LinearLayouts
     * visible per item.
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
        @BindView(R.id.img_avatar_two)
        ImageView imgAvatarTwo;
        @BindView(R.id.lay_main_two)
        LinearLayout layMainTwo;

        VHolder(View itemView) {
            super(itemView);
            // Binding failures are printed and swallowed, leaving the fields unset.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
