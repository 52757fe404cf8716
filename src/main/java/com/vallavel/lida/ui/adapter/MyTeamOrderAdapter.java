/*
 * Lists team members with their order totals in a RecyclerView. Each MyTeamBean.MyTopBean row
 * shows avatar, name, mobile, level text, order count and total amount. A tap is reported to the
 * item click listener from BaseAdapter. RecyclerView's create and bind callbacks forward to
 * createHolder and bindHolder.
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

public class MyTeamOrderAdapter extends BaseAdapter {

    public MyTeamOrderAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row root's layout
        // params while leaving attachment to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_team_order, parent, false);
        return new VHolder(itemView);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, int position) {
        // @NonNull is not checked at runtime, so this guard still handles a null holder by
        // returning.
        if (holder == null)
            return;
        VHolder viewHolder = (VHolder) holder;
        MyTeamBean.MyTopBean bean = (MyTeamBean.MyTopBean) data.get(position);
        ImageLoader.loadImage(context,bean.user_avatar,viewHolder.imgAvator,true);
        viewHolder.tvName.setText(bean.name);
        viewHolder.tvPhone.setText(bean.user_mobile);
        viewHolder.tvRank.setText(bean.level);
        // Both labels are built by string concatenation. For example, order_num 12 and order_price
        // 350.5 give "总订单12单" and "总金额￥350.5", and a null field prints as "null".
        viewHolder.tvOrder.setText("总订单"+bean.order_num+"单");
        viewHolder.tvPrice.setText("总金额￥"+bean.order_price);

        // The lambda captures this bind's position and bean and passes them with the tapped view.
        // Nothing happens while no listener is set.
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

    /**
     * The fields are filled through ButterKnife's binding. A binding exception is printed and
     * leaves them null.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avator)
        ImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_price)
        TextView tvPrice;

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
