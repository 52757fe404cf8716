/*
 * Shows NewMsgSystem logistics messages as rows: time, read state, goods image and count,
 * msg_title in the status field, goods name, carrier and tracking number. Three row actions call
 * the MessageNoticePresenter passed to the constructor. Tapping the content opens android_url and
 * marks the message read, and the read button marks it read. The delete button requests deletion
 * and records the row in deletePosition. Click handlers flip the read views at once; each bind
 * resets them from is_read.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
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
import com.vallavel.lida.ui.mvp.model.NewMsgSystem;
import com.vallavel.lida.ui.mvp.presenter.MessageNoticePresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class NewMsgLogisticsAdapter extends BaseAdapter {

    /**
     * Public so code outside this class can tell which row the last delete tap came from; it holds
     * that row's position as of its last bind, and each later delete tap overwrites it.
     */
    public int deletePosition;

    public NewMsgLogisticsAdapter(Context context, MessageNoticePresenter mNoticeListPresenter) {
        // The handlers cast the inherited presenter back to MessageNoticePresenter, which holds
        // because this constructor accepts only that type.
        super(context, mNoticeListPresenter);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_msg_logistics, null);
        return new VHolder(itemView);
    }

    public void bindHolder(final IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder h = (VHolder) holder;
            final NewMsgSystem msg = (NewMsgSystem) data.get(position);
            h.tvTime.setText(msg.msg_time);
            // Only the exact string "1" counts as read; any other value, null included, shows the
            // red dot. Both views are set on each bind so a reused row drops the previous item's
            // state.
            if ("1".equals(msg.is_read)) {
                h.imgRed.setVisibility(View.GONE);
                h.tvRead.setVisibility(View.VISIBLE);
            } else {
                h.imgRed.setVisibility(View.VISIBLE);
                h.tvRead.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(getContext(), msg.goods_image, h.imgGoods);
            h.tvGoodsCount.setText(msg.goods_num + "件商品");
            h.tvStatus.setText(msg.msg_title);
            h.tvGoodsName.setText(msg.goods_name);
            h.tvLogistics.setText("承运公司：" + msg.shipp_name);
            h.tvLogisticsCount.setText("运单编号：" + msg.shipp_number);
            // Does nothing when android_url is empty or null. Otherwise it marks the message read,
            // opens the URL and shows the row as read at once. msg.is_read is left as it was, so a
            // later rebind goes by whatever is_read holds then.
            h.lay.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(msg.android_url)) {
                    if (TextUtils.isEmpty(msg.android_url)) return;
                    ((MessageNoticePresenter) presenter).readNotice(msg.msg_id);
                    UrlRouter.startActivityByUrl(getContext(), msg.android_url);
                    h.imgRed.setVisibility(View.GONE);
                    h.tvRead.setVisibility(View.VISIBLE);
                }
            });
            h.tvIsRead.setOnClickListener(v -> {
                ((MessageNoticePresenter) presenter).readNotice(msg.msg_id);
                h.imgRed.setVisibility(View.GONE);
                h.tvRead.setVisibility(View.VISIBLE);
            });
            // Only asks the presenter to delete by msg_id; this adapter does not remove the row
            // itself, and position is the one captured when this row was bound.
            h.tvDelete.setOnClickListener(v -> {
                ((MessageNoticePresenter) presenter).deleteMessage(msg.msg_id);
                deletePosition = position;
            });
            final NewMsgSystem finalMsg = msg;
            h.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, finalMsg, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.lay)
        LinearLayout lay;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_red)
        ImageView imgRed;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.tv_logistics_count)
        TextView tvLogisticsCount;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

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
