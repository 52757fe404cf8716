/*
 * Lists search articles using two layouts held in one row. onBindViewHolder shows
 * MaterialTypeOneView for type "1" and MaterialTypeTwoView for types "2" and "3", and hides the
 * other view. It passes the SearchArticles bean to the visible view's setMaterialData. Row taps go
 * to BaseAdapter's item-click listener with the position and the bean.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.widget.MaterialTypeOneView;
import com.vallavel.lida.ui.widget.MaterialTypeTwoView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class RidingListAdapter extends BaseAdapter {

    public RidingListAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_riding_list, null);
        return new VHolder(convertView);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder viewHolder = (VHolder) holder;
            final SearchArticles articles = (SearchArticles) data.get(position);

            // type must be non-null, because equals is called on it. Both views exist in every
            // row, so each branch sets both visibilities to undo what a recycled row showed
            // before.
            if (articles.type.equals("1")) {
                viewHolder.typeTwo.setVisibility(View.GONE);
                viewHolder.typeOne.setVisibility(View.VISIBLE);
                viewHolder.typeOne.setMaterialData(articles);
            } else if (articles.type.equals("2") || articles.type.equals("3")) {
                viewHolder.typeTwo.setVisibility(View.VISIBLE);
                viewHolder.typeOne.setVisibility(View.GONE);
                viewHolder.typeTwo.setMaterialData(articles);
            }

            // The handler captures this bind's position and article and checks for a listener only
            // when tapped.
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, articles, v);
                }
            });
        }
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.type_one)
        MaterialTypeOneView typeOne;
        @BindView(R.id.type_two)
        MaterialTypeTwoView typeTwo;


        VHolder(View itemView) {
            super(itemView);

            // If binding throws, the stack trace is printed and typeOne and typeTwo stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
