/*
 * Lists billing records where each row carries the sender label and a pending received record can
 * be agreed to or refused. onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindItemHolder. Binding takes the BillingRecordsAll at the position in the inherited data list,
 * writes time, name, amount and status, and attaches the listeners. Agree and refuse taps open a
 * UnifiedDialog with a DialogModelEntity of action code, item.id and position. That dialog reports
 * to the DialogButtonTwoBack given at construction, and row taps go to mOnItemClickListener when
 * it is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.BillingRecordsAll;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * status：1已完成，2撤消中，3已撤消
 * type：1送出，2收入
 * remark：拒绝理由
 */
public class BillingRecordsJieAdapter extends BaseAdapter {
    /**
     * Shared by both dialogs and handed to each UnifiedDialog as is.
     */
    DialogButtonTwoBack dialogCallback;

    public BillingRecordsJieAdapter(Context context, DialogButtonTwoBack dialogCallback) {
        super(context);
        this.dialogCallback = dialogCallback;
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A null root leaves the layout_* attributes of the row's root element unapplied against
        // parent; parent and viewType are not used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_billing_records_jie, null);
        return new VHolder(view);
    }

    /**
     * Every bind rewrites the row's views because holders are recycled. item.type and item.status
     * must be non-null, as equals is called on them.
     */
    public void bindItemHolder(IRecyclerViewHolder holder2, final int position) {
        if (holder2 != null) {
            final VHolder holder = (VHolder) holder2;
            final BillingRecordsAll item = (BillingRecordsAll) data.get(position);
            holder.tvTime.setText(item.add_tm);
            // The name always uses the sender label, whatever the record's type.
            holder.tvName.setText(getContext().getString(R.string.sendercolon) + item.user_name);

            // Here the "+" depends on the value: "8" shows "+8", while "0" or "-2" show as given.
            // An empty amount clears the text and uses #383838. Non-numeric text makes
            // parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(item.amount_coin)) {
                double i = Double.parseDouble(item.amount_coin);
                if (i > 0) {
                    holder.tvMoney.setText("+" + item.amount_coin);
                    holder.tvMoney.setTextColor(Color.parseColor("#FE6977"));
                } else {
                    holder.tvMoney.setText(item.amount_coin);
                    holder.tvMoney.setTextColor(Color.parseColor("#383838"));
                }
            } else {
                holder.tvMoney.setText("");
                holder.tvMoney.setTextColor(Color.parseColor("#383838"));
            }

            // A completed record reads has_been_completed in #383838 and hides both buttons, for
            // either type.
            if (item.status.equals("1")) {//done   处理完成
                holder.tvStatus.setTextColor(Color.parseColor("#383838"));
                holder.tvStatus.setText(getContext().getString(R.string.has_been_completed));
                holder.tvBehavior.setVisibility(View.GONE);
                holder.tvBehaviorRefused.setVisibility(View.GONE);
            } else if (item.status.equals("2")) {//撤消中
                holder.tvStatus.setText(getContext().getString(R.string.undoing));
                holder.tvStatus.setTextColor(Color.parseColor("#FE6977"));
                // A pending sent record shows no buttons. A pending received record gets
                // agree plus refuse.
                if (!item.type.equals("1")) {
                    if (item.type.equals("2")) {//同意
                        holder.tvBehavior.setVisibility(View.VISIBLE);
                        holder.tvBehavior.setText(getContext().getString(R.string.agree));
                        holder.tvBehavior.setBackgroundResource(R.drawable.bg_rect_line_red);
                        holder.tvBehavior.setTextColor(Color.parseColor("#FE6977"));
                        holder.tvBehaviorRefused.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvBehaviorRefused.setVisibility(View.GONE);
                        holder.tvBehavior.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvBehaviorRefused.setVisibility(View.GONE);
                    holder.tvBehavior.setVisibility(View.GONE);
                }

            } else if (item.status.equals("3")) {//已撤消
                // A withdrawn record hides both buttons. Its status text is has_been_completed for
                // type "1" and had_withdrawn for type "2".
                holder.tvStatus.setTextColor(Color.parseColor("#383838"));
                holder.tvBehavior.setVisibility(View.GONE);
                holder.tvBehaviorRefused.setVisibility(View.GONE);
                if (item.type.equals("1")) {
                    holder.tvStatus.setText(getContext().getString(R.string.has_been_completed));
                } else if (item.type.equals("2")) {
                    holder.tvStatus.setText(getContext().getString(R.string.had_withdrawn));
                }
            }
            //拒绝理由
            if (!TextUtils.isEmpty(item.remark) && item.type.equals("2")) {
                // Shown only when the remark is non-empty and the record is received; otherwise
                // tvUndo is hidden.
                holder.tvUndo.setVisibility(View.VISIBLE);
                holder.tvUndo.setText(item.remark);
            } else {
                holder.tvUndo.setVisibility(View.GONE);
            }

            // Agree acts only on type "2" and opens the are_you_agree_return question with action
            // code "4"; taps on other types do nothing. The position captured is the one from this
            // bind.
            holder.tvBehavior.setOnClickListener(view -> {
                if (item.type.equals("2")) {
                    DialogModelEntity modelEntity4 = new DialogModelEntity("4", item.id, position);
                    UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_agree_return), modelEntity4, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback);
                    dialog.show();
                }
            });

            // Refuse opens the are_you_ensure_refused question with action code "2", item.id and
            // the bind-time position.
            holder.tvBehaviorRefused.setOnClickListener(view -> {//拒绝
                DialogModelEntity modelEntity2 = new DialogModelEntity("2", item.id, position);
                UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_ensure_refused), modelEntity2, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback);
                dialog.show();
            });


            // Row taps pass the bind-time position and item to mOnItemClickListener; with no
            // listener set the tap is ignored.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }

    /**
     * Forwards to bindItemHolder. The cast is valid because createItemHolder only creates VHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    static class VHolder extends AutoLayoutViewHolder {


        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_undo)
        TextView tvUndo;
        @BindView(R.id.tv_behavior)
        TextView tvBehavior;
        @BindView(R.id.tv_behavior_refused)
        TextView tvBehaviorRefused;

        VHolder(View convertView) {
            super(convertView);
            try {
                // A failed bind is only printed, so the fields remain null and bindItemHolder
                // would throw NullPointerException on first use.
                ButterKnife.bind(this, convertView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
