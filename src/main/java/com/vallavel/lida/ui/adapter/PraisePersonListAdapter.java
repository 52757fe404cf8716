/*
 * Lists PraisePerson entries, one row for each inherited data entry, each showing an avatar and a
 * name. onCreateViewHolder inflates item_praise_person into a VHolder that binds its two fields.
 * onBindViewHolder fills them and passes row taps, with the position and model, to the inherited
 * item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PraisePerson;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class PraisePersonListAdapter extends BaseAdapter {

    public PraisePersonListAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_praise_person, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null)
            return;
        final VHolder hd = (VHolder) holder;
        PraisePerson model = (PraisePerson) data.get(position);

        // TextUtils.isEmpty treats null and "" alike, so both fall through to the default picture.
        if (!TextUtils.isEmpty(model.user_avatar)) {
            ImageLoader.loadAvatar(context, model.user_avatar, hd.imageAvatar, true);
        } else {
            // Clearing the drawable removes any avatar left by an earlier entry in a reused
            // holder, so the default background behind it shows.
            hd.imageAvatar.setImageDrawable(null);
            hd.imageAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        hd.tvName.setText(model.name);

        // The listener field is checked when the row is tapped, so a listener set after binding
        // still applies.
        hd.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, model, view);
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        VHolder(View view) {
            super(view);
            try {
                // A failed bind is only printed, leaving imageAvatar and tvName null for
                // onBindViewHolder.
                butterknife.ButterKnife.bind(VHolder.this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
