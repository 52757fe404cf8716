/*
 * Turns each invitation entry in the adapter's data list into a row of item_invitation_record.
 * VHolder looks up the four text views once per inflated row, and bindHolder fills them from the
 * entry at the given position. Clicking a row passes that position and entry to
 * mOnItemClickListener, if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ApplyInviteBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 邀请记录: the people invited to an application, with their phone, number of places and the time
 * of the invitation.
 */
public class InvitationRecordAdapter extends BaseAdapter {

    public InvitationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take its layout params
        // from the parent, while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_record, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The cast assumes the data list holds only ApplyInviteBean.InviteBean entries; any other
        // type throws ClassCastException here.
        final ApplyInviteBean.InviteBean item = (ApplyInviteBean.InviteBean) data.get(position);
        vHolder.tvName.setText(item.name);
        vHolder.tvPhone.setText(item.phone);
        vHolder.tvNum.setText(item.num);
        vHolder.tvTime.setText(item.addtime);
        // A new listener is set on each bind, so a click always carries the position and entry of
        // the row's latest bind.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
            }
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvNum;
        TextView tvTime;

        VHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
