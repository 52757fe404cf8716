/*
 * Renders RechargeRecording entries as rows with an optional month summary header above each
 * record. bindItemHolder first hides the header, then shows it only when the record carries a
 * month whose month_name is not "0", filling it with spending and income totals built from string
 * resources. It then sets title, icon, time and a signed amount coloured by type, and wires a
 * click that reports position and record to the inherited mOnItemClickListener. The icon's last
 * URL is kept as a view tag under glide_tag_record so rebinding the same value skips the image
 * load.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.vallavel.lida.ui.mvp.model.RechargeRecording;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class RechargeRecordingAdapter extends BaseAdapter {
    public RechargeRecordingAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A null root means the layout_ attributes on the item's root view are not applied when it
        // is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_recording, null);
        return new VHolder(view);
    }

    public void bindItemHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            RechargeRecording zhanghu = (RechargeRecording) data.get(position);
            // Reset before the checks so a recycled holder that showed a header does not keep it
            // when this record has no month.
            holder.laySelect.setVisibility(View.GONE);
            if (null != zhanghu.month) {
                if (zhanghu.month.month_name.equals("0")) {
                    holder.laySelect.setVisibility(View.GONE);
                } else {
                    holder.laySelect.setVisibility(View.VISIBLE);
                    holder.tvSelectTime.setText(zhanghu.month.month_name);
                    // Cleared first because when neither total is positive, or either string is
                    // empty, no branch below sets the text.
                    holder.tvSelectMoney.setText("");
                    if (!TextUtils.isEmpty(zhanghu.month.income) && !TextUtils.isEmpty(zhanghu.month.pay_out)) {
                        // Both strings must parse as numbers; a non-numeric value throws
                        // NumberFormatException out of the bind. Example: pay_out "12.5" and
                        // income "0" take the second branch and show only the spending label and
                        // 12.5.
                        double zhichu = Double.parseDouble(zhanghu.month.pay_out);
                        double shouru = Double.parseDouble(zhanghu.month.income);
                        if (zhichu > 0 && shouru > 0) {
                            holder.tvSelectMoney.setText(getContext().getString(R.string.spending) + "  " + zhanghu.month.pay_out
                                    + "    " + getContext().getString(R.string.income) + "  " + zhanghu.month.income);
                        } else if (zhichu > 0) {
                            holder.tvSelectMoney.setText(getContext().getString(R.string.spending) + "  " + zhanghu.month.pay_out);
                        } else if (shouru > 0) {
                            holder.tvSelectMoney.setText(getContext().getString(R.string.income) + "  " + zhanghu.month.income);
                        }
                    }
                }
            }
            holder.tvTitle.setText(zhanghu.name);
            // The tag remembers the last loaded icon so the same image is not loaded again
            Object obj = holder.iv.getTag(R.id.glide_tag_record);
            if (obj == null || obj == "") {
                if (TextUtils.isEmpty(zhanghu.type_coin)) {
                    holder.iv.setImageResource(R.drawable.ic_default_avatar);
                } else {
                    ImageLoader.loadCircleImage(getContext(), zhanghu.type_coin, holder.iv);
                    holder.iv.setTag(R.id.glide_tag_record, zhanghu.type_coin);
                }
            } else {
                // A stored tag equal to the current type_coin means the image is already in place,
                // so no load happens.
                if (!((String) obj).equals(zhanghu.type_coin)) {
                    ImageLoader.loadCircleImage(getContext(), zhanghu.type_coin, holder.iv);
                    holder.iv.setTag(R.id.glide_tag_record, zhanghu.type_coin);
                }
            }
            holder.tvTime.setText(zhanghu.addtime);
            // A type of "-" colours the amount #383838; any other type, such as "+", uses #F75665.
            holder.tvMoney.setTextColor(zhanghu.type.equals("-") ?
                    Color.parseColor("#383838") : Color.parseColor("#F75665"));
            // The sign is prefixed as text: type "-" and total_fee "20.00" display "-20.00".
            holder.tvMoney.setText(zhanghu.type + zhanghu.total_fee);
            // The lambda captures position and record at bind time and replaces the previous
            // listener on each bind.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, zhanghu, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.lay_select)
        LinearLayout laySelect;
        @BindView(R.id.tv_select_time)
        TextView tvSelectTime;
        @BindView(R.id.tv_select_money)
        TextView tvSelectMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv)
        CircleImageView iv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        VHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
