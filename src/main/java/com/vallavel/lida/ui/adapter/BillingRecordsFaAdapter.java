/*
 * Shows billing records as RecyclerView rows and turns taps on the row buttons into confirmation
 * dialogs. RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createItemHolder and bindItemHolder. Binding takes the BillingRecordsAll at the given position
 * in the inherited data list and sets name, amount, status and buttons from its type and status
 * codes. Each button tap builds a DialogModelEntity holding an action code, item.id and position,
 * then opens a UnifiedDialog that reports to the DialogButtonTwoBack given to the constructor.
 * Whole-row taps go to the inherited mOnItemClickListener when one is set.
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

public class BillingRecordsFaAdapter extends BaseAdapter {
    /**
     * Passed unchanged to every UnifiedDialog this adapter opens, so one object receives the
     * outcome of agree, refuse, cancel and undo alike.
     */
    DialogButtonTwoBack dialogCallback;

    public BillingRecordsFaAdapter(Context context, DialogButtonTwoBack dialogCallback) {
        super(context);
        this.dialogCallback = dialogCallback;
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes of the row's root element are
        // not resolved against parent; parent and viewType are otherwise unused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_billing_records_fa, null);
        return new VHolder(view);
    }

    /**
     * Rewrites the row's views on each call because RecyclerView reuses holders. item.type and
     * item.status must be non-null, since equals is called on them directly.
     */
    public void bindItemHolder(IRecyclerViewHolder holder2, final int position) {
        if (holder2 != null) {
            final VHolder holder = (VHolder) holder2;
            final BillingRecordsAll item = (BillingRecordsAll) data.get(position);
            holder.tvTime.setText(item.add_tm);

            // Type "1" puts the recipient label before user_name and shows the amount as given.
            // Type "2" uses the sender label and adds "+", so "5" reads "+5".
            if (item.type.equals("1")) {
                holder.tvName.setText(getContext().getString(R.string.recipient) + "：" + item.user_name);
                holder.tvMoney.setText(item.amount_coin);
            } else if (item.type.equals("2")) {
                holder.tvName.setText(getContext().getString(R.string.sendercolon) + item.user_name);
                holder.tvMoney.setText("+" + item.amount_coin);
            }

            // Colour depends on the numeric value alone, not on type. "5" gives #FE6977, while
            // "0", "-3" or an empty or null amount give #383838. Text that is not a number makes
            // parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(item.amount_coin)) {
                double i = Double.parseDouble(item.amount_coin);
                if (i > 0) {
                    holder.tvMoney.setTextColor(Color.parseColor("#FE6977"));
                } else {
                    holder.tvMoney.setTextColor(Color.parseColor("#383838"));
                }
            } else {
                holder.tvMoney.setTextColor(Color.parseColor("#383838"));
            }


            /**
             * status：1已完成，2撤消中，3已撤消
             * type：1送出，2收入
             * quxiao_date：可撤消时间期限，为0时不显示撤消按钮
             * remark：拒绝理由
             */

            if (item.status.equals("1")) {//done   处理完成
                holder.tvStatus.setTextColor(Color.parseColor("#383838"));
                holder.tvStatus.setText(getContext().getString(R.string.has_been_completed));
                // Only sent, completed records offer undo. The button appears when quxiao_date is
                // non-empty and not "0", and shows that value followed by can_undo. For a null or
                // empty quxiao_date the button stays hidden.
                holder.tvBehaviorRefused.setVisibility(View.GONE);
                holder.tvBehavior.setVisibility(View.GONE);
                if (item.type.equals("1")) {
                    if (!TextUtils.isEmpty(item.quxiao_date)) {
                        if (item.quxiao_date.equals("0")) {
                            holder.tvBehavior.setVisibility(View.GONE);
                        } else {
                            holder.tvBehavior.setVisibility(View.VISIBLE);
                            holder.tvBehavior.setText(item.quxiao_date + " " + getContext().getString(R.string.can_undo));
                            holder.tvBehavior.setBackgroundResource(R.drawable.bg_rect_line_red);
                            holder.tvBehavior.setTextColor(Color.parseColor("#FE6977"));
                        }
                    }
                } else {
                    holder.tvBehavior.setVisibility(View.GONE);
                }
            } else if (item.status.equals("2")) {//撤消中
                // While status is "2", a sent record gets a single cancel button with
                // bg_rect_line_black and #383838. A received record gets agree with
                // bg_rect_line_red, plus the refuse button.
                holder.tvStatus.setText(getContext().getString(R.string.undoing));
                holder.tvStatus.setTextColor(Color.parseColor("#FE6977"));
                if (item.type.equals("1")) {
                    holder.tvBehavior.setVisibility(View.VISIBLE);
                    holder.tvBehavior.setText(getContext().getString(R.string.cancel));
                    holder.tvBehavior.setBackgroundResource(R.drawable.bg_rect_line_black);
                    holder.tvBehavior.setTextColor(Color.parseColor("#383838"));
                } else if (item.type.equals("2")) {//同意
                    holder.tvBehavior.setVisibility(View.VISIBLE);
                    holder.tvBehavior.setText(getContext().getString(R.string.agree));
                    holder.tvBehavior.setBackgroundResource(R.drawable.bg_rect_line_red);
                    holder.tvBehavior.setTextColor(Color.parseColor("#FE6977"));
                    holder.tvBehaviorRefused.setVisibility(View.VISIBLE);
                } else {
                    holder.tvBehaviorRefused.setVisibility(View.GONE);
                    holder.tvBehavior.setVisibility(View.GONE);
                }

            } else if (item.status.equals("3")) {//已撤消
                // For status "3", sent records read has_been_completed and received records read
                // had_withdrawn. Both buttons are hidden.
                holder.tvStatus.setTextColor(Color.parseColor("#383838"));
                holder.tvBehaviorRefused.setVisibility(View.GONE);
                holder.tvBehavior.setVisibility(View.GONE);
                if (item.type.equals("1")) {
                    holder.tvStatus.setText(getContext().getString(R.string.has_been_completed));
                } else if (item.type.equals("2")) {
                    holder.tvStatus.setText(getContext().getString(R.string.had_withdrawn));
                }
            }
            // The listener is attached again on every bind and captures this bind's item and
            // position. A sent completed record opens the dialog carrying please_input_reason with
            // action code "1" and the extra argument 30. A sent pending record opens the
            // are_you_cancle question with code "3". A received record opens the
            // are_you_agree_return question with code "4"; this method makes that button visible
            // for received records only while status is "2". A sent record with status "3" does
            // nothing.
            holder.tvBehavior.setOnClickListener(view -> {
                if (item.type.equals("1")) {
                    if (item.status.equals("1")) {
                        DialogModelEntity modelEntity = new DialogModelEntity("1", item.id, position, 30);
                        // Unlike the other dialogs, this one passes "1" as its second argument. It
                        // also passes please_input_reason where the others pass an empty string,
                        // and an empty string where the others pass their question.
                        UnifiedDialog dialog = new UnifiedDialog(getContext(), "1", "2", getContext().getString(R.string.please_input_reason), "", modelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback);
                        dialog.show();
                    } else if (item.status.equals("2")) {//取消
                        DialogModelEntity modelEntity = new DialogModelEntity("3", item.id, position);
                        UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_cancle), modelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback);
                        dialog.show();
                    }
                } else if (item.type.equals("2")) {
                    DialogModelEntity modelEntity4 = new DialogModelEntity("4", item.id, position);
                    UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_agree_return), modelEntity4, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback);
                    dialog.show();
                }
            });

            //拒绝理由
            if (!TextUtils.isEmpty(item.remark) && item.type.equals("2")) {
                holder.tvUndo.setVisibility(View.VISIBLE);
                holder.tvUndo.setText(item.remark);
            } else {
                holder.tvUndo.setVisibility(View.GONE);
            }

            // Refuse opens the are_you_ensure_refused question with action code "2", item.id and
            // the bind-time position. This method makes the button visible only for received
            // records with status "2".
            holder.tvBehaviorRefused.setOnClickListener(view -> {//拒绝
                DialogModelEntity modelEntity2 = new DialogModelEntity("2", item.id, position);
                UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_ensure_refused), modelEntity2, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback);
                dialog.show();
            });


            // Row taps reach mOnItemClickListener with the bind-time position and item; when no
            // listener is set the tap is ignored.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }

    /**
     * Delegates to bindItemHolder. The cast holds because createItemHolder only returns VHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    /**
     * Delegates to createItemHolder, so rows are built in one place.
     */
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
                // If binding fails, the exception is printed and the fields stay null, so the
                // first setText in bindItemHolder would then throw NullPointerException.
                ButterKnife.bind(this, convertView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
