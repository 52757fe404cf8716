/*
 * Lists first-level AreaData entries, each showing the district name, an arrow when it has child
 * areas, and a grey background when it is the selected entry. Selection is kept in two places:
 * each item's status field (0 plain, 1 selected) and selectedPosition. selectedPosition lets a
 * click reset the old item before marking the new one. setData puts selectedPosition back to 0.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class RaiseAreaOneAdapter extends BaseAdapter {

    /**
     * Index of the item last set to status 1 by a click. It starts at 0 and setData resets it, so
     * after new data it points at the first item.
     */
    private int selectedPosition = 0;

    public RaiseAreaOneAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raise_area_one, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holderO, int position) {
        if (holderO == null) return;
        VHolder holder = (VHolder) holderO;
        AreaData bean = (AreaData) data.get(position);
        if (!TextUtils.isEmpty(bean.getDistrict())) {
            holder.tvName.setText(bean.getDistrict());
        } else {
            holder.tvName.setText("");
        }
        holder.imgMore.setVisibility(bean.getChild() != null && bean.getChild().size() > 0 ? View.VISIBLE : View.GONE);
        // Status 0 paints the row white and 1 paints it grey; any other status leaves the colour
        // the recycled row already had.
        if (bean.status == 0) {
            holder.layBody.setBackgroundColor(Color.WHITE);
        } else if (bean.status == 1) {
            holder.layBody.setBackgroundColor(Color.parseColor("#F2F1EF"));
        }
        // The selection moves only when a listener is set. The old item goes back to status 0,
        // this one becomes 1, the listener is told, and a full refresh repaints both rows. For
        // example, clicking row 3 after row 0 sets data[0].status to 0, data[3].status to 1, and
        // selectedPosition to 3.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // selectedPosition must lie inside the current list for this lookup.
                AreaData bean1 = (AreaData) data.get(selectedPosition);
                if (bean1 != null) {
                    bean1.status = 0;
                }
                bean.status = 1;
                mOnItemClickListener.onItemClick(position, bean, v);
                selectedPosition = position;
                notiDataSetChanged();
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

    /**
     * Any new list starts with selection index 0; the items' status values stay as the caller
     * supplied them.
     */
    @Override
    public void setData(List datas) {
        super.setData(datas);
        selectedPosition = 0;
    }
}
