/*
 * Shows a list of NewMsgSystem notices, each with a time, a read marker, a goods picture and
 * count, a title, a goods name and shipping details, and wires its taps to presenter calls. The
 * base adapter supplies the data list, context, presenter and item-click listener;
 * onCreateViewHolder and onBindViewHolder only forward to inflateViewHolder and fillViewHolder.
 * Tapping the row body or the read button hides the unread dot on that holder at once. Tapping
 * delete records the row index in position.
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
import com.vallavel.lida.ui.mvp.presenter.MessageListPresenter;
import com.vallavel.lida.ui.mvp.presenter.SystemMsgPresenter;
import com.vallavel.lida.ui.mvp.model.NewMsgSystem;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MsgCommitTypeTwoAdapter extends BaseAdapter {
    /**
     * Index of the row whose delete button was tapped last; it keeps that value until another
     * delete tap, and nothing else in this class resets it.
     */
    public int position;

    public MsgCommitTypeTwoAdapter(Context context, SystemMsgPresenter presenter) {
        super(context);
    } @Override
    public IRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated without a parent, so the row is created detached and RecyclerView attaches it
        // later.
        view=LayoutInflater.from(context).inflate(R.layout.item_msg_commit_type_two,null);
        return new VHolder(view);
    }

    @Override
    public void fillViewHolder(IRecyclerViewHolder viewHolderTemp, final int index) {
        if (viewHolderTemp == null)
            return;
        final VHolder holder = (VHolder) viewHolderTemp;
        final NewMsgSystem item = (NewMsgSystem) data.get(index);
        holder.tvTime.setText(item.msg_time);
        // Comparing from the literal tolerates a null is_read. "1" shows the read label and hides
        // the red dot, while null, "0" or any other value shows the dot. Both branches set both
        // views, so a recycled row never keeps the previous item's state.
        if ("1".equals(item.is_read)) {
            holder.imgRed.setVisibility(View.GONE);
            holder.tvRead.setVisibility(View.VISIBLE);
        } else {
            holder.imgRed.setVisibility(View.VISIBLE);
            holder.tvRead.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(getContext(), item.goods_image, holder.imgGoods);
        // The count and shipping fields get fixed label text; a null field is concatenated as the
        // text null.
        holder.tvGoodsCount.setText(item.goods_num + "件商品");
        holder.tvStatus.setText(item.msg_title);
        holder.tvGoodsName.setText(item.goods_name);
        holder.tvLogistics.setText("承运公司：" + item.shipp_name);
        holder.tvLogisticsCount.setText("运单编号：" + item.shipp_number);
        // A tap on the row body does nothing when android_url is empty. Otherwise the notice is
        // reported as read, the URL is opened, and the marker switches to read on this holder
        // only, leaving item.is_read unchanged.
        holder.lay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.android_url)) {
                if (!TextUtils.isEmpty(item.android_url)) {
                    ((MessageListPresenter)presenter).readNotice(item.msg_id);
                    UrlRouter.startActivityByUrl(getContext(), item.android_url);
                    holder.imgRed.setVisibility(View.GONE);
                    holder.tvRead.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.tvIsRead.setOnClickListener(v -> {
            ((SystemMsgPresenter)presenter).loadNoticeContent(item.msg_id);
            holder.imgRed.setVisibility(View.GONE);
            holder.tvRead.setVisibility(View.VISIBLE);
        });
        holder.tvDelete.setOnClickListener(v -> {
            ((SystemMsgPresenter)presenter).deleteNotice(item.msg_id);
            // The index is the one captured when this row was bound.
            position = index;
        });
        // Whole-row taps go to the optional external listener with the bound index and item.
        holder.itemView.setOnClickListener(v -> {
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

    /**
     * If ButterKnife.bind throws, the exception is only printed and the view fields stay null.
     */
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
        VHolder(View itemView) {
            super(itemView);
            try{
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
