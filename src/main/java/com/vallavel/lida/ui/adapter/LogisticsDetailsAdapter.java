/*
 * Shows the steps of a logistics track, one WuLiuBean per row: the time, the station text and a
 * round marker. The first item in data is drawn in the theme color and every other row in gray.
 * onCreateViewHolder and onBindViewHolder forward to inflateHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class LogisticsDetailsAdapter extends BaseAdapter {
    public LogisticsDetailsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public IRecyclerViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the adapter's inflater and passes parent without attaching, so the layout's root
        // params are applied.
        View view = inflater.inflate(R.layout.item_logistics_details, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(@NonNull IRecyclerViewHolder holder, int position) {
        // Null is still checked despite the NonNull annotation.
        if (holder == null) {
            return;
        }

        VHolder vholder = (VHolder) holder;

        OrderBean.WuLiuBean o = (OrderBean.WuLiuBean) data.get(position);
        vholder.tvTime.setText(o.AcceptTime);
        // Every bind first sets the gray colors and gray dot, so a recycled view that last showed
        // position 0 does not keep the highlight.
        vholder.tvTime.setTextColor(context.getResources().getColor(R.color.color_D6D7DB));
        vholder.tvTitle.setText(o.AcceptStation);
        vholder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_D6D7DB));
        vholder.tvOne.setBackground(context.getResources().getDrawable(R.drawable.circle_50dp_ccc));
        // Only the first entry in data is highlighted, overriding the gray set just above.
        if (position == 0) {
            vholder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_theme));
            vholder.tvTime.setTextColor(context.getResources().getColor(R.color.color_theme));
            vholder.tvOne.setBackground(context.getResources().getDrawable(R.drawable.circle_50dp_theme_color));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come from inflateHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return inflateHolder(parent, viewType);
    }

    /**
     * Unlike the other holders this one is an inner class, so each instance keeps a reference to
     * its adapter.
     */
    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_one)
        TextView tvOne;

        VHolder(View view) {
            super(view);
            // A failed bind is only printed, and the three fields stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
