/*
 * A RecyclerView adapter that lists HealthCourses articles. A MarketingItemView draws each row
 * entirely from the course. onCreateViewHolder and onBindViewHolder forward to createItemHolder
 * and bindItemHolder. A tap on a row reports its position and course to mOnItemClickListener when
 * one is set.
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
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.vallavel.lida.ui.widget.MarketingItemView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MarketMoreArticlesAdapter extends BaseAdapter {

    public MarketMoreArticlesAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Uses the context field from BaseAdapter. With a null parent the row root's layout_*
        // attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_more_articles, null);
        return new VHolder(view);
    }

    public void bindItemHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final VHolder holder = (VHolder) viewHolder;
            // Every entry in data must be a HealthCourses, or this cast throws.
            final HealthCourses courses = (HealthCourses) data.get(position);
            // MarketingItemView does all field rendering, so this adapter reads no course fields
            // itself.
            holder.market.setData(courses);
            // Replaced on each bind, so taps always report the course now in this row.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, courses, v);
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

        @BindView(R.id.market)
        MarketingItemView market;

        VHolder(View view) {
            super(view);
            try {
                // A failure is only printed, and market stays null, so setData would fail on bind.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
