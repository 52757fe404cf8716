/*
 * Shows the entries of a logistics trail in a RecyclerView; each row has a time, a station text
 * and a round marker view. onCreateViewHolder and onBindViewHolder pass the work to createHolder
 * and bindHolder, which read items from the inherited data list as OrderBean.WuLiuBean. Every row
 * is first painted in the grey colour with the grey circle, and the row at position 0 is then
 * repainted in the theme colour.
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

public class LogisticsDetailsOneAdapter extends BaseAdapter {

    public LogisticsDetailsOneAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the row take its layout
        // params from the RecyclerView, while the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_logistics_details,parent,false);
        return new VHolder(view);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder viewHolder, int position) {
        if(viewHolder==null)
            return;
        VHolder holder = (VHolder) viewHolder;
        OrderBean.WuLiuBean bean = (OrderBean.WuLiuBean) data.get(position);
        holder.tvTime.setText(bean.AcceptTime);
        // Colours are reset on every bind because a recycled holder may last have shown position 0
        // in the theme colour.
        holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_D6D7DB));

        holder.tvTitle.setText(bean.AcceptStation);
        holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_D6D7DB));

        holder.tvOne.setBackground(context.getResources().getDrawable(R.drawable.circle_50dp_ccc));

        // the newest entry is highlighted
        if(position ==0){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.tvOne.setBackground(context.getResources().getDrawable(R.drawable.circle_50dp_theme_color));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_one)
        View tvOne;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        VHolder(View view) {
            super(view);
            try {
                // Exceptions from binding are printed and not rethrown, so the holder is still
                // created.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
