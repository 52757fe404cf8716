/*
 * Lists RecipesClass.ChildBean entries as rows that show only the name, and reports taps with
 * position and bean to the inherited mOnItemClickListener. onCreateViewHolder and onBindViewHolder
 * forward to createItemHolder and bindItemHolder, which inflate item_recipes_class and fill a
 * VHolder.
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
import com.vallavel.lida.ui.mvp.model.RecipesClass;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class RecipesClassAdapter extends  BaseAdapter{
    public RecipesClassAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A null root skips the row root's layout_ attributes during inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipes_class, null);
        return new VHolder(view);
    }

    public void bindItemHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            RecipesClass.ChildBean bean = (RecipesClass.ChildBean) data.get(position);
            holder.tv.setText(bean.name);
            // Each bind installs a fresh listener capturing this position and bean; a null
            // listener at click time makes the tap do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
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
        return createItemHolder(parent,viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        /**
         * A failing ButterKnife.bind is logged and swallowed, leaving tv unset for later binds.
         */
        VHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
