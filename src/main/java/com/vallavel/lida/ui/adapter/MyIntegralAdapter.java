/*
 * Adapts a list of PointBean entries into RecyclerView rows of three texts: message, change value
 * and time. RecyclerView's create and bind callbacks go through createHolder and bindHolder, and
 * bindHolder takes its item from the inherited data list by position.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PointBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * description：我的积分的列表适配器
 */

public class MyIntegralAdapter extends BaseAdapter {

    public MyIntegralAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout parameters come from the
        // parent, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_integral, parent, false);
        return new VHolder(view);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, int position) {
        if (holder != null){
            VHolder vh = (VHolder) holder;
            // Elements of data must be PointBean instances, or this cast throws.
            PointBean item = (PointBean) data.get(position);
            vh.tvName.setText(item.msg);
            vh.tvChange.setText(item.value);
            vh.tvTime.setText(item.addtime);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Unlike the other holders in these adapters, this is an inner class, so each instance holds a
     * reference to its adapter.
     */
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_change)
        TextView tvChange;

        VHolder(View itemView) {
            super(itemView);
            // A failed bind is only printed, leaving the fields null for bindHolder.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
