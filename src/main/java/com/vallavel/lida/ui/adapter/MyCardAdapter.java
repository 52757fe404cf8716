/*
 * Lists cards as single-text rows. Each row's text is built from a title and a number with the
 * card_word_and_num format string. onCreateViewHolder and onBindViewHolder forward to
 * createCardHolder and bindCardHolder, which read MyCardBean items from the inherited data list.
 * CardHolder finds its TextView with findViewById rather than ButterKnife. A row tap reaches
 * mOnItemClickListener only when it is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyCardBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MyCardAdapter extends BaseAdapter {

    public MyCardAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createCardHolder(@NonNull ViewGroup parent, int position) {
        // With a null parent, the root's XML layout attributes are dropped, and RecyclerView gives
        // the row the layout manager's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_card, null);
        return new CardHolder(view);
    }

    public void bindCardHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        // There is no null check here: holder must be a CardHolder, and position must index a
        // MyCardBean in data.
        CardHolder cardHolder = (CardHolder) holder;
        final MyCardBean myCardBean = (MyCardBean) data.get(position);
        // String.format fills the resource's placeholders in order, with getTitle() first and
        // getNum() second.
        cardHolder.tvCard.setText(String.format(context.getString(R.string.card_word_and_num), myCardBean.getTitle(), myCardBean.getNum()));
        cardHolder.itemView.setOnClickListener(view ->
                {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, myCardBean, view);
                    }
                }
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCardHolder((IRecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    static class CardHolder extends AutoLayoutViewHolder {
        public TextView tvCard;

        CardHolder(View view) {
            super(view);
            try {
                // If tv_card is absent, findViewById returns null without throwing and tvCard
                // stays null. A view of another type throws ClassCastException, which is caught
                // and printed.
                tvCard = (TextView) view.findViewById(R.id.tv_card);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
