/*
 * Supplies rows of the item_tree_recycler_view_team layout for a list of TreeRecyclerViewTeam
 * items. The rows show no item data. Binding only connects each row's tap to the inherited item
 * click listener, passing the position and item the row was bound with.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TreeRecyclerViewTeam;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TreeRecyclerViewTeamAdapter extends BaseAdapter {

    public TreeRecyclerViewTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater gets no parent, so it attaches nothing and ignores the layout's root
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tree_recycler_view_team, null);
        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final TeamHolder viewHolder = (TeamHolder) holder;
        // The cast expects each data element to be a TreeRecyclerViewTeam.
        final TreeRecyclerViewTeam item = (TreeRecyclerViewTeam) data.get(position);

        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    static class TeamHolder extends AutoLayoutViewHolder {
        TeamHolder(View view) {
            super(view);
            try {
                // Exceptions from binding are printed and not rethrown.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
