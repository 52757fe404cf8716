/*
 * Adapts a list of MyQuestionContent entries into RecyclerView rows: a header view, an optional
 * image strip, a category tag and either an answer prompt or an answer count. RecyclerView's
 * callbacks delegate to createHolder and bindHolder. bindHolder reads the item at the position
 * from the inherited data list and sends row taps to the inherited item listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyQuestionContent;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.QAHeaderView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.ArrayList;

/**
 * description：问答列表适配器
 */

public class MyQuestionAndAnswerAdapter extends BaseAdapter {


    public MyQuestionAndAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public ArrayList getData() {
        return super.getData();
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_myself, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // Elements of data must be MyQuestionContent, or this cast throws.
            final MyQuestionContent item = (MyQuestionContent) data.get(position);
            // The header receives the whole item, with null as its second argument.
            vHolder.qaHeaderInfo.setData(item, null);
            // images must not be null. An empty list hides the image view, and the view is set
            // back to VISIBLE when a recycled row shows images.
            if (item.images.size() > 0) {
                vHolder.conditionImage.setVisibility(View.VISIBLE);
                vHolder.conditionImage.setImages(item.images);
            } else {
                vHolder.conditionImage.setVisibility(View.GONE);
            }

            // A category named Health shows as #Health#, and a null name shows as #null#.
            vHolder.tvFrom.setText("#" + item.cat_name + "#");//来源

            // With no answer text the row invites an answer. Otherwise num is placed before a
            // string resource, so num 3 shows 3 followed by that text.
            if (TextUtils.isEmpty(item.answer)) {
                vHolder.tvWill.setText(R.string.i_want_to_answer);
            } else {
                vHolder.tvWill.setText(item.num + context.getString(R.string.an_answer));//有多少人回答了
            }
            // The colour is set in both cases, overriding whatever the layout gave tvWill.
            vHolder.tvWill.setTextColor(Color.parseColor("#3ca5ff"));
            // Taps report the position captured at bind time, and nothing happens when no listener
            // is set.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
        }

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

        @BindView(R.id.qa_header_info)
        QAHeaderView qaHeaderInfo;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_will)
        TextView tvWill;
        @BindView(R.id.relative)
        BaseLinearLayout relative;

        VHolder(View itemView) {
            super(itemView);
            try {
                // Bind failures are printed and then swallowed.
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
