/*
 * Holds the comments of one dynamic in an in-memory list and renders them for a ListView.
 * addComment inserts at index 0, addComments appends and clearData empties the list. A reload must
 * therefore clear before adding the first page, or rows repeat. Each row shows avatar, time, name,
 * like count and a like icon chosen from is_like. Reply rows get a coloured prefix built with
 * SimplifySpanBuild.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

/**
 * Comment list of the dynamic shown in the video feed. New comments go to the top and later pages
 * to the bottom; the screen handles taps (reply) itself.
 */
public class FindPatListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null, so getCount and getView read it without checks.
     */
    private ArrayList<FindComment> comments = new ArrayList<>();
    /**
     * Id of the dynamic whose comments are shown.
     */
    private String dynamId;

    public FindPatListAdapter(Context context) {
        this.context = context;
    }

    public void setDynamId(String dynamId) {
        this.dynamId = dynamId;
    }

    public void clearData() {
        comments.clear();
        notifyDataSetChanged();
    }

    /**
     * Puts a comment just sent at the top.
     */
    public void addComment(FindComment comment) {
        comments.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of comments; a null page adds nothing.
     */
    public void addComments(ArrayList<FindComment> cms) {
        if (cms != null) {
            comments.addAll(cms);
        }
        // The redraw runs even for a null page, which just repaints the current rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row keeps its CommentViewHolder tag, so only new rows are inflated and have
        // their views looked up.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.find_pat_comment, viewGroup, false);
            view.setTag(new CommentViewHolder(view));
        }
        CommentViewHolder holder = (CommentViewHolder) view.getTag();
        FindComment comment = comments.get(i);
        ImageLoader.loadAvatar(context, comment.user_avatar, holder.avatar);
        holder.timeView.setText(comment.addtime);
        holder.nameView.setText(comment.name);
        // A row is a reply when f_user_id is non-empty and not "0".
        if (!TextUtils.isEmpty(comment.f_user_id) && !comment.f_user_id.equals("0")) {
            // For f_user_name "X" and comment "ok" the text reads "回复 X: ok". The prefix and colon
            // use one colour and the name another.
            SpecialTextUnit text = new SpecialTextUnit("回复").setTextColor(Color.parseColor("#353535"));
            SpecialTextUnit name = new SpecialTextUnit(comment.f_user_name).setTextColor(Color.parseColor("#A9BDC7"));
            SpecialTextUnit mh = new SpecialTextUnit(":").setTextColor(Color.parseColor("#353535"));
            SpannableStringBuilder builder = new SimplifySpanBuild()
                    .append(text)
                    .append(" ")
                    .append(name)
                    .append(mh)
                    .append(" ")
                    .append(comment.comment)
                    .build();
            holder.detailView.setText(builder);
        } else {
            // Top-level comments show only their text; this includes an f_user_id that is empty or
            // "0".
            holder.detailView.setText(comment.comment);
        }
        holder.likeCountView.setText(comment.likes);
        // is_like 0 gives the normal like icon; any other value, such as 1, gives the praise icon.
        holder.likeIcon.setImageResource(comment.is_like == 0 ? R.drawable.icon_new_articles_like_normal
                : R.drawable.icon_new_condition_praise);
        return view;
    }

    public class CommentViewHolder {
        ImageView avatar;
        TextView nameView;
        TextView timeView;
        TextView likeCountView;
        ImageView likeIcon;
        TextView detailView;

        public CommentViewHolder(View itemView) {
            avatar = (ImageView) itemView.findViewById(R.id.img_avator);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            likeCountView = (TextView) itemView.findViewById(R.id.tv_like_count);
            likeIcon = (ImageView) itemView.findViewById(R.id.img_like);
            detailView = (TextView) itemView.findViewById(R.id.tv_detials);
        }
    }
}
