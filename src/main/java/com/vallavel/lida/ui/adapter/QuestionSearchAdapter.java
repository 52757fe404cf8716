/*
 * A RecyclerView adapter built on the shared BaseAdapter whose create and bind callbacks forward
 * to createHolder and bindHolder, which here build no holder and write nothing.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class QuestionSearchAdapter extends BaseAdapter {


    public QuestionSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {

        return null;
    }

    /**
     * Leaves the holder untouched, and no item data is read.
     */
    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
