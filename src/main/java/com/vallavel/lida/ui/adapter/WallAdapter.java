/*
 * Feeds a RecyclerView of wall items, each a TrainAnswers taken from the data list that
 * BaseAdapter holds. onCreateViewHolder inflates item_wall into a VHolder, whose view fields
 * ButterKnife fills. onBindViewHolder copies one item's header data, question text and comments
 * into that holder. A tag on the comment view records which quiz_id it last showed, so a recycled
 * row skips rebuilding comments for the same quiz. Clicks go to the listener kept on the base
 * class, together with the bound position and item.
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
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.NormalHeadView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class WallAdapter extends BaseAdapter {

    public WallAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createWallHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means inflate does not apply the root layout params from
        // the XML. The viewGroup argument is unused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wall, null);
        return new VHolder(view);
    }

    public void bindWallHolder(IRecyclerViewHolder IRecyclerViewHolder, int position) {
        if (null == IRecyclerViewHolder) {
            return;
        }
        final VHolder holder = (VHolder) IRecyclerViewHolder;
        // The position must be within data and the element there must be a TrainAnswers, or the
        // cast throws.
        final TrainAnswers answers = (TrainAnswers) data.get(position);
        holder.headLayout.setData(answers);
        holder.tvContent.setText(answers.question);
        Object obj = holder.conditionComment.getTag(R.id.wall);
        // Comments show only when answers.answer and its list are non-null and the list has at
        // least one entry. Otherwise the comment view is hidden and tagged with this quiz_id.
        if (null != answers.answer && null != answers.answer.list
                && answers.answer.list.size() > 0) {
            holder.conditionComment.setVisibility(View.VISIBLE);
            // Only rebind the comments when the view last showed another item
            if (null == obj || "" == obj || !answers.quiz_id.equals((String) obj)) {
                holder.conditionComment.setTag(R.id.wall, answers.quiz_id);
                holder.conditionComment.setData(answers, "");
            }
        } else {
            holder.conditionComment.setTag(R.id.wall, answers.quiz_id);
            holder.conditionComment.setVisibility(View.GONE);
        }
        // The lambda captures position from this bind, so it reports the index as it was at
        // binding time, not the holder's current adapter position.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, answers, view);
            }
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.head_layout)
        NormalHeadView headLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionSound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.line)
        LineView line;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWallHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWallHolder(parent, viewType);
    }
}
