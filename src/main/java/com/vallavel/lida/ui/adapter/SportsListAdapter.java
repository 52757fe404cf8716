/*
 * Shows SearchArticles as a title and a picture per row. RecyclerView's create and bind calls go
 * to createItemHolder, which inflates item_sports_list into a VHolder, and to bindItemHolder,
 * which reads the SearchArticles at the position from the inherited data list. Row taps reach the
 * inherited mOnItemClickListener, if set, with the position, the item and the view.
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
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 运动列表adapter
 */
public class SportsListAdapter extends BaseAdapter {


    public SportsListAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(context).inflate(R.layout.item_sports_list, null);
        return new VHolder(vh);
    }

    public void bindItemHolder(IRecyclerViewHolder vh, int position) {
        if (vh != null) {
            final VHolder vHolder = (VHolder) vh;
            final SearchArticles searchArticles = (SearchArticles) data.get(position);
            vHolder.tvTitle.setText(searchArticles.title);

            // The URL goes to displayImage with no null or format check, unlike
            // SmallTestListAdapter's jpg/png filter.
            ImageLoader.displayImage(getContext(), searchArticles.image, vHolder.imgPic, false);

            // Set on every bind, so the captured position and item match the holder's current row.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, searchArticles, view);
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

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;


        /**
         * ButterKnife.bind fills imgPic and tvTitle. An exception there is printed and swallowed.
         */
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
