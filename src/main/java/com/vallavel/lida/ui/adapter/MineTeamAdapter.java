/*
 * Lists User items as team rows and writes only the user's name into its text view. Row taps are
 * forwarded with position and item to the inherited click listener. The avatar and description
 * views are bound in the holder but never set here, so they show only what the layout defines.
 * RecyclerView's callbacks forward to createHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.User;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MineTeamAdapter extends BaseAdapter {

    public MineTeamAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_team,null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder1, int position) {
        if (holder1!= null){
            VHolder holder = (VHolder) holder1;
            User item = (User) data.get(position);
            // The name is read through getName; no other view in the row is updated.
            holder.tvName.setText(item.getName());
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,item,view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns only VHolder instances, which
        // createHolder types as IRecyclerViewHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder{

        @BindView(R.id.circle_avator)
        CircleImageView circleAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        VHolder(View view) {
            super(view);
            try {
                // A binding failure is printed and swallowed, leaving the fields null, so
                // tvName.setText in bindHolder would then fail.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
