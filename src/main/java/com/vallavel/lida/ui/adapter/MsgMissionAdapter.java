/*
 * Lists MsgMission items in rows inflated from a fixed layout, without writing any item data into
 * the row views. fillViewHolder only attaches a click handler that hands the bound index and item
 * to the base adapter's listener. The holder declares no bound views.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MsgMission;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MsgMissionAdapter extends BaseAdapter {
    public MsgMissionAdapter(Context context) {
        super(context);
    } @Override
    public IRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        // Inflated without a parent; RecyclerView attaches the row itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_msg_mission, null);
        return new MissionHolder(rootView);
    }

    @Override
    public void fillViewHolder(IRecyclerViewHolder viewHolderTemp, final int index) {
        if (viewHolderTemp == null)
            return;
        MissionHolder holder;
        holder = (MissionHolder) viewHolderTemp;
        MsgMission item = (MsgMission) data.get(index);
        // Each bind replaces the previous handler, so a recycled row reports its new index and
        // item.
        holder.itemView.setOnClickListener(v->{
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(index, item, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    static class MissionHolder extends IRecyclerViewHolder {

        public MissionHolder(View itemView) {
            super(itemView);
            // Any bind failure is discarded silently, unlike the other holders here, which print
            // it.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {

            }
        }
    }

}
