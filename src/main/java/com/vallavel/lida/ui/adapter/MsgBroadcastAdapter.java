/*
 * Lists MsgBroadcast messages in a RecyclerView. Each row shows a title, a time and a coloured
 * read-state label, with views to mark the message read, delete it or open its link.
 * RecyclerView's create and bind callbacks only forward to createItemHolder and bindViewHolder.
 * These inflate item_msg_broadcast and fill a VHolder from the inherited data list. Each action
 * calls the NoticePresenter2 given to the constructor with the message's msg_id.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MsgBroadcast;
import com.vallavel.lida.ui.mvp.presenter.NoticePresenter2;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.UrlRouter;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MsgBroadcastAdapter extends BaseAdapter {

    public MsgBroadcastAdapter(Context context, NoticePresenter2 mPresenter) {
        super(context, mPresenter);
    }

    /**
     * Holds the bound position of the row whose delete view was tapped last. Nothing in this class
     * removes that row from data.
     */
    public int deletedPosition;

    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, final int position) {
        // parent and position are ignored, and the layout is inflated with no parent view.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_msg_broadcast, null);
        return new VHolder(view);
    }

    @Override
    public void bindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder viewHolder = (VHolder) holder;
            // position must index into data and the element there must be a MsgBroadcast, or this
            // line throws.
            final MsgBroadcast bean = (MsgBroadcast) data.get(position);
            viewHolder.tvMsgTitle.setText(bean.msg_title);
            viewHolder.tvAddtime.setText(bean.msg_time);
            // Only the exact string "1" counts as read. Null, empty or any other is_read value
            // gets the unread text and the second colour.
            if ("1".equals(bean.is_read)) {
                viewHolder.tvReadType.setText("已读");
                viewHolder.tvReadType.setTextColor(Color.parseColor("#a9bcc7"));
            } else {
                viewHolder.tvReadType.setText("未读");
                viewHolder.tvReadType.setTextColor(Color.parseColor("#ff6977"));
            }

            // Listeners are replaced on every bind, so a recycled holder's lambdas capture the
            // current bean and position. This one calls loadNoticeContent and switches the label
            // to the read look at once. bean.is_read keeps its old value, so a later rebind shows
            // whatever data then holds.
            viewHolder.tvIsRead.setOnClickListener(v -> {
                ((NoticePresenter2) presenter).loadNoticeContent(bean.msg_id);
                viewHolder.tvReadType.setText("已读");
                viewHolder.tvReadType.setTextColor(Color.parseColor("#a9bcc7"));
            });


            viewHolder.tvDelete.setOnClickListener(v -> {
                ((NoticePresenter2) presenter).deleteNotice(bean.msg_id);
                // This is the position captured when the row was bound, not one looked up at tap
                // time.
                deletedPosition = position;

            });
            // A null or empty android_url makes this tap do nothing. Otherwise the presenter is
            // called, UrlRouter opens the URL with the adapter's context, and the label takes the
            // read look.
            viewHolder.linearLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean.android_url)) {
                    if (TextUtils.isEmpty(bean.android_url)) return;
                    ((NoticePresenter2) presenter).loadNoticeContent(bean.msg_id);
                    UrlRouter.startActivityByUrl(getContext(), bean.android_url);
                    viewHolder.tvReadType.setText("已读");
                    viewHolder.tvReadType.setTextColor(Color.parseColor("#a9bcc7"));
                }
            });

            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType arrives as createItemHolder's position argument, which that method ignores, so
        // every row gets the same layout.
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends IRecyclerViewHolder {

        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.line)
        LineView line;
        @BindView(R.id.image_type)
        ImageView imageType;
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_addtime)
        TextView tvAddtime;
        @BindView(R.id.tv_read_type)
        TextView tvReadType;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.linear)
        LinearLayout linearLayout;


        VHolder(View itemView) {
            super(itemView);
            // If binding throws, the trace is printed and the fields stay null. The first setText
            // in bindViewHolder then throws NullPointerException.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
