/*
 * Lists team members in a RecyclerView, one row per MyTeamBean.MyTopBean showing avatar, name and
 * mobile number. Row taps are reported to the item click listener kept by BaseAdapter.
 * RecyclerView's onCreateViewHolder and onBindViewHolder only forward to createHolder and
 * bindHolder, where the work happens.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MyTeamAdapter extends BaseAdapter {

    public MyTeamAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params of the row layout are not
        // resolved against the list; MyTeamOrderAdapter passes the parent with attachToRoot false
        // instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_team_second_edition, null);
        return new VHolder(itemView);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, int position) {
        // @NonNull is not enforced at runtime, so a null holder still reaches this check and
        // simply returns.
        if (holder == null)
            return;
        VHolder viewHolder = (VHolder) holder;
        MyTeamBean.MyTopBean bean = (MyTeamBean.MyTopBean) data.get(position);
        // The trailing true is passed through to ImageLoader for this avatar, as in the order list
        // rows.
        ImageLoader.loadImage(context,bean.user_avatar,viewHolder.imgAvator,true);
        viewHolder.tvName.setText(bean.name);
        viewHolder.tvPhone.setText(bean.user_mobile);

        // The lambda captures the position and bean from this bind. On a tap it passes both,
        // together with the tapped view, and does nothing while mOnItemClickListener is null.
        viewHolder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(position,bean,v);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avator)
        ImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
