/*
 * Lists SearchArticles results as title-only rows. RecyclerView's create and bind callbacks pass
 * through createItemViewHolder and bindItem, which read the BaseAdapter's data list. A tap on a
 * row goes to mOnItemClickListener only when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class SearchArticlesAdapter extends BaseAdapter {
    public SearchArticlesAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes on the row's root element are
        // not applied. The view gets default layout params when RecyclerView adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_articles, null);
        return new VHolder(view);
    }

    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            VHolder vHolder = (VHolder) holder;
            // Elements of data must be SearchArticles, or this cast throws.
            final SearchArticles searchArticles = (SearchArticles) data.get(position);
            vHolder.tvTitle.setText(searchArticles.title);
            // The click area is the whole row, not just the title. The lambda keeps the position
            // and item from this bind.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, searchArticles, view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Static, so the holder holds no reference to the adapter. The linear field is bound but never
     * read in this adapter.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.linear)
        LinearLayout linear;

        VHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
