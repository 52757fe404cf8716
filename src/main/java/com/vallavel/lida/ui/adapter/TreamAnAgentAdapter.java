/*
 * Supplies rows for a list of TreamAnAgent items using the item_tream_an_agent layout. Binding
 * sets no view content. It only installs a row click listener that forwards the position, the
 * TreamAnAgent and the view to the inherited item click listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TreamAnAgentAdapter extends BaseAdapter {

    public TreamAnAgentAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tream_an_agent, null);
        return new AgentHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final AgentHolder viewHolder = (AgentHolder) holder;
        // data must hold only TreamAnAgent objects, or this cast throws ClassCastException.
        final TreamAnAgent item = (TreamAnAgent) data.get(position);

        // The listener is replaced on every bind, so a recycled row reports the item it was last
        // bound to.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    static class AgentHolder extends AutoLayoutViewHolder {
        AgentHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
