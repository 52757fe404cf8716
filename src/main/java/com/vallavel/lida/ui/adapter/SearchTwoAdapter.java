/*
 * Turns a list of SuperArticleEntity entries into search rows that have two layouts in one item
 * view. RecyclerView's create and bind calls go to createHolder and bindHolder. bindHolder picks a
 * layout from mod_id. "3" shows the share-style block with title, time, share count, image grid
 * and a share button that opens OneKeyDialogLeaflet. Any other value shows the second block, where
 * type selects one of two material views. Every row routes clicks to the base class's
 * mOnItemClickListener.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SuperArticleEntity;
import com.vallavel.lida.ui.widget.MaterialTypeOneView;
import com.vallavel.lida.ui.widget.MaterialTypeTwoView;
import com.vallavel.lida.ui.widget.TextMaterBoxView;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class SearchTwoAdapter extends BaseAdapter {

    public SearchTwoAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater ignores the layout_* attributes on the item layout's root
        // element.
        View root = LayoutInflater.from(context).inflate(R.layout.item_search_two, null);
        return new VHolder(root);
    }

    public void bindHolder(IRecyclerViewHolder h, int p) {
        if (h != null) {
            final VHolder holder = (VHolder) h;
            // The cast assumes every element of data is a SuperArticleEntity.
            SuperArticleEntity item = (SuperArticleEntity) data.get(p);

            // mod_id must be non-null, because equals is called on it. Each branch sets the
            // visibility of both blocks, so a recycled row never shows both.
            if (item.mod_id.equals("3")) {
                holder.rlFaquan.setVisibility(View.VISIBLE);
                holder.llTwo.setVisibility(View.GONE);
                holder.tvTitle.setPopuWindow(item.subtitle);
                holder.tvtime.setText(item.update_time);

                // An empty or null share_num gives an empty string, which clears the count left by
                // a recycled row.
                if (!TextUtils.isEmpty(item.share_num)) {
                    holder.tvforwarding.setText(item.share_num);
                } else {
                    holder.tvforwarding.setText("");
                }

                // Null or empty images empty the nine-grid.
                if (item.images != null && item.images.size() > 0) {
                    holder.layoutNineGrid.setIsShowAll(false);
                    holder.layoutNineGrid.setUrlList(item.images);
                } else {
                    holder.layoutNineGrid.setUrlList(null);
                }

                // getContext() is cast to Activity, so the adapter must be built with an Activity
                // context.
                holder.layShare.setOnClickListener(v -> {
                    if (getContext() != null) {
                        // The dialog receives the subtitle, images, affix_type, article_id,
                        // position p and share_num, with null in two slots.
                        new OneKeyDialogLeaflet((Activity)getContext(), item.subtitle, item.images, null, item.affix_type, item.article_id, p
                                , null, item.share_num).show();
                    }
                });
            } else {
                holder.rlFaquan.setVisibility(View.GONE);
                holder.llTwo.setVisibility(View.VISIBLE);

                // type must be non-null. A value other than "1", "2" or "3" leaves both material
                // views as the recycled row had them.
                if (item.type.equals("1")) {
                    holder.typeTwo.setVisibility(View.GONE);
                    holder.typeOne.setVisibility(View.VISIBLE);
                    holder.typeOne.setSuperSearch(item);
                } else if (item.type.equals("2") || item.type.equals("3")) {
                    holder.typeTwo.setVisibility(View.VISIBLE);
                    holder.typeOne.setVisibility(View.GONE);
                    holder.typeTwo.setSuperSearch(item);
                }

            }

            // Each bind replaces the listener, so a click reports this bind's position and item.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(p, item, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((IRecyclerViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.rl_faquan)
        RelativeLayout rlFaquan;
        @BindView(R.id.tv_title)
        TextMaterBoxView tvTitle;
        @BindView(R.id.lay_share)
        LinearLayout layShare;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.tv_forwarding)
        TextView tvforwarding;
        @BindView(R.id.tv_time)
        TextView tvtime;
        @BindView(R.id.ll_two)
        LinearLayout llTwo;
        @BindView(R.id.type_one)
        MaterialTypeOneView typeOne;
        @BindView(R.id.type_two)
        MaterialTypeTwoView typeTwo;

        VHolder(View view) {
            super(view);
            try {
                // Any exception thrown while binding is printed and swallowed. Fields it did not
                // reach stay null.
                ButterKnife.bind(this, view);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
