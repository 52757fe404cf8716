/*
 * Feeds a RecyclerView with Condition posts and picks one of three row layouts from each post's
 * affix_type: "1" gives an image row, "2" gives a video row, and any other value gives a combined
 * row. bindViewHolder fills in the header, the text block, the media area and the function area.
 * It then wires taps to the detail page, the video player, the item listener and a follow/report
 * popup. One follow state, friendState, is shared by all rows. It is seeded from the post at
 * position 0, copied into every post by setAllFriendState, and flipped by a successful follow
 * request. That request also posts a "type" message to the Handler given at construction.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.ReportDeticalActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter4;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.popup.SmartPopupWindow;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 功能：他的动态
 */
public class TaConditionAdapter extends BaseAdapter {

    public int flag = 0;
    /**
     * Same context that is given to the base adapter. It is kept so a text tap can cast it to
     * Activity and finish it, and so the video views receive it.
     */
    private Context activityContext;
    // 不为 "1" 时，跳转动态详情后关闭当前页面
    private String fromType = "1";
    /**
     * One map for the whole list. It is passed with the row position to every choseLabel and
     * choseDisplay call, so its entries are keyed by adapter position rather than by post.
     */
    SparseArray<Integer> positionLabels;
    /**
     * Follow state shared by every row: 1 makes the popup offer unfollow, and any other value
     * makes it offer follow. It is written by setAllFriendState and by binding row 0, and read
     * when the popup opens and when its follow button is tapped.
     */
    int friendState;

    /**
     * Picks the type string sent to the detail page and is also handed to each function area. It
     * must not be null, because the text-tap handlers call equals on it.
     */
    private String pageType;
    /**
     * Receives one message per successful follow change. It must not be null by the time a follow
     * request can succeed, since sendTypeMessage uses it without a check.
     */
    Handler messageHandler;

    /**
     * The presenter is kept by the base adapter and cast back to TwitterPresenter4 during binding
     * and in the popup.
     */
    public TaConditionAdapter(Context context, TwitterPresenter4 presenter, String fromtype, String pageType, Handler messageHandler) {
        super(context, presenter);
        activityContext = context;
        this.fromType = fromtype;
        positionLabels = new SparseArray<Integer>();
        this.pageType = pageType;
        this.messageHandler = messageHandler;
    }

    /**
     * Posts a bare Message whose Bundle holds the key "type". The follow handler passes "0" after
     * an unfollow and "1" after a follow, so the receiver can mirror the new state.
     */
    private void sendTypeMessage(String type) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        message.setData(bundle);
        messageHandler.sendMessage(message);
    }

    /**
     * Keeps friendState and the is_friend of every loaded post equal. It changes only the model
     * objects and does not notify the adapter, so rows already on screen keep their views until
     * they are bound again.
     */
    private void setAllFriendState(int state) {
        friendState = state;
        for (Object item : data) {
            ((Condition) item).is_friend = state;
        }
    }

    /**
     * The view type comes from getItemViewType: 1 inflates the image row, 2 the video row, and 3
     * (any other affix_type) the combined row. Inflating with a null parent means the row root's
     * layout_ attributes are not resolved against the RecyclerView.
     */
    @Override
    public IRecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 1) {
            //图文
            View itemview = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, null);
            return new VHolderImages(itemview);
        } else if (viewType == 2) {
            //带视频
            View itemview = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, null);
            return new VHolderVideo(itemview);
        } else {
            View itemview = LayoutInflater.from(context).inflate(R.layout.item_conditions_ta, null);
            return new VHolder(itemview);
        }

    }

    /**
     * Ids are positions, so they follow the slot rather than the post: inserting one post at the
     * top moves the post with id 0 to id 1.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置好友状态
     */
    public void setFriendState(int friendState) {
        // Goes through setAllFriendState, so the popup label and the is_friend of every post
        // change together.
        setAllFriendState(friendState);
    }

    /**
     * Holder for the combined row (view type 3). It carries both the nine-image grid and the video
     * view, so binding has to decide which of the two to show.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.header_view)
        DynamicHeadView headerView;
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
            // A binding failure is only printed; the affected fields stay null, and the first bind
            // that touches one of them throws.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holder for video posts (view type 2); it has no image grid.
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
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holder for image posts (view type 1); it has no video view.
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

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Routes the RecyclerView callback into bindViewHolder. Every holder made by
     * createItemViewHolder is an IRecyclerViewHolder, so the cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * Maps affix_type to a view type: "1" gives 1, "2" gives 2, and anything else, such as "0" or
     * "", gives 3. A post whose affix_type is null throws here.
     */
    @Override
    public int getItemViewType(int position) {
        Condition condition = (Condition) data.get(position);
        boolean flag = condition.affix_type.equals("1");
        if (flag) {
            return 1;
        } else {
            flag = condition.affix_type.equals("2");
            if (flag) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    /**
     * 弹窗
     *
     * @param anchorView 弹框依赖的控件
     */
    public void showAttentionPopup(final ImageView anchorView, Condition condition, TwitterPresenter4 presenter) {
        // Builds the follow/report popup and shows it under the row's arrow icon. getContext()
        // must be an Activity, because it is cast for the popup builder.
        View testContent =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_dynamic_attention, null);
        View viewTriangle = testContent.findViewById(R.id.lay_bg);
        final LinearLayout ll_attention =
                testContent.findViewById(R.id.ll_attention);
        ImageView img_atteniton = testContent.findViewById(R.id.img_attention);
        TextView tv_Attention = testContent.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = testContent.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = testContent.findViewById(R.id.ll_report);
        viewTriangle.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);

        //判断是否关注
        if (friendState == 1) {
            // The label and icon come from friendState, not from the post's own is_friend, so
            // every row offers the same choice.
            tv_Attention.setText("取消关注");
            img_atteniton.setImageResource(R.drawable.ic_attention_cancle);
        } else {
            tv_Attention.setText("关注用户");
            img_atteniton.setImageResource(R.drawable.ic_attention_add);
        }

        // Copies the shared state onto this post before the popup opens, so the post matches the
        // label the user sees.
        condition.is_friend = friendState;
        final SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build((Activity) getContext(), testContent)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        popupWindow.showAtAnchorView(anchorView, 2, 4);
        // The row's click handler turns the arrow upward before calling this method; dismissing
        // the popup by any route turns it back down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView.setImageResource(R.drawable.ic_arrow_bottom_gray);
            }
        });

        ll_attention.setOnClickListener(view -> {
            // 点击时的关注状态决定结果的处理方式
            final boolean wasFriend = friendState == 1;
            // Both arms of the conditional pass the same user_id, so the request is the same for
            // follow and unfollow; only the success handling below depends on wasFriend.
            presenter.addAttention10(1, friendState == 1 ? condition.user_id : condition.user_id,
                    new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            // The server's message is shown whatever the status is.
                            ToastUtils.show(getContext(), res.getMsg());

                            // Only status 1 changes state. If wasFriend is true, this post and
                            // every other get is_friend 0, friendState becomes 0 and "0" is sent.
                            // If it is false, all of them become 1 and "1" is sent. Any other
                            // status leaves every value as it was.
                            if (res.getStatus() == 1) {
                                if (wasFriend) {
                                    condition.is_friend = 0;
                                    setAllFriendState(0);
                                    sendTypeMessage("0");
                                } else {
                                    condition.is_friend = 1;
                                    setAllFriendState(1);
                                    sendTypeMessage("1");
                                }
                            }
                            return false;
                        }
                    });
            // The popup closes as soon as the request is sent, before the result arrives; the
            // callback never touches the popup.
            popupWindow.dismiss();
        });

        // Opens the report page with the post's twitter_id, name, talk_name and content, then
        // closes the popup.
        ll_report.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(context, ReportDeticalActivity.class,
                    new BundleBuilder()
                            .put("twitter_id", condition.twitter_id)
                            .put("name", condition.name)
                            .put("talkName", condition.talk_name)
                            .put("content", condition.content)
                            .getBundle());
            popupWindow.dismiss();

        });

        // Tapping the dismiss area only closes the popup, and the dismiss listener then restores
        // the arrow.
        lay_dismiss.setOnClickListener(view -> {
            popupWindow.dismiss();
        });


    }

    /**
     * Binds one post into its holder. All three branches follow the same steps: header and text,
     * text-block visibility, seeding friendState from row 0, media, function area, then click
     * handlers. A null holder is ignored.
     */
    @Override
    public void bindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {

            return;
        }

        // 绑定数据
        final Condition condition = (Condition) data.get(position);
        // Stays empty when the header and text rebind below is skipped, and the function area then
        // receives that empty value. When talk_name is set, the value is content (or "" if content
        // is null), then the well_no string, talk_name and well_no again. For example, content
        // "hi" with talk_name "T" becomes "hi", well_no, "T", well_no.
        String content = "";

        if (getItemViewType(position) == 1) {
            final VHolderImages imageViewHolder = (VHolderImages) holder;
            // The avatar tag holds the twitter_id written at this view's last full bind. A view
            // that has never been tagged takes the full-bind branch below.
            Object data = imageViewHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_ta_tag_id);

            //加载头像
            if (data != null && data != "") {

                // A tag that is present must be a String, because it is cast here.
                String oldAvatar = (String) data;
                // The header and body text are rebound when the stored tag differs from
                // user_avatar or user_avatar is empty.
                if (!oldAvatar.equals(condition.user_avatar) || TextUtils.isEmpty(condition.user_avatar)) {
                    imageViewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                    imageViewHolder.dynamicheadview.setHeaderData(condition);
                    if (!TextUtils.isEmpty(condition.content) || !TextUtils.isEmpty(condition.talk_name)) {
                        imageViewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(condition.talk_name)) {
                            // With talk_name set, choseLabel shows it together with the content;
                            // without it, choseDisplay shows the content alone.
                            imageViewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionLabels);
                            content = (condition.content == null ? "" : condition.content) + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                        } else {
                            content = condition.content;
                            imageViewHolder.disPlayTextView.choseDisplay(condition.content, position, positionLabels);
                        }
                    } else {
                        imageViewHolder.disPlayTextView.setVisibility(View.GONE);
                    }
                }

            } else {
                // The tag is not set yet, as on a freshly inflated row, so the header and text are
                // always bound.
                imageViewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                imageViewHolder.dynamicheadview.setHeaderData(condition);
                if (!TextUtils.isEmpty(condition.content) || !TextUtils.isEmpty(condition.talk_name)) {
                    imageViewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(condition.talk_name)) {
                        imageViewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionLabels);
                        content = (condition.content == null ? "" : condition.content) + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                    } else {
                        content = condition.content;
                        imageViewHolder.disPlayTextView.choseDisplay(condition.content, position, positionLabels);
                    }
                } else {
                    imageViewHolder.disPlayTextView.setVisibility(View.GONE);
                }
            }

            // Visibility is worked out again from the post itself, so a row whose text rebind was
            // skipped still shows or hides its text block correctly.
            if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                imageViewHolder.disPlayTextView.setVisibility(View.GONE);
            } else {
                imageViewHolder.disPlayTextView.setVisibility(View.VISIBLE);
            }

            // Only the post at position 0 seeds the shared follow state, and only when that row is
            // bound.
            if (position == 0) {
                friendState = condition.is_friend;
            }

            //文本，图片
            if (condition.images != null && condition.images.size() > 0 && condition.affix_type.equals("1")) {
                // Reached only with a non-empty image list. affix_type is always "1" in this
                // branch, so that part of the test cannot fail here.
                imageViewHolder.layoutNineGrid.setIsShowAll(false);
                // 传人图片url集合
                imageViewHolder.layoutNineGrid.setUrlList(condition.images);
                imageViewHolder.layoutNineGrid.setVisibility(View.VISIBLE);
            } else {
                // An image post with a null or empty image list hides the grid.
                imageViewHolder.layoutNineGrid.setVisibility(View.GONE);
            }

            // 功能区
            imageViewHolder.dynamicFunction.setData(condition, position, (TwitterPresenter4) presenter, content, pageType, this);

            // 正文点击跳转动态详情
            imageViewHolder.disPlayTextView.getContentv().setOnClickListener(v -> {
                // type names the list page for the detail page: pageType "4" gives
                // "TaConditionActivity", "7" gives "PersonsConditionActivity", and any other value
                // leaves it empty.
                String type = "";
                if (pageType.equals("4")) {
                    type = "TaConditionActivity";
                }

                if (pageType.equals("7")) {
                    type = "PersonsConditionActivity";
                }

                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                        new BundleBuilder()
                                .put("twitter_id", condition.twitter_id)
                                .put("position", position)
                                .put("type", type)
                                .getBundle());

                // A null fromType only opens the detail page; "1" keeps this page open; any other
                // value finishes activityContext, which must then be an Activity.
                if (fromType == null) return;
                if (fromType.equals("1")) {
                } else {
                    if (activityContext != null) {
                        ((Activity) activityContext).finish();
                    }
                }
            });

            // The arrow points upward while the popup is open, and the popup's dismiss listener
            // turns it back.
            imageViewHolder.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                imageViewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                showAttentionPopup(imageViewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter4) presenter);
            });

            // The listener receives the position and post captured at bind time, and nothing
            // happens if no listener is set.
            imageViewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, condition, v);
            });


        } else if (getItemViewType(position) == 2) {
            // Video branch: the header and text handling is the same as for image rows, with the
            // video view in place of the grid.
            final VHolderVideo videoViewHolder = (VHolderVideo) holder;
            Object data = videoViewHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_ta_tag_id);

            //加载头像
            if (data != null && data != "") {

                String oldAvatar = (String) data;
                if (!oldAvatar.equals(condition.user_avatar) || TextUtils.isEmpty(condition.user_avatar)) {
                    videoViewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                    videoViewHolder.dynamicheadview.setHeaderData(condition);
                    if (!TextUtils.isEmpty(condition.content) || !TextUtils.isEmpty(condition.talk_name)) {
                        videoViewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(condition.talk_name)) {
                            videoViewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionLabels);
                            content = (condition.content == null ? "" : condition.content) + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                        } else {
                            content = condition.content;
                            videoViewHolder.disPlayTextView.choseDisplay(condition.content, position, positionLabels);
                        }
                    } else {
                        videoViewHolder.disPlayTextView.setVisibility(View.GONE);
                    }
                }

            } else {
                // The tag is not set yet, so the header and text are always bound.
                videoViewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                videoViewHolder.dynamicheadview.setHeaderData(condition);
                if (!TextUtils.isEmpty(condition.content) || !TextUtils.isEmpty(condition.talk_name)) {
                    videoViewHolder.disPlayTextView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(condition.talk_name)) {
                        videoViewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, positionLabels);
                        content = (condition.content == null ? "" : condition.content) + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                    } else {
                        content = condition.content;
                        videoViewHolder.disPlayTextView.choseDisplay(condition.content, position, positionLabels);
                    }
                } else {
                    videoViewHolder.disPlayTextView.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                videoViewHolder.disPlayTextView.setVisibility(View.GONE);
            } else {
                videoViewHolder.disPlayTextView.setVisibility(View.VISIBLE);
            }

            // Row 0 seeds the shared follow state here as well.
            if (position == 0) {
                friendState = condition.is_friend;
            }
            // Always true in this branch, because view type 2 requires affix_type "2".
            if (condition.affix_type.equals("2")) {
                videoViewHolder.conditionvideo.setVisibility(View.VISIBLE);
                // The first entry of images is used as the video's cover; with no entries the view
                // receives null.
                if ((condition.images != null) && !condition.images.toString().equals("[]") && (condition.images.size() > 0)) {
                    videoViewHolder.conditionvideo.setData(condition.images.get(0), activityContext);
                } else {
                    videoViewHolder.conditionvideo.setData(null, activityContext);
                }
                // Tapping the video opens the player with the cover url (or "" if there is no
                // cover) and the post's affix as the video url.
                videoViewHolder.conditionvideo.getFrameLayout().setOnClickListener(view -> {

                    //播放视频
                    ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder()
                            .put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : "")
                            .put("url", condition.affix)
                            .getBundle());
                });
            } else {
                videoViewHolder.conditionvideo.setVisibility(View.GONE);
            }
            // 功能区
            videoViewHolder.dynamicFunction.setData(condition, position, (TwitterPresenter4) presenter, content, pageType, this);

            // 正文点击跳转动态详情
            videoViewHolder.disPlayTextView.getContentv().setOnClickListener(v -> {
                String type = "";
                if (pageType.equals("4")) {
                    type = "TaConditionActivity";
                }

                if (pageType.equals("7")) {
                    type = "PersonsConditionActivity";
                }
                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                        new BundleBuilder()
                                .put("twitter_id", condition.twitter_id)
                                .put("position", position)
                                .put("type", type)
                                .getBundle());

                if (fromType == null) return;
                if (fromType.equals("1")) {
                } else {
                    if (activityContext != null) {
                        ((Activity) activityContext).finish();
                    }

                }
            });

            // The same arrow and popup flow as the image row.
            videoViewHolder.dynamicheadview.getImageBottom().setOnClickListener(view -> {

                videoViewHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                showAttentionPopup(videoViewHolder.dynamicheadview.getImageBottom(), condition, (TwitterPresenter4) presenter);
            });
            videoViewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, condition, v);
            });
        } else {
            // Combined branch, reached for any affix_type other than "1" and "2".
            final VHolder holders = (VHolder) holder;
            Object data = holders.headerView.getImgAvatar().getTag(R.id.glide_ta_tag_id);

            //加载头像
            if (data != null && data != "") {

                String oldAvatar = (String) data;
                if (!oldAvatar.equals(condition.user_avatar) || TextUtils.isEmpty(condition.user_avatar)) {
                    holders.headerView.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                    holders.headerView.setHeaderData(condition);
                    if (!TextUtils.isEmpty(condition.content) || !TextUtils.isEmpty(condition.talk_name)) {
                        holders.displaytextview.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(condition.talk_name)) {
                            holders.displaytextview.choseLabel("1", condition.talk_name, condition.content, position, positionLabels);
                            content = (condition.content == null ? "" : condition.content) + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                        } else{
                            content = condition.content;
                            holders.displaytextview.choseDisplay(condition.content, position, positionLabels);
                        }

                    } else {
                        holders.displaytextview.setVisibility(View.GONE);
                    }
                }

            } else {
                holders.headerView.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                holders.headerView.setHeaderData(condition);
                if (!TextUtils.isEmpty(condition.content) || !TextUtils.isEmpty(condition.talk_name)) {
                    holders.displaytextview.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(condition.talk_name)) {
                        holders.displaytextview.choseLabel("1", condition.talk_name, condition.content, position, positionLabels);
                        content = (condition.content == null ? "" : condition.content) + getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no);
                    } else{
                        content = condition.content;
                        holders.displaytextview.choseDisplay(condition.content, position, positionLabels);
                    }
                } else {
                    holders.displaytextview.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content)) {
                holders.displaytextview.setVisibility(View.GONE);
            } else {
                holders.displaytextview.setVisibility(View.VISIBLE);
            }

            // Row 0 seeds the shared follow state in this branch too.
            if (position == 0) {
                friendState = condition.is_friend;
            }

            //文本，图片
            if (condition.images != null && condition.images.size() > 0 && condition.affix_type.equals("1")) {
                // Reached only when affix_type is "1", which view type 3 excludes. So for posts in
                // this branch the grid is hidden, and the video test below hides the video view as
                // well.
                holders.layoutNineGrid.setIsShowAll(false);
                // 传人图片url集合
                holders.layoutNineGrid.setUrlList(condition.images);
                holders.layoutNineGrid.setVisibility(View.VISIBLE);
                holders.conditionVideo.setVisibility(View.GONE);
            } else {
                holders.layoutNineGrid.setVisibility(View.GONE);
            }
            // 视频播放
            if (condition.affix_type.equals("2")) {
                holders.layoutNineGrid.setVisibility(View.GONE);
                holders.conditionVideo.setVisibility(View.VISIBLE);
                if ((condition.images != null) && !condition.images.toString().equals("[]") && (condition.images.size() > 0)) {
                    holders.conditionVideo.setData(condition.images.get(0), activityContext);
                } else {
                    holders.conditionVideo.setData(null, activityContext);
                }
                holders.conditionVideo.getFrameLayout().setOnClickListener(view -> {
                    //播放视频
                    ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder()
                            .put("imagesurl", condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : "")
                            .put("url", condition.affix)
                            .getBundle());
                });
            } else {
                // Any affix_type other than "2" hides the video view, which covers every post that
                // reaches this branch.
                holders.conditionVideo.setVisibility(View.GONE);
            }

            // 功能区
            holders.conditionFeatures.setData(condition, position, (TwitterPresenter4) presenter, content, pageType, this);

            // 正文点击跳转动态详情
            holders.displaytextview.getContentv().setOnClickListener(v -> {
                String type = "";
                if (pageType.equals("4")) {
                    type = "TaConditionActivity";
                }

                if (pageType.equals("7")) {
                    type = "PersonsConditionActivity";
                }
                ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                        new BundleBuilder()
                                .put("twitter_id", condition.twitter_id)
                                .put("position", position)
                                .put("type", type)
                                .getBundle());

                if (fromType == null) return;
                if (fromType.equals("1")) {
                } else {
                    if (activityContext != null) {
                        ((Activity) activityContext).finish();
                    }

                }
            });

            // The same arrow and popup flow as the other two rows, anchored on this row's
            // header_view.
            holders.headerView.getImageBottom().setOnClickListener(view -> {
                holders.headerView.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                showAttentionPopup(holders.headerView.getImageBottom(), condition, (TwitterPresenter4) presenter);
            });

            // Forwards the tap with the bind-time position and post, as the other rows do.
            holders.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, condition, v);
            });
        }

    }
}
