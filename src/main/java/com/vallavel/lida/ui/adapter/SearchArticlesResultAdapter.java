/*
 * Shows SearchArticles results in two row styles chosen by each item's type string.
 * getItemViewType maps the string to 1, 2 or 3, and createItemViewHolder picks a layout and holder
 * for that number. bindItem calls getItemViewType again so it casts the holder to the same class
 * that was created for it. Taps go to the BaseAdapter's mOnItemClickListener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class SearchArticlesResultAdapter extends BaseAdapter {
    public SearchArticlesResultAdapter(Context context) {
        super(context);
    }

    /**
     * For example, an item whose type is "2" gets view type 2 and is inflated from
     * article_more_pic into a VHolder2. Types 1 and 3 both use article_small with VHolder.
     */
    public IRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.article_small, parent, false);
            return new VHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.article_more_pic, parent, false);
            return new VHolder2(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.article_small, parent, false);
            return new VHolder(view);
        }
    }

    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            final SearchArticles searchArticles = (SearchArticles) data.get(position);
            // Recomputing the view type here, rather than checking the holder's class, relies on
            // getItemViewType returning the same value it gave when the holder was created. If an
            // item's type changes without a new holder, the cast below can fail.
            int itemViewType = getItemViewType(position);
            if (itemViewType == 1) {
                VHolder vHolder = (VHolder) holder;
                vHolder.typeOne.setMaterialData(searchArticles);
                vHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, searchArticles, v);
                    }
                });
            } else if (itemViewType == 2) {
                VHolder2 vHolder2 = (VHolder2) holder;
                vHolder2.typeTwo.setMaterialData(searchArticles);
                vHolder2.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, searchArticles, v);
                    }
                });
            } else {
                VHolder vHolder = (VHolder) holder;
                vHolder.typeOne.setMaterialData(searchArticles);
                vHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, searchArticles, v);
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Row holder for view types 1 and 3. If ButterKnife fails, the exception is only printed and
     * typeOne stays null.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.type_one)
        MaterialTypeOneView typeOne;


        VHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row holder for view type 2 only. If ButterKnife fails, the exception is only printed and
     * typeTwo stays null.
     */
    static class VHolder2 extends AutoLayoutViewHolder {
        @BindView(R.id.type_two)
        MaterialTypeTwoView typeTwo;


        VHolder2(View v) {
            super(v);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts the item's type string into a view type. For example, "1" gives 1, "2" gives 2, and
     * "7" or "" give 3. The type must not be null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        SearchArticles materialData = (SearchArticles) data.get(position);
        if (materialData.type.equals("1")) {
            return 1;
        } else if (materialData.type.equals("2")) {
            return 2;
        } else {
            return 3;
        }
    }
}
