/*
 * Lists RaiseDetail records as rows with an agent's logo, name and time on alternating background
 * colours, and passes row taps to the listener held by the base adapter. RecyclerView reaches
 * createHolder and bindHolder through the two overridden framework methods.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.RaiseDetail;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class RaiseDetailAdapter extends BaseAdapter {

    public RaiseDetailAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so no parent layout params are applied by the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.item_raise_detail, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holderO, int position) {
        if (holderO == null) return;
        VHolder holder = (VHolder) holderO;
        // The cast assumes every item in data is a RaiseDetail.
        RaiseDetail bean = (RaiseDetail) data.get(position);
        ImageLoader.loadAvatar(getContext(), bean.agent_logo, holder.imgAvatar);
        holder.tvName.setText(bean.agent_name);
        holder.tvTime.setText(bean.zco_time);
        // Even positions use the bg colour and odd ones white, so rows 0, 2 and 4 are tinted and
        // rows 1 and 3 are not. Both branches set a colour, so a recycled row never keeps its old
        // stripe.
        if (position % 2 == 0) {
            holder.layBody.setBackgroundColor(getContext().getResources().getColor(R.color.bg));
        } else {
            holder.layBody.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        // Reports the position and bean from this bind call; without a listener taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holder for one detail row. Its fields are filled in the constructor, and a binding failure
     * is only printed.
     */
    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.lay_body)
        LinearLayout layBody;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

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
