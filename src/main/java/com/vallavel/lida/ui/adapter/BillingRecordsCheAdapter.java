/*
 * Renders billing transfer records like the other billing adapter, with less per-status handling.
 * Name and amount follow type "1" or "2", and the amount colour follows its value. Status text is
 * set only for status "3". Neither action button's visibility is changed here, so each appears as
 * the inflated layout or a recycled row leaves it. Button clicks open the same UnifiedDialog
 * questions as the other adapter, but every dialog gets a null callback, and the type "1" status
 * "1" entity lacks the extra 30 argument.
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
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class BillingRecordsCheAdapter extends BaseAdapter {

    public BillingRecordsCheAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        final View convertView = LayoutInflater.from(context).inflate(R.layout.item_billing_records_che, null);
        return new VHolder(convertView);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            final BillingRecordsAll billingRecordsAll = (BillingRecordsAll) data.get(position);
            vHolder.tvTime.setText(billingRecordsAll.add_tm);
            // type and status must be non-null, since equals is called on them directly.
            if (billingRecordsAll.type.equals("1")) {
                vHolder.tvName.setText(getContext().getString(R.string.recipient) + "：" + billingRecordsAll.user_name);
                vHolder.tvMoney.setText(billingRecordsAll.amount_coin);
            } else if (billingRecordsAll.type.equals("2")) {
                vHolder.tvName.setText(getContext().getString(R.string.sendercolon) + billingRecordsAll.user_name);
                vHolder.tvMoney.setText("+" + billingRecordsAll.amount_coin);
            }
            // For example, "8" turns red, and "0" or "-1" stay dark grey. An empty or null amount
            // skips parsing and is grey, while a non-numeric amount throws.
            if (!TextUtils.isEmpty(billingRecordsAll.amount_coin) && Double.parseDouble(billingRecordsAll.amount_coin) > 0) {
                vHolder.tvMoney.setTextColor(Color.parseColor("#FE6977"));
            } else {
                vHolder.tvMoney.setTextColor(Color.parseColor("#383838"));
            }
            // The tvStatus colour is never set here, and any status but "3" leaves its text as it
            // was.
            if (billingRecordsAll.status.equals("3")) {
                if (billingRecordsAll.type.equals("1")) {
                    vHolder.tvStatus.setText(getContext().getString(R.string.has_been_completed));

                } else if (billingRecordsAll.type.equals("2")) {
                    vHolder.tvStatus.setText(getContext().getString(R.string.had_withdrawn));
                }
            }

            // The remark shows only for type "2" with a non-empty remark. Hiding it otherwise
            // clears a recycled row's remark.
            if (!TextUtils.isEmpty(billingRecordsAll.remark) && billingRecordsAll.type.equals("2")) {
                vHolder.tvUndo.setVisibility(View.VISIBLE);
                vHolder.tvUndo.setText(billingRecordsAll.remark);
            } else {
                vHolder.tvUndo.setVisibility(View.GONE);
            }
            // The action code follows type and status: "1" for type "1" with status "1", "3" for
            // type "1" with status "2", and "4" for type "2". Anything else returns without a
            // dialog. Each dialog gets null where the other adapter passes its callback.
            vHolder.tvBehavior.setOnClickListener(v -> {
                UnifiedDialog unifiedDialog;
                if (billingRecordsAll.type.equals("1")) {
                    if (billingRecordsAll.status.equals("1")) {
                        DialogModelEntity dialogModelEntity = new DialogModelEntity("1", billingRecordsAll.id, position);
                        // The reason prompt goes in the fourth argument and the message is empty,
                        // the reverse of the question dialogs below.
                        unifiedDialog = new UnifiedDialog(getContext(), "1", "2", getContext().getString(R.string.please_input_reason), "", dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                    } else if (billingRecordsAll.status.equals("2")) {
                        DialogModelEntity dialogModelEntity = new DialogModelEntity("3", billingRecordsAll.id, position);
                        unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_cancle), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                    } else {
                        return;
                    }
                } else if (billingRecordsAll.type.equals("2")) {
                    DialogModelEntity dialogModelEntity = new DialogModelEntity("4", billingRecordsAll.id, position);
                    unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_agree_return), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                } else {
                    return;
                }
                unifiedDialog.show();

            });
            vHolder.tvBehaviorRefused.setOnClickListener(v -> {
                DialogModelEntity dialogModelEntity = new DialogModelEntity("2", billingRecordsAll.id, position);
                // Refusal uses code "2" and labels its confirming button with R.string.confirm,
                // unlike the ensure label of the other dialogs.
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_ensure_refused), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.confirm), null);
                unifiedDialog.show();
            });
            // Row clicks report the position and record captured at this bind.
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
     * Its fields are filled by the generated binding through ButterKnife.bind. A failure there is
     * printed, and the holder is still built.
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
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
