/*
 * Turns a list of MyQuestionContent entries into RecyclerView rows. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, and these only forward to createHolder and bindHolder.
 * bindHolder reads the entry at the given position from the base class's data list and fills the
 * row's header, image strip, category and answer line. It then routes row clicks to the base
 * class's mOnItemClickListener. The dialog callback passed to the constructor is handed to each
 * row's header view.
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
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class SearchThreeAdapter extends BaseAdapter {

    /**
     * Set once in the constructor and passed unchanged to every header view in bindHolder.
     */
    DialogButtonTwoBack dialogCallback;

    public SearchThreeAdapter(Context context, DialogButtonTwoBack dialogCallback) {
        super(context);
        this.dialogCallback = dialogCallback;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater ignores the layout_* attributes on the item layout's root
        // element.
        View root = LayoutInflater.from(context).inflate(R.layout.item_search_three, null);
        return new VHolder(root);
    }

    public void bindHolder(IRecyclerViewHolder h, int p) {
        if (h != null) {
            final VHolder holder = (VHolder) h;
            // The cast assumes every element of data is a MyQuestionContent, and p must be a valid
            // index into data.
            final MyQuestionContent item = (MyQuestionContent) data.get(p);
            holder.qaHeaderInfo.setData(item, dialogCallback);

            // images is read without a null check, so each entry needs a non-null list. GONE
            // rather than INVISIBLE makes an empty strip take no space.
            if( item.images .size() > 0){
                holder.conditionImage.setVisibility(View.VISIBLE);
                holder.conditionImage.setImages(item.images);
            }else{
                holder.conditionImage.setVisibility(View.GONE);
            }

            // The category is wrapped in hashes, so a cat_name of "Health" shows as "#Health#".
            holder.tvFrom.setText("#" + item.cat_name + "#");

            // With a non-empty answer, the line shows num followed by the answer label, for
            // example num 3 gives "3" plus the label text. Otherwise it shows the prompt string.
            if( !TextUtils.isEmpty(item.answer)){
                holder.tvWill.setText(item.num+context.getString(R.string.an_answer));
            }else{
                holder.tvWill.setText(R.string.i_want_to_answer);
            }
            // The colour is set after both branches, so every bound row gets it whichever text was
            // chosen.
            holder.tvWill.setTextColor(Color.parseColor("#3ca5ff"));

            // Each bind replaces the recycled view's listener, so a click reports this bind's
            // position and item.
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
