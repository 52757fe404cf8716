/*
 * Shows a list of MyTeamBean.MyTopBean members, with an avatar, a name and a mobile number in each
 * row. createHolder inflates the row and binds a VHolder, and bindHolder fills its views from the
 * inherited data list. onCreateViewHolder and onBindViewHolder only forward to these two.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TeamSearchAdapter extends BaseAdapter {

    public TeamSearchAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout parameters based
        // on the parent and leaves attaching the row to RecyclerView.
        View v = inflater.inflate(R.layout.item_team_search, parent, false);
        VHolder holder = new VHolder(v);
        return holder;
    }

    public void bindHolder(@NonNull IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder == null) return;
        VHolder holder = (VHolder) viewHolder;
        // The element must be a MyTopBean, or the cast throws.
        final MyTeamBean.MyTopBean myTopBean = (MyTeamBean.MyTopBean) data.get(position);
        // A null avatar URL is replaced by the fixed string "a", so loadAvatar is never passed
        // null.
        ImageLoader.loadAvatar(getContext(), myTopBean.user_avatar != null ? myTopBean.user_avatar : "a", holder.imgAvator);
        holder.tvName.setText(myTopBean.name);
        holder.tvPhone.setText(myTopBean.user_mobile);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Not static, so each holder keeps a reference to the enclosing adapter instance.
     */
    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.img_avator)
        ImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;

        VHolder(View view) {
            super(view);
            // Binding errors are printed, not thrown, so the holder is still created.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
