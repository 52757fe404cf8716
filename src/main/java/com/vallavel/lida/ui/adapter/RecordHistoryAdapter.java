/*
 * Shows a list of fee records. onCreateViewHolder inflates an item_record_history row for each new
 * holder. onBindViewHolder fills the row's title, time and amount from the RecordHistory at that
 * position and passes row taps to the item-click listener inherited from BaseAdapter. The adapter
 * only reads its data and never changes it.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.RecordHistory;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class RecordHistoryAdapter extends BaseAdapter {
    public RecordHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_record_history, null);
        return new VHolder(convertView);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder viewHolder = (VHolder) holder;
            final RecordHistory records = (RecordHistory) data.get(position);

            viewHolder.tvTitle.setText(records.data_msg);
            viewHolder.tvTime.setText(records.addtime);
            // The fee gets a leading minus sign through string concatenation, so a fee of "12.5"
            // shows as "-12.5".
            viewHolder.tvNumber.setText("-" + records.fee);

            // mOnItemClickListener is read when the tap happens, not at bind time, so a listener
            // set after binding still gets taps. With none set, the tap does nothing.
            viewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, records, view);
                }
            });
        }
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;


        VHolder(View itemView) {
            super(itemView);

            // If binding throws, the stack trace is printed and the three TextView fields stay
            // null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
