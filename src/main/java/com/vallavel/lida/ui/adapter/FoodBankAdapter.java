/*
 * Lists food categories in a RecyclerView, one FoodsCat per row from the inherited data list.
 * onCreateViewHolder and onBindViewHolder pass through to createHolder and bindHolder, which
 * inflate item_food_bank into a VHolder. Binding sets the category name and hands the category's
 * child list to the nested FoodsListView. A tap on layMore opens FoodsListActivity for that
 * category, and a tap elsewhere on the row goes to mOnItemClickListener if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FoodsListActivity;
import com.vallavel.lida.ui.mvp.model.FoodsCat;
import com.vallavel.lida.ui.widget.FoodsListView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class FoodBankAdapter extends BaseAdapter {

    public FoodBankAdapter(Context ctx) {
        super(ctx);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_food_bank, null);
        return new VHolder(v);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        final FoodsCat bean = (FoodsCat) data.get(position);
        vHolder.tvName.setText(bean.name);
        // The bundle carries bean.name under "name" and bean.cat_id under "id", and the activity
        // is started from getContext().
        vHolder.layMore.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FoodsListActivity.class
                    , new BundleBuilder().put("name", bean.name).put("id", bean.cat_id).getBundle());
        });

        // Each bind replaces the nested list's content, so a recycled row never keeps the previous
        // category's children.
        vHolder.foodsListView.setData(bean.child);

        // Whole-row taps reach the optional listener with the bound position and category; taps on
        // layMore are taken by its own listener above.
        vHolder.itemView.setOnClickListener(v -> {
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

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.lay_more)
        LinearLayout layMore;
        @BindView(R.id.foods_list_view)
        FoodsListView foodsListView;
        @BindView(R.id.tv_name)
        TextView tvName;

        VHolder(View itemView) {
            super(itemView);
            // An exception from binding is printed and swallowed, which leaves any field it did
            // not reach null for bindHolder.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
