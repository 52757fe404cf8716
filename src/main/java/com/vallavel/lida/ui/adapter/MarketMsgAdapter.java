/*
 * Lists market sales notices in a RecyclerView, with each notice held as a HealthCourses item.
 * Each row shows the title, add time and subtitle. onCreateViewHolder and onBindViewHolder forward
 * to createItemHolder and bindItemHolder, which read data.get(position). A tap on a row reports
 * the position and item to mOnItemClickListener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/* 市场动销通知适配器 */
public class MarketMsgAdapter extends BaseAdapter {
    String filter = "";

    public MarketMsgAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the item root's layout_* attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_msg, parent, false);
        return new VHolder(view);
    }

    public void bindItemHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final VHolder holder = (VHolder) viewHolder;
            // The cast requires every data entry to be a HealthCourses.
            final HealthCourses courses = (HealthCourses) data.get(position);
            holder.tvTitle.setText(courses.title);//标题
            holder.tvTime.setText(courses.addtime);//时间
            holder.tvContent.setText(courses.subtitle);//内容
            // A new listener on every bind keeps taps tied to the item now shown. Nothing happens
            // while no listener is registered.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, courses, v);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only produces VHolder instances.
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.ig_status)
        ImageView igStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        VHolder(View view) {
            super(view);
            try {
                // A failure is only printed. The fields then stay null, and setText in
                // bindItemHolder would throw.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
