/*
 * Shows theme recipes as RecyclerView rows. Each row shows the recipe's title, image, read,
 * comment and like counts, and source name. RecyclerView's create and bind calls are passed to
 * createHolder and bindHolder. bindHolder reads the ThemeRecipes at the given position from the
 * inherited data list. A delete icon appears only when the stored "user_id" matches the recipe's
 * user_id, and tapping it opens a confirmation dialog. Tapping a row reports the position, the
 * recipe and the view to the inherited item listener, if one is set.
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
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ThemeRecipes;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class DishRecommendedAdapter extends BaseAdapter {

    public DishRecommendedAdapter(Context mContext) {
        super(mContext);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it is not attached here. The layout_* attributes
        // of its root are not applied against a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_theme_recipes, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        VHolder h = (VHolder) holder;
        // The cast requires every element of data to be a ThemeRecipes.
        final ThemeRecipes recipe = (ThemeRecipes) data.get(position);
        h.tvName.setText(recipe.title);

        // only the author of the recipe may delete it
        String userId = SpUtils.getString("user_id");
        // When the stored id is empty, the icon stays hidden without reading recipe.user_id.
        // Otherwise recipe.user_id must be non-null, or equals throws.
        if (!TextUtils.isEmpty(userId) && recipe.user_id.equals(userId)) {
            h.imgRight.setVisibility(View.VISIBLE);
        } else {
            h.imgRight.setVisibility(View.GONE);
        }
        // The listener is set on every bind. It can only fire while the icon is VISIBLE, because a
        // GONE view takes no taps.
        h.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and recipe are captured at bind time, so the dialog receives the row's
                // position as it was when it was last bound.
                DialogModelEntity data = new DialogModelEntity("1", recipe.recipo_id, position);
                // The message asks whether to delete this recipe, with cancel and delete as the
                // two buttons.
                new UnifiedDialog(context, "0", "2",
                        context.getString(R.string.prompt), "是否删除该菜谱？",
                        data, null, context.getString(R.string.cancel), context.getString(R.string.delete), null).show();
            }
        });

        if (!TextUtils.isEmpty(recipe.image)) {
            ImageLoader.loadImage(context, recipe.image, h.rectImg);
        }
        // The read count is joined to the word for "reads", for example 12 gives "12阅读".
        h.tvRead.setText(recipe.reader + "阅读");
        h.tvNumone.setText(recipe.comment);
        h.tvNumtwo.setText(recipe.likes);
        h.tvfromname.setText("整理自:" + recipe.user_name);

        // The like icon is reset to its normal drawable on every bind, whatever the recipe's data.
        h.ivLike.setImageResource(R.drawable.ic_new_train_like_normal);

        h.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, recipe, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView's bind call goes to bindHolder, so each holder it passes must be an
        // IRecyclerViewHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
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

        VHolder(View view) {
            super(view);
            // If binding fails, the exception is only printed and the view fields stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
