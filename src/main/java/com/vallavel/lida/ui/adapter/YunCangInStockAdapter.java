/*
 * Shows TeamDataList entries from the base adapter's data list, one item_yun_cang_in_stock row
 * each. Each row has an avatar, a name, the level and code, a count, and an ivMore icon. The class
 * keeps its own copy of the context for inflating rows and loading images. Row clicks go to the
 * base class's item listener with the bound index and entry.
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
import com.vallavel.lida.ui.mvp.model.TeamDataList;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class YunCangInStockAdapter extends BaseAdapter {
    /**
     * Holds the same context passed to the base constructor; this class uses it for inflating rows
     * and for ImageLoader.
     */
    private Context mContext;

    public YunCangInStockAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public IRecyclerViewHolder createStockHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yun_cang_in_stock, null);
        return new VHolder(view);
    }

    public void bindStockHolder(IRecyclerViewHolder iRecyclerViewHolder, int i) {
        if (null == iRecyclerViewHolder) {
            return;
        }
        VHolder holder = (VHolder) iRecyclerViewHolder;
        // The element at i must be a TeamDataList, or the cast throws.
        final TeamDataList list = (TeamDataList) data.get(i);
        ImageLoader.loadAvatar(mContext, list.user_avatar, holder.imgAvatar);
        holder.tvName.setText(list.agent_name);
        // level_msg and agent_code are joined with no separator, so level_msg L1 and code 007 show
        // as L1007.
        holder.tvCode.setText(list.level_msg + list.agent_code);
        holder.tvNum.setText(list.num);
        // ivMore is visible only when is_list is exactly 1. Any other value hides it but keeps its
        // space, and a null is_list throws.
        holder.ivMore.setVisibility(list.is_list.equals("1") ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(i, list, view);
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStockHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStockHolder(parent, viewType);
    }
}
