/*
 * Shows refund image slots. Each slot is either an empty "add" slot or a loaded image with a close
 * icon. onBindViewHolder picks the state from RefundImageBean.isChecked and sends every click,
 * with its position, to the ImageActionListener given to the constructor. Adding, removing and
 * previewing images are all the listener's job; the adapter never changes its own data.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.RefundImageBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectImageView;

public class RefundImageAdapter extends BaseAdapter {
    ImageActionListener listener;

    /**
     * Callbacks get only the adapter position, so the receiver must look up the matching bean in
     * the adapter's data itself.
     */
    public interface ImageActionListener {
        void onPreview(int position);

        void onRemove(int position);

        void onAdd(int position);
    }

    /**
     * The listener is called on every click without a null check, so it must be non-null.
     */
    public RefundImageAdapter(Context context, ImageActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_image, parent, false);
        return new VHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            VHolder viewHolder = (VHolder) holder;
            RefundImageBean itemData = (RefundImageBean) data.get(position);
            // When isChecked is true, the add layout is hidden, the image container is shown and
            // itemData.img is loaded into ivRefund. When it is false, only the add layout shows.
            if (itemData.isChecked) {
                viewHolder.llAddImg.setVisibility(View.GONE);
                viewHolder.rlXian.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, itemData.img, viewHolder.ivRefund);
            } else {
                viewHolder.llAddImg.setVisibility(View.VISIBLE);
                viewHolder.rlXian.setVisibility(View.GONE);
            }
            // All three click handlers are set in both states. A view that is GONE cannot be
            // tapped, so only the handlers of visible views fire.
            viewHolder.llAddImg.setOnClickListener(view -> {
                listener.onAdd(position);
            });
            viewHolder.ivClose1.setOnClickListener(view -> {
                listener.onRemove(position);
            });

            viewHolder.ivRefund.setOnClickListener(view -> {
                listener.onPreview(position);
            });
        }
    }

    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.ll_add_img)
        LinearLayout llAddImg;
        @BindView(R.id.rl_xian)
        RelativeLayout rlXian;
        @BindView(R.id.iv_refund)
        RectImageView ivRefund;
        @BindView(R.id.iv_close1)
        ImageView ivClose1;

        VHolder(View itemView) {
            super(itemView);

            // If binding throws, the stack trace is printed and the view fields stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
