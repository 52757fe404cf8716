/*
 * Shows AnMyTeamMEntity items as team rows with avatar, name, agent level and phone, and forwards
 * row taps with position and item to the inherited click listener. RecyclerView's create and bind
 * callbacks forward to createHolder and bindHolder, which read the item from the inherited data
 * list by position. The line and level-number views are bound but never written here, so they keep
 * what the layout defines.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MineTeamSecondEditionAdapter extends BaseAdapter {

    public MineTeamSecondEditionAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_team_second_edition,null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder1, int position) {
        if (holder1!= null){
            VHolder holder = (VHolder) holder1;
            AnMyTeamMEntity item = (AnMyTeamMEntity)data.get(position);

            // The avatar is loaded from the item's headurl, and the trailing true is passed
            // straight through to ImageLoader. Below, the agent-level text is taken from the
            // authorizationcode field, not from a separate level field.
            ImageLoader.loadImage(getContext(),item.headurl,holder.imgAvator,true);
            //姓名
            holder.tvName.setText(item.name);
            //代理等级
            holder.tvAgentLevel.setText(item.authorizationcode);
            //手机号
            holder.tvPhone.setText(item.phone);

            // Position and item are captured at this bind. A null listener at click time makes the
            // tap do nothing.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,item,view);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is handed to createHolder as its position argument and ignored, so every row
        // uses one layout.
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder{

        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.tv_level_num)
        TextView tvLevelNum;
        @BindView(R.id.img_avator)
        ImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_agent_level)
        TextView tvAgentLevel;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        VHolder(View view) {
            super(view);
            try {
                // If binding throws, the error is printed and the fields stay null, so loading the
                // avatar in bindHolder would then fail.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
