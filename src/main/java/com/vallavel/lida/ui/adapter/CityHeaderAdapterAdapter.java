/*
 * Lists CityContact entries as rows that show each entry's cityName and report clicks.
 * RecyclerView's create and bind calls go through createItemHolder and bindItem. createItemHolder
 * inflates the header item layout into a VHolder. bindItem reads the entry at the position from
 * the inherited data list. Each bind sets a click listener that passes the position, the entry and
 * the view to whatever mOnItemClickListener is set when the click happens.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.sectionactivity.CityContact;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CityHeaderAdapterAdapter extends BaseAdapter {

    public CityHeaderAdapterAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_city_header, null);
        return new VHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, int position) {
        if (holder != null) {

            final VHolder vHolder = (VHolder) holder;
            final CityContact model = (CityContact) data.get(position);
            // Set on every bind, so a recycled row never keeps an earlier city's text.
            vHolder._TvCity.setText(model.cityName);
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, model, v);
            });

        }

    }

    static class VHolder extends IRecyclerViewHolder {


        @BindView(R.id.tv_city)
        TextView _TvCity;


        VHolder(View view) {
            super(view);
            // Fills _TvCity, which must happen before any bindItem reads it.
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
