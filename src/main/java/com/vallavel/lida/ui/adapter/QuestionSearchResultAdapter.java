/*
 * Shows question search results as rows built from MyQuestionContent: avatar, name, optional level
 * badge, time, question text, category tag, images and an answer link. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createHolder and bindHolder.
 * bindHolder takes the item at that position from the inherited data list and fills the VHolder.
 * The user id, read once at construction, decides whether a row shows the delete icon. A row's
 * taps open the question detail screen, a delete dialog, or the listener held by the base adapter.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MyQuestionDetialsActivity;
import com.vallavel.lida.ui.mvp.model.MyQuestionContent;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * 问答搜索结果列表
 */
public class QuestionSearchResultAdapter extends BaseAdapter {
    /**
     * Id of the current user, read from shared preferences when the adapter is built. Rows whose
     * user_id equals it show the delete icon. Changing the stored id later has no effect on this
     * adapter.
     */
    private final String userId;

    public QuestionSearchResultAdapter(Context context) {
        super(context);
        SpUtils.getInstance();
        userId = SpUtils.getString("user_id");
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the inflater applies no layout params from a parent; the
        // parent argument is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_search_result, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holderO, final int position) {
        if (holderO == null) return;
        VHolder holder = (VHolder) holderO;
        // The cast assumes every item in data is a MyQuestionContent, and position must fall
        // inside the data list.
        final MyQuestionContent contentBean = (MyQuestionContent) data.get(position);
        //加载用户头像
        ImageLoader.loadAvatar(getContext(), contentBean.user_avatar, holder.circleAvator);
        holder.tvName.setText(contentBean.name);

        // A non-null user_level is parsed as a 1-based index into ResourceConfig.levelIcons, so
        // level "3" shows levelIcons[2]. A null level hides the badge.
        if (contentBean.user_level != null) {
            holder.itemLevel.setVisibility(View.VISIBLE);
            holder.itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(contentBean.user_level) - 1]);
        } else {
            holder.itemLevel.setVisibility(View.GONE);
        }
        holder.tvTime.setText(contentBean.addtime);
        holder.answerWenTv.setText(contentBean.question);
        // The category is wrapped in hash marks, so a cat_name of "Tax" shows as "#Tax#".
        holder.tvFrom.setText("#" + contentBean.cat_name + "#");
        // Both branches set visibility because holders are recycled. Without the else, a row
        // reused from the current user's question would keep the delete icon on someone else's
        // question.
        if (userId.equals(contentBean.user_id)) {//判断是否是自己的
            holder.imageDelete.setVisibility(View.VISIBLE);
        } else {
            holder.imageDelete.setVisibility(View.GONE);
        }
        // The image strip is filled only when the list has entries, and is hidden otherwise so a
        // recycled row drops the previous row's images.
        if (contentBean.images.size() > 0) {
            holder.conditionImage.setVisibility(View.VISIBLE);
            holder.conditionImage.setImages(contentBean.images);
        } else {
            holder.conditionImage.setVisibility(View.GONE);
        }
        // When the answer field is non-empty the link shows the answer count, so num 5 gives
        // "共5条回答 >". Otherwise it shows the prompt to answer.
        if (!TextUtils.isEmpty(contentBean.answer)) {
            holder.tvWill.setText("共" + contentBean.num + "条回答 >");
        } else {
            holder.tvWill.setText("我要回答 >");
        }
        holder.tvWill.setTextColor(Color.parseColor("#3ca5ff"));
        // Tapping the inner layout opens MyQuestionDetialsActivity with this question's quiz_id
        // and type "listitem".
        holder.relative.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MyQuestionDetialsActivity.class, new BundleBuilder().put("quiz_id", contentBean.quiz_id).put("type", "listitem").getBundle()));
        holder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the "myquest" tag and the quiz id; this adapter itself does not
                // remove the item from data.
                new DeleteHintsDialog(context,"myquest",contentBean.quiz_id).show();
            }
        });
        // Listeners are set again on every bind so a recycled holder reports its current item. The
        // position reported is the one passed to this bind call.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, contentBean, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holder for one result row. Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.circle_avator)
        CircleImageView circleAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.image_delete)
        ImageView imageDelete;
        @BindView(R.id.answer_wen_tv)
        TextView answerWenTv;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_will)
        TextView tvWill;
        @BindView(R.id.item_level)
        ImageView itemLevel;
        @BindView(R.id.relative)
        LinearLayout relative;

        VHolder(View itemView) {
            super(itemView);
            // A binding failure is caught and printed, so construction still returns a holder, and
            // any fields left unbound stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
