/*
 * Adapts a list of MyQuestionAllContent entries into RecyclerView rows that show the nested
 * question's avatar, name, time and text. RecyclerView's callbacks go through createHolder and
 * bindHolder. bindHolder takes the item from the inherited data list by position and routes taps
 * to the inherited item listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

/**
 * description：问题内容的列表适配器
 */

public class MyQuestionContentAdapter extends BaseAdapter {


    public MyQuestionContentAdapter(Context context) {
        super(context);
    }

    @Override
    public ArrayList getData() {
        return super.getData();
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root's layout_ attributes are not applied,
        // and RecyclerView gives the row default layout parameters when it attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_content_all, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // Elements of data must be MyQuestionAllContent with a non-null question, or this cast
            // or the reads below throw.
            final MyQuestionAllContent item = (MyQuestionAllContent) data.get(position);
            // The row shows the question: its asker's avatar and name, its time and its words.
            ImageLoader.loadAvatar(context, item.question.user_avatar, vHolder.image);
            vHolder.tvName.setText(item.question.name);
            vHolder.tvTime.setText(item.question.addtime);
            vHolder.tvDesc.setText(item.question.question);
            // The tap reports the bind-time position and the whole item, not only its question,
            // and does nothing when no listener is set.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, item, v);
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
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        VHolder(View itemView) {
            super(itemView);
            // Bind failures are only printed and leave the view fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
