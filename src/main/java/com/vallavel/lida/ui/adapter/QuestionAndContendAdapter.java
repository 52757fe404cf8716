/*
 * Lists question-and-answer pairs from QuesAndContent items, putting question into the official
 * text view and answer into the client text view. imageAvatar is bound but not set here, so it
 * keeps whatever the item_answer_wenda layout defines. The RecyclerView callbacks forward to
 * createHolder and bindHolder. Row taps are reported to the base class item click listener when
 * one is set.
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
import com.vallavel.lida.ui.mvp.model.QuesAndContent;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 问答内容
 */

public class QuestionAndContendAdapter extends BaseAdapter {


    public QuestionAndContendAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_wenda, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The cast requires the base data list to hold only QuesAndContent objects.
        final QuesAndContent vDetailContent =(QuesAndContent) data.get(position);
        vHolder.tvOfficialContent.setText(vDetailContent.question);
        vHolder.tvClientContent.setText(vDetailContent.answer);
        // Each bind sets a new listener that replaces the old one, so a recycled row always
        // reports its current position and item.
        vHolder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,vDetailContent,v);
            }

        });


    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_avatar)
        ImageView imageAvatar;
        @BindView(R.id.tv_official_content)
        TextView tvOfficialContent;
        @BindView(R.id.tv_client_content)
        TextView tvClientContent;

        /**
         * Binding errors are printed and ignored, which leaves the annotated fields null.
         */
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public ArrayList getData() {
        return super.getData();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
