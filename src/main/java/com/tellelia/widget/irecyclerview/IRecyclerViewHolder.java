package com.tellelia.widget.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row holder of the app's adapters. Inside an IRecyclerView the rows sit after the refresh
 * header and the top placeholder of HeaderFooterAdapter, so getIAdapterPosition gives the
 * position in the wrapped adapter.
 */
public class IRecyclerViewHolder extends RecyclerView.ViewHolder {

    public IRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public final int getIAdapterPosition() {
        return getAdapterPosition() - 2;
    }
}
