/*
 * Fills rows of a team search result list from SearchTeamInfo.ItemsBean items in the base
 * adapter's data list. Each row holds one MyTeamView that receives the whole bean. A row tap
 * forwards the position and bean to the listener set on the base adapter.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SearchTeamInfo;
import com.vallavel.lida.ui.widget.MyTeamView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class SearchTeamInfoAdapter extends BaseAdapter {

    public SearchTeamInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_team_info, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        final VHolder viewHolder = (VHolder) holder;
        final SearchTeamInfo.ItemsBean bean = (SearchTeamInfo.ItemsBean) data.get(position);
        // Logs the bean's Brands value at error level on every bind; a null value prints as
        // "null".
        Log.e("dassadj", bean.Brands + "");

        // This adapter always passes "" as the second argument.
        viewHolder.teamView.setData(bean, "");
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, view);
            }
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.team_view)
        MyTeamView teamView;

        /**
         * If ButterKnife binding throws, the trace is printed and teamView stays unset.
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
