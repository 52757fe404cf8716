/*
 * Shows a list of ThemeRecipes, with a title, author, image, read count, comment count and like
 * count in each row. bindHolder fills a VHolder from the inherited data list. It shows a delete
 * icon only on recipes whose user_id matches the user id stored under "user_id" through SpUtils.
 * Tapping that icon opens a UnifiedDialog carrying the recipe id and the position. Row clicks go
 * to the inherited mOnItemClickListener when it is set.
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
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ThemeRecipesAdapter extends BaseAdapter {

    public ThemeRecipesAdapter(Context context) {
        super(context);
    }

    static
    class VHolder extends AutoLayoutViewHolder {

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

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_theme_recipes, null);
        VHolder holder = new VHolder(v);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        VHolder holder = (VHolder) viewHolder;
        final ThemeRecipes recipes = (ThemeRecipes) data.get(position);
        holder.tvName.setText(recipes.title);
        // The id is read on every bind, so a change to the stored id shows up the next time a row
        // is bound.
        String useid = SpUtils.getString("user_id");
        // Both branches set visibility, so a recycled holder never keeps the icon from the recipe
        // it showed before. An empty stored id hides the icon on every row.
        if (!TextUtils.isEmpty(useid) && recipes.user_id.equals(useid)) {
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            holder.imgRight.setVisibility(View.GONE);
        }
        holder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity carries "1", the recipe's recipo_id and the position captured at bind
                // time.
                DialogModelEntity modelEntity = new DialogModelEntity("1", recipes.recipo_id, position);
                // The dialog uses the prompt string as its title, a fixed confirmation message,
                // and cancel and delete labels. A new dialog is built and shown on each tap.
                new UnifiedDialog(context, "0", "2", context.getString(R.string.prompt), "是否删除该菜谱？", modelEntity, null, context.getString(R.string.cancel), context.getString(R.string.delete), null).show();
            }
        });
        // With an empty image URL nothing is loaded and the image is cleared.
        if (!TextUtils.isEmpty(recipes.image)) {
            ImageLoader.loadRectImage(context, recipes.image, holder.rectImg);
        } else {
            holder.rectImg.setImageDrawable(null);
        }
        // The read count is joined with the pageview_tab string, so a reader value of 35 gives 35
        // followed by that text.
        holder.tvRead.setText(recipes.reader + context.getString(R.string.pageview_tab));
        holder.tvfromname.setText("整理自:" + recipes.user_name);
        holder.tvNumone.setText(recipes.comment);
        holder.tvNumtwo.setText(recipes.likes);
        // The like icon is reset to the normal drawable on every bind, whatever the recipe's data.
        holder.ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, recipes, v);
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

}
