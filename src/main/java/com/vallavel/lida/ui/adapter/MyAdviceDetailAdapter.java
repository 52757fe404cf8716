/*
 * Lists advice detail entries, each drawn by a single MyAdviceOneView that receives the whole
 * MyAdviceDetail through setData. onCreateViewHolder and onBindViewHolder forward to
 * createAdviceDetailHolder and bindAdviceDetailHolder, which take items from the inherited data
 * list. A row tap reaches mOnItemClickListener only when it is set.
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
import com.vallavel.lida.ui.mvp.model.MyAdviceDetail;
import com.vallavel.lida.ui.widget.MyAdviceOneView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 我的意见
 */

public class MyAdviceDetailAdapter extends BaseAdapter {

    public MyAdviceDetailAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createAdviceDetailHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_advice_detail, parent, false);
        return new VHolder(view);
    }

    public void bindAdviceDetailHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder tempholder = (VHolder) holder;
            final MyAdviceDetail adviceDetail = (MyAdviceDetail) data.get(position);
            // A null entry skips setData and hides the reply view. The
            // click below still fires, with a null item.
            if(adviceDetail!=null){
                // The view is made visible again because a recycled holder may have been hidden
                // for an earlier null entry.
                tempholder.myReply.setVisibility(View.VISIBLE);
                tempholder.myReply.setData(adviceDetail);
            } else {
                tempholder.myReply.setVisibility(View.GONE);
            }
            tempholder.itemView.setOnClickListener(view -> {
                        if(mOnItemClickListener!=null){
                            mOnItemClickListener.onItemClick(position,adviceDetail,view);
                        }
                    }
            );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAdviceDetailHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType goes into the unused position parameter, and all rows share one layout.
        return createAdviceDetailHolder(parent, viewType);

    }

    static
    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.my_reply)
        MyAdviceOneView myReply;

        VHolder(View view) {
            super(view);
            try {
                // A bind failure is only printed, leaving myReply null for the bind step.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
