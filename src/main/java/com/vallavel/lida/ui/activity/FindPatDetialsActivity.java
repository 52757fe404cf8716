/*
 * Shows one post's detail screen: a video with its cover, the author's avatar and name, the title,
 * and counters for likes, comments and shares, plus a comment panel with an input bar. initThings
 * asks the presenter for the details and the first comment page, and the presenter answers through
 * the show* callbacks, which fill the views. The counters are kept as decimal strings and bumped
 * locally after each successful action. The comment list, the reply-target fields and commentMode
 * are shared by all listeners, so replying, paging and keyboard handling read and reset the same
 * state.
 */
package com.vallavel.lida.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FindCommentAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.jzvd.JZVideoPlayerStandard;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.model.FindPatDetials;
import com.vallavel.lida.ui.mvp.presenter.FindPresenter3;
import com.vallavel.lida.ui.mvp.view.FindPatDetailView;
import com.vallavel.lida.ui.widget.dialog.DeleteMenuDialog;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FindPatDetialsActivity extends BaseActivity implements FindPatDetailView {
    /**
     * Last details received; null until showPatDetail runs, and the share button returns early
     * while it is.
     */
    FindPatDetials findPatDetials;
    /**
     * Taken from the launching intent's "id" extra and passed to every presenter request; stays
     * null when the intent has no extras.
     */
    private String patId;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.hihed)
    LinearLayout hihed;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_avator)
    CircleImageView imgAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.lay_comment)
    LinearLayout layComment;
    @BindView(R.id.lay_like)
    LinearLayout layLike;
    @BindView(R.id.lay_share)
    LinearLayout layShare;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.lay_show)
    LinearLayout layShow;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lay_send)
    FrameLayout laySend;
    @BindView(R.id.rect)
    TextView rect;
    @BindView(R.id.img_right)
    BaseImageView imgRight;
    @BindView(R.id.fl_bottom_hide)
    FrameLayout flBottomHide;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.my_listyview)
    ListView myListyview;
    @BindView(R.id.tv_content_to)
    TextView tvContentTo;
    @BindView(R.id.tv_send_to)
    TextView tvSendTo;
    private String userId;
    /**
     * Set to "1" when a list row is tapped; while non-empty, tvSend sends replyUserId and
     * replyUserName with the comment. Cleared after each mode-1 send.
     */
    private String replyingFlag;
    private InputMethodManager inputMethodManager;

    String replyUserId = "";
    String replyUserName = "";
    /**
     * One-based number of the last comment page requested; the scroll listener assumes ten
     * comments per page.
     */
    int page = 1;
    /**
     * Set before a page request and cleared in showPatComments, so a second request cannot start
     * while one is in flight.
     */
    boolean loading = false;
    /**
     * 0 or 1, and the listeners here only ever set it to 1. In mode 0 hiding the keyboard hides
     * the input bar and clears the text and reply target; mode 1 keeps them and shows reply hints.
     */
    private int commentMode = 0;
    /**
     * Server comment total as a decimal string; empty means unknown, and the increment code then
     * starts from "1".
     */
    private String commentCount = "";
    boolean commentSent = false;

    /**
     * Comments in display order, newest locally added first; list row positions index into it, and
     * paging compares its size with page * 10.
     */
    List<FindComment> comments = new ArrayList<>();
    private FindCommentAdapter commentAdapter;

    private String forwardCount;
    private String shareCount = "";
    /**
     * -1 means no position; showPatError posts a removal event only for other values.
     */
    private int listPosition = -1;
    boolean pendingFlag = false;

    /**
     * The extra argument is a one-element array holding an empty string, and playback starts at
     * once without waiting for a tap.
     */
    private void playVideo(String url) {

        if (videoplayer != null) {
            videoplayer.setUp(url, 0, new Object[]{""});
            videoplayer.startVideo();

        }
    }

    /**
     * Acts only when the global flag is set and both the floating audio and its player exist; it
     * hides the floating view, stops the player, then drops the reference and clears the flag so
     * other screens see no audio running.
     */
    public void stopAudio() {
        if (App.getInstance().enabled) {
            if (App.getInstance().floatingAudio != null) {
                if (App.getInstance().floatingAudio.audioplayer != null) {
                    FloatingGlobalHelper.hide();
                    App.getInstance().floatingAudio.audioplayer.stop();
                    App.getInstance().floatingAudio = null;
                    App.getInstance().enabled = false;
                }
            }
        }
    }

    @Override
    public void showPatDetail(FindPatDetials findInfo) {
        userId = findInfo.user_id;
        if (videoplayer != null){
            ImageLoader.loadImage(getContext(), findInfo.image, videoplayer.getThumbImageView());//设置视频封面
        }
        ImageLoader.loadAvatar(getContext(), findInfo.user_avatar, imgAvator);
        this.findPatDetials = findInfo;
        commentCount = findInfo.comment;
        shareCount = findInfo.zhuanfa_num;
        playVideo(findInfo.affix);
        tvName.setText(findInfo.user_name);
        tvTitle.setText(findInfo.sub_title);
        tvCommentNum.setText(findInfo.comment);
        tvLikeNum.setText(findInfo.likes);
        forwardCount = findInfo.zhuanfa_num;
        tvShareNum.setText(findInfo.zhuanfa_num);
        if (findInfo.is_like == 0) {
            imgLike.setImageResource(R.drawable.icon_new_articles_like_normal);
        } else {
            imgLike.setImageResource(R.drawable.icon_new_condition_praise);
        }

    }

    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Lays content out under the status bar and asks for dark status bar icons; setStatusBar
        // then makes the bar translucent over layBody.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.patId = extras.getString("id");
            ((FindPresenter3) presenter).loadFindDetails(patId);
        }

        // Stops any app-wide floating audio so it does not play over this screen's video.
        this.stopAudio();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        //loding comments

        ((FindPresenter3) presenter).loadComments(patId, "3", "1");
        // The adapter gets the presenter and post id so rows can issue their own requests; comment
        // pages arrive through showPatComments.
        commentAdapter = new FindCommentAdapter(this, (FindPresenter3) presenter, patId);
        myListyview.setAdapter(commentAdapter);
        // Event type 14 asks the presenter to share this post; type 2078 deletes it only when the
        // event data equals "3".
        this.addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            if (event.type == 14) {
                ((FindPresenter3) presenter).shareDynamic(patId, "3");
            } else if (event.type == 2078) {
                //delete dynamic
                if (event.data.equals("3")) {
                    ((FindPresenter3) presenter).deleteDynamic(patId);
                }
            }
        }));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_pat_detials;
    }

    @Override
    public void showPatMessage(String message) {
        ToastUtils.show(getContext(), message);
        imgLike.setImageResource(R.drawable.icon_new_condition_praise);
        if (!TextUtils.isEmpty(findPatDetials.likes)) {
            int i = Integer.parseInt(findPatDetials.likes);
            int like = i + 1;
            tvLikeNum.setText("" + like);
        } else {
            tvLikeNum.setText("1");
        }

    }

    @Override
    public void showPatCommentAdded(String message, FindComment comment) {
        ToastUtils.show(getContext(), getContext().getString(R.string.submitted_successfully));
        if (!TextUtils.isEmpty(commentCount)) {
            int i = Integer.parseInt(commentCount);
            commentCount = String.valueOf(i + 1);
            Log.e("Adaskd", "" + commentCount);
            tvCommentNum.setText("" + commentCount);
        } else {
            commentCount = "1";
            tvCommentNum.setText(commentCount);
        }
        // Building a fresh list and copying it back keeps the same comments object, so code
        // holding that reference sees the new first item.
        List<FindComment> datas = new ArrayList<>();
        if (comments.size() > 0) {
            datas.add(comment);
            datas.addAll(comments);
            comments.clear();
            comments.addAll(datas);
        } else {
            comments.add(comment);

        }

    }

    @Override
    public void showPatComments(List<FindComment> commentList) {
        if (this.comments == null) {
            this.comments = commentList;
        } else {
            this.comments.addAll(commentList);
        }
        this.loading = false;
        //更新评论
        this.commentAdapter.appendComments((ArrayList<FindComment>) commentList);
        commentAdapter.notifyDataSetChanged();
    }

    public FindPresenter3 newPresenter() {
        return new FindPresenter3();
    }

    @Override
    public void showPatCommentReply(String message, FindComment comment) {
        if (commentAdapter != null) {
            commentAdapter.addComment(comment);
        }
        List<FindComment> datas = new ArrayList<>();
        if (comments.size() > 0) {
            datas.add(comment);
            datas.addAll(comments);
            comments.clear();
            comments.addAll(datas);
        } else {
            comments.add(comment);
        }
        // The panel title counts comments held locally, so it can differ from the server total in
        // commentCount.
        tvCount.setText(getString(R.string.see_all_comments_)+getString(R.string.left_parenthesis) + comments.size() + getString(R.string.right_parenthesis));
    }

    @Override
    public void appendPatComments(List<FindComment> commentList) {
        this.comments = commentList;
    }

    @Override
    public void showPatEmpty() {
        if (!TextUtils.isEmpty(shareCount)) {
            int i = Integer.parseInt(shareCount);
            shareCount = String.valueOf(i + 1);
            tvShareNum.setText(shareCount);
        } else {
            shareCount = "1";
            tvShareNum.setText(shareCount);
        }
    }

    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showPatError() {
        if (listPosition != -1) {
            RxBus.getDefault().post(new EventMessage(2077, "3", listPosition));
        }
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoplayer != null)
            JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Shows the panel and refills the adapter from the local list; with no local comments the
     * title falls back to the server total.
     */
    public void showCommentPanel() {
        flBottomHide.setVisibility(View.VISIBLE);
        if (comments != null && comments.size() > 0) {
            commentAdapter.clearComments();
            commentAdapter.appendComments((ArrayList<FindComment>) comments);
            tvCount.setText(getString(R.string.see_all_comments_) + getString(R.string.left_parenthesis) + comments.size() + getString(R.string.right_parenthesis));
        } else {
            tvCount.setText(getString(R.string.see_all_comments_) + getString(R.string.left_parenthesis) + commentCount + getString(R.string.right_parenthesis));
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent at alpha 1 with layBody placed under it.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, layBody);
    }

    @Override
    public void initListeners() {
        // Opens the author's profile with the user_id saved by showPatDetail.
        imgAvator.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(this, TaFindPatActivity.class, new BundleBuilder().put("user_id", userId).getBundle());
        });
        imgRight.setOnClickListener(view -> new DeleteMenuDialog(getContext(), "3").show());
        rect.setOnClickListener((v) -> {
            commentMode = 1;
            showCommentPanel();
        });
        tvContentTo.setOnClickListener(view -> {
            commentMode = 1;
            laySend.setVisibility(View.VISIBLE);
            editContent.setHint(getString(R.string.what_do_you_say));
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
            editContent.requestFocus();
            // Toggling shows the keyboard when it is hidden; HIDE_NOT_ALWAYS lets it hide again
            // unless it was forced open.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the send label between two colors depending on whether there is text;
                // in mode 1 an empty box shows the reply hint while a reply target is set.
                if (commentMode == 0) {
                    if (TextUtils.isEmpty(editContent.getText().toString())) {
                        editContent.setHint(getString(R.string.what_do_you_say));
                        tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                    } else {
                        tvSend.setTextColor(Color.parseColor("#FF6977"));
                    }
                }
                if (commentMode == 1) {
                    if (TextUtils.isEmpty(editContent.getText().toString())) {
                        if (TextUtils.isEmpty(replyUserName)) {
                            editContent.setHint(getString(R.string.what_do_you_say));
                        } else {
                            editContent.setHint("回复:" + replyUserName + ":");
                        }
                        tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                    } else {
                        tvSend.setTextColor(Color.parseColor("#FF6977"));
                    }
                }
            }
        });

        // Returning true consumes every editor action, so the keyboard's send key only shows a
        // toast and never posts; sending happens only through tvSend.
        editContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                ToastUtils.show(getContext(), getString(R.string.enter_comment_content));
            }
            return true;
        });
        editContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                laySend.setVisibility(View.GONE);
            }
            return false;
        });
        // Treats the keyboard as open when it hides more than a quarter of the root height, e.g.
        // root 1920, visible bottom 1000, difference 920 > 480.
        editContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - (r.bottom);

            // the soft keyboard is considered shown when it covers more than a quarter of the screen
            boolean visible = heightDifference > screenHeight / 4;

            if (visible) {
                laySend.setVisibility(View.VISIBLE);
            } else {
                // Only mode 0 closes the bar and drops the draft and reply target on keyboard
                // hide; in mode 1 they stay so a reply can continue.
                if (commentMode == 0) {
                    laySend.setVisibility(View.GONE);
                }
                if (commentMode == 0) {
                    editContent.setText(null);
                    replyUserName = null;
                    replyingFlag = null;
                    editContent.setHint(getString(R.string.what_do_you_say));
                }
            }
        });
        // Tapping this area hides both the keyboard and the input bar.
        hihed.setOnClickListener(view -> {
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0); //强制隐藏键盘
            laySend.setVisibility(View.GONE);
        });
        // Empty text only shows a toast. Mode 0 posts a plain comment; mode 1 posts through
        // sendCommentTo, with the reply target only if a row was tapped. Both modes then clear the
        // reply state.
        tvSend.setOnClickListener(view -> {
            String regContent = editContent.getText().toString();
            if (TextUtils.isEmpty(regContent)) {
                ToastUtils.show(getContext(), getContext().getString(R.string.cotent_empty_not_permitted));
            } else {
                if (commentMode == 0) {
                    commentSent = true;
                    ((FindPresenter3) presenter).sendComment(patId, regContent, "", "", "3");
                }
                if (commentMode == 1) {
                    if (TextUtils.isEmpty(replyingFlag)) {
                        ((FindPresenter3) presenter).sendCommentTo(patId, regContent, "", "", "3");
                    } else {
                        ((FindPresenter3) presenter).sendCommentTo(patId, regContent, replyUserId, replyUserName, "3");
                    }
                    replyingFlag = null;
                    replyUserName = null;
                }
            }
            // Runs for empty and non-empty input alike: clears the box, hides the keyboard and
            // closes the bar.
            editContent.setText(null);
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0); //强制隐藏键盘
            laySend.setVisibility(View.GONE);
        });

        // Lets the player leave fullscreen before the activity finishes.
        imgBack.setOnClickListener((view) -> {
            if (videoplayer != null)
                JZVideoPlayerStandard.backPress();
            finish();
        });
        layComment.setOnClickListener(view -> {
            commentMode = 1;
            showCommentPanel();
        });
        layLike.setOnClickListener(view -> {
            ((FindPresenter3) presenter).setRecipoLike2(patId, "3");
        });
        // Copies the subtitle to the clipboard before opening the share dialog, and the toast
        // tells the user to paste it.
        layShare.setOnClickListener(view -> {

            if (findPatDetials == null) {
                return;
            }
            if (WeChatShare.isWeChatInstalled(getContext())) {
                String imgUrl = findPatDetials.image;
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                myClipboard.setText(findPatDetials.sub_title);

                new WeChatShareDialog(this, "2", findPatDetials.affix,findPatDetials.title,findPatDetials.sub_title, imgUrl).show();
                ToastUtils.show(getContext(), getContext().getString(R.string.press_and_paste_the_content_to_forward));
            } else {
                ToastUtils.show(getContext(), getContext().getString(R.string.version_low));
            }

        });
        // Resets paging to page 1 when the panel closes; the loaded comments stay in the list.
        imgClose.setOnClickListener(view -> {
            page = 1;
            flBottomHide.setVisibility(View.GONE);
        });
        tvSendTo.setOnClickListener(view -> {
            ToastUtils.show(this, getString(R.string.cotent_empty_not_permitted));
        });
        // Row position is used directly as an index into comments, so that list must keep the same
        // order as the adapter rows.
        myListyview.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {

            replyingFlag = "1";
            FindComment comment = comments.get(position);
            replyUserId = comment.user_id;
            replyUserName = comment.name;
            Log.e("--name--", "f_user_name=: " + replyUserName);
            editContent.setHint("回复:" + replyUserName + ":");

            editContent.setFocusable(true);
            editContent.requestFocus();
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });

        myListyview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A next page is requested only at the last row, when the
                // server count is over 10, ten comments are held for each loaded page and no load is pending.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    int size = comments.size();
                    if (!TextUtils.isEmpty(commentCount)) {
                        int countComms = Integer.parseInt(commentCount);
                        // E.g. a total of 25: after page 1 size 10 equals 1 * 10, so page 2 loads;
                        // size 20 equals 2 * 10, so page 3 loads; size 25 is not 30, so paging
                        // stops.
                        if (countComms > 10 && size == page * 10 && !loading) {
                            page++;
                            loading = true;
                            ((FindPresenter3) presenter).loadCommentsByType(String.valueOf(page), patId);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        Log.e("--uuuuu-", "1111111111111 ");
        super.onConfigurationChanged(config);
    }


}
