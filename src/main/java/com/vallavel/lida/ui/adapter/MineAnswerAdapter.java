/*
 * A RecyclerView adapter for the user's answers, held as MineAnswer items. Each row shows a person
 * header, the question text, and a nine-image grid shown only when the answer has images. A tap on
 * the header's arrow turns it up and opens DynamicBottonArrowDialog with the answer, its position,
 * "3" and the constructor's dialogCallback. A RestuseCallback passed to that dialog turns the
 * arrow back down. A tap on a row goes to mOnItemClickListener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.callback.RestuseCallback;
import com.vallavel.lida.ui.mvp.model.MineAnswer;
import com.vallavel.lida.ui.widget.QuestionPersonContentView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineAnswerAdapter extends BaseAdapter {
    /**
     * Passed unchanged into every dialog opened from any row. This adapter never calls it itself.
     */
    DialogButtonTwoBack dialogCallback;

    public MineAnswerAdapter(Context context, DialogButtonTwoBack dialogCallback) {
        super(context);
        this.dialogCallback = dialogCallback;
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the item root's layout_* attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_answer, parent, false);
        return new VHolder(view);
    }

    public int selectedPosition;


    public void bindItemHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final VHolder holder = (VHolder) viewHolder;
            // Every entry in data must be a MineAnswer, or the cast throws.
            final MineAnswer answer = (MineAnswer) data.get(position);
            holder.qaPersion.setPersonData(answer);
            // The listener is replaced on each bind, so the dialog receives the answer and
            // position of the current row. The arrow flips up before the dialog is shown.
            holder.qaPersion.getIamgeView().setOnClickListener(view -> {
                holder.qaPersion.getIamgeView().setImageResource(R.drawable.ic_arrow_top);//切换箭头
                DynamicBottonArrowDialog.setShowDialog(getContext(), holder.qaPersion.getIamgeView(), null, answer, "3", position, dialogCallback, new RestuseCallback() {
                    @Override
                    public void onRestuse() {
                        // Restores the down arrow when the dialog's RestuseCallback fires. Without
                        // this the arrow would stay pointing up.
                        holder.qaPersion.getIamgeView().setImageResource(R.drawable.ic_arrow_bottom_gray);//切换箭头
                    }
                });
            });
            // A null or empty question gives "". Example: question null shows "", and question
            // "Why?" shows "Why?".
            holder.tvAnswerWen.setText(!TextUtils.isEmpty(answer.question) ? "" + answer.question : "");//content
            //nine image group
            if (answer.images.size() > 0) {
                holder.layoutNineGrid.setVisibility(View.VISIBLE);
                holder.layoutNineGrid.setIsShowAll(false);
                holder.layoutNineGrid.setUrlList(answer.images);
            } else {
                holder.layoutNineGrid.setVisibility(View.GONE);
            }

            // The listener reports the position and answer from this bind and does nothing without
            // a registered listener.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, answer, v);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns VHolder, which is an
        // IRecyclerViewHolder.
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.qa_persion)
        QuestionPersonContentView qaPersion;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.base_linear)
        LinearLayout baseLinear;
        @BindView(R.id.tv_answer_wen) TextView tvAnswerWen;

        VHolder(View view) {
            super(view);
            try {
                // A failure is only printed. The holder is still built with null fields, so the
                // first bind would throw.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
