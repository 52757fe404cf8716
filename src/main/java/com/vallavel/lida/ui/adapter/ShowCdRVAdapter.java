/*
 * Renders a feed of Condition posts. Each row has a header, text with an optional topic, one
 * attachment kind, likes, comments and an action bar. RecyclerView's create and bind calls go to
 * createItemHolder and bindItemHolder, and bindItemHolder reads the Condition at the position from
 * the inherited data list and fills each section in turn. The avatar and comment views carry tags
 * recording what was last shown, so a recycled holder can skip reloading. pendingInsertPosition
 * changes where insertToFirst places the next item.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter;
import com.vallavel.lida.ui.widget.ConditionCenterFunctionView;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.PraiseListView;
import com.vallavel.lida.ui.widget.dialog.ConditionDialog;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.umeng.analytics.MobclickAgent;

public class ShowCdRVAdapter extends BaseAdapter {
    public int selectedIndex = 0;
    /**
     * Created once and handed, with each row's position, to DisplayTextView on every bind.
     * Whatever is recorded there is shared by all rows and survives holder recycling.
     */
    SparseArray<Integer> selectionMap;
    // 待插入的位置，为-1时插入到首位
    int pendingInsertPosition = -1;
    /**
     * Read once from SpUtils key "user_id" when the adapter is built. Each post's user_id is
     * compared with it to choose own-post behaviour.
     */
    private final String currentUserId;

    public ShowCdRVAdapter(Context context, TwitterPresenter presenter) {
        super(context, presenter);
        hostContext = context;
        selectionMap = new SparseArray<>();
        currentUserId = SpUtils.getInstance().getString("user_id");
    }

    Context hostContext;

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(context).inflate(R.layout.item_conditions, null);
        return new VHolder(vh);
    }

    public void bindItemHolder(IRecyclerViewHolder vh, int position) {
        if (vh != null) {
            final VHolder vHolder = (VHolder) vh;
            final Condition condition = (Condition) data.get(position);
            // 加载的图片
            Object oldAvatar = vHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            String twitterMsg = "";
            // 1.文本信息
            if (TextUtils.isEmpty(condition.content) && TextUtils.isEmpty(condition.talk_name)) { // 文字内容为空
                vHolder.disPlayTextView.setVisibility(View.GONE);
            } else {
                vHolder.disPlayTextView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(condition.talk_name)) { // 有话题
                    // The message is the topic between two copies of the well_no string, then the
                    // content, or nothing if content is null. For example, talk_name "run" with
                    // null content yields well_no + "run" + well_no.
                    twitterMsg = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + (condition.content == null ? "" : condition.content);
                    vHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, selectionMap);
                } else { // 无话题
                    // Content is non-empty here, since the case where both fields are empty was
                    // handled above.
                    twitterMsg = condition.content;
                    vHolder.disPlayTextView.choseDisplay(condition.content, position, selectionMap);
                }
            }

            // 2.头像昵称时间信息
            if (oldAvatar != null && oldAvatar != "") {
                // With a recorded URL, the avatar is reloaded only when user_avatar differs. An
                // equal URL keeps the image already shown and skips the load.
                if (!((String) oldAvatar).equals(condition.user_avatar)) {
                    // Only URLs containing "http" are loaded. Anything else shows the default
                    // avatar and clears the tag.
                    if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                        ImageLoader.loadAvatar(context, condition.user_avatar, vHolder.dynamicheadview.getImgAvatar(), null, true);
                        // Storing the URL after starting the load lets the next bind of this
                        // holder spot an unchanged avatar.
                        vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                        vHolder.dynamicheadview.setData(condition);
                    } else {
                        vHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                        vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, "");
                    }
                }
            } else {
                if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                    ImageLoader.loadAvatar(context, condition.user_avatar, vHolder.dynamicheadview.getImgAvatar(), null, true);
                    vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                    vHolder.dynamicheadview.setData(condition);
                } else {
                    // This fallback leaves the tag as it was, unlike the one above.
                    vHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                }
            }
            // The header data and time are set on every bind, whichever avatar branch ran.
            vHolder.dynamicheadview.setData(condition);
            vHolder.dynamicheadview.setTime(condition.time, condition.position);

            // 3.功能栏，点赞等
            vHolder.conditionFeatures.setNEWData(condition, position, (TwitterPresenter) presenter, twitterMsg, "2");

            // 点赞列表
            vHolder.praiseList.setConditionListData(condition);
            vHolder.praiseList.setDataCount(condition.likes);
            // 图片放在这里
            if (condition.images != null && condition.images.size() > 0 && condition.affix_type.equals("1")) {
                // The grid shows only for affix_type "1" with at least one image. Such a post
                // without images shows none of the three attachment views.
                vHolder.layoutNineGrid.setVisibility(View.VISIBLE);
                vHolder.layoutNineGrid.setIsShowAll(false);
                vHolder.layoutNineGrid.setUrlList(condition.images);
                vHolder.conditionsound.setVisibility(View.GONE);
                vHolder.conditionvideo.setVisibility(View.GONE);
            } else {
                vHolder.layoutNineGrid.setVisibility(View.GONE);
            }

            // affix_type picks the attachment: "1" is images, "3" is sound and "2" is video. Each
            // of the three checks hides the other kinds' views, so only the matching one ends up
            // visible. Any other value hides all three, which matters when a recycled holder last
            // showed a different kind.
            if (condition.affix_type.equals("3")) {
                if (vHolder.conditionvideo != null) {
                    vHolder.conditionvideo.setVisibility(View.GONE);
                }
                vHolder.layoutNineGrid.setVisibility(View.GONE);
                vHolder.conditionsound.setVisibility(View.VISIBLE);
                vHolder.conditionsound.setData(condition.affix);
            } else {
                vHolder.conditionsound.setVisibility(View.GONE);
            }

            // 视频
            if (condition.affix_type.equals("2")) {
                if (vHolder.conditionsound != null) {
                    vHolder.conditionsound.setVisibility(View.GONE);
                }
                vHolder.layoutNineGrid.setVisibility(View.GONE);
                vHolder.conditionvideo.setVisibility(View.VISIBLE);
                if (condition.images != null && !condition.images.toString().equals("[]") && condition.images.size() > 0) {
                    // Only the first image is passed to the video view; with no images it gets
                    // null.
                    vHolder.conditionvideo.setData(condition.images.get(0), hostContext);
                } else {
                    vHolder.conditionvideo.setData(null, hostContext);
                }
                // The handler reads images when tapped. It then opens VideoPlayActivity with the
                // first image as imagesurl, or "" when there is none, and with affix as url.
                vHolder.conditionvideo.getFrameLayout().setOnClickListener(v -> {
                    if (condition.images != null && condition.images.size() > 0) {
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder().put("imagesurl", condition.images.get(0)).put("url", condition.affix).getBundle());
                    } else {
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder().put("imagesurl", "").put("url", condition.affix).getBundle());
                    }
                });
            } else {
                vHolder.conditionvideo.setVisibility(View.GONE);
            }

            // The image_tag_id tag on the comment view records the value stored at its last bind
            // with comments.
            Object oldTwitterId = vHolder.conditionComment.getTag(R.id.image_tag_id);
            if (oldTwitterId != null && oldTwitterId != "") {
                String twitter_id = (String) oldTwitterId;
                // Visibility follows comment_list on every bind, even when setData is skipped
                // below.
                if (condition.comment_list != null && condition.comment_list.size() > 0) {
                    vHolder.conditionComment.setVisibility(View.VISIBLE);
                    // setData runs again only when the first comment's twitter_id differs from the
                    // stored tag. This path then stores the first comment's name as the tag.
                    if (!condition.comment_list.get(0).twitter_id.equals(twitter_id)) {
                        vHolder.conditionComment.setData(condition);
                        vHolder.conditionComment.setTag(R.id.image_tag_id, condition.comment_list.get(0).name);
                    }
                } else {
                    vHolder.conditionComment.setVisibility(View.GONE);
                }
            } else {
                if (condition.comment_list != null && condition.comment_list.size() > 0) {
                    vHolder.conditionComment.setVisibility(View.VISIBLE);
                    vHolder.conditionComment.setData(condition);
                    // A bind with no stored tag stores the first comment's twitter_id.
                    vHolder.conditionComment.setTag(R.id.image_tag_id, condition.comment_list.get(0).twitter_id);
                } else {
                    vHolder.conditionComment.setVisibility(View.GONE);
                }
            }
            // 回复列表文字
            vHolder.conditionComment.setTextInfo(condition);

            // The listener is replaced on every bind, so the detail screen gets this post's
            // twitter_id and position rather than a recycled holder's earlier ones.
            vHolder.disPlayTextView.getContentv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", condition.twitter_id).put("position", position).put("type", "ShowCdRVFragment").getBundle());
                }
            });
            // Own posts open PersonsConditionActivity with type "3". Other users' posts open
            // TaConditionActivity with their user_id and type "1". Each path logs its own
            // analytics event first.
            vHolder.dynamicheadview.setOnClickListener(v -> {
                if (condition.user_id.equals(currentUserId)) {
                    // 本人动态
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                    ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                    ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                }
            });
            vHolder.itemView.setOnClickListener(view -> {
                Log.e("adjafs", "vHolder.itemView");
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, condition, view);
                }
            });
            // 本人动态的话图标隐藏
            if (currentUserId.equals(condition.user_id)) {
                // Returning here skips attaching the menu listener, so this bind gives own posts
                // no dialog.
                vHolder.dynamicheadview.getImageBottom().setVisibility(View.GONE);
                return;
            }
            // Reset to visible because a recycled holder may have hidden it for an own post.
            vHolder.dynamicheadview.getImageBottom().setVisibility(View.VISIBLE);

            vHolder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                Log.e("adjafs", "vHolder.dynamicheadview");
                // context is cast to Activity, so the adapter has to be created with an Activity
                // context for this tap to work.
                new ConditionDialog((Activity) context, (TwitterPresenter) presenter, condition.user_id, condition.is_friend, condition.twitter_id, condition.name, condition.talk_name, condition.content).show();
            });

        }
    }

    @Override
    public void insertToFirst(Object item) {
        if (pendingInsertPosition == -1) {
            super.insertToFirst(item);
        } else {
            getData().add(pendingInsertPosition, item);
            getAdapter().notifyItemInserted(pendingInsertPosition);
            // Click lambdas capture position at bind time, and every item from the insert point
            // onward moves down one, so those rows are rebound. For example, a pending position of
            // 2 with 6 items after the insert rebinds 6 - 2 = 4 rows, positions 2 to 5.
            notifyItemRangeChanged(pendingInsertPosition, getItemCount() - pendingInsertPosition);
            pendingInsertPosition = -1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void remove(int position) {
        super.remove(position);
    }

    /**
     * Holds the eight section views of a post. ButterKnife.bind fills them; an exception there is
     * printed and swallowed, and the holder is still created.
     */
    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;//头像部分
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.praise_list)
        PraiseListView praiseList;
        @BindView(R.id.condition_features)
        ConditionCenterFunctionView conditionFeatures;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
