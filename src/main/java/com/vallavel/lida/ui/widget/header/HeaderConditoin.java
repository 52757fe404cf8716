/*
 * Renders the header of a single post detail page: avatar, name, time, position, friend badge,
 * text with an optional clickable topic tag, and one attachment view chosen by the attachment
 * type. setData fills all of these from a Condition. It installs click handlers for profile
 * navigation, topic pages, video playback and liking through the presenter it is given, then calls
 * setShare with the post's plain text. setShare uses the presenter field set by setPresenter, not
 * the one passed to setData, so setPresenter must run before any share click. Getters expose the
 * function bar, no-data view and friend badge to the host.
 */
package com.vallavel.lida.ui.widget.header;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LabelConditionActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.presenter.ConditionPresenter;
import com.vallavel.lida.ui.widget.ArticleAndCommentDetialsNoDataView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class HeaderConditoin extends BaseLinearLayout {


    /**
     * Assigned only for a BaseActivity context; setData reads the topic delimiter strings through
     * it and the share handler reads toast strings through it.
     */
    private BaseActivity view;
    private CircleImageView imgAvatar;
    private TextView tvName, tvPosition, tvTime, tvContent, tvFriend;
    private NineGridTestLayout layoutNineGrid;
    private ConditionSoundView conditionsound;
    private ConditionVideoView conditionvideo;
    private DynamicFunctionView dynamicFunction;
    private ArticleAndCommentDetialsNoDataView noData;

    public HeaderConditoin(Context context) {
        this(context, null);
    }

    public HeaderConditoin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderConditoin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.header_condition_detail, this);

        imgAvatar = ((CircleImageView) findViewById(R.id.img_avatar));
        tvName = ((TextView) findViewById(R.id.tv_name));
        tvTime = ((TextView) findViewById(R.id.tv_time));
        tvPosition = ((TextView) findViewById(R.id.tv_position));
        tvContent = ((TextView) findViewById(R.id.tv_content));
        tvFriend = ((TextView) findViewById(R.id.tv_friend));
        layoutNineGrid = ((NineGridTestLayout) findViewById(R.id.layout_nine_grid));
        conditionsound = ((ConditionSoundView) findViewById(R.id.condition_sound));
        conditionvideo = ((ConditionVideoView) findViewById(R.id.condition_video));
        dynamicFunction = ((DynamicFunctionView) findViewById(R.id.dynamic_function));
        noData = ((ArticleAndCommentDetialsNoDataView) findViewById(R.id.no_data));
    }

    public DynamicFunctionView getDynamicFunction() {
        return dynamicFunction;
    }

    public ArticleAndCommentDetialsNoDataView getNoData() {
        return noData;
    }

    public TextView getTvFriend() {
        return tvFriend;
    }

    /**
     * The context parameter is used only by the avatar click, which finishes that activity after
     * navigating; passing null skips the finish.
     */
    public void setData(Condition item, ConditionPresenter presenter, Context context) {


        ImageLoader.loadImage(getContext(), item.user_avatar, imgAvatar, true);

        tvName.setText(item.name);

        tvTime.setText(item.time);
        // When position is empty the view keeps whatever text it already had, from the layout or
        // an earlier call.
        if (!TextUtils.isEmpty(item.position)) {
            tvPosition.setText(item.position);
        }
        UserInfo localInfo = UserInfo.getLocalInfo();
        // The badge is hidden for the local user's own post or for a friend; with no local user
        // info, only is_friend decides. Example: local user "7", post user "9" and is_friend 0
        // make it visible.
        if (localInfo != null ? localInfo.user_id.equals(item.user_id) || item.is_friend == 1 : item.is_friend == 1) {
            tvFriend.setVisibility(GONE);
        } else {
            tvFriend.setVisibility(VISIBLE);
        }
        // contents holds the post's plain text for the clipboard and share dialogs in setShare; it
        // stays "" when the post has neither topic nor content.
        String contents = "";
        SpannableStringBuilder spannableStr = null;
        if (!TextUtils.isEmpty(item.talk_name) && !TextUtils.isEmpty(item.talk_name)) {
            // The tag is the topic name placed between two copies of the well_no string, drawn in
            // a fixed colour, and tapping it opens the topic page with talk_type set to the topic
            // name.
            SpecialTextUnit spanPicked
                    = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + item.talk_name + view.getContext().getString(R.string.well_no));
            spanPicked.setTextColor(Color.parseColor("#ff6977"))
                    .setClickableUnit(new SpecialClickableUnit(tvContent, new OnClickableSpanListener() {
                        @Override
                        public void onClick(TextView widget, String clickText) {

                            ActivityNavigator.startActivityWithBundle(getContext(), LabelConditionActivity.class,
                                    new BundleBuilder().put("talk_type", item.talk_name).getBundle());
                        }
                    }));

            spannableStr =
                    new SimplifySpanBuild().append(spanPicked).append(item.content).build();
            // toString drops the colour and click spans, leaving the tag and content as plain text
            // for sharing.
            contents = spannableStr.toString();
            tvContent.setText(spannableStr);

        } else if (!TextUtils.isEmpty(item.content)) {
            contents = item.content;
            tvContent.setText(item.content);
        } else if (TextUtils.isEmpty(item.talk_name)) {
            // Reached when topic and content are both empty; nothing later in this method makes
            // the text view visible again.
            tvContent.setVisibility(GONE);
        } else {
            SpecialTextUnit spanPicked
                    = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + item.talk_name + view.getContext().getString(R.string.well_no));
            spanPicked.setTextColor(Color.parseColor("#ff6977"))
                    .setClickableUnit(new SpecialClickableUnit(tvContent, new OnClickableSpanListener() {
                        @Override
                        public void onClick(TextView widget, String clickText) {
                            ActivityNavigator.startActivityWithBundle(getContext(), LabelConditionActivity.class,
                                    new BundleBuilder().put("talk_type", item.talk_name).getBundle());
                        }
                    }));

            spannableStr =
                    new SimplifySpanBuild().append(spanPicked).build();
            contents = spannableStr.toString();
            tvContent.setText(spannableStr);


        }
        // The image grid shows, collapsed, only when affix_type is "1" and there is at least one
        // image. affix_type must be non-null, since equals is called on it here and in the checks
        // below.
        if (item.images != null && item.images.size() > 0 && item.affix_type.equals("1")) {
            layoutNineGrid.setVisibility(VISIBLE);
            layoutNineGrid.setIsShowAll(false);
            layoutNineGrid.setUrlList(item.images);
            layoutNineGrid.setVisibility(VISIBLE);
        } else {
            layoutNineGrid.setVisibility(GONE);
        }
        // Type "3" shows the sound view, fed with the affix; every other type hides it.
        if (item.affix_type.equals("3")) {
            conditionsound.setVisibility(VISIBLE);
            conditionsound.setData(item.affix);
        } else {
            conditionsound.setVisibility(GONE);
        }

        // For type "2" the grid is hidden again. The first image, if there is one, is given to the
        // video view and passed to the player as imagesurl, and the affix goes as url.
        if (item.affix_type.equals("2")) {
            conditionvideo.setVisibility(VISIBLE);
            layoutNineGrid.setVisibility(GONE);
            if (item.images != null && !item.images.toString().equals("[]") && item.images.size() > 0) {
                conditionvideo.setData(item.images.get(0), getContext());
            } else {
                conditionvideo.setData(null, getContext());
            }
            // Captures the context at bind time for the click handler below.
            Context con = getContext();
            conditionvideo.getFrameLayout().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.startActivityWithBundle(con, VideoPlayActivity.class,
                            new BundleBuilder().put("imagesurl", item.images != null && item.images.size() > 0 ? item.images.get(0) : "").put("url", item.affix).getBundle());
                }
            });
        } else {
            conditionvideo.setVisibility(GONE);
        }
        dynamicFunction.setData(item);
        //个人信息
        imgAvatar.setOnClickListener(view -> {
            // The stored user_id decides the target. The user's own avatar opens the personal page
            // with type "3" for a result; anyone else opens the other-user page with their id and
            // type "2".
            if(SpUtils.getInstance().getString("user_id").equals(item.user_id)){
                ActivityNavigator.startActivityForResultWithBundle(((Activity) getContext()), PersonsConditionActivity.class,
                        new BundleBuilder().put("type","3").getBundle(), MainActivity.REQUEST_CODE);
            }else {
                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class,
                        new BundleBuilder()
                                .put("user_id", item.user_id).put("type", "2")
                                .getBundle());
            }

            // Finishes the activity passed to setData after the next screen is started.
            if (context != null)
                ((Activity) context).finish();

        });
        dynamicFunction.getLinearLike().setOnClickListener(view -> {
            // The response message decides the local update. The unlike message decrements the
            // count and restores the normal icon; any other success increments the count and sets
            // the liked icon. A status other than 1 changes nothing.
            presenter.searchConditionLike(item.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {

                    if (res.getStatus() == 1) {
                        if (res.getMsg().equals("取消点赞")) {
                            if (!TextUtils.isEmpty(dynamicFunction.getTvLikeNum().getText().toString()) && TextUtils.isDigitsOnly(dynamicFunction.getTvLikeNum().getText())) {
                                // The count text is empty, the word "赞" or a whole number; empty
                                // and the word mean zero. For example, an unlike on "1" gives ""
                                // rather than "0", and a like on "" or "赞" gives "1".
                                int num = Integer.parseInt(dynamicFunction.getTvLikeNum().getText().toString());
                                num = num - 1;
                                if (num == 0) {
                                    dynamicFunction.getTvLikeNum().setText("");
                                } else {
                                    dynamicFunction.getTvLikeNum().setText(num + "");
                                }

                            }
                            dynamicFunction.getImgLike().setImageResource(R.drawable.ic_dynamic_like_normal);
                        } else {
                            if (!TextUtils.isEmpty(dynamicFunction.getTvLikeNum().getText().toString()) && TextUtils.isDigitsOnly(dynamicFunction.getTvLikeNum().getText())) {
                                int num = Integer.parseInt(dynamicFunction.getTvLikeNum().getText().toString());
                                dynamicFunction.getTvLikeNum().setText((num + 1) + "");
                            } else {
                                dynamicFunction.getTvLikeNum().setText("1");
                            }
                            dynamicFunction.getImgLike().setImageResource(R.drawable.ic_dynamic_like_click);

                        }
                    }
                    return false;
                }
            });
        });
        setShare(item, contents);
    }

    /**
     * Package-private field, set by setPresenter and read only by the share click handler.
     */
    ConditionPresenter presenter;

    public void setPresenter(ConditionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call replaces the share listener. A click first asks the presenter to record a forward
     * and bumps the count on success. Video posts are then shared to WeChat, and all other posts
     * open the one-key share dialog.
     */
    public void setShare(Condition item, String contents) {
        dynamicFunction.getLinearShare().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                presenter.fetchForwardCount(item.twitter_id, new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if(res.getStatus()==1){
                            // Only a non-empty count is incremented, for example "4" becomes "5";
                            // an empty count stays empty, unlike the like count.
                            if (!TextUtils.isEmpty(dynamicFunction.getTvShareNum().getText().
                                    toString())) {
                                dynamicFunction.getTvShareNum().setText((Integer.parseInt(dynamicFunction.getTvShareNum()
                                        .getText().toString()) + 1) + "");
                            }
                        }
                        return false;
                    }
                });
                //video
                if (item.affix_type.equals("2")) {
                    // Video sharing needs WeChat installed; without it only the version_low toast
                    // is shown.
                    if (WeChatShare.isWeChatInstalled(getContext())) {
                        String videoCoverImgUrl = null;

                        if (item.images != null) {
                            if (item.images.size() > 0) {
                                videoCoverImgUrl = item.images.get(0);
                            }
                        }
                        // The trimmed text goes to the clipboard because the following toast asks
                        // the user to paste it into the forward.
                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(contents.trim());

                        WeChatShare.shareMedia(getContext(), "2", item.affix, getContext().getString(R.string.video), contents, "1", videoCoverImgUrl);
                        ToastUtils.show(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                        // Posts an EventMessage with code 2046 and the post id on the default
                        // RxBus after the share is started.
                        RxBus.getDefault().post(new EventMessage(2046, item.twitter_id, 0));
                    } else {
                        ToastUtils.show(getContext(), view.getContext().getString(R.string.version_low));
                    }
                } else {
                    // Passes the text, images, affix, type, post id and current forward count to
                    // the dialog, with "6" as the final argument.
                    if (getContext() != null)
                        new OneKeyDialogLeaflet(((Activity) getContext()), contents, item.images, item.affix, item.affix_type, null, 0, item.twitter_id, item.zhuanfa_num, "6").show();
                }
            }
        });
    }
}
