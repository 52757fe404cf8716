/*
 * Shows a list of TeamAnAgent items, each row giving a grade icon and a grade name chosen from the
 * item's BrandLevel. RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder. createHolder inflates the row and VHolder binds its views.
 * bindHolder reads the item at the given position from the inherited data list and fills the row.
 * Clicks are passed to the inherited mOnItemClickListener, which may be null.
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
import com.vallavel.lida.ui.mvp.model.TeamAnAgent;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TeamAnAgentAdapter extends BaseAdapter {

    public TeamAnAgentAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the fields in the constructor, and the
     * matching binding's unbind clears them.
     */
    static
    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.iv_grade)
        ImageView ivGrade;
        @BindView(R.id.tv_gradename)
        TextView tvGradename;
        @BindView(R.id.image_triangle)
        ImageView imageTriangle;
        @BindView(R.id.linear_triangle)
        LinearLayout linearTriangle;
        @BindView(R.id.linear)
        LinearLayout linear;

        VHolder(View itemView) {
            super(itemView);
            // An exception from binding is printed and not rethrown, so the holder is still
            // returned, and any field that was not set stays null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the inflater does not apply the layout_
        // attributes on the item's root at this point.
        View v = LayoutInflater.from(context).inflate(R.layout.item_team_an_agent, null);
        VHolder holder = new VHolder(v);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        VHolder holder = (VHolder) viewHolder;
        // The element at position must be a TeamAnAgent, or this cast throws ClassCastException.
        final TeamAnAgent teamAnAgent = (TeamAnAgent) data.get(position);
        // Only BrandLevel 1 to 7 set the icon and name. Any other value clears both, so a
        // recycled holder does not keep the icon and name of the row it showed before.
        switch (teamAnAgent.BrandLevel) {
            case 1:
                holder.ivGrade.setImageResource(R.drawable.leve1);
                holder.tvGradename.setText(R.string.brand_cooperation_branch_to);
                break;
            case 2:
                holder.ivGrade.setImageResource(R.drawable.leve2);
                holder.tvGradename.setText(R.string.branch_of_the_company_to);
                break;
            case 3:
                holder.ivGrade.setImageResource(R.drawable.leve3);
                holder.tvGradename.setText(R.string.marketing_director_filiale_to);
                break;
            case 4:
                holder.ivGrade.setImageResource(R.drawable.leve4);
                holder.tvGradename.setText(R.string.one_devolution_to);
                break;
            case 5:
                holder.ivGrade.setImageResource(R.drawable.leve5);
                holder.tvGradename.setText(R.string.two_devolution_to);
                break;
            case 6:
                holder.ivGrade.setImageResource(R.drawable.leve6);
                holder.tvGradename.setText(R.string.three_devolution_to);
                break;
            case 7:
                holder.ivGrade.setImageResource(R.drawable.leve7);
                holder.tvGradename.setText(R.string.special_devolution_to);
                break;
            default:
                holder.ivGrade.setImageDrawable(null);
                holder.tvGradename.setText("");
                break;
        }
        // The listener is replaced on each bind and captures this bind's position and item. A
        // click reports those values even if the list shifts before the row is bound again. A null
        // listener makes the click do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, teamAnAgent, v);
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

}
