/*
 * An abstract RecyclerView adapter base that holds a raw item list, the context and a
 * LayoutInflater built once from that context at construction.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;

public abstract class HeaderAdapter extends RecyclerView.Adapter {
    ArrayList items = new ArrayList();
    Context context;
    LayoutInflater inflater;

    public HeaderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

}
