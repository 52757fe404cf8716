/*
 * Lists Article items in a RecyclerView, each row being an ArticleItemView built in code instead
 * of inflated. onCreateViewHolder wraps a new view in an ArticleHolder. onBindViewHolder casts the
 * holder's itemView back to ArticleItemView and passes it the Article at that position. It then
 * attaches a click listener that forwards the position and the article to the item listener if one
 * is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.widget.ArticleItemView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ChoicenessHotAdapter extends BaseAdapter {

    public ChoicenessHotAdapter(Context context) {
        super(context);
    }


    public IRecyclerViewHolder createArticleHolder(ViewGroup parent, int viewType) {
        // The view is created with the base class's context and no parent.
        ArticleItemView itemView = new ArticleItemView(getContext());
        return new ArticleHolder(itemView);
    }

    public void bindArticleHolder(IRecyclerViewHolder baseHolder, int position) {
        if (baseHolder == null){
            return;
        }
        ArticleHolder holder = (ArticleHolder) baseHolder;
        // Assumes data holds an Article at every position.
        final Article article = (Article) data.get(position);
        ((ArticleItemView) holder.itemView).setData(article);
        holder.itemView.setOnClickListener((v)->{
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,article,v);
            }
        });
    }

    /**
     * Binds no fields; any exception from ButterKnife is printed and ignored.
     */
    static class ArticleHolder extends AutoLayoutViewHolder {
        ArticleHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindArticleHolder((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArticleHolder(parent, viewType);
    }

}
