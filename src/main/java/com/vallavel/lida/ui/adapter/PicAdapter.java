/*
 * Shows a list of pictures given as image address strings. Each row loads its image into one
 * ImageView. Taps are passed to the inherited item listener with the position and the address.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PicAdapter extends BaseAdapter {


    public PicAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root gets no layout params from the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            VHolder hold = (VHolder) holder;
            // Every data entry must be a String, or this cast throws.
            final String item = (String) data.get(position);
            ImageLoader.loadImageWithFlag(context, item, hold._Pic,true);
            // position and item are captured at bind time for the click callback.
            holder.itemView.setOnClickListener(view -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position, item, view);
                }
            });
        }
    }

    /**
     * Unlike the other holders here, binding is not wrapped in try, so a bind failure propagates
     * out of onCreateViewHolder.
     */
    static class VHolder extends IRecyclerViewHolder {
       @BindView(R.id.pic)
        ImageView _Pic;
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
