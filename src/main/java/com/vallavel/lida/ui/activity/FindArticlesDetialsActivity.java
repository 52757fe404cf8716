/*
 * Shows one article's details, plays its attached video when affix_type is "3", and lets the user
 * comment, reply to a commenter, like and share. The "article_id" extra goes to the
 * DishArticlePresenter in initThings. The presenter answers through the DishArticleView callbacks,
 * which store the article, fill dishDetailsView and update the comment count and preview list in
 * place. replyFlag, replyName and replyUserId hold the reply target: showArticleFailure sets them,
 * and the send button reads them to choose between a top-level comment and a reply. RxBus events
 * with codes 14 and 2074 trigger sharing and patch like counts in the shown comments.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.DishArticlePresenter;
import com.vallavel.lida.ui.mvp.view.DishArticleView;
import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.widget.DishHeadView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.MyScrollView;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;

import java.util.ArrayList;

public class FindArticlesDetialsActivity extends BaseActivity implements DishArticleView {

    @BindView(R.id.dish_details_view)
    DishHeadView dishDetailsView;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.iv_emojiKeyboard)
    ImageView ivEmojiKeyboard;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.obscroll)
    MyScrollView obscroll;
    @BindView(R.id.stub)
    ViewStub stub;
    @BindView(R.id.lin_bottom_view)
    LinearLayout linBottomView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;

    /**
     * Id read from the launch extras. articleId below is taken later from the loaded article, and
     * comments are posted against it.
     */
    private String extraArticleId;
    /**
     * Fetched in initThings and again in showArticleFailure. The focus and send listeners use it
     * to hide the keyboard.
     */
    private InputMethodManager inputMethodManager;
    private String replyName;
    private String replyUserId;
    private DishArticleEntity article;
    /**
     * Gates opening the full comment list. showArticle sets it false when the comment count is
     * empty or "0", and resetMoreButton sets it back to true once a comment is added.
     */
    private boolean hasComments = true;
    private String articleId;
    /**
     * Non-empty while a reply to a commenter is being composed. Null means the next send posts a
     * top-level comment.
     */
    private String replyFlag;
    /**
     * Latest text seen by onTextChanged, read only by the editor-action listener.
     */
    private String inputText;

    @Override
    public void showArticleEmpty() {

    }

    @Override
    public void showArticleComment(DishArticleEntity.CommentListBean data) {
        // A successful post ends any pending reply, so the hint goes back to the generic prompt.
        replyFlag = null;
        editContent.setHint(getString(R.string.what_do_you_say));
        if (article != null) {
            // The count is a decimal string, and empty means none yet. For "3" the else branch
            // stores "4" and shows "(4)". A value that is not a number makes parseInt throw.
            if (TextUtils.isEmpty(article.comment)) {
                article.comment = "1";
                dishDetailsView.getTvAllComment().setText(getString(R.string.see_all_comments_) + "(1)");
            } else {
                int anint = Integer.parseInt(article.comment);
                article.comment = String.valueOf(anint + 1);
                dishDetailsView.getTvAllComment().setText(getString(R.string.see_all_comments_) + "(" + String.valueOf(anint + 1) + ")");
            }
        }
        if (dishDetailsView.getCommentListBeans() != null) {
            // The header keeps a short preview. With two or more entries the newest comment
            // replaces the first, so a list of 2 stays at 2. With 0 or 1 entries it is appended.
            if (dishDetailsView.getCommentListBeans().size() > 1) {
                dishDetailsView.getCommentListBeans().set(0, data);
            } else {
                dishDetailsView.getCommentListBeans().add(data);
            }
        } else {
            // There is no preview list yet, so one is created holding just the new comment.
            dishDetailsView.commentListBeans = (new ArrayList<DishArticleEntity.CommentListBean>());
            dishDetailsView.getCommentListBeans().add(data);
        }
        // Re-renders the preview rows, when that row view exists, so the new comment shows up.
        if (dishDetailsView.getTcvTwo() != null) {
            dishDetailsView.getTcvTwo().setArticleCommentLike((DishArticlePresenter) presenter, dishDetailsView.getCommentListBeans());
        }
        // A new comment means there is now something to list, so the see-more link is enabled
        // again.
        resetMoreButton();
    }

    @Override
    public void showArticle(DishArticleEntity data) {
        // Stored before the null check, so a null result also clears the previous article.
        article = data;
        if (data != null) {
            articleId = data.article_id;
            // affix_type must not be null here. Only type "3" inflates the video player. Every
            // other type hides the stub, so the player takes no space.
            if (!data.affix_type.equals("3")) {
                stub.setVisibility(View.GONE);
            } else {
                initVideoPlayer(article.affix);
            }
            dishDetailsView.setData(data, (DishArticlePresenter) presenter);
            hasComments = !TextUtils.isEmpty(article.comment) && !(article.comment.equals("0"));
        }
    }

    /**
     * Reports a like result: it shows the presenter's message and swaps the like button image.
     */
    @Override
    public void showArticleMessage(String msg) {
        ToastUtils.show(getContext(), msg);
        ivLike.setImageResource(R.drawable.icon_new_condition_praise);
    }

    /**
     * Puts the input into reply mode for the commenter with the given id and name. It sets
     * replyFlag, shows the name in the hint, focuses the field and toggles the soft keyboard.
     */
    @Override
    public void showArticleFailure(String id, String name) {
        replyFlag = "1";
        editContent.setHint("回复" + name);
        this.replyName = name;
        this.replyUserId = id;
        editContent.setFocusable(true);
        editContent.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public DishArticlePresenter createArticlePresenter() {
        return new DishArticlePresenter();
    }

    /**
     * Re-enables opening the full comment list and restores the see-more label.
     */
    public void resetMoreButton() {
        hasComments = true;
        dishDetailsView.getTvMore().setText(
                getString(R.string.check_more));
    }

    @Override
    public BasePresenter createPresenter() {
        return createArticlePresenter();
    }

    @Override
    public void initListeners() {
        // Opens the full list only when comments exist and the article has loaded. Type "4" is the
        // list type that FindCommentListActivity maps to adapter code "8" and posting code "7".
        dishDetailsView.getLinLookeMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasComments && article != null) {
                    ActivityNavigator.startActivityWithBundle(getContext(),
                            FindCommentListActivity.class,
                            new BundleBuilder()
                                    .put("id", article.article_id)
                                    .put("type", "4")
                                    .getBundle()
                    );
                }
            }
        });
        // Losing focus hides the keyboard and restores the generic hint and the inactive send
        // colour. The reply fields are left as they are, so a later send still posts as a reply.
        editContent.setOnFocusChangeListener((view, hasfocus) -> {
            if (!hasfocus) {
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                editContent.setHint(getString(R.string.what_do_you_say));
                tvSend.setTextColor(Color.parseColor("#BCBCBC"));
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the field is empty, the hint shows the reply target again if a reply is
                // pending. Any text switches the send button to its active colour.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    editContent.setHint(TextUtils.isEmpty(replyFlag) ? getString(R.string.what_do_you_say) : getString(R.string.reply) + replyName);
                    tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                } else {
                    tvSend.setTextColor(Color.parseColor("#FF6977"));
                }
            }
        });
        // Consumes every editor action. For IME_NULL or send with nothing typed, it also shows a
        // prompt toast. Posting itself happens only through the send button.
        editContent.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.show(getContext(), getString(R.string.enter_comment_content));
                    return true;
                }
            }
            return true;
        });
        // An empty field only shows a toast. Otherwise the last argument is "0" for a top-level
        // comment with blank reply fields, or "1" together with the reply target's id and name.
        tvSend.setOnClickListener(view -> {
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), getString(R.string.empty_content));
                return;
            }
            if (TextUtils.isEmpty(replyFlag)) {
                ((DishArticlePresenter) presenter).addArticleComment2(articleId, content, "", "", "7", "0");
            } else {
                ((DishArticlePresenter) presenter).addArticleComment2(articleId, content, replyUserId, replyName, "7", "1");
            }
            // Clearing the text fires afterTextChanged, which may set the reply hint while
            // replyFlag is still set. The next line then forces the generic hint.
            editContent.setText("");
            editContent.setHint(getString(R.string.what_do_you_say));
            tvSend.setTextColor(Color.parseColor("#BCBCBC"));
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops with a toast when WeChat is not installed on the device.
                if (!WeChatShare.isWeChatInstalled(getContext())) {
                    ToastUtils.show(getContext(), getContext().getString(R.string.version_low));
                    return;
                }

            }
        });

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes go through the presenter only after the article has loaded.
                if (article != null) {
                    ((DishArticlePresenter) presenter).likeArticle(article.article_id, "7");
                }
            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Lays the content out under the status bar and requests dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is requested, and the screen stays empty.
        if (bundle != null) {
            extraArticleId = bundle.getString("article_id");
            ((DishArticlePresenter) presenter).loadArticle(extraArticleId);
        }
        // Errors that reach this subscriber are only printed. The subscription is registered
        // through addRxBus.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 14 asks the presenter to share the loaded article.
            if (14 == eventMessage.code) {
                if (article != null) {
                    ((DishArticlePresenter) presenter).shareArticle(article.article_id, "7");
                }
            } else if (2074 == eventMessage.code) {
                // Code 2074 with content "8" marks a comment as liked. second carries the comment
                // id. Each matching entry gets likes plus one ("4" becomes "5", empty becomes "1")
                // and is_like set to 1.
                String like = eventMessage.content;
                String articleId = eventMessage.second;
                if (like.equals("8") && dishDetailsView.commentListBeans != null) {
                    for (DishArticleEntity.CommentListBean bean : dishDetailsView.commentListBeans) {
                        if (bean.comment_id.equals(articleId)) {
                            bean.likes = TextUtils.isEmpty(bean.likes) ? "1" : String.valueOf(Integer.parseInt(bean.likes) + 1);
                            bean.is_like = 1;
                        }
                    }
                    // The rows are redrawn from article.comment_list.
                    if (dishDetailsView.getTcvTwo() != null) {
                        dishDetailsView.getTcvTwo().setArticleCommentLike((DishArticlePresenter) presenter, article.comment_list);
                    }
                }
            }
        }, Throwable::printStackTrace));
    }

    /**
     * With a player, the activity closes only when the player's own back handling returns true,
     * and the player is released first. Otherwise the press stays with the player. Without a
     * player, the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (player != null) {
            if (player.onBackPressed()) {
                player.onDestroy();
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_articles_detials;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a video player, the back key goes to onBackPressed. Otherwise it closes through
        // finishActivity, without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (player != null) {
                onBackPressed();
                return true;
            }
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses video playback together with the activity, when a player exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    /**
     * Resumes video playback together with the activity, when a player exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }


    /**
     * Applies a translucent status bar over layBody after the base setup.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, layBody);
    }

    //------------- video

    private ExoUserPlayer player;
    /**
     * Inflated from the stub on first use. It stays null when the article has no video.
     */
    VideoPlayerView playerView;
    boolean videoInitialized = false;

    //初始化播放器
    private void initVideoPlayer(String movieUrl) {
        // Must run at most once, because inflating replaces the stub in the layout and a second
        // call would find no stub. It builds the player on the inflated view and starts playing
        // movieUrl.
        videoInitialized = true;
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub);
        playerView = (VideoPlayerView) viewStub.inflate();
        playerView.setVisibility(View.VISIBLE);
        player = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(movieUrl)
                .create()
                .startPlayer();

    }
}
