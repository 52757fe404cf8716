/*
 * Shows AgentInfoBean.NoticeBean reminders, one message text per row, with a separate operate
 * button that reports the tap. The RecyclerView callbacks delegate to inflateViewHolder and
 * fillViewHolder, and the click listener comes from the base adapter.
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
import com.vallavel.lida.ui.mvp.model.AgentInfoBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MsgRemindAdapter extends BaseAdapter {
    public MsgRemindAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IRecyclerViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        // Inflated with no parent; RecyclerView attaches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_msg_remind, null);
        return new VHolder(rootView);
    }

    @Override
    public void fillViewHolder(@NonNull  IRecyclerViewHolder viewHolderTemp, final int index) {

        // Unlike the sibling adapters there is no null check. The holder must be a VHolder, since
        // it is cast directly.
        VHolder holder ;
        holder = (VHolder) viewHolderTemp;
        AgentInfoBean.NoticeBean noticeBean = (AgentInfoBean.NoticeBean) data.get(index);
        holder.tvMsgContent.setText(noticeBean.getMsg());
        // Only tvMsgOperate is clickable here; taps elsewhere on the row are not forwarded. The
        // anonymous listener captures index and noticeBean from this bind and is replaced on
        // rebind.
        holder.tvMsgOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=mOnItemClickListener){
                    mOnItemClickListener.onItemClick(index,noticeBean,v);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((IRecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_msg_operate)
        TextView tvMsgOperate;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;


        /**
         * Binding errors are only printed, leaving both views null.
         */
        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                 e.printStackTrace();
            }
        }
    }

}
