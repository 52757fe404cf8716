/*
 * Displays a list of Condition posts in a RecyclerView, using one of three row layouts chosen from
 * each item's affix_type: images, video, or text only. getItemViewType maps the type, and
 * createHolder inflates the matching layout and holder. bindHolder fills the header, text,
 * attachment and action views, and wires click handlers that open detail, profile, video-play or
 * menu screens. Each holder caches the bound twitter_id as a tag on its avatar, so rebinding the
 * same post refreshes only the header. The labelStates map is shared by all rows and is handed to
 * the text view together with the row position.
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
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter3;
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

/**
 * The data list and presenter come from BaseAdapter. Each data item is cast to Condition, so every
 * item must be a Condition.
 */
public class DynamicShowAdapter extends BaseAdapter {

    /**
     * A single map serves the whole adapter and is passed, with the row position, to choseLabel
     * and choseDisplay. This class only forwards the map and never reads it itself.
     */
    SparseArray<Integer> labelStates = new SparseArray<>();

    public DynamicShowAdapter(Context context, TwitterPresenter3 presenter) {
        super(context, presenter);
    }

    /**
     * The id is the position itself, so an item's id changes whenever items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The item at the position is cast to Condition, so any other type in data throws
        // ClassCastException here.
        Condition condition = (Condition) data.get(position);
        // affix_type "1" maps to 1 and "2" maps to 2; any other value, such as "0" or "", gives 3.
        // affix_type must not be null, because equals is called on it.
        int index = 3;
        if (condition.affix_type.equals("1")) {
            //纯文字+多图
            index = 1;
        } else if (condition.affix_type.equals("2")) {
            //纯文字+视频
            index = 2;
        } else {
            //纯文字
            index = 3;
        }
        return index;
    }

    /**
     * View types 1 and 2 get their own layouts. Every other value, including 3, falls through to
     * the combined layout and VHolder. The parent argument is not used.
     */
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflating with a null root means the layout_width and layout_height of the row's
            // root view are not applied from XML.
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, null);
            return new VHolderImages(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, null);
            return new VHolderVideo(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_show, null);
            return new VHolder(view);
        }
    }

    /**
     * Runs one of three parallel branches based on getItemViewType. That type must match the
     * holder createHolder made for this position, or the cast throws ClassCastException. A null
     * holder is skipped and nothing is bound.
     */
    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            Condition condition = (Condition) data.get(position);
            // The branch comes from recomputing the view type from this item's affix_type, the
            // same rule createHolder used to pick the holder class.
            if (getItemViewType(position) == 1) {
                VHolderImages viewHolder = (VHolderImages) holder;
                // str is the text handed to dynamicFunction. It stays "" when the holder already
                // shows this post, because the text block below is skipped in that case.
                String str = "";
                //用头像的tag记录已绑定的twitter_id，相同时只更新头部数据
                Object glideTag = viewHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
                // On a holder's first bind there is no tag, so the outer else stores twitter_id
                // and renders everything. A rebind with a different post fails the equals test and
                // gets the same full render. A rebind with the same post runs only the header's
                // setData.
                if (glideTag != null && glideTag != "") {
                    // This adapter stores twitter_id under glide_tag_id, so the tag is cast to
                    // String before it is compared.
                    if (!((String) glideTag).equals(condition.twitter_id)) {
                        viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                        viewHolder.dynamicheadview.setHeaderData(condition);
                        // With a talk_name, choseLabel receives both talk_name and content.
                        // Without one, choseDisplay receives the content alone.
                        if (!TextUtils.isEmpty(condition.talk_name)) {
                            // Built the same way as in the first-bind branch below: well_no,
                            // talk_name, well_no, content.
                            str = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
                            viewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, labelStates);
                        } else {
                            str = condition.content;
                            viewHolder.disPlayTextView.choseDisplay(condition.content, position, labelStates);
                        }

                        // The text view is hidden only when both talk_name and content are empty.
                        // A post with just a talk_name is still shown.
                        if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                            viewHolder.disPlayTextView.setVisibility(View.GONE);
                        } else {
                            viewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The post is unchanged, so this is the only update: the text view, its
                        // visibility and str keep their earlier state.
                        viewHolder.dynamicheadview.setData(condition);
                    }
                } else {
                    // A holder with no tag yet gets the same full render as the changed-post case
                    // above.
                    viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                    viewHolder.dynamicheadview.setHeaderData(condition);
                    if (!TextUtils.isEmpty(condition.talk_name)) {
                        // With W as the well_no string, talk_name "abc" and content "hi", str is
                        // "WabcWhi".
                        str = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
                        viewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, labelStates);
                    } else {
                        str = condition.content;
                        viewHolder.disPlayTextView.choseDisplay(condition.content, position, labelStates);
                    }

                    if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                        viewHolder.disPlayTextView.setVisibility(View.GONE);
                    } else {
                        viewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                    }
                }

                // 纯文字和多图
                if (condition.affix_type.equals("1")) {
                    // Only affix_type "1" reaches this branch, so the grid is always shown here
                    // and receives images as its URL list.
                    viewHolder.layoutNineGrid.setVisibility(View.VISIBLE);
                    viewHolder.layoutNineGrid.setIsShowAll(false);
                    viewHolder.layoutNineGrid.setUrlList(condition.images);
                } else {
                    viewHolder.layoutNineGrid.setVisibility(View.GONE);
                }

                // str is the composed label text, the plain content, or "" when only the header
                // was refreshed. The literal "1" and this adapter are passed through to the action
                // view.
                viewHolder.dynamicFunction.setData(condition, position, (TwitterPresenter3) presenter, str, "1", DynamicShowAdapter.this);

                // Listeners are set again on each bind and replace the ones from the row's
                // previous post. Each lambda captures this bind's condition and position. Tapping
                // the text opens ConditionDetailActivity with twitter_id, position and type.
                viewHolder.disPlayTextView.getContentv().setOnClickListener(v -> {
                    ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                            new BundleBuilder().put("twitter_id", condition.twitter_id)
                                    .put("position", position)
                                    .put("type", "ShowCdRVFragment").getBundle());
                });
                // Tapping the avatar compares the post's user_id with the user_id stored in
                // SpUtils. The user's own posts log Need_Dynamic5 and open
                // PersonsConditionActivity with type "3". Other users' posts log Need_Dynamic4 and
                // open TaConditionActivity for that user.
                viewHolder.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                    // The stored user_id is read when the avatar is tapped, not when the row is
                    // bound, so it reflects the value at tap time.
                    if (condition.user_id.equals(SpUtils.getInstance().get("user_id"))) {
                        MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                        ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class,
                                new BundleBuilder().put("type", "3").getBundle());
                    } else {
                        MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                        ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class,
                                new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                    }
                });

                // The arrow switches to ic_arrow_top before the dialog opens, and the
                // RestuseCallback switches it back to ic_arrow_bottom_gray. The dialog gets mode
                // "1" for the current user's own post and "2" otherwise.
                viewHolder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                    viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    String user_id = SpUtils.getInstance().get("user_id");
                    if (user_id.equals(condition.user_id)) {
                        DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter3) presenter, "1", position, DynamicShowAdapter.this, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                // Runs when the dialog calls back; its only effect is resetting
                                // the arrow icon.
                                viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                            }
                        });
                    } else {
                        DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter3) presenter, "2", position, DynamicShowAdapter.this, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                            }
                        });
                    }
                });

                // Row taps are forwarded only when an item click listener has been set on the
                // adapter; otherwise they do nothing.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, condition, v);
                    }
                });

            } else if (getItemViewType(position) == 2) {
                // Video rows repeat the header and text logic of the image branch, with the video
                // view taking the place of the grid.
                VHolderVideo viewHolder = (VHolderVideo) holder;
                String str = "";
                //用头像的tag记录已绑定的twitter_id，相同时只更新头部数据
                Object glideTag = viewHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
                if (glideTag != null && glideTag != "") {
                    if (!((String) glideTag).equals(condition.twitter_id)) {
                        viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                        viewHolder.dynamicheadview.setHeaderData(condition);
                        if (!TextUtils.isEmpty(condition.talk_name)) {
                            str = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
                            viewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, labelStates);
                        } else {
                            str = condition.content;
                            viewHolder.disPlayTextView.choseDisplay(condition.content, position, labelStates);
                        }

                        if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                            viewHolder.disPlayTextView.setVisibility(View.GONE);
                        } else {
                            viewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.dynamicheadview.setData(condition);
                    }
                } else {
                    // On a video holder's first bind, the id is stored and the header and text are
                    // rendered in full.
                    viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                    viewHolder.dynamicheadview.setHeaderData(condition);
                    if (!TextUtils.isEmpty(condition.talk_name)) {
                        str = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
                        viewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, labelStates);
                    } else {
                        str = condition.content;
                        viewHolder.disPlayTextView.choseDisplay(condition.content, position, labelStates);
                    }

                    if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                        viewHolder.disPlayTextView.setVisibility(View.GONE);
                    } else {
                        viewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                    }
                }

                // 纯文字和视频
                if (condition.affix_type.equals("2")) {
                    // Only affix_type "2" reaches this branch, so the video view is shown. The
                    // first image becomes the cover when images is non-null and non-empty. An
                    // empty list takes the else path, so images = [] passes null to setData.
                    viewHolder.conditionvideo.setVisibility(View.VISIBLE);
                    if (condition.images != null && !condition.images.toString().equals("[]") && condition.images.size() > 0) {
                        viewHolder.conditionvideo.setData(condition.images.get(0), context);
                    } else {
                        // With no cover image, the video view is still visible and is given null.
                        viewHolder.conditionvideo.setData(null, context);
                    }
                    // Tapping the video opens VideoPlayActivity. imagesurl is the first image, or
                    // "" when there is none, and url is affix.
                    viewHolder.conditionvideo.getFrameLayout().setOnClickListener(v -> {
                        ActivityNavigator.startActivityWithBundle(context,
                                VideoPlayActivity.class, new BundleBuilder()
                                        .put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : "")
                                        .put("url", condition.affix)
                                        .getBundle());
                    });
                } else {
                    viewHolder.conditionvideo.setVisibility(View.GONE);
                }
                // Same arguments as for image rows, including str = "" when only the header was
                // refreshed.
                viewHolder.dynamicFunction.setData(condition, position, (TwitterPresenter3) presenter, str, "1", DynamicShowAdapter.this);

                viewHolder.disPlayTextView.getContentv().setOnClickListener(v -> {
                    ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                            new BundleBuilder().put("twitter_id", condition.twitter_id)
                                    .put("position", position)
                                    .put("type", "ShowCdRVFragment").getBundle());
                });
                // The avatar, arrow and row listeners below behave exactly as in the image branch.
                viewHolder.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                    if (condition.user_id.equals(SpUtils.getInstance().get("user_id"))) {
                        MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                        ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class,
                                new BundleBuilder().put("type", "3").getBundle());
                    } else {
                        MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                        ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class,
                                new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                    }
                });

                viewHolder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                    viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    String user_id = SpUtils.getInstance().get("user_id");
                    if (user_id.equals(condition.user_id)) {
                        DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter3) presenter, "1", position, DynamicShowAdapter.this, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                            }
                        });
                    } else {
                        DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter3) presenter, "2", position, DynamicShowAdapter.this, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                            }
                        });
                    }
                });

                // As above, row taps reach mOnItemClickListener only when one has been set.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, condition, v);
                    }
                });
            } else {
                // Reached for every affix_type other than "1" and "2". The holder is the combined
                // VHolder, which has both a grid view and a video view.
                VHolder viewHolder = (VHolder) holder;
                String str = "";
                //用头像的tag记录已绑定的twitter_id，相同时只更新头部数据
                Object glideTag = viewHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
                if (glideTag != null && glideTag != "") {
                    if (!((String) glideTag).equals(condition.twitter_id)) {
                        viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                        viewHolder.dynamicheadview.setHeaderData(condition);
                        if (!TextUtils.isEmpty(condition.talk_name)) {
                            str = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
                            viewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, labelStates);
                        } else {
                            str = condition.content;
                            viewHolder.disPlayTextView.choseDisplay(condition.content, position, labelStates);
                        }

                        if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                            viewHolder.disPlayTextView.setVisibility(View.GONE);
                        } else {
                            viewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.dynamicheadview.setData(condition);
                    }
                } else {
                    // An untagged VHolder gets the full render, as in the other branches.
                    viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                    viewHolder.dynamicheadview.setHeaderData(condition);
                    if (!TextUtils.isEmpty(condition.talk_name)) {
                        str = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
                        viewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, labelStates);
                    } else {
                        str = condition.content;
                        viewHolder.disPlayTextView.choseDisplay(condition.content, position, labelStates);
                    }

                    if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                        viewHolder.disPlayTextView.setVisibility(View.GONE);
                    } else {
                        viewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                    }
                }

                // 纯文字和多图
                if (condition.affix_type.equals("1")) {
                    // In this branch affix_type is neither "1" nor "2", so this test and the video
                    // test below both fail and both attachment views end up GONE. For example,
                    // affix_type "0" gives a text-only row.
                    viewHolder.layoutNineGrid.setVisibility(View.VISIBLE);
                    viewHolder.layoutNineGrid.setIsShowAll(false);
                    viewHolder.layoutNineGrid.setUrlList(condition.images);
                } else {
                    viewHolder.layoutNineGrid.setVisibility(View.GONE);
                }

                // 纯文字和视频
                if (condition.affix_type.equals("2")) {
                    viewHolder.conditionvideo.setVisibility(View.VISIBLE);
                    if (condition.images != null && !condition.images.toString().equals("[]") && condition.images.size() > 0) {
                        viewHolder.conditionvideo.setData(condition.images.get(0), context);
                    } else {
                        viewHolder.conditionvideo.setData(null, context);
                    }
                    viewHolder.conditionvideo.getFrameLayout().setOnClickListener(v -> {
                        ActivityNavigator.startActivityWithBundle(context,
                                VideoPlayActivity.class, new BundleBuilder()
                                        .put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : "")
                                        .put("url", condition.affix)
                                        .getBundle());
                    });
                } else {
                    // This is the path text-only rows take, leaving only the header, text and
                    // action views visible.
                    viewHolder.conditionvideo.setVisibility(View.GONE);
                }
                viewHolder.dynamicFunction.setData(condition, position, (TwitterPresenter3) presenter, str, "1", DynamicShowAdapter.this);

                // The text, avatar, arrow and row listeners match those of the other two branches.
                viewHolder.disPlayTextView.getContentv().setOnClickListener(v -> {
                    ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                            new BundleBuilder().put("twitter_id", condition.twitter_id)
                                    .put("position", position)
                                    .put("type", "ShowCdRVFragment").getBundle());
                });
                viewHolder.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                    if (condition.user_id.equals(SpUtils.getInstance().get("user_id"))) {
                        MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                        ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class,
                                new BundleBuilder().put("type", "3").getBundle());
                    } else {
                        MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                        ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class,
                                new BundleBuilder().put("user_id", condition.user_id).put("type", "1").getBundle());
                    }
                });

                viewHolder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                    viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    String user_id = SpUtils.getInstance().get("user_id");
                    if (user_id.equals(condition.user_id)) {
                        DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter3) presenter, "1", position, DynamicShowAdapter.this, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                            }
                        });
                    } else {
                        DynamicBottonArrowDialog.setShowDialog(getContext(), viewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter3) presenter, "2", position, DynamicShowAdapter.this, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                viewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                            }
                        });
                    }
                });

                viewHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, condition, v);
                    }
                });

            }
        }
    }

    /**
     * This is the RecyclerView entry point. The cast holds because createHolder's declared return
     * type is IRecyclerViewHolder, so each holder it creates is one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    /**
     * Delegates to createHolder. The parent is passed on but not used there, because layouts are
     * inflated without it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holder for affix_type "1" rows, inflated from item_dynamic_images. ButterKnife fills its
     * fields through the matching ViewBinding class.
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
            // If binding throws, for example because a view id is missing from the layout, the
            // exception is printed, construction continues and the fields stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Holder for affix_type "2" rows, inflated from item_dynamic_video. It has a video view and no
     * grid.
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
            // Binding failures are printed and leave the fields null, as in VHolderImages.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fallback holder inflated from item_dynamic_show for all other view types. It binds both the
     * grid and the video view, and bindHolder hides both for these rows.
     */
    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.dynamic_function)
        DynamicFunctionView dynamicFunction;

        VHolder(View itemView) {
            super(itemView);
            // Binding failures are printed and construction continues, as in the other holders.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
