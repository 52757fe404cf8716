/*
 * Lists card records, one row per CardRecordsBean in the inherited data, showing its type, card
 * name and add time. CardRecordsViewHolder finds its three TextViews once per inflated row.
 * onBindViewHolder then only copies the bean's strings into them and forwards row taps, with the
 * bound position and bean, to the shared item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CardRecordsBean;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CardRecordsAdapter extends BaseAdapter {


    public CardRecordsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the row comes back unattached, and the root layout parameters from the
        // XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_records, null);
        return new CardRecordsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IRecyclerViewHolder vholder, final int position) {
        final CardRecordsViewHolder holder = (CardRecordsViewHolder) vholder;
        // Assumes each entry in data is a CardRecordsBean; any other type throws
        // ClassCastException.
        final CardRecordsBean item = (CardRecordsBean) data.get(position);
        holder.tvType.setText(item.getType());
        holder.tvCardName.setText(item.getCard_name());
        holder.tvDate.setText(item.getAddtime());
        holder.itemView.setOnClickListener((View view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    static class CardRecordsViewHolder extends AutoLayoutViewHolder {
        public TextView tvType;
        public TextView tvCardName;
        public TextView tvDate;
        CardRecordsViewHolder(View view) {
            super(view);
            // The views are looked up once here, so each later bind reuses them without searching
            // the row again.
            try {
                tvType = (TextView) view.findViewById(R.id.tv_type);
                tvCardName = (TextView) view.findViewById(R.id.tv_card_name);
                tvDate = (TextView) view.findViewById(R.id.tv_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
