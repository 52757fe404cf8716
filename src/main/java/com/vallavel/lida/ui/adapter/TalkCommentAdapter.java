/*
 * RecyclerView adapter for TalkComment rows. bindHolder fills avatar, name, text and time, and
 * picks a praise icon by is_like. Tapping the icon sends the comment_id through a
 * TalkCommentPraisePresenter that the constructor creates. On success the item's is_like flips and
 * its row is re-bound through notifyItemChanged; otherwise the response message is shown as a
 * toast. Row clicks go to the base adapter's item listener.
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
import com.vallavel.lida.ui.mvp.model.TalkComment;
import com.vallavel.lida.ui.mvp.presenter2.TalkCommentPraisePresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * 评论adapter
 */
public class TalkCommentAdapter extends BaseAdapter {
    private TalkCommentPraisePresenter presenter;
    /**
     * Reassigned on every bind, so it holds whichever holder was bound last. bindHolder reads the
     * row's views through it.
     */
    private VHolder currentHolder;

    /**
     * One presenter per adapter serves every row's praise taps. It is attached to the base
     * adapter's view and registered with it through addInteract.
     */
    public TalkCommentAdapter(Context context) {
        super(context);
        if (presenter == null) {
            presenter = new TalkCommentPraisePresenter();
            presenter.attachView(getView());
            getView().addInteract(presenter);
        }
    }


    boolean loaded;

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_talk_comment, null);
        VHolder holder = new VHolder(v);
        loaded = false;
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder baseHolder, int position) {
        if (baseHolder == null) {
            return;
        }
        currentHolder = (VHolder) baseHolder;
        final TalkComment item = (TalkComment) data.get(position);
        ImageLoader.loadImageWithOption(getContext(), item.user_avatar, currentHolder.imgAvatar, null, true);
        currentHolder.tvName.setText(item.name);
        currentHolder.tvContent.setText(item.comment);
        currentHolder.tvTime.setText(item.time);
        // An is_like of 0 shows the normal icon, and any other value shows the praised one.
        currentHolder.imgPraise.setImageResource(item.is_like == 0 ? R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise);
        currentHolder.imgPraise.setOnClickListener(v -> presenter.praiseComment(item.comment_id, res -> {
            if (res.isOk()) {
                // Flips locally after a successful response: 0 becomes 1, and any non-zero value
                // becomes 0.
                item.is_like = item.is_like == 0 ? 1 : 0;
                // The index is looked up again instead of reusing the bind-time position, because
                // rows may have moved before the response arrives. A result of -1 means the item
                // is gone, and nothing is redrawn.
                int current = data.indexOf(item);
                if (current >= 0) {
                    notifyItemChanged(current);
                }
            } else {
                ToastUtils.show(getContext(), res.getMsg());
            }
            return false;
        }));

        // Like the praise listener, this one is replaced on each bind, so a recycled row acts on
        // its current item.
        currentHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
            }
        });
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
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_praise)
        ImageView imgPraise;
        @BindView(R.id.tv_content)
        TextView tvContent;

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
