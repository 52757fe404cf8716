/*
 * Lists training answers; each item shows the asker's avatar, name and time, the question text, a
 * source line and an optional preview of the first reply. bindHolder stores two values as tags on
 * the item's views: the avatar URL and the name of the first reply. It reloads the avatar, or
 * refills the ConditionCommentView, only when the bound bean holds a different value from the
 * stored one. The keyword given at construction goes to the comment view each time it is refilled.
 * When insertPosition is not -1, insertToFirst puts the new item at that index instead of using
 * the base behaviour, then resets the index to -1.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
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
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class AnswersFragmentAdapter extends BaseAdapter {
    /**
     * Passed to ConditionCommentView.setData with every reply preview; the constructor replaces
     * this default.
     */
    String keyword = "";
    /**
     * -1 means no position is pending. Any other value is a one-time index that the next
     * insertToFirst uses and then clears.
     */
    int insertPosition = -1;

    public AnswersFragmentAdapter(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the layout_ attributes on its root element
        // are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_answers_fragment, null);
        return new VHolder(itemView);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        final VHolder vHolder = ((VHolder) holder);
        final TrainAnswers answersBean = (TrainAnswers) data.get(position);
        // The avatar URL is cached as a tag so a recycled view only reloads when it changes
        Object tag = vHolder.imgAvatar.getTag(R.id.img_avatar);
        // No avatar URL is stored on this view yet. If the bean has no avatar, the error
        // background is shown and no tag is stored, so the next bind takes this branch again.
        if (tag == null || tag == "") {
            if (TextUtils.isEmpty(answersBean.user_avatar)) {
                vHolder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
            } else {
                ImageLoader.loadAvatar(getContext(), answersBean.user_avatar, vHolder.imgAvatar);
                vHolder.imgAvatar.setTag(R.id.img_avatar, answersBean.user_avatar);
            }
        } else {
            // The stored URL differs from the bean's. An empty new URL clears the image and the
            // tag and then shows the error background; any other URL is loaded and stored. When
            // the URLs match, nothing is reloaded.
            if (!((String) tag).equals(answersBean.user_avatar)) {
                if (TextUtils.isEmpty(answersBean.user_avatar)) {
                    vHolder.imgAvatar.setImageDrawable(null);
                    vHolder.imgAvatar.setTag(R.id.img_avatar, null);
                    vHolder.imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
                } else {
                    ImageLoader.loadAvatar(getContext(), answersBean.user_avatar, vHolder.imgAvatar);
                    vHolder.imgAvatar.setTag(R.id.img_avatar, answersBean.user_avatar);
                }
            }
        }

        vHolder.tvName.setText(answersBean.name);
        // A non-empty level other than "0" is parsed and used as levelIcons[level - 1]. For
        // example, "3" gives index 2, and a value that is not a number throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(answersBean.user_level) && !"0".equals(answersBean.user_level)) {
            vHolder.itemLevel.setVisibility(View.GONE);
            vHolder.itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(answersBean.user_level) - 1]);
        } else {
            vHolder.itemLevel.setVisibility(View.GONE);
        }
        vHolder.tvTime.setText(answersBean.addtime);
        vHolder.tvContent.setText(answersBean.question);
        // An empty cat_name uses the fixed "from article" text in place of the category name.
        if (!TextUtils.isEmpty(answersBean.cat_name)) {
            vHolder.tvFrom.setText("来自" + answersBean.cat_name);
        } else {
            vHolder.tvFrom.setText("来自文章");
        }


        // The name of the first reply, stored under image_tag_id, decides whether the comment view
        // has to be refilled.
        Object imageTag = vHolder.conditionComment.getTag(R.id.image_tag_id);
        if (imageTag == null || imageTag == "") {
            // On the first bind, a null answer hides both the separator and the preview. When
            // there is a non-empty reply list, the preview is filled and the first reply's name is
            // stored as its tag.
            if (answersBean.answer == null) {
                vHolder.line.setVisibility(View.GONE);
                vHolder.conditionComment.setVisibility(View.GONE);
            } else {
                vHolder.line.setVisibility(View.VISIBLE);
                if (answersBean.answer.list != null && answersBean.answer.list.size() > 0) {
                    vHolder.conditionComment.setVisibility(View.VISIBLE);
                    vHolder.conditionComment.setData(answersBean, keyword);
                    vHolder.conditionComment.setTag(R.id.image_tag_id, answersBean.answer.list.get(0).name);
                }
            }

        } else {
            String s = (String) imageTag;
            if (answersBean.answer == null) {
                vHolder.line.setVisibility(View.GONE);
                vHolder.conditionComment.setVisibility(View.GONE);
            } else {
                // A null or empty reply list hides both the separator and the preview, even though
                // a name is still stored as the tag.
                if (answersBean.answer.list != null && answersBean.answer.list.size() > 0) {
                    vHolder.line.setVisibility(View.VISIBLE);
                    vHolder.conditionComment.setVisibility(View.VISIBLE);
                    // The preview is refilled only when the first reply's name differs from the
                    // stored one; if the names match, the current content stays. That name must
                    // not be null.
                    if (!answersBean.answer.list.get(0).name.equals(s)) {
                        vHolder.conditionComment.setData(answersBean, keyword);
                        vHolder.conditionComment.setTag(R.id.image_tag_id, answersBean.answer.list.get(0).name);
                    }
                } else {
                    vHolder.line.setVisibility(View.GONE);
                    vHolder.conditionComment.setVisibility(View.GONE);
                }
            }
        }


        // The listener is set again on every bind, so a recycled view reports its current entry.
        // If no item listener is set, taps are ignored.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, answersBean, v);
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

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_level)
        ImageView itemLevel;
        @BindView(R.id.image_bottom)
        ImageView imageBottom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.lintime)
        LinearLayout lintime;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionSound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.line)
        LineView line;

        VHolder(View itemview) {
            super(itemview);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * With insertPosition at -1, the base insertion is used. Otherwise the item goes into the data
     * list at insertPosition, and every row from there to the end is marked changed so their bound
     * positions are refreshed. For example, with insertPosition 2 and getItemCount() returning 10
     * after the insert, rows 2 through 9 (8 rows) are marked changed, and the index then resets to
     * -1.
     */
    @Override
    public void insertToFirst(Object data) {
        if (insertPosition == -1) {
            super.insertToFirst(data);
        } else {
            getData().add(insertPosition, data);
            getAdapter().notifyItemInserted(insertPosition);
            notifyItemRangeChanged(insertPosition, getItemCount() - insertPosition);
            insertPosition = -1;
        }
    }
}
