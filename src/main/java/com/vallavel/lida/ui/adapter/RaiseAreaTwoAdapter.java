/*
 * Lists second-level AreaData entries with the district name and an arrow when the entry has child
 * areas, and passes taps to the listener held by the base adapter. It keeps no selection state, so
 * rows differ only in their name and arrow. The framework's create and bind calls go straight to
 * createHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AreaData;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class RaiseAreaTwoAdapter extends BaseAdapter {

    public RaiseAreaTwoAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so no parent layout params are applied by the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.raise_area_two, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holderO, int position) {
        if (holderO == null) return;
        VHolder holder = (VHolder) holderO;
        // The cast assumes every item in data is an AreaData.
        AreaData bean = (AreaData) data.get(position);
        // An empty district clears the text the row already shows.
        if (!TextUtils.isEmpty(bean.getDistrict())) {
            holder.tvName.setText(bean.getDistrict());
        } else {
            holder.tvName.setText("");
        }
        // The arrow shows only for a non-null, non-empty child list. Both other cases use GONE, so
        // the row takes back the arrow's space.
        holder.imgMore.setVisibility(bean.getChild() != null && bean.getChild().size() > 0 ? View.VISIBLE : View.GONE);
        // The tap reports the position and bean captured at bind time. If no listener is set, taps
        // do nothing.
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
     * Holder for one second-level row, bound in its constructor. A binding failure is only
     * printed.
     */
    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.lay_body)
        RelativeLayout layBody;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_more)
        ImageView imgMore;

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
