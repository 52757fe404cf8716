/*
 * Displays FindRecommended items as recycler rows, with a delete option for the user who posted
 * them. bindItem takes the item at the position and shows imgRight only when the stored user_id
 * equals the item's user_id; a tap on it opens a UnifiedDialog with dialogCallback. It then loads
 * the cover image when its cached URL tag changes, loads the avatar, fills name, subtitle and like
 * count, and forwards row clicks to mOnItemClickListener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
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
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineFindRecommendedAdapter extends BaseAdapter {
    /**
     * Shadows the inherited context within this class and holds the constructor's argument;
     * createVHolder and the delete dialog read this copy, while the image loads use getContext().
     */
    private Context context;
    DialogButtonTwoBack dialogCallback;

    public MineFindRecommendedAdapter(Context context ,DialogButtonTwoBack dialogCallback) {
        super(context);
        this.context = context;
        this.dialogCallback=dialogCallback;
    }


    @Override
    public IRecyclerViewHolder createVHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_find_recommended, null);
        return new VHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, final int position)  {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            final FindRecommended data = (FindRecommended) super.data.get(position);
            String userId = SpUtils.getString("user_id");
            // Visibility is set in both branches because a recycled holder would otherwise keep
            // the icon state from the item it showed before.
            if (!TextUtils.isEmpty(userId)&& data.user_id.equals(userId)) {
                vHolder.imgRight.setVisibility(View.VISIBLE);
            }else{
                vHolder.imgRight.setVisibility(View.GONE);
            }
            vHolder.imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the recipe rows, the entity carries a different fixed type string and
                    // dynam_id in place of a recipe id; the captured position goes along as well.
                    DialogModelEntity entity = new DialogModelEntity("2", data.dynam_id,position);
                    new UnifiedDialog(context, "0", "2", context.getString(R.string.prompt), "是否删除该推荐？", entity, null,  context.getString(R.string.cancel),context.getString(R.string.delete), dialogCallback).show();

                }
            });
            // Load the image only when the cached URL tag differs from the item's image
            Object tag = vHolder.img.getTag(R.id.img);
            // Unlike the recipe rows, a fresh holder passes even an empty or null image to
            // loadCoverImage and stores it as the tag. Example: tag a.jpg with image b.jpg reloads
            // and retags, while tag a.jpg with image a.jpg skips the load.
            if (tag == null || tag == "") {
                ImageLoader.loadCoverImage(getContext(), data.image, vHolder.img);
                vHolder.img.setTag(R.id.img, data.image);
            } else {
                if (!((String) tag).equals(data.image)) {
                    ImageLoader.loadCoverImage(getContext(), data.image, vHolder.img);
                    vHolder.img.setTag(R.id.img, data.image);
                }
            }
            vHolder.imgLike.setImageResource(R.drawable.icon_new_articles_like);

            // The avatar has no tag check, so every bind asks ImageLoader for it again.
            ImageLoader.loadAvatar(getContext(), data.user_avatar, vHolder.imgAvator);

            vHolder.tvName.setText(data.user_name);
            vHolder.tvTitle.setText(data.sub_title);
            vHolder.tvLike.setText(data.likes);
            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures position and data from this bind, while the listener
                    // itself is read at click time and may be unset.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data, v);
                    }
                }
            });

        }
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_right)
        BaseImageView imgRight;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_avator)
        ImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.tv_like)
        TextView tvLike;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
