/*
 * Shows a list of image URL strings as full-width pictures whose height follows each image's
 * aspect ratio. On bind, the holder records the URL and Glide loads it into a custom target. When
 * the drawable arrives, the callback resizes the ImageView and sets the bitmap, but only if the
 * holder is still bound to that same URL object.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vallavel.lida.R;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class VPicsAdapterAdapter extends BaseAdapter {

    public VPicsAdapterAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_v_pics, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final VHolder viewHolder = (VHolder) holder;
        final String item = (String) data.get(position);
        // boundItem marks which URL this holder currently shows, and the load callback checks
        // against it.
        viewHolder.boundItem = item;
        Glide.with(context).load(item).apply(ImageLoader.placeholderOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // This is a reference comparison. If a recycled holder has been rebound to a
                // different string, the late result from the earlier load is dropped and cannot
                // overwrite the new picture.
                if (viewHolder.boundItem != item) {
                    return;
                }
                // The loaded drawable must be a BitmapDrawable, or this cast throws
                // ClassCastException.
                Bitmap bitmap=((BitmapDrawable)resource).getBitmap();
                // Fit the image to the screen width, keeping its aspect ratio
                float scaleY =   bitmap.getHeight() *1f / bitmap.getWidth() *1f;
                // For example, a 400-by-200 bitmap gives scaleY 0.5, and on a 1080-pixel-wide
                // screen the view becomes 540 pixels tall.
                float w =scaleY*ScreenUtils2.getScreenWidth(context);
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)w);
                viewHolder._Img.setLayoutParams(layoutParams);
                viewHolder._Img.setImageBitmap(bitmap);
            }
        });
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        String boundItem;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
