/*
 * Builds RecyclerView rows from Circle.ChildEntity items that show only the inflated layout and
 * act as click targets. onCreateViewHolder and onBindViewHolder delegate to createItemHolder and
 * bindItem. Binding sets no view content. It only attaches a listener that passes the row's
 * position, its entity and the view to the inherited item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Circle;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CircleUserInfoAdapter extends BaseAdapter {


    public CircleUserInfoAdapter(Context context) {
        super(context);
    }


    @Override
    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_user_info, null);
        return new UserInfoHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            final UserInfoHolder infoHolder = (UserInfoHolder) holder;
            // The data list must hold Circle.ChildEntity objects here; another type makes the cast
            // throw.
            final Circle.ChildEntity model = (Circle.ChildEntity) data.get(position);
            infoHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, model, v);
            });
        }

    }

    static class UserInfoHolder extends IRecyclerViewHolder {

        UserInfoHolder(View view) {
            super(view);
            // A failure to bind is printed and swallowed, so the holder is still created.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
