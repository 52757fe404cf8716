/*
 * Binds NewMsgSystem beans into list rows inflated from item_msg_commit_type_three. Each row shows
 * time, name, title, question text and an avatar, with imgRed or tvRead visible depending on the
 * read state. onCreateViewHolder and onBindViewHolder just forward to createItemHolder and
 * bindViewHolder, the latter reading beans from the inherited data list. Taps on lay, tvIsRead and
 * tvDelete go to the OrderMsgPresenter passed to the constructor, keyed by msg_id. The first two
 * taps also switch the row to read on screen without touching the bean.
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
import com.vallavel.lida.ui.mvp.presenter.OrderMsgPresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MsgCommitTypeThreeAdapter extends BaseAdapter {


    public MsgCommitTypeThreeAdapter(Context context, OrderMsgPresenter mPresenter) {
        super(context, mPresenter);
    }


    /**
     * Set to the bound position of the row whose delete view was tapped most recently. Removing
     * that row from data is not done in this class.
     */
    public int deletedPosition;

    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, final int position) {
        // The parent and position arguments are not used, and inflation passes no parent view.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_msg_commit_type_three, null);
        return new VHolder(view);
    }

    @Override
    public void bindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder viewHolder = (VHolder) holder;
            // The element at position must exist and be a NewMsgSystem, or this line throws.
            final NewMsgSystem bean = (NewMsgSystem) data.get(position);

            viewHolder.tvTime.setText(bean.msg_time);
            viewHolder.tvNameOne.setText(bean.name);
            viewHolder.tvNameTwo.setText(bean.msg_title);
            // is_read must equal "1" exactly for the read state. Null, empty or other values show
            // imgRed and hide tvRead. Setting both views each time keeps recycled rows from
            // showing a previous row's state.
            if ("1".equals(bean.is_read)) {
                viewHolder.imgRed.setVisibility(View.GONE);
                viewHolder.tvRead.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgRed.setVisibility(View.VISIBLE);
                viewHolder.tvRead.setVisibility(View.GONE);
            }
            viewHolder.tvContent.setText(bean.question);
            // The avatar load is issued on every bind, so a reused holder requests the current
            // user_avatar.
            ImageLoader.loadImage(getContext(), bean.user_avatar, viewHolder.imgAvator, true);

            // Each bind installs fresh listeners capturing the current bean. With a null or empty
            // android_url this tap is ignored. Otherwise the presenter is called, UrlRouter opens
            // the URL with the adapter's context, and the indicator shows read.
            viewHolder.lay.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean.android_url)) {
                    if (TextUtils.isEmpty(bean.android_url)) return;
                    ((OrderMsgPresenter) presenter).loadNoticeContent(bean.msg_id);
                    UrlRouter.startActivityByUrl(getContext(), bean.android_url);
                    viewHolder.imgRed.setVisibility(View.GONE);
                    viewHolder.tvRead.setVisibility(View.VISIBLE);
                }
            });

            // Updates the indicator to read immediately after calling the presenter. bean.is_read
            // is not changed, so a rebind reflects what data holds at that time.
            viewHolder.tvIsRead.setOnClickListener(v -> {
                ((OrderMsgPresenter) presenter).loadNoticeContent(bean.msg_id);
                viewHolder.imgRed.setVisibility(View.GONE);
                viewHolder.tvRead.setVisibility(View.VISIBLE);

            });

            viewHolder.tvDelete.setOnClickListener(v -> {
                ((OrderMsgPresenter) presenter).deleteNotice(bean.msg_id);
                // The stored value is the position captured at bind time.
                deletedPosition = position;
            });

            // Tapping the row reports its position and bean to the item listener when one is set.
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
        // viewType goes into createItemHolder's position parameter, which is ignored, so every row
        // uses the same layout.
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_red)
        ImageView imgRed;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.img_avator)
        CircleImageView imgAvator;
        @BindView(R.id.img_grade)
        ImageView imgGrade;
        @BindView(R.id.tv_name_one)
        TextView tvNameOne;
        @BindView(R.id.tv_name_two)
        TextView tvNameTwo;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.lay)
        LinearLayout lay;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        VHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, only the stack trace is printed. The fields remain null, and
                // the first setText in bindViewHolder then throws NullPointerException.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
