/*
 * RecyclerView adapter for sports search results. RecyclerView's create and bind callbacks are
 * routed to createHolder and bindHolder, which inflate a row, bind its views through VHolder, and
 * fill it from the Article at that position of the inherited data list. Row clicks go to the base
 * adapter's item listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Article;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class SportsSearchResultAdapter extends BaseAdapter {
    public SportsSearchResultAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // No root is passed, so the row is inflated detached and RecyclerView attaches it later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_sports_search_result, null);
        return new VHolder(v);
    }

    public void bindHolder(IRecyclerViewHolder baseHolder, int position) {
        if (baseHolder == null) {
            return;
        }
        VHolder holder = (VHolder) baseHolder;
        // The cast assumes every element of data is an Article.
        final Article item = (Article) data.get(position);
        holder.tvTitle.setText(item.title);
        ImageLoader.loadImage(getContext(), item.image, holder.imgPic, false);
        // position and item are captured when the row is bound, so a click reports the values from
        // the last bind of this row. The listener is replaced on each bind, so a recycled row
        // reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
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
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.line)
        LineView line;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
