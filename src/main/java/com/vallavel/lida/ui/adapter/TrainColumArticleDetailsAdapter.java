/*
 * Creates rows for TrainColumArticleDetails items. bindHolder changes no view content and only
 * sets the row click. createHolder inflates the row into an ArticleHolder. bindHolder reads the
 * item at the position from the inherited data list so the click can pass it to
 * mOnItemClickListener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainColumArticleDetailsAdapter extends BaseAdapter {

    public TrainColumArticleDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * Declares no bound view fields, so the bind call in the constructor has no fields of its own
     * to fill.
     */
    static
    class ArticleHolder extends AutoLayoutViewHolder {

        ArticleHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_train_colum_article_details, null);
        ArticleHolder holder = new ArticleHolder(v);
        return holder;
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        ArticleHolder holder = (ArticleHolder) viewHolder;
        // The element must be a TrainColumArticleDetails, or the cast throws ClassCastException.
        final TrainColumArticleDetails article= (TrainColumArticleDetails) data.get(position);
        // The captured position and article go to the listener only if one is set when the click
        // happens.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, article, v);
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
