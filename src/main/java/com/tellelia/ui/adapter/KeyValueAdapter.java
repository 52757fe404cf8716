/*
 * Each row is built in code as a single padded TextView, with no layout file, and shows a
 * KeyValue's name. The row's bottom margin in pixels is the dp gap times screen density, so a gap
 * of 8 on a density-2 screen gives 16 px between rows.
 */
package com.tellelia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.ui.mvp.model.KeyValue;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * A list of KeyValue items, one row each showing the item's name; a tap on a row reports the
 * KeyValue to the item click listener. Rows are spaced apart by the given gap in dp.
 */
public class KeyValueAdapter extends BaseAdapter {
    private final int gapDp;

    public KeyValueAdapter(Context context, int gapDp) {
        super(context);
        this.gapDp = gapDp;
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        // The padding is 16 dp turned into pixels, for example 48 px at density 3; the int cast
        // drops any fraction.
        int padding = (int) (16 * density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundColor(Color.WHITE);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) (gapDp * density);
        textView.setLayoutParams(params);
        return new IRecyclerViewHolder(textView);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        // Every item must be a KeyValue or the cast throws. The listener is read at tap time, so
        // one set after binding still receives taps, with the position from this bind.
        final KeyValue item = (KeyValue) data.get(position);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position, item, v);
        });
    }
}
