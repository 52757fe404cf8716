/*
 * Lists NeedTest items as an image and a title in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder hand off to createItemHolder, which inflates item_small_test_list into a
 * VHolder, and to bindItemHolder, which reads the NeedTest at the position from the inherited data
 * list. Taps go to the inherited mOnItemClickListener, when set, with the position, the item and
 * the view.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedTest;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 需求测验列表adapter
 */
public class SmallTestListAdapter extends BaseAdapter {


    public SmallTestListAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(context).inflate(R.layout.item_small_test_list, null);
        return new VHolder(vh);
    }

    public void bindItemHolder(IRecyclerViewHolder vh, int position) {
        if (vh != null) {
            final VHolder vHolder = (VHolder) vh;
            final NeedTest needTest = (NeedTest) data.get(position);
            // The image loads only when the URL contains "jpg" or "png". Otherwise the image view
            // is cleared on this bind, and a null URL is not loaded.
            if(needTest.image != null && (needTest.image.contains("jpg") || needTest.image.contains("png"))){
                ImageLoader.loadResizedImage(getContext(), needTest.image, vHolder.imgPic, 480, 200);

            } else {
                // Clearing the drawable stops a recycled holder from still showing the previous
                // item's picture.
                vHolder.imgPic.setImageDrawable(null);
            }
            vHolder.tvTitle.setText(needTest.title);

            // Replaced on every bind, so a tap reports this item and position, not ones from an
            // earlier use of the holder.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, needTest, view);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. An exception there is printed and
     * swallowed, so the holder is still created.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;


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
