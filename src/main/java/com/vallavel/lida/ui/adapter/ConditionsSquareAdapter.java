/*
 * Feeds a RecyclerView list of Condition posts, choosing one of three row layouts from each post's
 * affix_type and filling that row on bind. getItemViewType maps "1" to an image row, "2" to a
 * video row and any other value to a combined row. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder, which switch on the same number, so the holder cast in
 * bindHolder matches the layout that was inflated. Every row runs the same flow: header and text,
 * then media, then bottom bar, then click listeners. All rows share the adapter's positionMap and
 * the presenter given at construction, which is cast to ForwardCountPresenter for the bottom bar
 * and the arrow dialog.
 */
package com.vallavel.lida.ui.adapter;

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
import com.vallavel.lida.ui.callback.RestuseCallback;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.umeng.analytics.MobclickAgent;

public class ConditionsSquareAdapter extends BaseAdapter {
    /**
     * Kept from the constructor and passed to ConditionVideoView.setData in both video paths. The
     * other lookups go through the inherited context or getContext().
     */
    Context appContext;
    /**
     * One map for the whole adapter. It is passed, together with the row position, to every
     * DisplayTextView.choseLabel or choseDisplay call, so whatever the text views keep in it
     * outlives any single holder.
     */
    SparseArray<Integer> positionMap;

    /**
     * The presenter is handed to the base class and read back through the inherited presenter
     * field. bindHolder casts that field to ForwardCountPresenter, so the parameter type here is
     * what keeps those casts valid.
     */
    public ConditionsSquareAdapter(Context context, ForwardCountPresenter presenter) {
        super(context, presenter);
        appContext = context;
        positionMap = new SparseArray();
    }

    /**
     * Holder for item_dynamic_images, view type 1: header, text, nine-image grid and bottom bar. A
     * failure in ButterKnife.bind is only printed, which leaves the annotated fields null.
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
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Holder for item_dynamic_video, view type 2: header, text, video view and bottom bar. Like
     * the image holder, a failed bind is printed and leaves the fields null.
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
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Inflates the layout for the number getItemViewType produced. Type 1 gives
     * item_dynamic_images, type 2 gives item_dynamic_video, and any other value (3 in practice)
     * gives item_conditions_square with the combined VHolder. With a null root, the layout's root
     * is not given layout params from the RecyclerView, and parent is not consulted.
     */
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            //图片
            view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, null);
            return new VHolderImages(view);
        } else if (viewType == 2) {
            //视频
            view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, null);
            return new VHolderVideo(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_conditions_square, null);
            return new VHolder(view);
        }
    }

    /**
     * Both overrides only delegate to BaseAdapter and add no behaviour of their own.
     */
    @Override
    public void remove(int index) {
        super.remove(index);
    }

    @Override
    public void insertToFirst(Object data) {
        super.insertToFirst(data);
    }


    /**
     * Fills one row. A null holder is ignored. data.get(position) is cast to Condition, so the
     * list must hold only Condition objects. Each branch repeats the same steps for its holder
     * type: header and text first, then media, then the bottom bar fed with textMessage, and
     * finally fresh click listeners.
     */
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        //数据绑定
        final Condition condition = (Condition) data.get(position);
        String textMessage = "";
        // textMessage is filled in by every header branch below. It is then passed to the
        // bottom bar.
        int nType = getItemViewType(position);
        View.OnClickListener clickListener;
        // Type 1 only arises when affix_type is "1", so in this branch the grid check below finds
        // "1" and shows the images.
        if (nType == 1) {//图片
            final VHolderImages vholderImages = (VHolderImages) holder;
            //头部
            Object cacheKey = vholderImages.dynamicheadview.getImgAvatar().getTag(R.id.glide_attention_tag_id);
            // The avatar's tag under glide_attention_tag_id holds the twitter_id last bound into
            // this holder, and it decides how much to redo. No tag means a fresh holder and a full
            // build. A matching id means the same post again, so only the header refreshes. Any
            // other id means a recycled holder now showing a different post, which gets the full
            // build again.
            if (cacheKey == null || cacheKey == "") {
                // The tag is stored before the header is filled, so the next bind of this holder
                // can recognise the post.
                vholderImages.dynamicheadview.getImgAvatar().setTag(R.id.glide_attention_tag_id, condition.twitter_id);
                vholderImages.dynamicheadview.setHeaderData(condition);
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    // For example, with talk_name "abc" and content "hi", textMessage becomes "hi"
                    // + S + "abc" + S, where S is the well_no string resource. With no talk_name
                    // it is just the content. This string is what the bottom bar receives.
                    textMessage = condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                } else {
                    textMessage = condition.content;
                }
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    // With a topic name, choseLabel shows it as a label ahead of the content.
                    // Without one, choseDisplay shows only the content. Both calls receive this
                    // position and the shared positionMap.
                    vholderImages.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionMap);
                } else {
                    vholderImages.disPlayTextView.choseDisplay(condition.content, position, positionMap);
                }
                // The text area is hidden only when talk_name and content are both empty;
                // TextUtils.isEmpty treats null as empty.
                if ((!TextUtils.isEmpty(condition.talk_name)) || (!TextUtils.isEmpty(condition.content))) {
                    vholderImages.disPlayTextView.setVisibility(View.VISIBLE);
                } else {
                    vholderImages.disPlayTextView.setVisibility(View.GONE);
                }
            } else if (((String) cacheKey).equals(condition.twitter_id)) {
                // Same item rebound in the same holder. Only setData refreshes the header, the
                // text view keeps its earlier state, and textMessage is rebuilt. The cast assumes
                // the tag is the String set above.
                vholderImages.dynamicheadview.setData(condition);
                textMessage = !TextUtils.isEmpty(condition.talk_name) ? condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) : condition.content;
            } else {
                // A recycled holder that now shows a different post gets the same full build as a
                // fresh one. The tag moves to the new twitter_id, so the old header and text are
                // replaced.
                vholderImages.dynamicheadview.getImgAvatar().setTag(R.id.glide_attention_tag_id, condition.twitter_id);
                vholderImages.dynamicheadview.setHeaderData(condition);
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    textMessage = condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                } else {
                    textMessage = condition.content;
                }
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    vholderImages.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionMap);
                } else {
                    vholderImages.disPlayTextView.choseDisplay(condition.content, position, positionMap);
                }
                if ((!TextUtils.isEmpty(condition.talk_name)) || (!TextUtils.isEmpty(condition.content))) {
                    vholderImages.disPlayTextView.setVisibility(View.VISIBLE);
                } else {
                    vholderImages.disPlayTextView.setVisibility(View.GONE);
                }
            }
            //处理图片展示
            if (condition.affix_type.equals("1")) {
                vholderImages.layoutNineGrid.setVisibility(View.VISIBLE);
                // The grid is set to its not-show-all state on every bind, so a recycled grid does
                // not carry over an earlier setting before the new url list arrives.
                vholderImages.layoutNineGrid.setIsShowAll(false);
                vholderImages.layoutNineGrid.setUrlList(condition.images);
            } else {
                vholderImages.layoutNineGrid.setVisibility(View.GONE);
            }

            //最下方的点赞 转发 评论功能
            vholderImages.dynamicFunction.setData(condition, position, (ForwardCountPresenter) presenter, textMessage, "1", this);
            // Listeners are reattached on every bind, so they capture this bind's condition and
            // position rather than those of a post the holder showed earlier. Tapping the text
            // opens the detail screen with twitter_id, the position and the source value
            // "ConditionSquareFragment".
            vholderImages.disPlayTextView.getContentv().setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", condition.twitter_id).put("position", position).put("type", "ConditionSquareFragment").getBundle());
            });
            // Compares the post's user_id with the "user_id" saved through SpUtils. For the
            // viewer's own post it logs Need_Dynamic5 and opens PersonsConditionActivity with type
            // "3". For anyone else's post it logs Need_Dynamic4 and opens TaConditionActivity with
            // that user_id and type "1".
            vholderImages.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                SpUtils.getInstance();
                String user_id = SpUtils.getString("user_id");
                if (condition.user_id.equals(user_id)) {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                    ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                    ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                }
            });
            // The arrow points up while the dialog is open, and the RestuseCallback restores the
            // grey down arrow. The dialog gets mode "1" for the viewer's own post and "2"
            // otherwise, along with the position and this adapter.
            vholderImages.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                vholderImages.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                SpUtils.getInstance();
                String user_id = SpUtils.getString("user_id");
                if (user_id.equals(condition.user_id)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vholderImages.dynamicheadview.getImageBottom(), condition, (ForwardCountPresenter) presenter, "1", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            vholderImages.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vholderImages.dynamicheadview.getImageBottom(), condition, (ForwardCountPresenter) presenter, "2", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            vholderImages.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                }

            });
            // A tap on the whole row goes to the listener set on the base class, if there is one,
            // with this bind's position and post.
            clickListener = view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, condition, view);
            };
            vholderImages.itemView.setOnClickListener(clickListener);
        } else if (nType == 2) {
            //视频
            VHolderVideo vholderVideo = (VHolderVideo) holder;
            //头部
            Object cacheKey = vholderVideo.dynamicheadview.getImgAvatar().getTag(R.id.glide_attention_tag_id);
            // Same tag rules as the image row: no tag or another id means a full build, and the
            // same id means a header-only refresh.
            if (cacheKey == null || cacheKey == "") {
                vholderVideo.dynamicheadview.getImgAvatar().setTag(R.id.glide_attention_tag_id, condition.twitter_id);
                vholderVideo.dynamicheadview.setHeaderData(condition);
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    textMessage = condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                } else {
                    textMessage = condition.content;
                }
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    vholderVideo.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionMap);
                } else {
                    vholderVideo.disPlayTextView.choseDisplay(condition.content, position, positionMap);
                }
                if ((!TextUtils.isEmpty(condition.talk_name)) || (!TextUtils.isEmpty(condition.content))) {
                    vholderVideo.disPlayTextView.setVisibility(View.VISIBLE);
                } else {
                    vholderVideo.disPlayTextView.setVisibility(View.GONE);
                }
            } else if (((String) cacheKey).equals(condition.twitter_id)) {
                // Same-item rebind refreshes only the header, and textMessage is rebuilt.
                vholderVideo.dynamicheadview.setData(condition);
                textMessage = !TextUtils.isEmpty(condition.talk_name) ? condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) : condition.content;
            } else {
                vholderVideo.dynamicheadview.getImgAvatar().setTag(R.id.glide_attention_tag_id, condition.twitter_id);
                vholderVideo.dynamicheadview.setHeaderData(condition);
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    textMessage = condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                } else {
                    textMessage = condition.content;
                }
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    vholderVideo.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionMap);
                } else {
                    vholderVideo.disPlayTextView.choseDisplay(condition.content, position, positionMap);
                }
                if ((!TextUtils.isEmpty(condition.talk_name)) || (!TextUtils.isEmpty(condition.content))) {
                    vholderVideo.disPlayTextView.setVisibility(View.VISIBLE);
                } else {
                    vholderVideo.disPlayTextView.setVisibility(View.GONE);
                }
            }
            //处理视频展示
            if (condition.affix_type.equals("2")) {
                vholderVideo.conditionvideo.setVisibility(View.VISIBLE);
                // The first entry of images serves as the cover for the video view. A null or
                // empty list passes null instead, so a recycled video view does not keep the
                // previous post's cover.
                if (condition.images != null && !condition.images.toString().equals("[]") && condition.images.size() > 0) {
                    vholderVideo.conditionvideo.setData(condition.images.get(0), appContext);
                } else {
                    vholderVideo.conditionvideo.setData(null, appContext);
                }
                // The player gets the same cover, or "" when images is null or empty, plus affix
                // as the url to play.
                vholderVideo.conditionvideo.getFrameLayout().setOnClickListener(v -> //传递图片和视频播放地址过去
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class,
                                new BundleBuilder().put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : "").put("url", condition.affix).getBundle()));

            } else {
                if (vholderVideo.conditionvideo != null) {
                    vholderVideo.conditionvideo.setVisibility(View.GONE);
                }
            }
            //最下方的点赞 转发 评论功能
            vholderVideo.dynamicFunction.setData(condition, position, (ForwardCountPresenter) presenter, textMessage, "1", this);
            // Same text, avatar, arrow and row listeners as the image row, reattached for this
            // post.
            vholderVideo.disPlayTextView.getContentv().setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", condition.twitter_id).put("position", position).put("type", "ConditionSquareFragment").getBundle());
            });
            vholderVideo.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                SpUtils.getInstance();
                String user_id = SpUtils.getString("user_id");
                if (condition.user_id.equals(user_id)) {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                    ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                    ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                }
            });
            vholderVideo.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                vholderVideo.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                SpUtils.getInstance();
                String user_id = SpUtils.getString("user_id");
                if (user_id.equals(condition.user_id)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vholderVideo.dynamicheadview.getImageBottom(), condition, (ForwardCountPresenter) presenter, "1", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            vholderVideo.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vholderVideo.dynamicheadview.getImageBottom(), condition, (ForwardCountPresenter) presenter, "2", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            vholderVideo.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                }
            });
            clickListener = view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, condition, view);
            };
            vholderVideo.itemView.setOnClickListener(clickListener);
        } else {
            // The combined row, with both a grid and a video view, serves any affix_type other
            // than "1" and "2".
            final VHolder vholder = (VHolder) holder;
            //头部
            Object cacheKey = vholder.dynamicheadview.getImgAvatar().getTag(R.id.glide_attention_tag_id);
            // Same tag rules as the other two rows, applied to this holder's avatar.
            if (cacheKey == null || cacheKey == "") {
                vholder.dynamicheadview.getImgAvatar().setTag(R.id.glide_attention_tag_id, condition.twitter_id);
                vholder.dynamicheadview.setHeaderData(condition);
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    textMessage = condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                } else {
                    textMessage = condition.content;
                }
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    vholder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionMap);
                } else {
                    vholder.disPlayTextView.choseDisplay(condition.content, position, positionMap);
                }
                if ((!TextUtils.isEmpty(condition.talk_name)) || (!TextUtils.isEmpty(condition.content))) {
                    vholder.disPlayTextView.setVisibility(View.VISIBLE);
                } else {
                    vholder.disPlayTextView.setVisibility(View.GONE);
                }
            } else if (((String) cacheKey).equals(condition.twitter_id)) {
                // Same post rebound: only the header refreshes through setData, and the text view
                // keeps its earlier content. textMessage is still rebuilt, because the bottom bar
                // needs it on every bind.
                vholder.dynamicheadview.setData(condition);
                textMessage = !TextUtils.isEmpty(condition.talk_name) ? condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) : condition.content;
            } else {
                vholder.dynamicheadview.getImgAvatar().setTag(R.id.glide_attention_tag_id, condition.twitter_id);
                vholder.dynamicheadview.setHeaderData(condition);
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    textMessage = condition.content + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                } else {
                    textMessage = condition.content;
                }
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    vholder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionMap);
                } else {
                    vholder.disPlayTextView.choseDisplay(condition.content, position, positionMap);
                }
                if ((!TextUtils.isEmpty(condition.talk_name)) || (!TextUtils.isEmpty(condition.content))) {
                    vholder.disPlayTextView.setVisibility(View.VISIBLE);
                } else {
                    vholder.disPlayTextView.setVisibility(View.GONE);
                }
            }
            //处理图片展示
            if (condition.affix_type.equals("1")) {
                // Grid and video exclude each other. "1" shows the grid and hides the video, and
                // "2" hides the grid and shows the video. Any other value hides the grid here and
                // the video in the next block.
                vholder.layout_nine_grid.setVisibility(View.VISIBLE);
                vholder.layout_nine_grid.setIsShowAll(false);
                vholder.layout_nine_grid.setUrlList(condition.images);
                vholder.conditionvideo.setVisibility(View.GONE);
            } else {
                vholder.layout_nine_grid.setVisibility(View.GONE);

            }
            //处理视频展示
            if (condition.affix_type.equals("2")) {
                vholder.layout_nine_grid.setVisibility(View.GONE);
                vholder.conditionvideo.setVisibility(View.VISIBLE);
                // As in the video row, the cover is the first image, or null when images is null
                // or empty.
                if (condition.images != null && !condition.images.toString().equals("[]") && condition.images.size() > 0) {
                    vholder.conditionvideo.setData(condition.images.get(0), appContext);
                } else {
                    vholder.conditionvideo.setData(null, appContext);
                }
                vholder.conditionvideo.getFrameLayout().setOnClickListener(v -> //传递图片和视频播放地址过去
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class,
                                new BundleBuilder().put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : "").put("url", condition.affix).getBundle()));
            } else {
                if (vholder.conditionvideo != null) {
                    vholder.conditionvideo.setVisibility(View.GONE);
                }
            }
            //最下方的点赞 转发 评论功能
            vholder.conditionFeatures.setData(condition, position, (ForwardCountPresenter) presenter, textMessage, "1", this);
            // The text, avatar and arrow listeners match the other rows, except that this row's
            // bottom bar is the conditionFeatures view.
            vholder.disPlayTextView.getContentv().setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", condition.twitter_id).put("position", position).put("type", "ConditionSquareFragment").getBundle());
            });
            vholder.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                SpUtils.getInstance();
                String user_id = SpUtils.getString("user_id");
                if (condition.user_id.equals(user_id)) {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                    ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                    ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                }
            });
            vholder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                vholder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                SpUtils.getInstance();
                String user_id = SpUtils.getString("user_id");
                if (user_id.equals(condition.user_id)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vholder.dynamicheadview.getImageBottom(), condition, (ForwardCountPresenter) presenter, "1", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            vholder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vholder.dynamicheadview.getImageBottom(), condition, (ForwardCountPresenter) presenter, "2", position, this, new RestuseCallback() {
                        @Override
                        public void onRestuse() {
                            vholder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                }
            });
            // A row tap is forwarded to the optional base-class listener with this bind's position
            // and post.
            clickListener = view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, condition, view);
            };
            vholder.itemView.setOnClickListener(clickListener);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the slot, not the post. After an insertion at index
        // 0, every existing post's id goes up by one.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // affix_type must be non-null, because equals is called on it. For example, "2" gives 2, a
        // video row, while "" or "3" gives 3, the combined row.
        Condition condition = (Condition) data.get(position);
        if (condition.affix_type.equals("1")) {
            return 1;
        } else if (condition.affix_type.equals("2")) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the holders come from createHolder, which returns
        // IRecyclerViewHolder instances.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holder for item_conditions_square, view type 3. It is the only holder with both a grid and a
     * video view, and its bottom bar comes from condition_features. Being a non-static inner
     * class, each instance keeps a reference to the enclosing adapter.
     */
    public class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layout_nine_grid;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.condition_features)
        DynamicFunctionView conditionFeatures;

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
