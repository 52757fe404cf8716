/*
 * A LinearLayout that shows one post from search results, built from a
 * SearchAll.TwitterBean.DataBean. init inflates widget_search_condition and caches its child
 * views, so either setData or setDataTo can then fill the header, text, image grid, audio, video
 * and comment sections. The two fill methods differ in what the header arrow does and in the
 * presenter passed to conditionFeatures. setData opens a ConditionDialog. setDataTo opens
 * DynamicBottonArrowDialog, in mode "1" for the stored user's own post and "2" otherwise. In both,
 * affix_type picks the media: "1" images, "2" video, "3" audio.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.callback.RestuseCallback;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.presenter.DynamicPresenter2;
import com.vallavel.lida.ui.mvp.presenter.SearchResultPresenter;
import com.vallavel.lida.ui.widget.dialog.ConditionDialog;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;

/**
 * Description :搜索结果中动态的item
 */
public class SuperSearchConditionItemView extends LinearLayout {
    /**
     * These annotated fields are assigned by SuperSearchConditionItemView_ViewBinding from the ids
     * named, not by init.
     */
    @BindView(R.id.type_one)
    MaterialTypeOneView typeOne;
    @BindView(R.id.type_two)
    MaterialTypeTwoView typeTwo;
    @BindView(R.id.tv_titleto)
    TextView tvTitleto;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.lay_share)
    LinearLayout layShare;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.tv_forwarding)
    TextView tvForwarding;
    @BindView(R.id.tv_timeto)
    TextView tvTimeto;

    @BindView(R.id.linearupdate)
    LinearLayout linearupdate;
    @BindView(R.id.relative)
    RelativeLayout relative;

    /**
     * Holds the context only when it is a BaseActivity; for any other context it stays null.
     */
    private BaseActivity view;

    /**
     * This and the other private child views below are looked up once in init and reused by every
     * later fill.
     */
    private DynamicHeadView dynamicheadview;//头像名字
    //获取显示的textview
    private DisplayTextView displaytextview;
    private NineGridTestLayout layoutNineGrid;//九宫格
    private ConditionfeaturesView conditionFeatures;//评论点赞转发分享

    /**
     * One SparseArray per item view, handed to displaytextview with position 0 on every fill, so
     * the same instance carries expand or collapse state between fills of a reused item.
     */
    SparseArray<Integer> mTextStateList;//保持展开还是关闭

    private ConditionCommentView conditionComment;

    private ConditionSoundView conditionSound;

    private ConditionVideoView conditionVideo;

    public SuperSearchConditionItemView(Context context) {
        this(context, null);
    }

    public SuperSearchConditionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSearchConditionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * inflate attaches the layout to this view first; the findViewById lookups after it would
     * return null if run before it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_search_condition, this);
        dynamicheadview = findViewById(R.id.dynamicheadview);
        displaytextview = findViewById(R.id.displaytextview);
        layoutNineGrid = findViewById(R.id.layout_nine_grid);
        conditionSound = findViewById(R.id.condition_sound);
        conditionVideo = findViewById(R.id.condition_video);
        conditionFeatures = (ConditionfeaturesView) findViewById(R.id.condition_features);
        conditionComment = findViewById(R.id.condition_comment);
        //保持展开还是关闭
        mTextStateList = new SparseArray<>();
    }

    /**
     * Fills the item for the search result list, and each call replaces the click listeners set by
     * the previous call. The avatar URL is stored as a tag on the ImageView under
     * R.id.glide_tag_id next to the image load.
     */
    public void setData(SearchAll.TwitterBean.DataBean dataBean, SearchResultPresenter presenter) {
        ImageLoader.loadAvatar(getContext(), dataBean.user_avatar, dynamicheadview.getImgAvatar(), null, true);
        dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, dataBean.user_avatar);
        dynamicheadview.setData(dataBean);

        dynamicheadview.getImageBottom().setOnClickListener(v -> {
            // The context is cast to Activity here, so this click throws ClassCastException if the
            // view was built with a non-Activity context.
            ConditionDialog conditionDialog = new ConditionDialog((Activity) getContext(), presenter, dataBean.user_id,
                    dataBean.is_friend, dataBean.twitter_id, dataBean.name, dataBean.talk_name, dataBean.content);
            conditionDialog.show();
        });

        // The grid shows only when the list is non-empty and affix_type is "1". For example, three
        // images with affix_type "2" hide the grid, and the video branch below uses the first
        // image. affix_type is read only when images is non-empty, because of the short-circuit.
        if (dataBean.images != null && dataBean.images.size() > 0 && dataBean.affix_type.equals("1")) {
            layoutNineGrid.setIsShowAll(false);
            layoutNineGrid.setUrlList(dataBean.images);
            layoutNineGrid.setVisibility(View.VISIBLE);
        } else {
            layoutNineGrid.setVisibility(View.GONE);
        }
        // A non-empty talk_name makes the text view add a label before the content; otherwise only
        // the content is shown.
        if (!TextUtils.isEmpty(dataBean.talk_name)) {
            displaytextview.choseLabel("1", dataBean.talk_name, dataBean.content, 0, mTextStateList);
        } else {
            displaytextview.choseDisplay(dataBean.content, 0, mTextStateList);

        }
        // This reads the text the content view shows right now, so it must run after choseLabel or
        // choseDisplay above.
        conditionFeatures.setData(dataBean, displaytextview.getContentv().getText().toString(), presenter);
        // A tap on the text opens the post detail screen, keyed by twitter_id.
        displaytextview.getContentv().setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", dataBean.twitter_id).getBundle());
        });

        // affix_type must be a numeric string, or parseInt throws NumberFormatException. The same
        // value is parsed again for the video check.
        if (Integer.parseInt(dataBean.affix_type) == 3) {
            conditionSound.setVisibility(VISIBLE);
            conditionSound.setData(dataBean.affix);

        } else if (conditionSound != null) {
            conditionSound.setVisibility(GONE);
        }
        if (Integer.parseInt(dataBean.affix_type) == 2) {
            conditionVideo.setVisibility(VISIBLE);
            // A standard empty list prints as "[]", so an empty images list passes null to the
            // video view, as a null list does.
            if (dataBean.images != null && !dataBean.images.toString().equals("[]")) {
                conditionVideo.setData(dataBean.images.get(0), getContext());

            } else {
                conditionVideo.setData(null, getContext());

            }
            conditionVideo.getFrameLayout().setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // The player gets the first image as a preview, or "" when there is
                            // none, and affix as the video url.
                            ActivityNavigator.startActivityWithBundle(getContext(), VideoPlayActivity.class,
                                    new BundleBuilder().put("imagesurl", dataBean.images != null && dataBean.images.size() > 0 ? dataBean.images.get(0) : "")
                                            .put("url", dataBean.affix).getBundle());
                        }
                    }
            );
        } else {
            conditionVideo.setVisibility(GONE);
        }
        // 评论部分数据
        if (dataBean.comment_list != null && dataBean.comment_list.size() > 0) {
            // Shown only when comment_list has at least one entry. The first commenter's name is
            // stored as a tag under R.id.image_tag_id.
            conditionComment.setVisibility(VISIBLE);
            conditionComment.setData(dataBean);
            conditionComment.setTag(R.id.image_tag_id, dataBean.comment_list.get(0).name);

        } else {
            conditionComment.setVisibility(GONE);

        }
    }


    /**
     * Fills the item for lists driven by DynamicPresenter2. position is passed through to the
     * arrow dialog so it can refer to this row. Apart from the arrow handling and the setSuperData
     * call, the steps match setData.
     */
    public void setDataTo(SearchAll.TwitterBean.DataBean dataBean, DynamicPresenter2 presenter, int position) {
        // Writes an error-level log entry on every fill.
        Log.e("afsakfjasf","setDataTo");
        ImageLoader.loadAvatar(getContext(), dataBean.user_avatar, dynamicheadview.getImgAvatar(), null, true);
        dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, dataBean.user_avatar);
        dynamicheadview.setData(dataBean);

        dynamicheadview.getImageBottom().setOnClickListener(v -> {
            // The arrow flips to the up icon while the dialog is open. The onRestuse callback in
            // both branches sets it back to the gray down arrow.
            dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
            SpUtils.getInstance();
            // Compares the user_id saved in SpUtils with the post author's id. A match opens the
            // dialog in mode "1", any other value in mode "2".
            if (SpUtils.getString("user_id").equals(dataBean.user_id)) {
                DynamicBottonArrowDialog.setShowDialog(getContext(), dynamicheadview.getImageBottom(), dataBean,
                        presenter, "1", position, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);

                            }
                        });
            } else {
                DynamicBottonArrowDialog.setShowDialog(getContext(), dynamicheadview.getImageBottom(), dataBean,
                        presenter, "2", position, new RestuseCallback() {
                            @Override
                            public void onRestuse() {
                                dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);

                            }
                        });
            }
        });

        if (dataBean.images != null && dataBean.images.size() > 0 && dataBean.affix_type.equals("1")) {
            layoutNineGrid.setIsShowAll(false);
            layoutNineGrid.setUrlList(dataBean.images);
            layoutNineGrid.setVisibility(View.VISIBLE);
        } else {
            layoutNineGrid.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.talk_name)) {
            displaytextview.choseLabel("1", dataBean.talk_name, dataBean.content, 0, mTextStateList);
        } else {
            displaytextview.choseDisplay(dataBean.content, 0, mTextStateList);

        }
        // Unlike setData, this passes a DynamicPresenter2 through setSuperData, using the text
        // just set on the content view.
        conditionFeatures.setSuperData(dataBean, displaytextview.getContentv().getText().toString(), presenter);
        displaytextview.getContentv().setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", dataBean.twitter_id).getBundle());
        });

        if (Integer.parseInt(dataBean.affix_type) == 3) {
                conditionSound.setVisibility(VISIBLE);
            conditionSound.setData(dataBean.affix);

        } else if (conditionSound != null) {
            conditionSound.setVisibility(GONE);
        }
        // affix_type "2" shows the video view. A null or empty image list still shows it, with a
        // null preview.
        if (Integer.parseInt(dataBean.affix_type) == 2) {
            conditionVideo.setVisibility(VISIBLE);
            if (dataBean.images != null && !dataBean.images.toString().equals("[]")) {
                conditionVideo.setData(dataBean.images.get(0), getContext());
            } else {
                conditionVideo.setData(null, getContext());

            }
            conditionVideo.getFrameLayout().setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            ActivityNavigator.startActivityWithBundle(getContext(), VideoPlayActivity.class,
                                    new BundleBuilder().put("imagesurl", dataBean.images != null && dataBean.images.size() > 0 ? dataBean.images.get(0) : "")
                                            .put("url", dataBean.affix).getBundle());
                        }
                    }
            );
        } else {
            conditionVideo.setVisibility(GONE);
        }
        // 评论部分数据
        if (dataBean.comment_list != null && dataBean.comment_list.size() > 0) {
            conditionComment.setVisibility(VISIBLE);
            conditionComment.setData(dataBean);
            conditionComment.setTag(R.id.image_tag_id, dataBean.comment_list.get(0).name);

        } else {
            conditionComment.setVisibility(GONE);

        }
    }
}
