/*
 * Shows a ranking list from rankList and puts a rank drawable on the avatar of each of the first
 * three rows. Row taps are forwarded to an OnItemClickListener. The class extends
 * RecyclerView.Adapter directly. RecyclerView reaches its createHolder and bindHolder through
 * onCreateViewHolder and onBindViewHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Rank;
import com.tellelia.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

public class RankAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    private ArrayList<Rank> rankList;

    public VH createHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the parent's layout params apply
        // while RecyclerView does the attaching.
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_articles, parent, false);
        return new VH(holder);
    }

    public void bindHolder(VH holder, final int position) {
        if (holder == null) return;
        final Rank rank = rankList.get(position);
        // Positions 0, 1 and 2 get rank icons 1, 2 and 3. For any later position this method
        // leaves the avatar image as it was.
        if (position == 0) {
            holder._imgAvatar.setImageResource(R.drawable.ic_index_rank_1);
        }else if(position==1){
            holder._imgAvatar.setImageResource(R.drawable.ic_index_rank_2);
        }else if(position==2){
            holder._imgAvatar.setImageResource(R.drawable.ic_index_rank_3);
        }
        // The tap reports the position and Rank from this bind, and does nothing while no listener
        // is held.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, rank, v);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows until a list exists.
        return rankList == null ? 0 : rankList.size();
    }

    /**
     * Inner holder whose fields are filled by ButterKnife.bind. A binding failure is not caught
     * here, so it propagates out of the constructor.
     */
    public class VH extends RecyclerView.ViewHolder {

    @BindView(R.id.img_avatar)
       ImageView _imgAvatar;
    @BindView(R.id.img_user_avatar)
       ImageView _imgUserAvatar;
    @BindView(R.id.tv_name)
       ImageView _tvName;
    @BindView(R.id.tv_integral)
    ImageView _tvIntegral;
    public VH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
