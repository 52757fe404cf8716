/*
 * Shows posts from FindRecommended items in a RecyclerView, each row with an image and a subtitle,
 * and lets the current user delete their own posts. bindHolder compares the post's user_id with
 * the user_id saved through SpUtils to show or hide the delete icon. Tapping the icon opens a
 * UnifiedDialog that passes its button result to the DialogButtonTwoBack given to the constructor.
 * It also passes a DialogModelEntity carrying the post's dynam_id and row position. Taps on the
 * row itself go to the inherited item click listener, if one is set.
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
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MIneFindPatAdapter extends BaseAdapter {
    /**
     * Receives the delete dialog's button presses; it is handed unchanged to every dialog this
     * adapter opens.
     */
    DialogButtonTwoBack callback;

    public MIneFindPatAdapter(Context context, DialogButtonTwoBack callback) {
        super(context);
        this.callback = callback;

    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout attributes on its root are not
        // turned into layout params from a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_pat, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder == null)
            return;
        VHolder holder = (VHolder) viewHolder;
        FindRecommended recommended = (FindRecommended) data.get(position);
        ImageLoader.loadImage(getContext(), recommended.image, holder.img);
        holder.tvTitle.setText(recommended.sub_title);
        // only the author of the post may delete it
        String cid = SpUtils.getString("user_id");
        if (!TextUtils.isEmpty(cid) && recommended.user_id.equals(cid)) {
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE in the else branch matters because holders are recycled and may have
            // shown the icon for the user's own post.
            holder.imgRight.setVisibility(View.GONE);
        }
        holder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, so the entity reports the position
                // at bind time.
                DialogModelEntity entity = new DialogModelEntity("3", recommended.dynam_id, position);
                new UnifiedDialog(context, "0", "2", context.getString(R.string.prompt),
                        "是否删除该随拍？", entity, null,
                        context.getString(R.string.cancel), context.getString(R.string.delete), callback).show();
            }
        });

        // Avatar and name are always hidden in this list.
        holder.imgAvator.setVisibility(View.GONE);
        holder.tvName.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, recommended, view);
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
