/*
 * Fills a RecyclerView with submitted questions. Each row shows a category image and name, the
 * question text, a time and a colored status label. onCreateViewHolder and onBindViewHolder
 * forward to createAdviceHolder and bindAdviceHolder, which read QuizEntity items from the
 * inherited data list. A row tap reaches mOnItemClickListener only when one is set.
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
import com.vallavel.lida.ui.mvp.model.QuizEntity;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 我的意见
 */

public class MyAdviceAdapter extends BaseAdapter {

    private boolean enabled = true;

    public MyAdviceAdapter(Context context) {
        super(context);
    }

    /**
     * position receives the viewType and is not used.
     */
    public IRecyclerViewHolder createAdviceHolder(ViewGroup parent, int position) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_advice, parent, false);
        return new VHolder(view);
    }

    public void bindAdviceHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder tempholder = (VHolder) holder;
            // Each entry in data must be a QuizEntity, or the cast throws.
            final QuizEntity quizEntity = ((QuizEntity) data.get(position));

            ImageLoader.loadImage(getContext(), quizEntity.cat_img, tempholder.iv, null);

            tempholder.tvTitle.setText(quizEntity.cat_name);
            tempholder.tvContent.setText(quizEntity.question);
            tempholder.tvTime.setText(quizEntity.addtime);
            // status is dereferenced, so it must be non-null. Statuses 1 and 3 get the black
            // background and 2 and 4 the red one, each with status_msg as text. Any other status
            // clears both text and background of tvAnswer.
            if (quizEntity.status.equals("1")) {
                tempholder.tvAnswer.setText(quizEntity.status_msg);
                tempholder.tvAnswer.setBackgroundResource(R.drawable.bg_rect_black);
            } else if (quizEntity.status.equals("2")) {
                tempholder.tvAnswer.setText(quizEntity.status_msg);
                tempholder.tvAnswer.setBackgroundResource(R.drawable.bg_rect_red);
            } else if (quizEntity.status.equals("3")) {
                tempholder.tvAnswer.setText(quizEntity.status_msg);
                tempholder.tvAnswer.setBackgroundResource(R.drawable.bg_rect_black);
            } else if (quizEntity.status.equals("4")) {
                tempholder.tvAnswer.setText(quizEntity.status_msg);
                tempholder.tvAnswer.setBackgroundResource(R.drawable.bg_rect_red);
            } else {
                // Clearing the text and removing the background with resource 0 matter because
                // holders are recycled. Without this, a row with an unknown status would keep the
                // label of the item it showed before.
                tempholder.tvAnswer.setText("");
                tempholder.tvAnswer.setBackgroundResource(0);
            }
            tempholder.itemView.setOnClickListener(view -> {
                    // The null check lets rows be tapped safely before a listener is registered.
                    // The item passed is the one captured at bind time.
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(position,quizEntity,view);
                    }
                }
            );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a VHolder, which implements
        // IRecyclerViewHolder through AutoLayoutViewHolder, so this cast and the one in
        // bindAdviceHolder hold.
        bindAdviceHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAdviceHolder(parent, viewType);
    }

    /**
     * Static, so holders keep no reference to the adapter instance.
     */
    static
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        VHolder(View view) {
            super(view);
            try {
                // A failure here is only printed, which leaves the fields null for
                // bindAdviceHolder to hit.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
