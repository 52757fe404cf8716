/*
 * Lists Visit records as rows showing the member's avatar, the member's name and the visit date.
 * The date and its top line act as a group header. They appear on the first row and on any row
 * whose visit_date differs from the previous item's, and are hidden otherwise, so consecutive
 * visits on one date share a single header. Taps go to the inherited item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Visit;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class VisitsAdapter extends BaseAdapter {

    public VisitsAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visits, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final VHolder viewHolder = (VHolder) holder;
        final Visit item = (Visit) data.get(position);
        // The first row always has a header because there is no earlier item to compare with.
        if (position == 0) {
            viewHolder._LineTop.setVisibility(View.VISIBLE);
            viewHolder._TvDate.setVisibility(View.VISIBLE);
        }

        // The date header is hidden when the previous visit has the same date
        if (position - 1 >= 0) {
            Visit lastVisit = (Visit) data.get(position - 1);
            int visibly = View.VISIBLE;
            // Both views are set on every bind, shown or hidden, because a recycled holder keeps
            // whatever the last row set. The previous item's visit_date must not be null. For
            // example, dates A, A, B show headers on rows 0 and 2 only.
            if (lastVisit.visit_date.equals(item.visit_date)) {
                visibly = View.GONE;
            }
            viewHolder._LineTop.setVisibility(visibly);
            viewHolder._TvDate.setVisibility(visibly);
        }

        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
        Glide.with(context).load(item.member_avatar).apply(ImageLoader.avatarOptions(context)).into(viewHolder._Img);
        viewHolder._TvDate.setText(item.visit_date);
        viewHolder._TvName.setText(item.member_name);
    }

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.line_top)
        LineView _LineTop;
        @BindView(R.id.tv_date)
        TextView _TvDate;
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_name)
        TextView _TvName;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
