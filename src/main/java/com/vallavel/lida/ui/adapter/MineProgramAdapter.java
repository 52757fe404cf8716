/*
 * Lists the user's questions, one MineProgram per row, with an asker header, an optional image
 * grid, an answer count and a label for asked versus followed questions. The RecyclerView
 * callbacks forward to createHolder and bindHolder. The header arrow opens a
 * DynamicBottonArrowDialog, which gets the program, row index, a mode string from is_collect and
 * the shared dialogCallback. A RestuseCallback turns the arrow back down. Row clicks go to the
 * inherited item-click listener.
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
import com.vallavel.lida.ui.mvp.model.MineProgram;
import com.vallavel.lida.ui.widget.QuestionPersonContentView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineProgramAdapter extends BaseAdapter {
    /**
     * Context used for row inflation.
     */
    public Context hostContext;
    /**
     * Passed as is to every arrow dialog opened from a row.
     */
    private DialogButtonTwoBack dialogCallback;

    public MineProgramAdapter(Context context, DialogButtonTwoBack dialogCallback) {
        super(context);
        this.hostContext = context;
        this.dialogCallback = dialogCallback;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(hostContext).inflate(R.layout.item_program, parent, false);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder hvh, final int i) {
        if (hvh != null) {
            VHolder holder = (VHolder) hvh;
            // The element at i must be a MineProgram, or the cast throws.
            final MineProgram program = (MineProgram) data.get(i);
            holder.qaPersion.setPersonData(program);
            // Pointing the arrow up before the dialog opens relies on onRestuse to turn it back
            // down.
            holder.qaPersion.getIamgeView().setOnClickListener(v -> {
                holder.qaPersion.getIamgeView().setImageResource(R.drawable.ic_arrow_top);
                // is_collect must be non-null; "0" opens the dialog in mode "1", and any other
                // value opens it in mode "2".
                if (program.is_collect.equals("0")) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.qaPersion.getIamgeView(), program, null, "1", i, dialogCallback, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            holder.qaPersion.getIamgeView().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.qaPersion.getIamgeView(), program, null, "2", i, dialogCallback, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            holder.qaPersion.getIamgeView().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                }

            });
            // images must be non-null; an empty list hides the grid with GONE, so it takes no
            // space.
            if (program.images.size() > 0) {
                holder.layoutNineGrid.setVisibility(View.VISIBLE);
                // Turns off show-all before setting the URLs, so the grid gets the flag before its
                // content.
                holder.layoutNineGrid.setIsShowAll(false);
                holder.layoutNineGrid.setUrlList(program.images);
            } else {
                holder.layoutNineGrid.setVisibility(View.GONE);
            }

            // If num is null or empty, tvWillto is cleared. A non-numeric num throws
            // NumberFormatException. "3" gives "3人回答 >", while "0" gives "0人回答" with no arrow.
            if (!TextUtils.isEmpty(program.num)) {
                if (Integer.parseInt(program.num) > 0) {
                    holder.tvWillto.setText(program.num + "人回答 >");
                } else {
                    holder.tvWillto.setText(program.num + "人回答");
                }
            } else {
                holder.tvWillto.setText("");
            }
            // is_collect "0" labels the row as an asked question; any other value labels it as a
            // followed one.
            if (program.is_collect.equals("0")) {
                holder.tvClass.setText("提问的问题");
            } else {
                holder.tvClass.setText("关注的问题");
            }
            // Captures the bind-time index and program for the inherited click listener.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(i, program, v);
                }
            });
        }
    }

    /**
     * Forwards to bindHolder; the cast requires every holder to come from createHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((IRecyclerViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.qa_persion)
        QuestionPersonContentView qaPersion;
        @BindView(R.id.tv_answer_da)
        TextView tvAnswerDa;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.base_linear)
        LinearLayout baseLinear;
        @BindView(R.id.tv_willto)
        TextView tvWillto;

        VHolder(View itemView) {
            super(itemView);
            // A bind failure is only printed, so bindHolder could then hit null fields.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
