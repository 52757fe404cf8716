/*
 * Feeds a RecyclerView of Condition posts and picks one of three row layouts from each post's
 * affix_type: "1" gets the image-grid row, "2" gets the video row, and anything else gets a
 * combined row. getItemViewType picks the type and createHolder inflates the matching layout and
 * holder. bindHolder casts back to that holder by the same type and fills the header, text, media
 * and action views. All rows share one selectedPositions map with DisplayTextView. Taps open the
 * detail screen, the video player, the arrow dialog or the item listener, and each uses the
 * position captured at bind time.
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
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.callback.RestuseCallback;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PersonsConditionAdapter extends BaseAdapter {

    /**
     * Context passed at construction. Video views receive it, and the text-click handler casts it
     * to Activity to finish it when showType is not "1".
     */
    private Context hostContext;
    /**
     * Decides whether tapping post text closes the host screen. The constructor always replaces
     * the default. "1" keeps the screen open, any other non-null value finishes it after the
     * detail activity starts, and null only starts the detail activity.
     */
    private String showType = "1";
    public int selectedIndex = 0;
    /**
     * Created once in the constructor and handed, with each row's position, to DisplayTextView on
     * every bind.
     */
    SparseArray<Integer> selectedPositions;
    String targetId = "";
    /**
     * Read once from the preferences key user_id when the adapter is built.
     */
    private final String userId;
    /**
     * Picks the type extra sent to ConditionDetailActivity and is passed to each row's action bar;
     * any value other than "4" or "7" sends an empty type.
     */
    private String pageType;//4他人主页,7个人主页


    public PersonsConditionAdapter(Context context, FeedPresenter feedPresenter, String type, String targetId, String pageType) {
        super(context, feedPresenter);
        hostContext = context;
        showType = type;
        // A fresh map per adapter instance, so separate adapters do not share row text state.
        SparseArray<Integer> selectedPositions = new SparseArray<>();
        this.selectedPositions = selectedPositions;
        userId = SpUtils.getInstance().getString("user_id");
        this.targetId = targetId;
        this.pageType = pageType;
    }

    /**
     * Holder for type 3 rows from item_conditions_person. It carries both a nine-grid and a video
     * view, so bindHolder hides each one unless affix_type calls for it.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView displaytextview;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.condition_features)
        DynamicFunctionView conditionFeatures;

        VHolder(View itemView) {
            super(itemView);
            // A failed bind is printed, not rethrown, so the holder is still created with its view
            // fields unset.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for type 1 rows from item_dynamic_images: header, text, nine-image grid and action
     * bar.
     */
    static class VHolderImages extends AutoLayoutViewHolder {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.dynamic_function)
        DynamicFunctionView dynamicFunction;

        VHolderImages(View itemView) {
            super(itemView);
            try {
                // A failed bind is printed, not rethrown, so the holder still comes back with
                // unset fields.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for type 2 rows from item_dynamic_video: header, text, video view and action bar.
     */
    static class VHolderVideo extends AutoLayoutViewHolder {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.dynamic_function)
        DynamicFunctionView dynamicFunction;

        VHolderVideo(View itemView) {
            super(itemView);
            try {
                // A failed bind is printed, not rethrown, so the holder still comes back with
                // unset fields.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the type from getItemViewType to a layout and holder: 1 gives images, 2 gives video,
     * and any other value gives the combined row. Rows are inflated with no parent, so the layout_
     * attributes on each layout's root are not applied.
     */
    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, null);
            return new VHolderImages(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, null);
            return new VHolderVideo(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_conditions_person, null);
            return new VHolder(view);
        }
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            // Assumes every element of data is a Condition.
            Condition data1 = (Condition) data.get(position);
            int type = getItemViewType(position);
            if (type == 1) { //图片
                VHolderImages holder0 = (VHolderImages) holder;
                // Text handed to the action bar. With talk_name set, it is the content (null
                // becomes "") followed by talk_name with the R.string.well_no text on both sides.
                // Without talk_name it is just the content, and it is "" when both are empty. With
                // W for the well_no text, content "Hi" and talk_name "run" give "HiWrunW"; null
                // content with "run" gives "WrunW".
                String avar;
                String temp1 = "";
                // Whichever branch runs, the avatar tag is overwritten with this post's twitter_id
                // before the header is filled.
                String avarUrl = (String) holder0.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id);
                if (avarUrl != null && avarUrl != "") {
                    holder0.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id, data1.twitter_id);
                    holder0.dynamicheadview.setHeaderData(data1);
                    // Text shows when content or talk_name is non-empty. A post with a topic goes
                    // through choseLabel with "1" and the topic; plain content goes through
                    // choseDisplay. Both receive the position and the shared selectedPositions
                    // map.
                    if (!TextUtils.isEmpty(data1.content) || !TextUtils.isEmpty(data1.talk_name)) {
                        holder0.disPlayTextView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data1.talk_name)) {
                            temp1 = (data1.content == null ? "" : data1.content) + getContext().getString(R.string.well_no) + data1.talk_name + getContext().getString(R.string.well_no);
                            holder0.disPlayTextView.choseLabel("1", data1.talk_name, data1.content, position, selectedPositions);
                        } else {
                            temp1 = data1.content;
                            holder0.disPlayTextView.choseDisplay(data1.content, position, selectedPositions);
                        }
                    } else {
                        holder0.disPlayTextView.setVisibility(View.GONE);
                    }

                    avar = temp1;
                } else if (avarUrl == null || avarUrl == "") {
                    holder0.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id, data1.twitter_id);

                    holder0.dynamicheadview.setHeaderData(data1);
                    String temp41 = "";
                    if (!TextUtils.isEmpty(data1.content) || !TextUtils.isEmpty(data1.talk_name)) {
                        holder0.disPlayTextView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data1.talk_name)) {

                            temp41 = (data1.content == null ? "" : data1.content) + getContext().getString(R.string.well_no) + data1.talk_name + getContext().getString(R.string.well_no);
                            holder0.disPlayTextView.choseLabel("1", data1.talk_name, data1.content, position, selectedPositions);
                        } else {
                            temp41 = data1.content;
                            holder0.disPlayTextView.choseDisplay(data1.content, position, selectedPositions);
                        }

                    } else {
                        holder0.disPlayTextView.setVisibility(View.GONE);
                    }
                    avar = temp41;
                } else {
                    avar = "";
                }
                // Reapplies the rule from the branches above, so final visibility depends only on
                // content and talk_name.
                if (TextUtils.isEmpty(data1.talk_name) && TextUtils.isEmpty(data1.content)) {
                    holder0.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder0.disPlayTextView.setVisibility(View.VISIBLE);
                }

                // Tapping the arrow turns its icon upward and opens this post's dialog, passing
                // the presenter, "1", the position and this adapter. The callback resets the icon
                // to the gray down arrow.
                holder0.dynamicheadview.getImageBottom().setOnClickListener((v) -> {
                    holder0.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder0.dynamicheadview.getImageBottom(), data1, (FeedPresenter) presenter, "1", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            holder0.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                });
                // The grid shows only for a non-empty image list on affix_type "1", with
                // setIsShowAll(false) applied before the URLs are set. Otherwise it is hidden so a
                // recycled row keeps no old images.
                if (data1.images != null && data1.images.size() > 0 && data1.affix_type.equals("1")) {
                    holder0.layoutNineGrid.setIsShowAll(false);
                    holder0.layoutNineGrid.setUrlList(data1.images);
                    holder0.layoutNineGrid.setVisibility(View.VISIBLE);
                } else {
                    holder0.layoutNineGrid.setVisibility(View.GONE);
                }
                // The action bar receives the post, its bind-time position, the presenter, the
                // composed text, pageType and this adapter.
                holder0.dynamicFunction.setData(data1, position, (FeedPresenter) presenter, avar, pageType, this);
                // Tapping the text opens ConditionDetailActivity with twitter_id, position and a
                // type from pageType: "4" gives TaConditionActivity, "7" gives
                // PersonsConditionActivity, anything else gives "". Then, if showType is non-null
                // and not "1", hostContext is cast to Activity and finished, so it must be an
                // Activity in that mode.
                holder0.disPlayTextView.getContentv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = "";
                        if (pageType.equals("4")) {
                            type = "TaConditionActivity";
                        }
                        if (pageType.equals("7")) {
                            type = "PersonsConditionActivity";
                        }
                        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", data1.twitter_id).put("position", position).put("type", type).getBundle());
                        if (showType == null) {
                            return;
                        }
                        if (!showType.equals("1") && hostContext != null) {
                            Activity activity = (Activity) hostContext;
                            activity.finish();
                        }
                    }
                });
                // A row tap goes to the item listener if one is set, with the position and post
                // captured when this row was bound.
                holder0.itemView.setOnClickListener((v) -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data1, v);
                    }
                });
            } else if (type == 2) {
                // Video rows bind the header, text, arrow dialog, text click and row click the
                // same way image rows do; only the media pane differs.
                VHolderVideo holder0 = (VHolderVideo) holder;
                String avar;
                String temp1 = "";
                // Whichever branch runs, the avatar tag is overwritten with this post's twitter_id
                // before the header is filled.
                String avarUrl = (String) holder0.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id);
                if (avarUrl != null && avarUrl != "") {
                    holder0.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id, data1.twitter_id);
                    holder0.dynamicheadview.setHeaderData(data1);
                    if (!TextUtils.isEmpty(data1.content) || !TextUtils.isEmpty(data1.talk_name)) {
                        holder0.disPlayTextView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data1.talk_name)) {
                            temp1 = (data1.content == null ? "" : data1.content) + getContext().getString(R.string.well_no) + data1.talk_name + getContext().getString(R.string.well_no);
                            holder0.disPlayTextView.choseLabel("1", data1.talk_name, data1.content, position, selectedPositions);
                        } else {
                            temp1 = data1.content;
                            holder0.disPlayTextView.choseDisplay(data1.content, position, selectedPositions);
                        }
                    } else {
                        holder0.disPlayTextView.setVisibility(View.GONE);
                    }

                    avar = temp1;
                } else if (avarUrl == null || avarUrl == "") {
                    holder0.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id, data1.twitter_id);

                    holder0.dynamicheadview.setHeaderData(data1);
                    String temp41 = "";
                    if (!TextUtils.isEmpty(data1.content) || !TextUtils.isEmpty(data1.talk_name)) {
                        holder0.disPlayTextView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data1.talk_name)) {

                            temp41 = (data1.content == null ? "" : data1.content) + getContext().getString(R.string.well_no) + data1.talk_name + getContext().getString(R.string.well_no);
                            holder0.disPlayTextView.choseLabel("1", data1.talk_name, data1.content, position, selectedPositions);
                        } else {
                            temp41 = data1.content;
                            holder0.disPlayTextView.choseDisplay(data1.content, position, selectedPositions);
                        }
                    } else {
                        holder0.disPlayTextView.setVisibility(View.GONE);
                    }
                    avar = temp41;
                } else {
                    avar = "";
                }
                // Reapplies the text visibility rule, so the final state depends only on content
                // and talk_name.
                if (TextUtils.isEmpty(data1.talk_name) && TextUtils.isEmpty(data1.content)) {
                    holder0.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder0.disPlayTextView.setVisibility(View.VISIBLE);
                }

                holder0.dynamicheadview.getImageBottom().setOnClickListener((v) -> {
                    holder0.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder0.dynamicheadview.getImageBottom(), data1, (FeedPresenter) presenter, "1", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            holder0.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                });
                // The video pane shows for affix_type "2" and uses the first image as its cover,
                // or null when there are no images. Any other affix_type hides it.
                if (data1.affix_type.equals("2")) {
                    holder0.conditionvideo.setVisibility(View.VISIBLE);
                    if (data1.images != null && !data1.images.toString().equals("[]") && data1.images.size() > 0) {
                        holder0.conditionvideo.setData(data1.images.get(0), hostContext);
                    } else {
                        holder0.conditionvideo.setData(null, hostContext);
                    }
                    // A tap opens VideoPlayActivity with the cover URL, or "" when there are no
                    // images, and with affix as the video URL.
                    holder0.conditionvideo.getFrameLayout().setOnClickListener((v) -> {
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder().put("imagesurl", data1.images != null && data1.images.size() > 0 ? data1.images.get(0) : "").put("url", data1.affix).getBundle());
                    });
                } else {
                    holder0.conditionvideo.setVisibility(View.GONE);
                }
                // The action bar receives the composed text, the bind-time position, pageType and
                // this adapter, as in image rows.
                holder0.dynamicFunction.setData(data1, position, (FeedPresenter) presenter, avar, pageType, this);
                // Same detail navigation as image rows. A non-null showType other than "1"
                // finishes hostContext as an Activity.
                holder0.disPlayTextView.getContentv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = "";
                        if (pageType.equals("4")) {
                            type = "TaConditionActivity";
                        }
                        if (pageType.equals("7")) {
                            type = "PersonsConditionActivity";
                        }
                        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", data1.twitter_id).put("position", position).put("type", type).getBundle());
                        if (showType == null) {
                            return;
                        }
                        if (!showType.equals("1") && hostContext != null) {
                            Activity activity = (Activity) hostContext;
                            activity.finish();
                        }
                    }
                });
                // A row tap goes to the item listener if one is set, with the bind-time position
                // and post.
                holder0.itemView.setOnClickListener((v) -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data1, v);
                    }
                });

            } else {
                // Combined rows hide both media panes first, so a recycled holder never shows a
                // previous post's grid or video before the checks below decide.
                VHolder holder0 = (VHolder) holder;
                // Stays "" when both content and talk_name are empty; otherwise it is composed as
                // in the other two row types.
                String temp1 = "";
                holder0.layoutNineGrid.setVisibility(View.GONE);
                holder0.conditionVideo.setVisibility(View.GONE);
                String avarUrl = (String) holder0.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id);
                // The two branches below together cover every tag value. The visibility check
                // below still runs.
                if (avarUrl != null && avarUrl != "") {
                    // Both branches write this post's twitter_id into the avatar tag and fill the
                    // header the same way.
                    holder0.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id, data1.twitter_id);
                    holder0.dynamicheadview.setHeaderData(data1);
                    if (!TextUtils.isEmpty(data1.content) || !TextUtils.isEmpty(data1.talk_name)) {
                        holder0.displaytextview.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data1.talk_name)) {
                            temp1 = (data1.content == null ? "" : data1.content) + getContext().getString(R.string.well_no) + data1.talk_name + getContext().getString(R.string.well_no);
                            holder0.displaytextview.choseLabel("1", data1.talk_name, data1.content, position, selectedPositions);
                        } else {
                            temp1 = data1.content;
                            holder0.displaytextview.choseDisplay(data1.content, position, selectedPositions);
                        }
                    } else {
                        holder0.displaytextview.setVisibility(View.GONE);
                    }

                } else if (avarUrl == null || avarUrl == "") {
                    holder0.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id, data1.twitter_id);

                    holder0.dynamicheadview.setHeaderData(data1);
                    if (!TextUtils.isEmpty(data1.content) || !TextUtils.isEmpty(data1.talk_name)) {
                        holder0.displaytextview.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data1.talk_name)) {
                            temp1 = (data1.content == null ? "" : data1.content) + getContext().getString(R.string.well_no) + data1.talk_name + getContext().getString(R.string.well_no);
                            holder0.displaytextview.choseLabel("1", data1.talk_name, data1.content, position, selectedPositions);
                        } else {
                            temp1 = data1.content;
                            holder0.displaytextview.choseDisplay(data1.content, position, selectedPositions);
                        }

                    } else {
                        holder0.displaytextview.setVisibility(View.GONE);
                    }
                }
                // Reapplies the text visibility rule after the branches, based only on content and
                // talk_name.
                if (TextUtils.isEmpty(data1.talk_name) && TextUtils.isEmpty(data1.content)) {
                    holder0.displaytextview.setVisibility(View.GONE);
                } else {
                    holder0.displaytextview.setVisibility(View.VISIBLE);
                }

                // Tapping the arrow opens the same dialog as the other row types and restores the
                // gray down arrow through the callback.
                holder0.dynamicheadview.getImageBottom().setOnClickListener((v) -> {
                    holder0.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder0.dynamicheadview.getImageBottom(), data1, (FeedPresenter) presenter, "1", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            holder0.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                });
                // Images show only for a non-empty list on affix_type "1", and the video pane is
                // hidden in that case.
                if (data1.images != null && data1.images.size() > 0 && data1.affix_type.equals("1")) {
                    //图片
                    holder0.layoutNineGrid.setIsShowAll(false);
                    holder0.layoutNineGrid.setUrlList(data1.images);
                    holder0.layoutNineGrid.setVisibility(View.VISIBLE);
                    holder0.conditionVideo.setVisibility(View.GONE);
                } else {
                    holder0.layoutNineGrid.setVisibility(View.GONE);
                }
                // On affix_type "2" the grid is hidden and the video pane shows. It uses the first
                // image as its cover, or null when there are no images, and a tap opens the
                // player.
                if (data1.affix_type.equals("2")) {
                    holder0.layoutNineGrid.setVisibility(View.GONE);
                    // 视频
                    holder0.conditionVideo.setVisibility(View.VISIBLE);
                    if (data1.images != null && !data1.images.toString().equals("[]") && data1.images.size() > 0) {
                        holder0.conditionVideo.setData(data1.images.get(0), hostContext);
                    } else {
                        holder0.conditionVideo.setData(null, hostContext);
                    }
                    holder0.conditionVideo.getFrameLayout().setOnClickListener((v) -> {
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder().put("imagesurl", data1.images != null && data1.images.size() > 0 ? data1.images.get(0) : "").put("url", data1.affix).getBundle());
                    });
                } else {
                    holder0.conditionVideo.setVisibility(View.GONE);
                }

                // This row passes temp1 directly to its action bar, built by the same rule as avar
                // in the other row types.
                holder0.conditionFeatures.setData(data1, position, (FeedPresenter) presenter, temp1, pageType, this);

                // Same detail navigation as the other row types, including finishing hostContext
                // when showType is non-null and not "1".
                holder0.displaytextview.getContentv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = "";
                        if (pageType.equals("4")) {
                            type = "TaConditionActivity";
                        }
                        if (pageType.equals("7")) {
                            type = "PersonsConditionActivity";
                        }
                        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", data1.twitter_id).put("position", position).put("type", type).getBundle());
                        if (showType == null) {
                            return;
                        }
                        if (!showType.equals("1") && hostContext != null) {
                            Activity activity = (Activity) hostContext;
                            activity.finish();
                        }
                    }
                });
                // A row tap goes to the item listener if one is set, with the bind-time position
                // and post.
                holder0.itemView.setOnClickListener((v) -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data1, v);
                    }
                });
            }
        }
    }

    /**
     * Ids are adapter positions, so an item's id changes when items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Picks the row type from affix_type: "1" gives 1, "2" gives 2, anything else gives 3. A post
     * with affix_type "2" therefore gets VHolderVideo from item_dynamic_video. affix_type must be
     * non-null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        Condition data1 = (Condition) data.get(position);
        if (data1.affix_type.equals("1")) {
            return 1;
        } else if (data1.affix_type.equals("2")) {
            return 2;
        }
        return 3;
    }

    /**
     * Routes RecyclerView's bind call to bindHolder. The cast holds because every holder built by
     * createHolder is an IRecyclerViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    /**
     * Returns createHolder's result as a RecyclerView.ViewHolder, so each holder it builds is both
     * a RecyclerView holder and an IRecyclerViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
