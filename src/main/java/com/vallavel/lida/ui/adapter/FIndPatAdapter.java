/*
 * Draws posts (FindRecommended) from item_find_pat: cover image, subtitle, author avatar and name,
 * a featured badge and a delete button. The delete button shows only when the post's user_id
 * equals the user_id stored through SpUtils. Pressing it opens a UnifiedDialog that carries a
 * DialogModelEntity with the post's dynam_id and row position. Row taps go to the base adapter's
 * item listener.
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
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FIndPatAdapter extends BaseAdapter {
    public FIndPatAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_pat, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            VHolder viewHoder = (VHolder) holder;
            final FindRecommended recommended = (FindRecommended) data.get(position);
            ImageLoader.loadImage(getContext(), recommended.image, viewHoder.img);
            // Read from storage on every bind; an empty or missing value hides the delete button
            // on every row.
            String user_id = SpUtils.getString("user_id");
            // only the author's own entries show the delete button
            if (!TextUtils.isEmpty(user_id) && recommended.user_id.equals(user_id)) {
                viewHoder.imgRight.setVisibility(View.VISIBLE);
            } else {
                viewHoder.imgRight.setVisibility(View.GONE);
            }
            // Attached even while the button is hidden and replaced on each bind, so it always
            // carries this row's post.
            viewHoder.imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity pairs the post's dynam_id with the adapter position captured at
                    // bind time, so whatever receives it from the dialog can identify both.
                    DialogModelEntity entity = new DialogModelEntity("3", recommended.dynam_id, position);
                    UnifiedDialog shareDialog = new UnifiedDialog(context, "0", "2"
                            , context.getString(R.string.prompt), "是否删除该随拍？"
                            , entity, null, context.getString(R.string.cancel)
                            , context.getString(R.string.delete), null);
                    shareDialog.show();
                }
            });
            viewHoder.tvTitle.setText(recommended.sub_title);
            ImageLoader.loadAvatar(getContext(), recommended.user_avatar, viewHoder.imgAvator, true);
            // The badge appears only for is_hot exactly "1"; null, empty or any other value hides
            // it.
            if (!TextUtils.isEmpty(recommended.is_hot) && recommended.is_hot.equals("1")) {
                viewHoder.ivFeatured.setVisibility(View.VISIBLE);
            } else {
                viewHoder.ivFeatured.setVisibility(View.GONE);
            }
            viewHoder.tvName.setText(recommended.user_name);
            // Position and bean are fixed at bind time; the listener itself is looked up when the
            // tap happens.
            viewHoder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, recommended, view);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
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
        @BindView(R.id.iv_featured)
        ImageView ivFeatured;
        VHolder(View view) {
            super(view);
            try {
                // Bind errors are printed only, and the holder stays in use with null fields.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
