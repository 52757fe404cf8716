/*
 * Shows question category cards from AnswerComment items, each with an image, a title, a subtitle
 * and a color strip taken from bg_color. Tapping the inner linear layout opens
 * QuestionAndAnswerContentActivity, with the item's cat_id in the bundle under the key "cat_id".
 * Taps elsewhere on the row go to the base class item click listener, if one is set. The
 * RecyclerView create and bind callbacks forward to createHolder and bindHolder, and getData
 * returns the base list.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.QuestionAndAnswerContentActivity;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;

public class QuestionAndAnswerAdapter extends BaseAdapter {



    public QuestionAndAnswerAdapter(Context context) {

        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer, null);
        return new VHolder(view);
    }



    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // data holds plain objects, so every entry must be an AnswerComment or this cast throws
        // ClassCastException.
        final AnswerComment answerComment =(AnswerComment) data.get(position);
        // The linear layout consumes taps in its own area, so those taps open the content screen
        // and do not reach the itemView listener set below.
        vHolder.linearLayout.setOnClickListener(v ->
                ActivityNavigator.startActivityWithBundle(getContext(),QuestionAndAnswerContentActivity.class,
                        new BundleBuilder().put("cat_id",answerComment.cat_id).getBundle()));
        ImageLoader.loadImage(getContext(),answerComment.image,vHolder.recyclerAnswer,true);
        vHolder.tvTitle.setText(answerComment.name);
        vHolder.tvSubTitle.setText(answerComment.subtitle);
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a few color names, for example
        // "#ff6977". Any other string throws IllegalArgumentException and stops this bind, so
        // bg_color must hold one of these forms.
        vHolder.rectColor.setBackgroundColor(Color.parseColor(answerComment.bg_color));
        vHolder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(position,answerComment,v);
            }
        });


    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.rect_color)
        RectButton rectColor;
        @BindView(R.id.recycler_answer)
        ImageView recyclerAnswer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.linear)
        BaseLinearLayout linearLayout;

        /**
         * Errors from ButterKnife.bind are printed and swallowed, so the holder can come back with
         * null view fields.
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
