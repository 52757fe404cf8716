/*
 * Fills rows of MsgCondition items with the sender avatar, name and time, a one-line text, and
 * either the first attached image or the body text. The base adapter provides the data, context
 * and click listener; the RecyclerView callbacks forward to inflateViewHolder and fillViewHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MsgCondition;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MsgConditionsAdapter extends BaseAdapter {

    public MsgConditionsAdapter(Context context) {
        super(context);
    } @Override
    public IRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view=LayoutInflater.from(context).inflate(R.layout.item_msg_condition,null);
        return new VHolder(view);
    }

    @Override
    public void fillViewHolder(IRecyclerViewHolder viewHolderTemp, final int index) {
        if (viewHolderTemp == null)
            return;
        VHolder holder;
        holder = (VHolder) viewHolderTemp;
        // Both optional views are hidden first, so a recycled row shows only the one chosen below,
        // never both.
        holder.image.setVisibility(View.GONE);
        holder.tvContent.setVisibility(View.GONE);
        MsgCondition item = (MsgCondition) data.get(index);
        ImageLoader.showImage(getContext(), item.user_avatar, holder.imgAvatar, true);

        holder.tvName.setText(item.name);
        holder.tvTime.setText(item.msg_time);
        // msg_content wins when it is non-empty; for null or "" the title is shown instead.
        if (item.msg_content != null && !TextUtils.isEmpty(item.msg_content)) {
            holder.tvCat.setText(item.msg_content);
        }else{
            holder.tvCat.setText(item.msg_title);
        }
        // images must be non-null. With one or more entries, only images.get(0) is shown and
        // content stays hidden; with an empty list, content is shown as text.
        if (item.images.size()>0) {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.showImage(getContext(), item.images.get(0), holder.image, false);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(item.content);
        }

        // Taps are forwarded with the bound index only when an external listener is set.
        holder.itemView.setOnClickListener(v->{
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(index, item, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Binding errors are printed and swallowed, leaving the fields null.
     */
    static class VHolder extends IRecyclerViewHolder {

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cat)
        TextView tvCat;
        @BindView(R.id.frame)
        FrameLayout frameLayout;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.linear)
        LinearLayout linear;

        VHolder(View itemView) {
            super(itemView);
            try{
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
