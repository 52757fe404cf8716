/*
 * RecyclerView adapter for a list of FindRecommended items. createHolder inflates a row and binds
 * its views into a VHolder, and bindHolder fills photo, title, avatar, name and featured badge.
 * When the id stored under "user_id" matches the item's user_id, a button appears that opens a
 * UnifiedDialog with cancel and delete choices for that item. Row clicks go to the base adapter's
 * item listener if one is set.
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
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 他的随拍adapter
 */
public class TaFindPatAdapter extends BaseAdapter {

    public TaFindPatAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // No root is passed, so the row is inflated detached and RecyclerView attaches it later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_ta_find_pat, null);
        return new VHolder(v);
    }

    public void bindHolder(IRecyclerViewHolder baseHolder, int position) {
        if (baseHolder == null) {
            return;
        }
        VHolder holder = (VHolder) baseHolder;
        final FindRecommended item = (FindRecommended) data.get(position);
        ImageLoader.loadPhoto(getContext(), item.image, holder.img);
        // The stored id is read on every bind, and an empty or missing value hides the button on
        // all rows. Example: a stored id of "42" shows it only on items whose user_id is "42".
        String mUserId = SpUtils.getString("user_id");
        if (!TextUtils.isEmpty(mUserId) && item.user_id.equals(mUserId)) {
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            holder.imgRight.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden. A GONE view receives no taps, so it
        // only acts on rows where the button is visible.
        holder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity passes the item's dynam_id and the bind-time position to the dialog.
                DialogModelEntity dialogModelEntity = new DialogModelEntity("3", item.dynam_id, position);
                UnifiedDialog dialog = new UnifiedDialog(context, "0", "2",
                        context.getString(R.string.prompt), "是否删除该随拍？", dialogModelEntity, null,
                        context.getString(R.string.cancel), context.getString(R.string.delete), null);
                dialog.show();
            }
        });
        holder.tvTitle.setText(item.sub_title);
        ImageLoader.loadImage(getContext(), item.user_avatar, holder.imgAvator, true);
        if (!TextUtils.isEmpty(item.is_hot) && item.is_hot.equals("1")) {
            holder.ivFeatured.setVisibility(View.VISIBLE);
        } else {
            holder.ivFeatured.setVisibility(View.GONE);
        }
        holder.tvName.setText(item.user_name);
        // This listener and the button listener are both replaced on each bind, so a recycled row
        // acts on its current item.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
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
