/*
 * Shows Client records as rows with avatar, name, optional agent code, mobile, address and a
 * letter header, and routes row actions to a ClientPresenter2. RecyclerView's create and bind
 * callbacks forward to createHolder and bindHolder. bindHolder reads the client at the position
 * from the inherited data list and compares it with the previous one to decide whether the header
 * shows. Delete and detail taps go to the presenter, while a tap on the whole row goes to the
 * inherited item click listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.presenter.ClientPresenter2;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MineClientAdapter extends BaseAdapter {

    /**
     * Called without a null check on delete and detail taps, so it must be set before rows are
     * tapped.
     */
    ClientPresenter2 listener;

    public MineClientAdapter(Context context, ClientPresenter2 listener) {
        super(context);
        this.listener = listener;
    }

    public IRecyclerViewHolder createHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets the row's root layout attributes
        // resolve against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_client, viewGroup, false);
        VHolder holder = new VHolder(view);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder iHolder, int position) {
        if (iHolder == null) return;
        VHolder holder = (VHolder) iHolder;
        // Headers only work as groups if data is ordered by namekey, since just the adjacent item
        // is compared; namekey must be non-null because equals is called on it.
        final Client client = (Client) data.get(position);
        holder.tvWord.setText(client.namekey);

        // The letter header is shown only for the first client of each name-key group
        if (position > 0) {
            Client lastClient = (Client) data.get(position - 1);
            // Example: keys A, A, B give the header visible at 0, hidden at 1 and visible at 2.
            // Both branches set visibility because recycled holders keep the last state.
            if (client.namekey.equals(lastClient.namekey)) {
                holder.linearLayout.setVisibility(View.GONE);
            } else {
                holder.linearLayout.setVisibility(View.VISIBLE);
            }
        }
        // Position 0 has no predecessor, so it always starts a group.
        if (position == 0) {
            holder.linearLayout.setVisibility(View.VISIBLE);
        }


        holder.tvName.setText(client.name);
        // A null or empty headimg falls back to the bundled default avatar, so a recycled holder
        // does not keep the previous client's picture.
        if (!TextUtils.isEmpty(client.headimg)) {
            ImageLoader.loadAvatar(context, client.headimg, holder.imageAvater, false);
        } else
            holder.imageAvater.setImageResource(R.drawable.ic_default_avatar);
        // An agent_code of "A12" shows as "(A12)"; an empty or null code clears the view rather
        // than leaving old text.
        holder.tvCode.setText(!TextUtils.isEmpty(client.agent_code) ? "(" + client.agent_code + ")" : "");
        holder.tvDesc.setText(client.mobile);
        holder.tvAddress.setText(client.province_name + client.city_name + client.address);

        // The position passed to the presenter is the adapter index at bind time, sent along with
        // the client's kehu_id.
        holder.tvDelete.setOnClickListener(v -> listener.deleteClient(client.kehu_id, position));

        holder.baseLinear.setOnClickListener(v -> listener.showClient(client, position));

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, client, view);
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


    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_avater)
        CircleImageView imageAvater;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        VHolder(View itemView) {
            super(itemView);
            // A binding failure is printed and swallowed, so the holder is still returned with its
            // fields left unset.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
