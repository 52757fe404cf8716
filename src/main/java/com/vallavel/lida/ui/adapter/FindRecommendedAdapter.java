/*
 * Shows recommended posts as cards, each bound from a FindRecommended entry of the base adapter's
 * data. onCreateViewHolder inflates item_find_recommended into a VHolder, and onBindViewHolder
 * forwards to bindItem, which fills the cover, avatar, title, author and featured badge. For posts
 * whose user_id equals the value stored under "user_id" in SpUtils, a delete icon opens a
 * UnifiedDialog carrying the post's dynam_id and position.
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
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.mvp.presenter.AdsPresenter;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class FindRecommendedAdapter extends BaseAdapter {
    /**
     * Presenter passed to the constructor and kept for the adapter's lifetime.
     */
    AdsPresenter presenter;

    public FindRecommendedAdapter(Context context, AdsPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (holder == null)
            return;

        VHolder vHolder = (VHolder) holder;
        final FindRecommended recommended = (FindRecommended) data.get(position);
        // Read on every bind, so a change to the stored id shows up as rows are rebound.
        // recommended.user_id must be non-null when this value is non-empty.
        String user_id = SpUtils.getString("user_id");
        // Only the author may delete their own recommendation
        if (!TextUtils.isEmpty(user_id) && recommended.user_id.equals(user_id))
            vHolder.imgRight.setVisibility(View.VISIBLE);
        else
            vHolder.imgRight.setVisibility(View.GONE);
        vHolder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload pairs "2" with the post's dynam_id and the bind-time position. What
                // happens on confirm is up to UnifiedDialog and this entity.
                DialogModelEntity trashDynamModel = new DialogModelEntity("2", recommended.dynam_id, position);
                UnifiedDialog unifiedDialog = new UnifiedDialog(context, "0", "2", context.getString(R.string.prompt), "是否删除该推荐？", trashDynamModel, null
                        , context.getString(R.string.cancel), context.getString(R.string.delete), null);
                unifiedDialog.show();
            }
        });
        // Reload the image only when the bound URL changed
        Object bindImg = vHolder.img.getTag(R.id.img);
        // The view's tag under R.id.img holds the URL last loaded into it. Example: a row bound to
        // a.jpg and rebound to a.jpg skips loading; rebound to b.jpg, it loads b.jpg and stores
        // b.jpg in the tag. A null image is stored as a null tag, so the next bind loads again.
        if (bindImg == null || bindImg == "" || !((String) bindImg).equals(recommended.image)) {
            ImageLoader.loadCoverImage(getContext(), recommended.image, vHolder.img);
            vHolder.img.setTag(R.id.img, recommended.image);
        }
        // The like icon is reset to a fixed drawable and the like count hidden on every bind, so
        // recycled rows keep no earlier state for either.
        vHolder.imgLike.setImageResource(R.drawable.icon_new_articles_like);
        ImageLoader.loadAvatar(getContext(), recommended.user_avatar, vHolder.imgAvator);
        vHolder.tvTitle.setText(recommended.sub_title);
        vHolder.tvName.setText(recommended.user_name);
        vHolder.tvLike.setVisibility(View.GONE);
        // Only is_hot equal to "1" shows the featured badge; empty, null or any other value hides
        // it.
        if (!TextUtils.isEmpty(recommended.is_hot) && recommended.is_hot.equals("1"))
            vHolder.ivFeatured.setVisibility(View.VISIBLE);
        else
            vHolder.ivFeatured.setVisibility(View.GONE);
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, recommended, v);
        });
    }

    public IRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the card's own layout_ size attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_recommended, null);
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
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_right)
        BaseImageView imgRight;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_avator)
        CircleImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.iv_featured)
        ImageView ivFeatured;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
