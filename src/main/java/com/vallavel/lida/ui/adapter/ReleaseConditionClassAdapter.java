/*
 * Shows condition categories as "#name#" tags. A check mark is visible when the ReleaseConditions
 * bean's isClick flag is set. Row taps go to BaseAdapter's item-click listener with the position
 * and the bean. The adapter only reflects isClick and never changes it itself.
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
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ReleaseConditionClassAdapter extends BaseAdapter {

    private RecyclerView recyclerView;
    int selectedPosition = -1;
    boolean showChoice = false;

    public ReleaseConditionClassAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_release_condition_class, null);
        return new VHolder(convertView);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder viewHolder = (VHolder) holder;
            final ReleaseConditions bean = (ReleaseConditions) data.get(position);
            // The name is wrapped in hash marks, so name "Food" shows as "#Food#".
            viewHolder.tvTitle.setText("#" + bean.name + "#");
            // Visibility is set in both cases, so a recycled row never keeps a stale check mark.
            viewHolder.imageChoose.setVisibility(bean.isClick ? View.VISIBLE : View.GONE);

            // The click handler captures this bind's position and bean and checks for a listener
            // at tap time.
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
                }
            });
        }
    }

    /**
     * The class and imageChoose are public, so code outside the package can reach a holder's
     * check-mark view.
     */
    public static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.image_choose)
        public ImageView imageChoose;
        @BindView(R.id.linear)
        LinearLayout linearLayout;


        VHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the stack trace is printed and the fields stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
