/*
 * Displays ThemeRecipes as recycler rows and offers the recipe's owner a delete confirmation.
 * bindItem reads the item at the position. It shows the delete icon only when the stored user_id
 * matches the recipe's user_id, and a tap on the icon opens a UnifiedDialog carrying a
 * DialogModelEntity and the constructor's dialogCallback. It reloads the cover image only when a
 * URL tag kept on the ImageView changes, fills the text fields, toggles the status views, and
 * forwards row clicks to mOnItemClickListener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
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
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ThemeRecipes;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineFindRecipeAdapter extends BaseAdapter {
    /**
     * Handed to every delete dialog opened from a row; this adapter never invokes it itself.
     */
    DialogButtonTwoBack dialogCallback;
    public MineFindRecipeAdapter(Context context,DialogButtonTwoBack dialogCallback) {
        super(context);
        this.dialogCallback=dialogCallback;
    }


    @Override
    public IRecyclerViewHolder createVHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_theme_recipes, null);
        return new MineFindRecipeAdapter.VHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            final ThemeRecipes data = (ThemeRecipes) super.data.get(position);
            vHolder.tvName.setText(data.title);
            String userId = SpUtils.getString("user_id");
            // With no stored user_id, or a different owner, the icon is hidden. Visibility is set
            // in both branches because a recycled holder would otherwise keep the previous item's
            // state. equals is called on data.user_id, so it must be non-null.
            if (!TextUtils.isEmpty(userId)&& data.user_id.equals(userId)) {
                vHolder.imgRight.setVisibility(View.VISIBLE);
            }else{
                vHolder.imgRight.setVisibility(View.GONE);
            }
            vHolder.imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity bundles a fixed type string, the recipe id and the captured
                    // position. The dialog gets it together with dialogCallback and with cancel
                    // and delete labels from string resources.
                    DialogModelEntity entity = new DialogModelEntity("1", data.recipo_id,position);
                    new UnifiedDialog(context, "0", "2", context.getString(R.string.prompt), "是否删除该菜谱？", entity, null,  context.getString(R.string.cancel),context.getString(R.string.delete), dialogCallback).show();

                }
            });
            // Load the image only when the cached URL tag differs from the item's image
            Object tag = vHolder.rectImg.getTag(R.id.rect_img);
            // Example: a fresh holder has no tag, so an item with image a.jpg is loaded and tagged
            // a.jpg; an item with an empty image leaves the view as it is.
            if (tag == null || tag == "") {
                if (!TextUtils.isEmpty(data.image)) {
                    ImageLoader.loadRectImage(context, data.image, vHolder.rectImg);
                    vHolder.rectImg.setTag(R.id.rect_img, data.image);
                }
            } else {
                // With a tag present, an empty image clears both the drawable and the tag so the
                // previous row's picture does not stay visible. A new URL such as b.jpg after
                // a.jpg reloads and retags, and an equal URL leaves the view untouched.
                if (TextUtils.isEmpty(data.image)) {
                    vHolder.rectImg.setImageDrawable(null);
                    vHolder.rectImg.setTag(R.id.rect_img, null);
                } else if (!((String) tag).equals(data.image)) {
                    ImageLoader.loadRectImage(context, data.image, vHolder.rectImg);
                    vHolder.rectImg.setTag(R.id.rect_img, data.image);
                }
            }
            vHolder.tvRead.setText(data.reader+"阅读");
            vHolder.tvfromname.setText("整理自:"+data.user_name);
            vHolder.tvNumone.setText(data.comment);
            vHolder.tvNumtwo.setText(data.likes);
            vHolder.ivLike.setImageResource(R.drawable.ic_new_train_like_normal);

            // A status of 0 shows both img and llHihed; any other value hides them both. status
            // must be non-null because equals is called on it.
            if (data.status.equals("0")) {
                vHolder.img.setVisibility(View.VISIBLE);
                vHolder.llHihed.setVisibility(View.VISIBLE);
            }else{
                vHolder.img.setVisibility(View.GONE);
                vHolder.llHihed.setVisibility(View.GONE);
            }

            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data, v);
                    }
                }
            });

        }
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_from_name)
        TextView tvfromname;
        @BindView(R.id.img_right)
        BaseImageView imgRight;
        @BindView(R.id.rect_img)
        ImageView rectImg;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_numone)
        TextView tvNumone;
        @BindView(R.id.tv_numtwo)
        TextView tvNumtwo;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.ll_hihed)
        LinearLayout llHihed;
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
