/*
 * Renders a list of billing transfer records and opens confirmation dialogs for actions on them.
 * bindHolder reads a BillingRecordsAll from the inherited data list. Type "1" rows show the
 * recipient and the plain amount, and type "2" rows show the sender and a "+"-prefixed amount.
 * Status "1", "2" or "3" picks the status text and which of the two action buttons show. Button
 * clicks build a DialogModelEntity from an action code, the record id and the row position, and
 * hand it with the constructor's callback to a UnifiedDialog; row clicks go to the inherited
 * mOnItemClickListener.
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

public class BillingRecordsAllAdapter extends BaseAdapter {

    /**
     * Handed to every dialog this adapter opens; the adapter itself never calls it.
     */
    DialogButtonTwoBack callback;

    public BillingRecordsAllAdapter(Context context, DialogButtonTwoBack callback) {
        super(context);
        this.callback = callback;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        final View convertView = LayoutInflater.from(context).inflate(R.layout.item_billing_records_all, null);
        return new VHolder(convertView);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            final BillingRecordsAll billingRecordsAll = (BillingRecordsAll) data.get(position);
            vHolder.tvTime.setText(billingRecordsAll.add_tm);
            // equals is called on the type and status fields themselves, so both must be non-null.
            // A type other than "1" or "2" leaves the name and amount as the recycled view had
            // them.
            if (billingRecordsAll.type.equals("1")) {
                // tvBehaviorRefused is hidden here, shown for type "2" in status "2", and hidden
                // in statuses "1" and "3". On every other path it keeps whatever a recycled view last had.
                vHolder.tvBehaviorRefused.setVisibility(View.GONE);
                // The recipient label is joined with a full-width colon here, while the sender
                // resource is used without one.
                vHolder.tvName.setText(getContext().getString(R.string.recipient) + "：" + billingRecordsAll.user_name);
                vHolder.tvMoney.setText(billingRecordsAll.amount_coin);
            } else if (billingRecordsAll.type.equals("2")) {
                vHolder.tvName.setText(getContext().getString(R.string.sendercolon) + billingRecordsAll.user_name);
                vHolder.tvMoney.setText("+" + billingRecordsAll.amount_coin);
            }
            // The amount colour comes from its numeric value: "12.5" parses above zero and turns
            // red, "0" or "-3" stay dark grey, and an empty or null amount skips parsing and is
            // grey. A non-numeric amount makes parseDouble throw.
            if (!TextUtils.isEmpty(billingRecordsAll.amount_coin) && Double.parseDouble(billingRecordsAll.amount_coin) > 0) {
                vHolder.tvMoney.setTextColor(Color.parseColor("#FE6977"));
            } else {
                vHolder.tvMoney.setTextColor(Color.parseColor("#383838"));
            }

            // A status other than "1", "2" or "3" changes neither the status text nor the action
            // buttons.
            if (billingRecordsAll.status.equals("1")) {
                vHolder.tvStatus.setTextColor(Color.parseColor("#383838"));
                vHolder.tvStatus.setText(getContext().getString(R.string.has_been_completed));
                // Both buttons are hidden first, so only the undo case below can show one.
                vHolder.tvBehaviorRefused.setVisibility(View.GONE);
                vHolder.tvBehavior.setVisibility(View.GONE);
                if (billingRecordsAll.type.equals("1")) {
                    // quxiao_date "0" hides the undo button. Any other value is shown before the
                    // can_undo text. An empty or null value keeps the button hidden.
                    if (!TextUtils.isEmpty(billingRecordsAll.quxiao_date)) {
                        if (billingRecordsAll.quxiao_date.equals("0")) {
                            vHolder.tvBehavior.setVisibility(View.GONE);
                        } else {
                            vHolder.tvBehavior.setVisibility(View.VISIBLE);
                            vHolder.tvBehavior.setText(billingRecordsAll.quxiao_date + " " + getContext().getString(R.string.can_undo));
                            vHolder.tvBehavior.setBackgroundResource(R.drawable.bg_rect_line_red);
                            vHolder.tvBehavior.setTextColor(Color.parseColor("#FE6977"));
                        }
                    }
                } else {
                    // Only type "1" records can show the undo button in status "1".
                    vHolder.tvBehavior.setVisibility(View.GONE);
                }
            } else if (billingRecordsAll.status.equals("2")) {
                vHolder.tvStatus.setText(getContext().getString(R.string.undoing));
                vHolder.tvStatus.setTextColor(Color.parseColor("#FE6977"));
                // In status "2", a type "1" record shows a single cancel button, and a type "2"
                // record shows an agree button next to the refuse button.
                if (billingRecordsAll.type.equals("1")) {
                    vHolder.tvBehavior.setVisibility(View.VISIBLE);
                    vHolder.tvBehavior.setText(getContext().getString(R.string.cancel));
                    vHolder.tvBehavior.setBackgroundResource(R.drawable.bg_rect_line_black);
                    vHolder.tvBehavior.setTextColor(Color.parseColor("#383838"));

                } else if (billingRecordsAll.type.equals("2")) {
                    vHolder.tvBehavior.setVisibility(View.VISIBLE);
                    vHolder.tvBehavior.setText(getContext().getString(R.string.agree));
                    vHolder.tvBehavior.setBackgroundResource(R.drawable.bg_rect_line_red);
                    vHolder.tvBehavior.setTextColor(Color.parseColor("#FE6977"));
                    vHolder.tvBehaviorRefused.setVisibility(View.VISIBLE);
                } else {
                    vHolder.tvBehaviorRefused.setVisibility(View.GONE);
                    vHolder.tvBehavior.setVisibility(View.GONE);
                }
            } else if (billingRecordsAll.status.equals("3")) {
                // Status "3" never shows an action button. Only its label differs by type, and a
                // type outside "1" and "2" keeps the old label.
                vHolder.tvBehaviorRefused.setVisibility(View.GONE);
                vHolder.tvBehavior.setVisibility(View.GONE);
                vHolder.tvStatus.setTextColor(Color.parseColor("#383838"));
                if (billingRecordsAll.type.equals("1")) {
                    vHolder.tvStatus.setText(getContext().getString(R.string.has_been_completed));

                } else if (billingRecordsAll.type.equals("2")) {
                    vHolder.tvStatus.setText(getContext().getString(R.string.had_withdrawn));
                }
            }
            // The handler works out the action again from the record, not from what the button
            // shows. Type "1" with status "1" opens a reason-input dialog with code "1". Type "1"
            // with status "2" opens a cancel question with code "3". Type "2" in any status opens
            // an agree question with code "4".
            vHolder.tvBehavior.setOnClickListener(v -> {
                UnifiedDialog unifiedDialog;
                if (billingRecordsAll.type.equals("1")) {
                    if (billingRecordsAll.status.equals("1")) {
                        // Only this entity gets the extra argument 30. Only this dialog passes "1"
                        // rather than "0" as its second argument, puts the reason prompt in the
                        // fourth argument and leaves the fifth empty.
                        DialogModelEntity dialogModelEntity = new DialogModelEntity("1", billingRecordsAll.id, position, 30);
                        unifiedDialog = new UnifiedDialog(getContext(), "1", "2", getContext().getString(R.string.please_input_reason), "", dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), callback);
                    } else if (billingRecordsAll.status.equals("2")) {
                        DialogModelEntity dialogModelEntity = new DialogModelEntity("3", billingRecordsAll.id, position);
                        unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_cancle), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), callback);
                    } else {
                        // Any other status of a type "1" record opens nothing.
                        return;
                    }
                } else if (billingRecordsAll.type.equals("2")) {
                    DialogModelEntity dialogModelEntity = new DialogModelEntity("4", billingRecordsAll.id, position);
                    unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_agree_return), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), callback);
                } else {
                    // A type outside "1" and "2" opens nothing.
                    return;
                }
                unifiedDialog.show();

            });
            // The remark line shows only for type "2" records with a non-empty remark. It is
            // hidden otherwise, so a recycled row loses an old remark.
            if (!TextUtils.isEmpty(billingRecordsAll.remark) && billingRecordsAll.type.equals("2")) {
                vHolder.tvUndo.setVisibility(View.VISIBLE);
                vHolder.tvUndo.setText(billingRecordsAll.remark);
            } else {
                vHolder.tvUndo.setVisibility(View.GONE);
            }
            // Refusal always uses action code "2" with the same record id and position.
            vHolder.tvBehaviorRefused.setOnClickListener(v -> {
                DialogModelEntity dialogModelEntity = new DialogModelEntity("2", billingRecordsAll.id, position);
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_ensure_refused), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), callback);
                unifiedDialog.show();
            });
            // The record and position reported are those captured at this bind.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, billingRecordsAll, v);
                }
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

    /**
     * Its fields are assigned by the generated binding class through ButterKnife.bind.
     */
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

        VHolder(View view) {
            super(view);
            try {
                // A bind failure is only printed, and the holder is still built.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
