/*
 * Draws an order's delivery timeline as a list whose rows show an accept time and an accept
 * station. getItemViewType marks position 0 as type 0 and every other position as type 1.
 * bindHolder uses that type to give the first row a hidden top line, a highlight color and the
 * first-dot drawable, and gives later rows a visible line, grey text and the normal dot. Row text
 * is read from the inherited data list, and a row click goes to the inherited item-click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineOrderContentAdapter extends BaseAdapter {
    private List<MineOrderContent> contentList = new ArrayList<>(10);


    public MineOrderContentAdapter(Context context) {
        super(context);

    }

    /**
     * Inflates with the parent but without attaching, so the row gets layout params from the
     * RecyclerView.
     */
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_order_content, parent, false);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder hvh, int i) {
        if (hvh != null) {
            VHolder holder = (VHolder) hvh;
            if (getItemViewType(i) == 0) {
                //第一条状态
                holder._TvTopLine.setVisibility(View.INVISIBLE);
                // Opaque ARGB color; the else branch below uses a grey one.
                holder._TvAcceptTime.setTextColor(0xFFE4647F);
                holder._TvAcceptStation.setTextColor(0xFFE4647F);
                holder._TvDot.setBackgroundResource(R.drawable.timeline_dot_first);
            } else if (getItemViewType(i) == 1) {
                //其余状态
                holder._TvTopLine.setVisibility(View.VISIBLE);
                holder._TvAcceptTime.setTextColor(0xFF999999);
                holder._TvAcceptStation.setTextColor(0xFF999999);
                holder._TvDot.setBackgroundResource(R.drawable.timeline_dot_normal);
            }
            // The same index i selects both the data element and its kuaidi_list entry, so the
            // element at i needs at least i + 1 kuaidi_list entries or get throws
            // IndexOutOfBoundsException; for i = 2, data.get(2).kuaidi_list.get(2) is read.
            final MineOrderContent content = (MineOrderContent) data.get(i);
            holder._TvAcceptTime.setText(content.kuaidi_list.get(i).AcceptTime);
            holder._TvAcceptStation.setText(content.kuaidi_list.get(i).AcceptStation);

            // The click reports the bound index and the MineOrderContent element.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(i, content, v);
                }
            });
        }
    }


    /**
     * Position 0 gives type 0 and any other gives 1; for example, position 3 returns 1, so
     * bindHolder styles it as a normal row.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * The RecyclerView callbacks only forward to bindHolder and createHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((IRecyclerViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tvTopLine)
        TextView _TvTopLine;
        @BindView(R.id.tvDot)
        TextView _TvDot;
        @BindView(R.id.rlTimeline)
        RelativeLayout _RlTimeline;
        @BindView(R.id.tvAcceptTime)
        TextView _TvAcceptTime;
        @BindView(R.id.tvAcceptStation)
        TextView _TvAcceptStation;
        @BindView(R.id.rlCenter)
        RelativeLayout _RlCenter;

        VHolder(View itemView) {
            super(itemView);
            // A bind failure is printed but not rethrown, which leaves the fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
