/*
 * Binds AjaxListBean questions into rows and routes three kinds of tap. Follow and answer go
 * through the AnswerListener given at construction; the row itself goes through the base item
 * click listener. The follow label is chosen from is_collect at bind time. The adapter never
 * changes is_collect itself, so the label changes only when the owner updates the bean and
 * rebinds.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AjaxListBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 热门问答: one question per row with its asker, category, answer count and time. The follow and
 * answer buttons go to the AnswerListener with the row position; a tap on the row goes to the item
 * click listener.
 */
public class HotQuQuestionsAnswersAdapter extends BaseAdapter {

    public interface AnswerListener {
        void onAnswerClick(int pos);

        /**
         * is_collect is the row's state before the tap: "1" means it is followed now.
         */
        void onFollowClick(int pos, String is_collect);
    }

    /**
     * May be null; each button checks it first, so with no listener the follow and answer buttons
     * do nothing.
     */
    private AnswerListener listener;

    public HotQuQuestionsAnswersAdapter(Context context, AnswerListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_questions_answers, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        final AjaxListBean item = (AjaxListBean) data.get(position);
        ImageLoader.loadAvatar(context, item.user_avatar, vHolder.imgAvator, true);
        vHolder.tvName.setText(item.name);
        vHolder.tvTitle.setText(item.title);
        vHolder.tvQuestion.setText(item.question);
        vHolder.tvNum.setText(item.num);
        vHolder.tvTime.setText(item.addtime);
        // is_collect "1" shows cancel_attention. Any other value shows follow, null included,
        // since "1".equals accepts null.
        vHolder.tvFollow.setText("1".equals(item.is_collect) ? R.string.cancel_attention : R.string.follow);
        vHolder.tvFollow.setOnClickListener(v -> {
            if (listener != null) {
                // is_collect is read from the bean when the tap happens, not copied at bind. If
                // the owner changes the bean before rebinding, the listener gets the new value.
                listener.onFollowClick(position, item.is_collect);
            }
        });
        vHolder.tvAnswer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAnswerClick(position);
            }
        });
        // The position is the one captured at bind, as for the two buttons above.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
            }
        });
    }

    /**
     * Caches the avatar and seven text views of item_hot_questions_answers, looked up once per
     * inflated row.
     */
    static class VHolder extends AutoLayoutViewHolder {
        ImageView imgAvator;
        TextView tvName;
        TextView tvTitle;
        TextView tvQuestion;
        TextView tvNum;
        TextView tvTime;
        TextView tvFollow;
        TextView tvAnswer;

        VHolder(View view) {
            super(view);
            imgAvator = (ImageView) view.findViewById(R.id.img_avator);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvFollow = (TextView) view.findViewById(R.id.tv_follow);
            tvAnswer = (TextView) view.findViewById(R.id.tv_answer);
        }
    }
}
