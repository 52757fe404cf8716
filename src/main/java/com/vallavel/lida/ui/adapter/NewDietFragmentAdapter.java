/*
 * Shows SearchArticles items as list rows, each drawn by an ItemLittleTipsView. The list calls
 * onCreateViewHolder and onBindViewHolder, which forward to createHolder and bindHolder. The
 * fields data, context and mOnItemClickListener are inherited from BaseAdapter. A holder looks up
 * its views once when created, and the list then rebinds it to any position.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.widget.ItemLittleTipsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class NewDietFragmentAdapter extends BaseAdapter {

    public NewDietFragmentAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_diet_fragment, null);
        return new VHolder(itemView);
    }

    public void bindHolder(final IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder h = (VHolder) holder;
            // Assumes the element of data at this position is a SearchArticles; any other type
            // throws ClassCastException.
            SearchArticles tips = (SearchArticles) data.get(position);
            h.tipsView.setTipss(tips);
            final SearchArticles finalTips = tips;
            // Set again on each bind so a reused row reports its current position and item; the
            // listener field is read at click time, so one registered after binding still fires.
            h.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, finalTips, v);
                }
            });
        }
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
        @BindView(R.id.tips_view)
        ItemLittleTipsView tipsView;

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
