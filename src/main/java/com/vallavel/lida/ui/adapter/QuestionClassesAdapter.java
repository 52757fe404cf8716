/*
 * Shows question categories as image-and-title tiles from AnswerComment items, reusing the
 * item_answer row layout. Tapping the image opens QuestionAndAnswerContentActivity with the item's
 * cat_id in the bundle under "cat_id". Tapping the rest of the row notifies the base class item
 * click listener, if one is set. Only the image and title are bound here, so the other views of
 * that layout stay as inflated.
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
import com.vallavel.lida.ui.activity.QuestionAndAnswerContentActivity;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 问答类目
 */


public class QuestionClassesAdapter extends BaseAdapter {




    public QuestionClassesAdapter(Context context) {

        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // Every entry in data must be an AnswerComment for this cast to succeed.
        final AnswerComment answerComment =(AnswerComment) data.get(position);
        // The image has its own listener, so taps on it start the content screen and do not reach
        // the row listener below.
        vHolder.recyclerAnswer.setOnClickListener(v ->
                ActivityNavigator.startActivityWithBundle(getContext(),QuestionAndAnswerContentActivity.class,
                        new BundleBuilder().put("cat_id",answerComment.cat_id).getBundle()));
        ImageLoader.loadImage(getContext(),answerComment.image,vHolder.recyclerAnswer,true);
        vHolder.tvTitle.setText(answerComment.name);
        vHolder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,answerComment,v);
            }

        });
    }
    /**
     * Binding failures are printed and ignored, which can leave recyclerAnswer or tvTitle null
     * when bindHolder reads them.
     */
    static class VHolder extends AutoLayoutViewHolder {


        @BindView(R.id.recycler_answer)
        ImageView recyclerAnswer;
        @BindView(R.id.tv_title)
        TextView tvTitle;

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
        bindHolder((IRecyclerViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
