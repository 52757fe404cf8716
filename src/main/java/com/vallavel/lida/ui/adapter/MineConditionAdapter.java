/*
 * Lists MineCondition items in rows inflated from item_mine_condition. It shows no item data and
 * only passes a row tap, with its position and item, to the inherited item click listener.
 * RecyclerView's create and bind callbacks forward to createHolder and bindHolder, which reads its
 * item from the inherited data list by position.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineCondition;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineConditionAdapter extends BaseAdapter {
    /**
     * Holds the most recently inflated row; each createHolder call replaces it.
     */
    private View conditionView;

    public MineConditionAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup viewGroup, int i) {
        // With a null root, the row's root layout attributes are not resolved against the list at
        // inflation.
        conditionView = LayoutInflater.from(context).inflate(R.layout.item_mine_condition, null);
        ConditionViewHolder holder = new ConditionViewHolder(conditionView);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder iHolder, int position) {
        if (iHolder == null) return;
        ConditionViewHolder holder = (ConditionViewHolder) iHolder;
        // The element at position must be a MineCondition, or the cast throws.
        final MineCondition condition = (MineCondition) data.get(position);

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, condition, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }



    static class ConditionViewHolder extends AutoLayoutViewHolder {
        ConditionViewHolder(View itemView) {
            super(itemView);
            try {
                // Nothing is declared for binding here; a failure would be printed, not thrown.
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
