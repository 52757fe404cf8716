/*
 * Lists comments. Each row loads the author's avatar, shows the name and the comment text, and
 * reports taps to the inherited item-click listener. When the comment answers another user, the
 * text is built from a two-character prefix, the other user's name, a colon and the comment. Only
 * the name is coloured, by a span.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ArticleAndCommentDetial;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class ArticleAndCommentDetialAdapter extends BaseAdapter {


    public ArticleAndCommentDetialAdapter(Context context) {
        super(context);
    }


    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_article_and_comment_detial, null);
        VHolder lVHolder = new VHolder(inflatedView);

        return lVHolder;
    }

    public void bindItem(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // position must be a valid index, and the data list must hold ArticleAndCommentDetial
        // objects.
        final ArticleAndCommentDetial item = (ArticleAndCommentDetial) data.get(position);

            ImageLoader.loadWithOptions(context, item.user_avatar,vHolder.imageAvtor,null,true);

            vHolder.tvName.setText(item.name);

            // A null or empty f_user_name shows the comment alone, with no prefix or span.
            if (item.f_user_name != null && !TextUtils.isEmpty(item.f_user_name)){
                SpannableStringBuilder builder = new SpannableStringBuilder("回复"+item.f_user_name+":"+item.comment);
                //设置颜色
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#5688a8"));
                // The prefix takes indices 0 and 1, so the name runs from 2 to its length plus 2.
                // With f_user_name "Ann" and comment "ok", the text is the prefix followed by
                // "Ann:ok", and the span covers indices 2 to 5, exactly "Ann". EXCLUSIVE_EXCLUSIVE
                // keeps the colour from spreading to text inserted at either edge.
                builder.setSpan(redSpan, 2, item.f_user_name.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                vHolder.tvContent.setText(builder);
            }else {
                vHolder.tvContent.setText(item.comment);
            }

            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, view);
                }
            });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

   /**
    * Row holder; bindItem fills only the avatar, name and content views.
    */
   static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.image_avtor)
        CircleImageView imageAvtor;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_content)
        TextView tvContent;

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
