/*
 * Lists ChooseCountry entries in a RecyclerView, one text row per country inflated from
 * item_choose_country. onCreateViewHolder builds a VHolder whose tvCountryName is bound by id.
 * onBindViewHolder writes the entry's zn_name into that view and sets a click listener that passes
 * the position and the entry to the item listener when one is set.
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
import com.vallavel.lida.ui.mvp.model.ChooseCountry;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ChooseCountryAdapter extends BaseAdapter {
    public ChooseCountryAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createCountryHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_country, null);
        return new VHolder(view);
    }

    public void bindCountryHolder(IRecyclerViewHolder baseHolder, int position) {
        if (baseHolder == null){
            return;
        }
        VHolder holder = (VHolder) baseHolder;
        final ChooseCountry chooseCountry = (ChooseCountry) data.get(position);
        // Only zn_name is shown; no other field of the entry is displayed.
        holder.tvCountryName.setText(chooseCountry.zn_name);
        // position is captured at bind time, so the listener reports that value until the row is
        // bound again.
        holder.itemView.setOnClickListener((v)->{
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,chooseCountry,v);
            }
        });

    }

    /**
     * If ButterKnife.bind throws, the error is printed and swallowed, leaving tvCountryName unset.
     */
    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_country_name)
        TextView tvCountryName;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCountryHolder((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCountryHolder(parent, viewType);
    }
}
