/*
 * Shows rank items in a RecyclerView from the ranks list instead of BaseAdapter's data. Binding
 * writes a name text and a score text chosen only by position and wires a row tap that reports the
 * HeaderRank at that position. onCreateViewHolder and onBindViewHolder forward to createHolder and
 * bindView.
 */
package com.vallavel.lida.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HeaderRank;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectTextView;

import java.util.ArrayList;

public class AddheaderRankAdapter extends BaseAdapter {
    /**
     * bindView reads this list by row position, so it needs an entry for each position the
     * RecyclerView binds.
     */
    ArrayList<HeaderRank> ranks;

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context held by BaseAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_rankitem_view, null);
        return new VHolder(view);
    }

    public void bindView(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        final VHolder viewHolder = (VHolder) holder;
        // The item is only used for the click callback; the texts set below do not depend on it.
        final HeaderRank info = ranks.get(position);
        // Positions 0 to 5 show position plus one as the name, for example position 3 shows "4".
        // Every branch writes "100" as the integral, so the row's data never changes that text.
        if (position == 0) {
            viewHolder.tvName.setText("1");
            viewHolder.tvIntegral.setText("100");
        }else if (position==1){
            viewHolder.tvName.setText("2");
            viewHolder.tvIntegral.setText("100");
        }else if (position==2){
            viewHolder.tvName.setText("3");
            viewHolder.tvIntegral.setText("100");
        } else if (position==3){
            viewHolder.tvName.setText("4");
            viewHolder.tvIntegral.setText("100");
        }else if (position==4){
            viewHolder.tvName.setText("5");
            viewHolder.tvIntegral.setText("100");
        }else if (position==5){
            viewHolder.tvName.setText("6");
            viewHolder.tvIntegral.setText("100");
        } else {
            // These two values are written for every position not handled by the branches above.
            viewHolder.tvName.setText("7");
            // For example, position 9 skips all six branches and shows "7" and "100".
            viewHolder.tvIntegral.setText("100");
        }

        // The listener reports the HeaderRank taken from ranks, not an entry from data.
        viewHolder.itemView.setOnClickListener(v -> {
            if (null == mOnItemClickListener)
                return;
            mOnItemClickListener.onItemClick(position, info, v);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Protected, so only subclasses or code in this package can create it. It hands null to the
     * base constructor, so no context is supplied here.
     */
    protected AddheaderRankAdapter() {
        super(null);
    }

    /**
     * Unlike the other holders here, this holder extends IRecyclerViewHolder directly, not
     * AutoLayoutViewHolder.
     */
    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.img_user_avatar)
        ImageView imgUserAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_bg)
        RectTextView tvBg;

        VHolder(View view) {
            super(view);
            try {
                // A binding error is printed, and construction still completes.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
