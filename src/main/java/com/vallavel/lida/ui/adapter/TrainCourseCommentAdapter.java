/*
 * Adapter for a RecyclerView of TrainCourseComment items, showing the commenter's avatar, level
 * icon, name, time and answer text. onCreateViewHolder and onBindViewHolder delegate to
 * createCommentHolder and bindComment, which use the context, data list and item click listener
 * from BaseAdapter. Level icons come from ResourceConfig.levelIconGroups, indexed by the comment's
 * numeric level.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainCourseComment;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseCommentAdapter extends BaseAdapter{

    public TrainCourseCommentAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createCommentHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_train_course_comment,null);
        return new VHolder(view);
    }

    public void bindComment(IRecyclerViewHolder holder, int position) {
        if(holder!=null){
            VHolder vHolder=(VHolder)holder;
            TrainCourseComment comment=(TrainCourseComment) data.get(position);
            if(!TextUtils.isEmpty(comment.user_avatar)){
                ImageLoader.loadImage(getContext(),comment.user_avatar,vHolder.imageAvtor,true);
            }else {
                // Clearing the drawable removes an avatar left by a recycled row, so the default
                // background set next shows through.
                vHolder.imageAvtor.setImageDrawable(null);
                vHolder.imageAvtor.setBackgroundResource(R.drawable.ic_default_avatar);
            }
            // A null or empty level hides the icon. Any other value must parse as an integer from
            // 1 to the length of levelIconGroups; otherwise parseInt or the array index throws.
            if(comment.user_level!=null&&!comment.user_level.equals("")){
                vHolder.contentLevel.setVisibility(View.VISIBLE);
                // Levels are 1-based while the array is 0-based, so user_level "3" picks
                // levelIconGroups[2].
                vHolder.contentLevel.setImageResource(ResourceConfig.levelIconGroups[Integer.parseInt(comment.user_level)-1]);
            }else {
                vHolder.contentLevel.setVisibility(View.GONE);
            }
            vHolder.tvName.setText(comment.name);
            vHolder.tvTime.setText(comment.addtime);
            vHolder.tvContent.setText(comment.answer);
            // Each bind replaces the listener, capturing the current position and comment.
            vHolder.itemView.setOnClickListener((v)->{
               if(mOnItemClickListener!=null){
                   mOnItemClickListener.onItemClick(position,comment,v);
               }
            });
        }
    }

    /**
     * Holds the row's views. bindComment fills only the avatar, level, name, time and content, and
     * leaves the count, frame and info containers as the layout sets them.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_Condition_count)
        TextView tvConditionCount;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.image_avtor)
        CircleImageView imageAvtor;
        @BindView(R.id.content_level)
        ImageView contentLevel;
        @BindView(R.id.frame_avator)
        FrameLayout frameAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.tv_content)
        TextView tvContent;

        VHolder(View view) {
            super(view);
            try {
                // If binding throws, the exception is printed and the holder is still created,
                // with any unassigned fields left null.
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent,viewType);
    }

}
