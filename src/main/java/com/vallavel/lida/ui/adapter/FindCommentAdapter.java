/*
 * Holds the comments of one article in a list that the adapter owns. addComment puts one comment
 * at the front, appendComments adds a page at the end and clearComments empties the list, and each
 * of them calls notifyDataSetChanged. A row shows avatar, time, name and text. A reply shows its
 * text as "回复 name: comment" in two colours. Tapping the like icon sends the like through the
 * presenter.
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
import com.vallavel.lida.ui.mvp.presenter.FindPresenter3;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class FindCommentAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FindComment> comments;
    String articleId;
    FindPresenter3 presenter;

    public FindCommentAdapter(Context context,FindPresenter3 presenter,String articleId) {
        this.context = context;
        this.presenter = presenter;
        this.articleId = articleId;
    }

    /**
     * Empties the same list instance instead of dropping it, and does nothing to the list if it is
     * null.
     */
    public void clearComments(){
        if (comments !=null){
            comments.clear();
        }

        notifyDataSetChanged();
    }
    /**
     * With [a, b] held, adding c gives [c, a, b]. A temporary list builds the new order and is
     * then copied back into the same instance.
     */
    public void addComment(FindComment comment){
        if (comments != null && comments.size()>0) {
            ArrayList<FindComment> addComment = new ArrayList<>();
            addComment.add(comment);
            addComment.addAll(comments);
            comments.clear();
            comments.addAll(addComment);
        }else{
            // A null or empty list is replaced by a new list that holds only this comment.
            comments = new ArrayList<>();
            comments.add(comment);
        }
        notifyDataSetChanged();
    }
    /**
     * cms must be non-null. With an existing list, its items go to the end. Otherwise a shallow
     * clone becomes the list, so later changes here do not change the caller's list.
     */
    public void appendComments(ArrayList<FindComment> cms) {
        if (comments != null) {
            comments.addAll(cms);
        } else {
            comments = (ArrayList< FindComment >) cms.clone();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null){
            // Inflated against the parent without attaching it, and the holder is kept in the tag
            // for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.find_pat_comment,viewGroup,false);
            view.setTag(new CommentViewHolder(view));
        }

        CommentViewHolder holder = (CommentViewHolder)view.getTag();
        final FindComment comment = comments.get(i);
        ImageLoader.loadAvatar(context, comment.user_avatar,holder.avatar);
        holder.timeView.setText(comment.addtime);
        // A reply is a comment whose f_user_id is neither empty nor "0". With f_user_name "A" and
        // comment "ok", the text reads "回复 A: ok", with the name in the lighter colour.
        if (!TextUtils.isEmpty(comment.f_user_id) && !comment.f_user_id.equals("0"))
        {
            holder.nameView.setText(comment.name);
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
        }
        else
        {
            holder.nameView.setText(comment.name);
            holder.detailView.setText(comment.comment);
        }

        // The count text shows is_like, the same value that chooses the icon below.
        holder.likeCountView.setText(""+comment.is_like);
        // is_like 0 shows the normal icon, and any other value shows the praise icon.
        if (comment.is_like==0) {

            holder.likeIcon.setImageResource(R.drawable.icon_new_articles_like_normal);
        } else {

            holder.likeIcon.setImageResource(R.drawable.icon_new_condition_praise);
        }
        // Sends the like with the row's comment_id and "4" and switches the icon at once, without
        // waiting for a result. The count text is left unchanged.
        holder.likeIcon.setOnClickListener(v -> {
            // 点赞
            presenter.setRecipoLike2(comment.comment_id,"4");

            holder.likeIcon.setImageResource(R.drawable.icon_new_condition_praise);

        });
        return view;
    }

    /**
     * Caches the avatar, name, time, like count, like icon and detail views for one row.
     */
    public class CommentViewHolder {
        ImageView avatar;
        TextView nameView;
        TextView timeView;
        TextView likeCountView;
        ImageView likeIcon;
        TextView detailView;
        public CommentViewHolder(View itemView) {
            avatar = (ImageView)itemView.findViewById(R.id.img_avator);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            timeView = (TextView)itemView.findViewById(R.id.tv_time);
            likeCountView = (TextView)itemView.findViewById(R.id.tv_like_count);
            likeIcon = (ImageView)itemView.findViewById(R.id.img_like);
            detailView = (TextView)itemView.findViewById(R.id.tv_detials);
        }
    }
}
