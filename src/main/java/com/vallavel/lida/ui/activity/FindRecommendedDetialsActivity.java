/*
 * Shows one post, whose id comes from the "dynam_id" extra, and lets the user comment on it or
 * reply to a comment. initThings asks DynamicDetailPresenter to load the post, and showDynamicBody
 * then fills in the images, text, likes, comment count and comment preview. The comment box
 * switches between the soft keyboard and an emoji grid, and the send button posts either a new
 * comment or a reply, depending on the reply state set by showDynamicFailure. When a comment
 * arrives, the count in the comment title is raised locally and the preview list is updated. An
 * RxBus event raises the like count of a matching comment.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.DynamicDetailPresenter;
import com.vallavel.lida.ui.mvp.view.DynamicDetailView;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.widget.EmojiIndicatorView;
import com.vallavel.lida.ui.widget.FindLikeView;
import com.vallavel.lida.ui.widget.GridViewPager;
import com.vallavel.lida.ui.widget.KeyBoardShowListener;
import com.vallavel.lida.ui.widget.TrainColumView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FindRecommendedDetialsActivity extends BaseActivity implements DynamicDetailView {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.adiewpager)
    AdsViewPager adiewpager;
    @BindView(R.id.img_like_status)
    ImageView imgLikeStatus;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.like_avator)
    FindLikeView likeAvator;
    @BindView(R.id.tv_comment_title)
    TextView tvAllComment;
    @BindView(R.id.tvc_two)
    TrainColumView tcvTwo;
    @BindView(R.id.lin_look_more)
    LinearLayout linlookeMore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.iv_emoji_keyboard)
    ImageView ivEmojiKeyboard;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.linear_send)
    LinearLayout linearSend;
    @BindView(R.id.condition_detail_vp)
    GridViewPager conditionDetailVp;
    @BindView(R.id.ll_point_group)
    EmojiIndicatorView llPointGroup;
    @BindView(R.id.tv_look_more)
    TextView tvMore;

    /**
     * Set from the "type" extra and set to null when a comment arrives. afterTextChanged uses it
     * to choose between the reply hint and the normal hint.
     */
    String type = null;
    /**
     * The post that was last loaded. Its comment count is a string that is raised locally when
     * comments arrive.
     */
    DynamDetials dynamDetail;

    private String dynamId;

    private String userId = "";
    private String draft = "";
    private String commentCount = "";
    /**
     * Controls whether tapping "look more" opens the full comment list.
     */
    private boolean hasMoreComments = true;
    /**
     * A non-empty value makes the next send a reply, using replyCommentId and replyUserName.
     */
    private String replying;
    private String replyCommentId;
    private String replyUserName;

    public DynamicDetailPresenter newPresenter() {
        return new DynamicDetailPresenter();
    }

    @Override
    public void showDynamicComment(DynamDetials.CommentListBean commentListBean) {
        // Clears reply state for the hint, so an empty box shows the normal prompt again.
        type = null;
        editContent.setHint(getString(R.string.what_do_you_say));
        if (dynamDetail != null) {
            // An empty count counts as zero and becomes "1". Otherwise the count is parsed and
            // raised by one: "4" becomes "5" and the title becomes "全部评论(5)". The count must be a
            // decimal string.
            if (TextUtils.isEmpty(dynamDetail.comment)) {
                dynamDetail.comment = String.valueOf("1");
                tvAllComment.setText("全部评论(1)");
            } else {
                int number = Integer.parseInt(dynamDetail.comment) + 1;
                dynamDetail.comment = String.valueOf(number);
                tvAllComment.setText("全部评论(" + String.valueOf(number) + ")");
            }
        }

        if (comments != null) {
            // When the preview holds more than one comment, the new comment replaces the first one
            // and the size stays the same. With zero or one comment it is appended, so 1 becomes
            // 2.
            if (comments.size() > 1) {
                comments.set(0, commentListBean);
            } else {
                comments.add(commentListBean);
            }
        } else {
            comments = new ArrayList<>();
            comments.add(commentListBean);
        }

        if (tcvTwo != null) {
            tcvTwo.setDishCommentLike((DynamicDetailPresenter) presenter, comments);
        }
        // After a comment is added there is at least one, so the "more" link is turned back on.
        resetMoreButton();
    }

    @Override
    public void showDynamicBody(DynamDetials detials) {
        dynamDetail = detials;
        userId = detials.user_id;
        ArrayList<Ad> ads = new ArrayList<>();
        if (detials.affix != null && detials.affix.size() > 0) {
            for (int i = 0; i < detials.affix.size(); i++) {
                // Each attachment URL becomes a banner Ad with an empty second field.
                ads.add(new Ad(detials.affix.get(i), ""));
                // The paths are appended, so loading details again adds the same images a second
                // time.
                imagePaths.add(detials.affix.get(i));
            }
            adiewpager.setData(ads, "1", "", null, null);
        }
        tvContent.setText(detials.sub_title);
        commentCount = detials.comment;
        // An is_like of 0 shows the normal like icon; any other value shows the liked icon.
        imgLikeStatus.setImageResource(detials.is_like == 0 ? R.drawable.icon_new_articles_like_normal : R.drawable.icon_new_condition_praise);
        if (detials.like_list != null && detials.like_list.size() > 0) {
            likeAvator.setData(detials.like_list);
        }
        tvLikeNum.setText(detials.likes);
        tvAllComment.setText("全部评论(" + detials.comment + ")");
        if (tcvTwo != null && detials.comment_list != null && detials.comment_list.size() > 0) {
            // The preview now shares the list object held by the details, so later edits to
            // `comments` change that list.
            comments = detials.comment_list;
            tcvTwo.setDishCommentLike((DynamicDetailPresenter) presenter, detials.comment_list);
        }
        // A missing or "0" comment count turns off the "more" link and shows the "no more
        // comments" text.
        if (TextUtils.isEmpty(dynamDetail.comment) || dynamDetail.comment.equals("0")) {
            hasMoreComments = false;
            tvMore.setText("暂无更多评论");
        } else {
            hasMoreComments = true;
            tvMore.setText(getString(R.string.check_more));
        }
    }

    @Override
    public void showDynamicFailure(String comment_title, String userName) {
        // Despite its name, this method starts reply mode: it stores the target comment id (passed
        // as comment_title) and user name, sets the hint, focuses the box and toggles the
        // keyboard.
        replying = "1";
        editContent.setHint("回复" + userName);
        replyUserName = userName;
        replyCommentId = comment_title;
        editContent.setFocusable(true);
        editContent.requestFocus();
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void resetMoreButton() {
        hasMoreComments = true;
        tvMore.setText(getString(R.string.check_more));
    }

    /**
     * Makes the same updates as showDynamicComment: it clears `type`, raises the count by one,
     * adds to or replaces in the preview, and turns the "more" link back on.
     */
    @Override
    public void removeDynamicComment(DynamDetials.CommentListBean commentListBean) {
        type = null;
        editContent.setHint(getString(R.string.what_do_you_say));
        if (dynamDetail != null) {
            if (TextUtils.isEmpty(dynamDetail.comment)) {
                dynamDetail.comment = String.valueOf("1");
                tvAllComment.setText("全部评论(1)");
            } else {
                int number = Integer.parseInt(dynamDetail.comment) + 1;
                dynamDetail.comment = String.valueOf(number);
                tvAllComment.setText("全部评论(" + String.valueOf(number) + ")");
            }
        }
        if (comments != null) {
            if (comments.size() > 1) {
                comments.set(0, commentListBean);
            } else {
                comments.add(commentListBean);
            }
        } else {
            comments = new ArrayList<>();
            comments.add(commentListBean);
        }
        if (tcvTwo != null) {
            tcvTwo.setDishCommentLike((DynamicDetailPresenter) presenter, comments);
        }
        resetMoreButton();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    boolean commentSent = false;

    @Override
    public void initListeners() {
        // Focusing the box hides the emoji grid. Losing focus hides the keyboard, resets the hint
        // and the send colour, and shows the emoji grid if it is hidden.
        editContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //获得焦点
                if (conditionDetailVp.getVisibility() == View.VISIBLE) {
                    ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
                    conditionDetailVp.setVisibility(View.GONE);
                    llPointGroup.setVisibility(View.GONE);
                }
            } else {
                // inputManager has to be set, which happens in initThings, before this focus
                // handler runs.
                inputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                editContent.setHint(getString(R.string.what_do_you_say));
                tvSend.setTextColor(Color.parseColor("#BCBCBC"));

                if (conditionDetailVp.getVisibility() == View.GONE) {
                    inputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                    ivEmojiKeyboard.setImageResource(R.drawable.group_topic_keyboard);
                    conditionDetailVp.setVisibility(View.VISIBLE);
                    llPointGroup.setVisibility(View.VISIBLE);
                }
            }
        });
        // Empty text only shows a prompt. Otherwise the send is a new comment (type "0") or a
        // reply (type "1") to the stored comment, and the fixed argument "5" goes with either.
        // Afterwards, reply mode and the text are cleared.
        tvSend.setOnClickListener(view -> {
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), getContext().getString(R.string.input_content));
                return;
            }
            commentSent = true;
            //发送评论
            editContent.clearFocus();
            // This local variable hides the `type` field; only the presenter call gets it.
            String type = "0";
            if (!TextUtils.isEmpty(replying)) {
                type = "1";
                ((DynamicDetailPresenter) presenter).sendReply(dynamId, content, replyCommentId, replyUserName, "5", type);
            } else {
                ((DynamicDetailPresenter) presenter).sendReply(dynamId, content, "", "", "5", type);
            }
            replying = null;
            editContent.setText("");
            tvSend.setTextColor(Color.parseColor("#BCBCBC"));
        });
        // Switches between the emoji grid and the keyboard. Each time the grid is shown it goes
        // back to its first page.
        ivEmojiKeyboard.setOnClickListener(view -> {
            if (conditionDetailVp.getVisibility() == View.GONE) {
                //变表情键盘
                editContent.clearFocus();
                ivEmojiKeyboard.setImageResource(R.drawable.group_topic_keyboard);
                inputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                conditionDetailVp.setVisibility(View.VISIBLE);
                conditionDetailVp.setCurrentItem(0);
                llPointGroup.setVisibility(View.VISIBLE);
            } else {
                //变输入键盘
                ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
                conditionDetailVp.setVisibility(View.GONE);
                llPointGroup.setVisibility(View.GONE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                editContent.setFocusable(true);
                editContent.requestFocus();
            }

        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The reply hint is shown only when both `type` and replyUserName are non-empty.
                // The send text is grey when the box is empty and pink when it has text.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    if (TextUtils.isEmpty(type) || TextUtils.isEmpty(replyUserName)) {
                        editContent.setHint(getString(R.string.what_do_you_say));
                    } else {
                        editContent.setHint("回复" + replyUserName);
                    }
                    tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                } else {
                    tvSend.setTextColor(Color.parseColor("#FF6977"));
                }
            }
        });
        linlookeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full comment list only when more comments exist and the details have
                // loaded. It passes the post id and type "1".
                if (hasMoreComments == true && dynamDetail != null) {
                    ActivityNavigator.startActivityWithBundle(getContext(), FindCommentListActivity.class, new BundleBuilder().put("id", dynamId).put("type", "1").getBundle());
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_recommended_detials;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // The details load only when extras are present; without them dynamId stays null.
        if (bundle != null) {
            dynamId = bundle.getString("dynam_id");
            type = bundle.getString("type");
            ((DynamicDetailPresenter) presenter).loadDynamicDetails(dynamId);
        }
        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(this);
        keyBoardShowListener.setKeyboardListener(isShow -> {
            if (!isShow) {
                int carMaiKeyState = conditionDetailVp.getVisibility();
                if (carMaiKeyState == View.VISIBLE) {
                    return;
                }
            }
        }, this);
        // Gets the input method service used by the focus, send and emoji handlers.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        editContent.clearFocus();
        conditionDetailVp.clearFocus();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2074) {
                String event = eventMessage.flag;
                String commentId = eventMessage.id;
                // For flag "6", each preview comment whose id matches gets one more like (empty
                // counts as zero, so "7" becomes "8") and is marked liked. The preview is then
                // redrawn.
                if (event.equals("6")) {
                    if (comments != null) {
                        for (DynamDetials.CommentListBean commentListBean : comments) {
                            if (commentListBean.comment_id.equals(commentId)) {
                                String like = TextUtils.isEmpty(commentListBean.likes) ? "1" : String.valueOf(Integer.parseInt(commentListBean.likes) + 1);
                                commentListBean.likes = like;
                                commentListBean.is_like = 1;
                            }
                        }
                        if (tcvTwo != null) {
                            tcvTwo.setDishCommentLike((DynamicDetailPresenter) presenter, comments);
                        }
                    }
                }
            }
        }, Throwable::printStackTrace));
    }

    private InputMethodManager inputManager;

    /**
     * Comments shown in the preview. It is null until details with comments load or a comment
     * arrives.
     */
    private List<DynamDetials.CommentListBean> comments;

    /**
     * URLs of the post's images, appended by showDynamicBody.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
}
