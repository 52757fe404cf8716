/*
 * Shows Catalog entries as collection rows with an image, title, subtitle and reader text.
 * RecyclerView's onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and
 * bindItem. Those read from the BaseAdapter's shared data list and inflater and report row clicks
 * to its mOnItemClickListener. Every row uses the same layout and holder type, so no view-type
 * mapping is needed.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Catalog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class SchoolCollectionAdapter extends BaseAdapter {

    public SchoolCollectionAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView without adding it there. RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.item_school_collection, parent, false);
        return new VHolder(v);
    }

    public void bindItem(@NonNull IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            VHolder vHolder = (VHolder) holder;
            // The data list must hold Catalog objects; any other element type fails this cast.
            final Catalog catalog = (Catalog) data.get(position);
            ImageLoader.loadImage(getContext(),catalog.image,vHolder.ivImg);
            vHolder.tvTitle.setText(catalog.title);
            vHolder.tvContent.setText(catalog.subtitle);
            vHolder.tvRe.setText(catalog.reader);
            // The listener captures position and catalog as they were at this bind. A click
            // reports those values until the row is bound again.
            vHolder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position, catalog, view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder, which returns
        // VHolder.
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_re)
        TextView tvRe;
        @BindView(R.id.ll_all)
        LinearLayout llAll;


        VHolder(View v) {
            super(v);
            try {
                // ButterKnife fills the @BindView fields from itemView. If binding throws, the
                // trace is only printed and the fields stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
