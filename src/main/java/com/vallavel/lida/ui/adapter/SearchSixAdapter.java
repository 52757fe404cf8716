/*
 * Fills rows of a post search result list from Condition items held in the base adapter's data
 * list. bindHolder walks each row through its parts in order: the text, the head view with its
 * avatar, the feature bar, the attachments (image grid, sound, video) and the comment block. It
 * then sets the tap handlers and the arrow menu. Several parts keep a tag on their view holding
 * what was last loaded, so a recycled holder reloads data only when that key changes. The
 * presenter given to the constructor goes to the feature bar and the arrow menu dialog, and every
 * row's text view shares positionStates.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.callback.RestuseCallback;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.SearchSixPresenter;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.ConditionfeaturesView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.umeng.analytics.MobclickAgent;

public class SearchSixAdapter extends BaseAdapter {
    /**
     * The logged-in user id, read once at construction. When binding, it decides whether the arrow
     * menu is shown.
     */
    String currentUserId;
    Context hostContext;
    /**
     * Owned by the adapter and passed with each row's position to the text view, so whatever the
     * view records there outlives a holder being recycled.
     */
    SparseArray<Integer> positionStates;
    private SearchSixPresenter conditionPresenter;

    public SearchSixAdapter(Context context, SearchSixPresenter conditionPresenter) {
        super(context);
        this.hostContext = context;
        positionStates = new SparseArray<>();
        // SpUtils.getInstance is called before each getString in this file.
        SpUtils.getInstance();
        currentUserId = SpUtils.getString("user_id");
        this.conditionPresenter = conditionPresenter;
    }

    @Override
    public IRecyclerViewHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_six, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final VHolder viewHolder = (VHolder) holder;
        final Condition condition = (Condition) data.get(position);
        // talk_content is the text handed to the feature bar; it stays "" when the text view is
        // hidden.
        String talk_content = "";
        // The text view is hidden only when talk_name is null and content is null or empty. For
        // example, talk_name null with content "" hides it. talk_name "" with content "" still
        // shows it and takes the plain-content branch.
        if ((condition.talk_name == null && TextUtils.isEmpty(condition.talk_name) && condition.content == null && TextUtils.isEmpty(condition.content))
                || (condition.talk_name == null && TextUtils.isEmpty(condition.content))) {
            viewHolder.disPlayTextView.setVisibility(View.GONE);
        } else {
            viewHolder.disPlayTextView.setVisibility(View.VISIBLE);
            if (condition.talk_name == null || TextUtils.isEmpty(condition.talk_name)) {
                viewHolder.disPlayTextView.choseDisplay(condition.content, position, positionStates);
                talk_content = condition.content;
            } else {
                viewHolder.disPlayTextView.choseLabel("0", condition.talk_name, condition.content, position, positionStates);
                // The label form wraps the topic name in the well_no string on both sides and then
                // appends the content, with null content treated as "". For example, talk_name
                // "run" and content "hi" give well_no + "run" + well_no + "hi".
                talk_content = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + (condition.content == null ? "" : condition.content);
            }

        }

        // The glide_tag_id tag holds the avatar URL last loaded into this image view, or null
        // after a default avatar was shown. A null or empty tag, or one that differs from
        // user_avatar, leads to a new load or the default image; an equal tag skips the image
        // work.
        Object imgagetag = viewHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
        if (imgagetag == null || imgagetag == "") {
            if (TextUtils.isEmpty(condition.user_avatar) || (!condition.user_avatar.contains("http") && !condition.user_avatar.contains("https"))) {
                viewHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
                viewHolder.dynamicheadview.setData(condition);
            } else {
                // The features bar gets new data here only in this URL branch. A default-avatar
                // row sets the head view data and clears the tag.
                ImageLoader.loadImage(context, condition.user_avatar, viewHolder.dynamicheadview.getImgAvatar(), null, true);

                viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                viewHolder.dynamicheadview.setData(condition);
                viewHolder.conditionFeatures.setData(condition, position, conditionPresenter, talk_content, "2","5");
            }
        } else if (!((String) imgagetag).equals(condition.user_avatar)) {
            if (TextUtils.isEmpty(condition.user_avatar) || (!condition.user_avatar.contains("http") && !condition.user_avatar.contains("https"))) {
                viewHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
                viewHolder.dynamicheadview.setData(condition);
            } else {
                ImageLoader.loadImage(context, condition.user_avatar, viewHolder.dynamicheadview.getImgAvatar(), null, true);
                viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                viewHolder.dynamicheadview.setData(condition);
                viewHolder.conditionFeatures.setData(condition, position, conditionPresenter, talk_content, "2","5");
            }
        }
        // The head view data is set on every bind, whichever avatar branch ran.
        viewHolder.dynamicheadview.setData(condition);

        // The like image's tag is read under like_click_tag_id. When it is null, empty or not
        // equal to the post's user_id, the feature bar gets this row's data again.
        Object drawtag = viewHolder.conditionFeatures.getImageLikeClick().getTag(R.id.like_click_tag_id);
        if (drawtag == null || drawtag == "") {
            viewHolder.conditionFeatures.setData(condition, position, conditionPresenter, talk_content, "2","5");
            viewHolder.conditionFeatures.getImageLikeClick().setTag(condition.user_id);
        } else {
            String tempdrawtag = (String) drawtag;
            // The stored tag must be a String, and condition.user_id must not be null for this
            // comparison.
            if (!condition.user_id.equals(tempdrawtag)) {
                viewHolder.conditionFeatures.setData(condition, position, conditionPresenter, talk_content, "2","5");
                viewHolder.conditionFeatures.getImageLikeClick().setTag(condition.user_id);
            }
        }
        // affix_type "1" shows the image grid, "2" the video and "3" the sound view, when the
        // attachment is present. Any other value hides each of them.
        if ("1".equals(condition.affix_type) && condition.images != null && condition.images.size() > 0) {
            viewHolder.layout_nine_grid.setVisibility(View.VISIBLE);
            if (condition.images != null && condition.images.size() > 0) {
                // Every image-grid row is bound with setIsShowAll(false) before its URL list is
                // passed in.
                viewHolder.layout_nine_grid.setIsShowAll(false);
                viewHolder.layout_nine_grid.setUrlList(condition.images);
            }
        } else {
            viewHolder.layout_nine_grid.setVisibility(View.GONE);
        }
        if (condition.affix_type == null) {
            if (viewHolder.conditionsound != null)
                viewHolder.conditionsound.setVisibility(View.GONE);
        } else if (condition.affix_type.equals("3") && !TextUtils.isEmpty(condition.affix)) {
            if (!TextUtils.isEmpty(condition.affix)) {
                viewHolder.conditionsound.setVisibility(View.VISIBLE);
                // The affix string goes to the sound view, which is shown only when that string is
                // non-empty.
                viewHolder.conditionsound.setData(condition.affix);
            }
        } else {
            if (viewHolder.conditionsound != null)
                viewHolder.conditionsound.setVisibility(View.GONE);
        }
        if (condition.affix_type != null) {
            if (condition.affix_type.equals("2")) {
                viewHolder.conditionvideo.setVisibility(View.VISIBLE);
                // A list that prints as "[]" is empty, so the video view gets the first image only
                // when one exists, and null otherwise.
                if (condition.images != null && !condition.images.toString().equals("[]")) {
                    viewHolder.conditionvideo.setData(condition.images.get(0), hostContext);
                } else {
                    viewHolder.conditionvideo.setData(null, hostContext);
                }
                // The listener passes the first image when tapped, or "" when the row has no
                // image.
                viewHolder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The player screen receives the affix under "url", taken from the item
                        // captured at this bind.
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder()
                                .put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : "")
                                .put("url", condition.affix)
                                .getBundle());
                    }
                });
            } else {
                viewHolder.conditionvideo.setVisibility(View.GONE);
            }
        } else {
            viewHolder.conditionvideo.setVisibility(View.GONE);
        }
        // The comment view caches the post's twitter_id with the first comment's name under
        // image_tag_id. Its data is reset only when that key changes.
        Object commenttag = viewHolder.conditionComment.getTag(R.id.image_tag_id);
        if (commenttag == null || commenttag == "") {
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
                viewHolder.conditionComment.setVisibility(View.VISIBLE);
                viewHolder.conditionComment.setData(condition);
                // Example key: twitter_id 42 and first comment name "Ann" give "42Ann"; a null
                // name gives "42null".
                viewHolder.conditionComment.setTag(R.id.image_tag_id, String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name);
            } else {
                viewHolder.conditionComment.setVisibility(View.GONE);
            }
        } else {
            String tempcommenttag = (String) commenttag;
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
                viewHolder.conditionComment.setVisibility(View.VISIBLE);
                // The key combines the post's twitter_id with the first comment's name.
                if (!(String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name).equals(tempcommenttag)) {
                    viewHolder.conditionComment.setData(condition);
                    viewHolder.conditionComment.setTag(R.id.image_tag_id, String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name);
                }
            } else {
                // Rows without comments hide the block but keep the old tag, so a later row with
                // comments compares against that tag.
                viewHolder.conditionComment.setVisibility(View.GONE);
            }
        }

        // setTextInfo runs on every bind, outside the key check.
        viewHolder.conditionComment.setTextInfo(condition);
        // Tapping the post text opens the detail screen with this post's twitter_id.
        viewHolder.disPlayTextView.getContentv().setOnClickListener(view ->
                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                        new BundleBuilder()
                                .put("twitter_id", condition.twitter_id)
                                .getBundle())
        );

        viewHolder.dynamicheadview.setOnClickListener(view -> {
            SpUtils.getInstance();
            // The id is read at tap time rather than taken from currentUserId. Own posts log
            // Need_Dynamic5 and open PersonsConditionActivity with type "3". Other users' posts
            // log Need_Dynamic4 and open TaConditionActivity with their user_id and type "1".
            String userId = SpUtils.getString("user_id");
            if (condition.user_id.equals(userId)) {
                MobclickAgent.onEvent(getContext(), "Need_Dynamic5");

                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class,
                        new BundleBuilder()
                                .put("type", "3")
                                .getBundle());

            } else {
                MobclickAgent.onEvent(getContext(), "Need_Dynamic4");

                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class,
                        new BundleBuilder()
                                .put("user_id", condition.user_id)
                                .put("type", "1")
                                .getBundle());
            }
        });
        // Other taps on the row pass the bound position, the Condition item and the view to the
        // listener set on the base adapter, when one is set.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, condition, view);
            }
        });
        // The arrow menu is hidden on the current user's own posts, judged against the id read at
        // construction.
        if (currentUserId.equals(condition.user_id)) {
            viewHolder.dynamicheadview.getImageBottom().setVisibility(View.GONE);
        } else {
            viewHolder.dynamicheadview.getImageBottom().setVisibility(View.VISIBLE);
            viewHolder.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                // The arrow points upward while the dialog is up; the callback given to the dialog
                // sets it back to the gray downward arrow.
                viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                SpUtils.getInstance();
                String userId = SpUtils.getString("user_id");
                if (userId.equals(condition.user_id)) {
                    // Mode "1" is passed when the stored user id equals the post's owner, and "2"
                    // otherwise. Inside the lambda, this refers to the adapter itself.
                    DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, conditionPresenter, "1", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, conditionPresenter, "2", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                }
            });

        }

    }

    /**
     * Holds the row's text, image grid, feature bar, comment block, two layouts, sound, video and
     * head views, which ButterKnife fills through the generated binding class.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layout_nine_grid;
        @BindView(R.id.condition_features)
        ConditionfeaturesView conditionFeatures;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.lay_a)
        LinearLayout layA;

        VHolder(View view) {
            super(view);
            try {
                // If binding throws, the stack trace is printed and the holder is created with its
                // fields unset.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
