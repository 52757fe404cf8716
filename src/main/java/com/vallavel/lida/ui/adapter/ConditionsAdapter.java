/*
 * Feeds a RecyclerView with feed posts (Condition). Each row shows an author header, plain or
 * labelled text, an image grid, a video or sound attachment, likes and comments.
 * onCreateViewHolder inflates a VHolder, and onBindViewHolder delegates to bindHolder, which reads
 * data.get(position) and sets every widget. bindHolder stores the avatar URL and a comment key in
 * view tags so recycled rows can skip reloading unchanged content. Click handlers set on each bind
 * open detail, profile or video screens or a ConditionDialog. insertToFirst can place a new post
 * at insertPosition instead of at the top.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.widget.ConditionCenterFunctionView;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.PraiseListView;
import com.vallavel.lida.ui.widget.dialog.ConditionDialog;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.umeng.analytics.MobclickAgent;

public class ConditionsAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Passed with the row position to each row's DisplayTextView in bindHolder; this class only
     * forwards it.
     */
    SparseArray<Integer> selectedPositions;
    /**
     * Index used by insertToFirst for the next item; -1 selects the base class behaviour. As an
     * int field it starts at 0, so the first call takes the indexed branch with index 0 and then
     * resets it to -1.
     */
    int insertPosition;
    @Override
    public void remove(int position) {
        super.remove(position);
    }

    @Override
    public void insertToFirst(Object item) {
        int i = this.insertPosition;
        if (i == -1) {
            super.insertToFirst(item);
        } else {
            // Inserts straight into the backing list and notifies the insert. It then rebinds
            // every row from that index to the end, because the positions captured by click
            // listeners in bindHolder shift by one. Example: insertPosition 2 and 11 items after
            // the insert gives notifyItemRangeChanged(2, 9), which covers rows 2 to 10.
            getData().add(i, item);
            this.getAdapter().notifyItemInserted(this.insertPosition);
            this.notifyItemRangeChanged(this.insertPosition, this.getItemCount() - this.insertPosition);
            // Reset so later inserts use the base behaviour until insertPosition is set again.
            this.insertPosition = -1;
        }
    }

    protected ConditionsAdapter() {
        super(null);
    }

    /**
     * Field names and ids here must match those used by ConditionsAdapter$VHolder_ViewBinding.
     */
    public static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_features)
        ConditionCenterFunctionView conditionFeatures;
        @BindView(R.id.praise_list)
        PraiseListView praiseList;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;

        VHolder(View view) {
            super(view);
            try {
                // A binding failure is printed and swallowed, so the fields can stay null.
                // bindHolder null-checks only conditionsound.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row's root view are not turned
        // into LayoutParams here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_conditions, null);
        return new VHolder(view);
    }

    /**
     * Does nothing for a null holder. Each visibility is set in both directions so a recycled row
     * never keeps widgets from its previous post.
     */
    public void bindHolder(IRecyclerViewHolder viewHolder, int position) {

        VHolder holder = null;
        if (viewHolder != null) {
            holder = (VHolder) viewHolder;
            // The data list must hold only Condition objects, or this cast throws.
            Condition condition = (Condition) data.get(position);

            // Read before anything is set, this tag holds the avatar URL last loaded into this
            // recycled image view, or null.
            Object object = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);

            String content;
            if (!TextUtils.isEmpty(condition.talk_name)) {
                // A non-empty talk_name switches the text view to label rendering with name and
                // content. Otherwise only the content is displayed. A null content becomes an
                // empty string in the composed string.
                holder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, selectedPositions);
                content = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + (condition.content == null ? "" : condition.content);
            } else {
                holder.disPlayTextView.choseDisplay(condition.content, position, selectedPositions);
                content = condition.content;
            }
            // The avatar is loaded only when the view has no tag yet or its tag differs from this
            // row's avatar. Only values containing "http" are loaded, tagged and pushed to the
            // head view. Anything else shows the default avatar and clears the tag.
            if (object == null || object == "") {
                if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                    ImageLoader.load(context, condition.user_avatar, holder.dynamicheadview.getImgAvatar(), null, true);
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                    holder.dynamicheadview.setData(condition);
                } else {
                    holder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                }
            } else if (!((String) object).equals(condition.user_avatar)) {
                if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                    ImageLoader.load(context, condition.user_avatar, holder.dynamicheadview.getImgAvatar(), null, true);
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                    holder.dynamicheadview.setData(condition);
                } else {
                    holder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
                }

            }
            // Runs on every bind, so the header shows the current post even when the avatar load
            // above was skipped.
            holder.dynamicheadview.setData(condition);

            //最赞列表
            holder.praiseList.setConditionListData(condition);
            // The like count comes straight from condition.likes.
            holder.praiseList.setDataCount(condition.likes);

            // The grid is shown only for affix_type "1" with at least one image.
            // setIsShowAll(false) is applied before the URL list is handed over.
            if ("1".equals(condition.affix_type) && condition.images != null && condition.images.size() > 0) {
                holder.layoutNineGrid.setVisibility(View.VISIBLE);
                holder.layoutNineGrid.setIsShowAll(false);
                holder.layoutNineGrid.setUrlList(condition.images);
            } else
                holder.layoutNineGrid.setVisibility(View.GONE);

            // A null affix_type is handled first because calling equals on it would throw. Only
            // "3" shows the sound widget, and affix is its data.
            if (condition.affix_type == null) {
                if (holder.conditionsound != null)
                    holder.conditionsound.setVisibility(View.GONE);
            } else {
                if (condition.affix_type.equals("3")) {
                    holder.conditionsound.setVisibility(View.VISIBLE);
                    holder.conditionsound.setData(condition.affix);
                } else {
                    if (holder.conditionsound != null)
                        holder.conditionsound.setVisibility(View.GONE);
                }
            }

            if (condition.affix_type != null) {
                // Only "2" shows the video widget. Any other type, or a null type, hides it.
                if (condition.affix_type.equals("2")) {
                    holder.conditionvideo.setVisibility(View.VISIBLE);
                    // An empty list (toString "[]") is passed as a null cover. Otherwise the first
                    // image is the cover.
                    if (condition.images == null || condition.images.toString().equals("[]"))
                        holder.conditionvideo.setData(null, context);
                    else
                        holder.conditionvideo.setData(condition.images.get(0), context);


                    // The listener is replaced on every bind. It starts VideoPlayActivity with
                    // "imagesurl" set to the first image or null, and "url" set to affix.
                    holder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.startActivityWithBundle(context,
                                    VideoPlayActivity.class, new BundleBuilder().put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : null).put("url", condition.affix).getBundle());
                        }
                    });

                } else {
                    //不是视频就隐藏掉视频控件
                    holder.conditionvideo.setVisibility(View.GONE);
                }
            } else {
                holder.conditionvideo.setVisibility(View.GONE);
            }

            // The comment block is tagged with the post's twitter_id and the first commenter's
            // name. setData runs again only when that key differs from the tag.
            Object objectname = holder.conditionComment.getTag(R.id.image_tag_id);
            // An absent tag means this view has not shown comments since it was created or since
            // its last tag was stored.
            if (objectname == null || objectname == "") {
                if (condition.comment_list != null && condition.comment_list.size() > 0) {
                    holder.conditionComment.setVisibility(View.VISIBLE);
                    holder.conditionComment.setData(condition);
                    holder.conditionComment.setTag(R.id.image_tag_id, String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name);
                } else {
                    holder.conditionComment.setVisibility(View.GONE);
                }
            } else {
                if (condition.comment_list != null && condition.comment_list.size() > 0) {
                    holder.conditionComment.setVisibility(View.VISIBLE);
                    // When the key matches the tag, the empty statement keeps the existing comment
                    // content and only visibility is refreshed.
                    if ((String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name).equals((String) objectname))
                        ;
                    else {
                        holder.conditionComment.setData(condition);
                        holder.conditionComment.setTag(R.id.image_tag_id, String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name);
                    }
                } else {
                    holder.conditionComment.setVisibility(View.GONE);
                }
            }

            // Runs on every bind, regardless of whether the tag check skipped setData.
            holder.conditionComment.setTextInfo(condition);

            // These listeners capture condition and position from this bind. They stay correct
            // only while rows are rebound after position changes, which insertToFirst provides.
            holder.disPlayTextView.setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", condition.twitter_id).getBundle());
            });
            holder.dynamicheadview.setOnClickListener(v -> {
                // The stored user_id decides the target. The post's own author gets
                // PersonsConditionActivity with type "3". Anyone else triggers an analytics event
                // and opens TaConditionActivity with that user_id and type "1". condition.user_id
                // must be non-null.
                SpUtils.init();
                String userId = SpUtils.getString("user_id");
                if (condition.user_id.equals(userId)) {
                    ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                    ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                }
            });
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, condition, view);
            });
            holder.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                // Casts context to Activity and presenter to TwitterPresenter2, so the adapter
                // needs both of those types to be in place when the button is tapped.
                new ConditionDialog((Activity) context, (TwitterPresenter2) presenter, condition.user_id, condition.is_friend, condition.twitter_id, condition.name, condition.talk_name, condition.content).show();
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns a VHolder, which bindHolder then casts
        // again.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
