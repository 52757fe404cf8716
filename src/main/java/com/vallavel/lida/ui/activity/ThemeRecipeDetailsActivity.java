/*
 * Shows one recipe's detail page and lets the user like it, share it, comment on it and reply to
 * comments, with an emoji panel in place of the keyboard. The recipe id comes from the intent, and
 * RecipoPresenter2 is asked to load it. The presenter then calls back through the RecipoView
 * methods (showRecipo, showComment, showLoading and others), which update recipoInfo, commentList
 * and the on-screen counters. Reply state lives in replyMode, replyCommentId and replyUserName.
 * showResult sets it, and the comment button, a keyboard-close transition and the comment
 * callbacks clear it. RxBus events drive forwarding, comment likes and deletion, and hideLoading
 * closes the page.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.itemdecoration.EmojiAdapter;
import com.vallavel.lida.ui.adapter.itemdecoration.GridPagerAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.RecipoPresenter2;
import com.vallavel.lida.ui.mvp.view.RecipoView;
import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.vallavel.lida.ui.widget.EmojiIndicatorView;
import com.vallavel.lida.ui.widget.ThemeDishOneView;
import com.vallavel.lida.ui.widget.TrainColumView;
import com.vallavel.lida.ui.widget.dialog.DeleteMenuDialog;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.cons.AppConfig;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every presenter call casts the presenter to RecipoPresenter2, which holds because
 * createPresenter returns one from newPresenter.
 */
public class ThemeRecipeDetailsActivity extends BaseActivity implements RecipoView {

    @BindView(R.id.img_right)
    BaseImageView imgRight;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.tdov_one)
    ThemeDishOneView tdovOne;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.tcv_two)
    TrainColumView tcvTwo;
    @BindView(R.id.lin_lookeMore)
    LinearLayout linlookeMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tcv_colum)
    TrainColumView tcvColum;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.iv_emoji_keyboard)
    ImageView ivEmojiKeyboard;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.lay_comment)
    LinearLayout layComment;

    @BindView(R.id.condition_detail_vp)
    ViewPager conditionDetailVp;
    @BindView(R.id.ll_point_group)
    EmojiIndicatorView llPointGroup;
    /**
     * Scroll distance in pixels over which the top bar fades from clear to opaque, set once in
     * initThings.
     */
    private float scrollThreshold = 0;
    private InputMethodManager inputMethodManager;
    /**
     * Mirror of the edit box text, kept by the TextWatcher and read by the editor-action handler.
     */
    private String commentText;
    /**
     * Id used to request the recipe and to build the share URL; currentRecipoId is the id echoed
     * back in the loaded RecipoInfo and is what comments are posted against.
     */
    private String recipoId;
    private String currentRecipoId;
    /**
     * Gates the "look more" row; showRecipo sets it from the comment count and showCheckMore
     * forces it true.
     */
    private boolean hasMoreComments = true;
    /**
     * Non-empty means the next send is a reply to replyCommentId by name replyUserName; null means
     * a top-level comment.
     */
    private String replyMode;
    private String replyCommentId;
    private String replyUserName;


    RecipoInfo recipoInfo;
    String title;
    String subTitle;
    String image;
    /**
     * Comments shown in tcvTwo; it is the same list object as recipoInfo.comment_list once a
     * non-empty list is loaded.
     */
    private List<RecipoInfo.CommentListBean> commentList;
    /**
     * Stays -1 only when the intent has no extras; with extras present but no "position" key,
     * Bundle.getInt returns 0.
     */
    private int position = -1;


    /**
     * Builds one emoji page as a 7-column grid sized widthPix by emojiGvHeight; vertical spacing
     * is twice the padding.
     */
    private GridView createGridView(final List<String> data, int widthPix, int paddingPix, int emojiSize, int emojiGvHeight) {
        final GridView gv = new GridView(this);
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(paddingPix, paddingPix, paddingPix, paddingPix);
        gv.setHorizontalSpacing(paddingPix);
        gv.setVerticalSpacing(2 * paddingPix);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPix, emojiGvHeight);
        gv.setLayoutParams(params);
        EmojiAdapter emojiAdapter = new EmojiAdapter(this, data, emojiSize);
        gv.setAdapter(emojiAdapter);
        // Key events and inserts go straight into editContent, so its TextWatcher runs and updates
        // commentText and the send color.
        gv.setOnItemClickListener((parent, view, position, id) -> {
            // the last item is the delete key
            if (position == parent.getAdapter().getCount() - 1) {
                // Sending a DEL key event lets the EditText remove the char before the cursor
                // itself, as a hardware backspace would.
                editContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // The emoji is inserted at the selection start, read before the insert. The new
                // selection is the old start plus the inserted length, e.g. 5 + 2 = 7 for a
                // two-char emoji.
                int cursor = editContent.getSelectionStart();
                String txt = (String) parent.getAdapter().getItem(position);
                editContent.getText().insert(cursor, txt);
                editContent.setSelection(cursor + txt.length());
            }
        });
        return gv;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_theme_recipe_details;
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over layBody; initStatusBar then pads the bar so its
        // content sits below the status bar.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, layBody);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Lays the content out under the status bar and asks for dark status icons, matching the
        // white bar set in initStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initStatusBar();
        // 300dp converted to pixels; the threshold is that distance less the bar height as
        // measured at this point.
        float s = ScreenUtils2.dipToPx(getContext(), 300.0F);
        scrollThreshold = s - bar.getHeight();

        // loadRecipo takes recipo_id from the intent's data URI. When extras exist, the extra then
        // replaces it. If the key is missing, the URI value is kept.
        loadRecipo();
        // The presenter is asked to load with the final recipoId, after any extra has overridden
        // it; loadRecipo may already have issued one request for the URI id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recipoId = bundle.getString("recipo_id", recipoId);
            position = bundle.getInt("position");
        }
        ((RecipoPresenter2) presenter).loadRecipo(recipoId);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initEmojiPager();
        editContent.clearFocus();
        conditionDetailVp.clearFocus();
        // The subscription is handed to addRxBus; code 14 triggers forwardRecipo for the current
        // recipoId.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {

            if (eventMessage.code == 14) {

                ((RecipoPresenter2) this.presenter).forwardRecipo(recipoId);
            }
            //点赞
            else if (eventMessage.code == 2074) {
                String type = eventMessage.content;
                String id = eventMessage.second;
                // Only type "2" is handled; second carries the comment id. Each match gets likes
                // plus one, e.g. "4" becomes "5", or "1" when empty, and is_like 1; tcvTwo is then
                // redrawn with the whole list.
                if (type.equals("2")) {
                    if (commentList != null) {
                        for (RecipoInfo.CommentListBean commentListBean : commentList) {
                            if (commentListBean.comment_id.equals(id)) {
                                commentListBean.likes = TextUtils.isEmpty(commentListBean.likes) ? "1" : String.valueOf(Integer.parseInt(commentListBean.likes) + 1);
                                commentListBean.is_like = 1;
                            }
                        }
                        if (tcvTwo != null) {
                            tcvTwo.setDishComment((RecipoPresenter2) presenter, commentList);
                        }
                    }
                }
            }
            //删除
            else if (eventMessage.code == 2078) {
                // Only content "1" requests deletion; on success the presenter is expected to call
                // hideLoading, which closes the page.
                if (eventMessage.content.equals("1")) {
                    ((RecipoPresenter2) presenter).deleteRecipo(recipoId);
                }
            }

        }, Throwable::printStackTrace));
    }


    @Override
    public void initListeners() {

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's choice comes back as an RxBus event with code 2078, handled in
                // initThings.
                DeleteMenuDialog menu = new DeleteMenuDialog(ThemeRecipeDetailsActivity.this.getContext(), "1");
                menu.show();
            }
        });

        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // A scroll of more than 10px either way while typing closes the keyboard and puts
                // back the hint that fits the current reply state.
                if (editContent.hasFocus()) {
                    if (scrollY > 10 || scrollY < -10) {
                        inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                        tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                        if (TextUtils.isEmpty(replyMode)) {
                            editContent.setHint(getString(R.string.what_do_you_say));
                        } else {
                            editContent.setHint(getString(R.string.reply) + ":" + replyUserName);
                        }
                    }
                }

                // Negative offsets (overscroll) leave the bar as it was.
                if (scrollY < 0) {
                    return;
                }
                // Past the threshold the bar is plain opaque white; the title and line alpha stay
                // at whatever the last faded value was.
                if (scrollY > scrollThreshold) {
                    bar.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    // With a threshold of 600 and scrollY 150, alpha is 0.25. The bar's white gets
                    // alpha 63, and the title and line show at 0.25.
                    float alpha = scrollY / scrollThreshold;
                    int scrollColor = ColorUtils2.applyAlpha(Color.parseColor("#FFFFFF"), (int) (255 * alpha));
                    bar.setBackgroundColor(scrollColor);
                    tvTitle.setAlpha(alpha);
                    line.setAlpha(alpha);
                }
            }
        });

        findViewById(R.id.img_left).setOnClickListener(view -> ThemeRecipeDetailsActivity.this.onBackPressed());

        // An empty box only shows a toast and keeps the keyboard open. Otherwise a top-level
        // comment passes empty reply id and name with last flag "0", and a reply passes
        // replyCommentId, replyUserName and "1". The box is then cleared and the keyboard hidden.
        // Reply state is not reset here; showComment or the keyboard-close listener does that.
        tvSend.setOnClickListener(view -> {
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(ThemeRecipeDetailsActivity.this.getContext(), ThemeRecipeDetailsActivity.this.getString(R.string.empty_content));
            } else {
                if (TextUtils.isEmpty(replyMode)) {
                    ((RecipoPresenter2) presenter).addComment(currentRecipoId, content, "", "", "1", "0");
                } else {
                    ((RecipoPresenter2) presenter).addComment(currentRecipoId, content, replyCommentId, replyUserName, "1", "1");
                }
                editContent.setText("");
                editContent.setHint(getString(R.string.what_do_you_say));
                tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
            }
        });

        // Focus switches between two inputs. Gaining focus hides the emoji pager and its dots and
        // shows the expression icon. Losing focus hides the keyboard and shows the pager with the
        // keyboard icon.
        editContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (conditionDetailVp.getVisibility() == View.VISIBLE) {
                    ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
                    conditionDetailVp.setVisibility(View.GONE);
                    llPointGroup.setVisibility(View.GONE);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                editContent.setHint(getString(R.string.what_do_you_say));
                tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                if (conditionDetailVp.getVisibility() == View.GONE) {    //表情是否显示
                    inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                    ivEmojiKeyboard.setImageResource(R.drawable.group_topic_keyboard);
                    conditionDetailVp.setVisibility(View.VISIBLE);
                    llPointGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        //输入内容
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commentText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the reply hint only when both replyMode and replyUserName are
                // set, else the default hint. Any text turns the send label to "#FF6977",
                // otherwise "#BCBCBC".
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    if (TextUtils.isEmpty(replyMode) || TextUtils.isEmpty(replyUserName)) {
                        editContent.setHint(getString(R.string.what_do_you_say));
                    } else {
                        editContent.setHint("回复:" + replyUserName);
                    }
                    tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                } else {
                    tvSend.setTextColor(Color.parseColor("#FF6977"));
                }
            }
        });

        // Returning true consumes every editor action, so IME send or enter never inserts or
        // submits anything; posting happens only through tvSend.
        editContent.setOnEditorActionListener((view, actionId, event) -> {

            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                Log.e("----shy--", "8888");
                if (TextUtils.isEmpty(commentText)) {
                    ToastUtils.show(ThemeRecipeDetailsActivity.this.getContext(), ThemeRecipeDetailsActivity.this.getString(R.string.enter_comment_content));
                }
            }
            return true;
        });

        // Checked on every layout pass. Only an open-to-closed transition of the keyboard clears
        // reply state, so dismissing the keyboard abandons a pending reply.
        editContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpen;

            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // keyboard counts as open when it covers more than a third of the screen
                boolean isOpen = screenHeight - r.bottom > screenHeight / 3;
                if (wasOpen && !isOpen) {
                    replyMode = null;
                    replyUserName = null;
                    replyCommentId = null;
                    editContent.setHint(getString(R.string.what_do_you_say));
                }
                wasOpen = isOpen;
            }
        });

        tdovOne.getIvShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();

            }
        });

        // Clicks do nothing until showRecipo has stored recipoInfo. The list page gets the loaded
        // recipe's id and type "3".
        linlookeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasMoreComments) {
                    if (ThemeRecipeDetailsActivity.this.recipoInfo == null)
                        return;
                    ActivityNavigator.startActivityWithBundle(getContext(), FindCommentListActivity.class, new BundleBuilder().put("id", recipoInfo.recipo_id).put("type", "3").getBundle());

                }

            }
        });

        tdovOne.getLlComment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a top-level comment; only replyMode is cleared, the id and name from an
                // earlier reply stay but go unused while replyMode is null.
                replyMode = null;
                editContent.setHint(getString(R.string.what_do_you_say));
                editContent.setFocusable(true);
                editContent.requestFocus();
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up even though focus was set by code rather than
                // by a touch.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });

    }


    /**
     * 初始化表情
     */
    private void initEmojiPager() {
        // e.g. a 1080px screen with 36px padding: emoji size (1080 - 288) / 7 = 113px, page height
        // 113 * 2 + 36 * 6 = 442px. Eight paddings cover the two edges and six gaps between seven
        // columns.
        int screenWidthPix = ScreenUtils2.getScreenWidth(this);
        int paddingPix = ScreenUtils2.dpToPx(this, 12);
        int emojiSizePix = (screenWidthPix - paddingPix * 8) / 7;
        int emojiGvHeightPix = emojiSizePix * 2 + paddingPix * 6;


        List<GridView> views = new ArrayList<>();
        List<String> data = new ArrayList<>();
        // Emojis are cut into pages of 20. With 45 emojis the loop makes two full pages and the
        // tail check adds a third of 5, so the indicator gets 3 dots.
        for (String emoji : ResourceConfig.emojis) {
            data.add(emoji);
            if (data.size() == 20) {   //每页20个表情
                GridView gv = createGridView(data, screenWidthPix, paddingPix, emojiSizePix, emojiGvHeightPix);
                views.add(gv);
                data = new ArrayList<>();
            }
        }
        if (data.size() > 0) {
            GridView gv = createGridView(data, screenWidthPix, paddingPix, emojiSizePix, emojiGvHeightPix);
            views.add(gv);
        }
        llPointGroup.initIndicator(views.size());
        GridPagerAdapter pagerAdapter = new GridPagerAdapter(views);
        conditionDetailVp.setAdapter(pagerAdapter);

        // The pager is given the same fixed height as each page grid so the panel doesn't grow to
        // fill the screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidthPix, emojiGvHeightPix);
        conditionDetailVp.setLayoutParams(params);
    }


    private void initStatusBar() {
        int statusHeight = ScreenUtils2.getStatusBarHeight(getContext());
        bar.setPadding(0, statusHeight, 0, 0);
        // The bar starts at full alpha; the scroll listener lowers it once scrolling starts.
        int scrollColor = ColorUtils2.applyAlpha(Color.parseColor("#FFFFFF"), 255);
        bar.setBackgroundColor(scrollColor);
    }

    /**
     * Reads recipo_id from the intent's data URI and requests it. If there is no data URI, the
     * call on null throws, the empty catch swallows it, and recipoId stays unchanged.
     */
    public void loadRecipo() {
        try {

            Uri uri = getIntent().getData();
            recipoId = uri.getQueryParameter("recipo_id");
            ((RecipoPresenter2) presenter).loadRecipo(recipoId);
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoading() {

        // Shows the recipe as liked. The count shown is the stored likes plus one (empty counts as
        // 0), and recipoInfo.likes and is_like are updated to match.
        tdovOne.getIvLike().setImageResource(R.drawable.icon_new_condition_praise);
        if (recipoInfo != null) {
            String str = TextUtils.isEmpty(recipoInfo.likes) ? "1" : String.valueOf(Integer.parseInt(recipoInfo.likes) + 1);
            tdovOne.getTvLikes().setText(str);
            recipoInfo.likes = str;
            recipoInfo.is_like = 1;
        }
    }

    /**
     * Enters reply mode for the given comment: stores its id and author, shows the reply hint and
     * forces the keyboard up. The reply is posted on the next tap of tvSend.
     */
    @Override
    public void showResult(String commentId, String nickName) {
        replyMode = "1";
        editContent.setHint(getString(R.string.reply) + ":" + nickName);
        replyUserName = nickName;
        replyCommentId = commentId;
        editContent.setFocusable(true);
        editContent.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Before closing, posts event 2077 with "1" and the list position the page was opened for, so
     * the opener can act on that row; no event is posted when position is -1.
     */
    @Override
    public void hideLoading() {
        if (position != -1)
            RxBus.getDefault().post(new EventMessage(2077, "1", position));
        ThemeRecipeDetailsActivity.this.finishActivity();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public RecipoPresenter2 newPresenter() {
        return new RecipoPresenter2();
    }


    /**
     * Also used after a new comment, so the "look more" row works even when the recipe first
     * loaded with zero comments.
     */
    public void showCheckMore() {
        this.hasMoreComments = true;
        tvMore.setText(getString(R.string.check_more));
    }


    /**
     * Adds a posted comment. The counter goes up by one ("7" to "8", empty to "1") in recipoInfo,
     * the like bar and the "see all" label. With more than one comment shown, the new one replaces
     * index 0 and the size stays the same. With one or none, it is appended, e.g. size 1 becomes
     * 2.
     */
    @Override
    public void showComment(RecipoInfo.CommentListBean commentListBean) {
        replyMode = null;
        editContent.setHint(getString(R.string.what_do_you_say));

        if (recipoInfo != null) {
            if (TextUtils.isEmpty(recipoInfo.comment)) {
                recipoInfo.comment = String.valueOf("1");
                tdovOne.getTvComment().setText("1");
                tvAllComment.setText(getString(R.string.see_all_comments_) + "(" + 1 + ")");
            } else {
                int comment = Integer.parseInt(recipoInfo.comment);
                String num = String.valueOf(comment + 1);
                recipoInfo.comment = String.valueOf(num);
                tdovOne.getTvComment().setText(num);
                tvAllComment.setText(getString(R.string.see_all_comments_) + "(" + num + ")");
            }
        }

        if (commentList != null) {
            if (commentList.size() > 1) {
                commentList.set(0, commentListBean);
            } else {
                commentList.add(commentListBean);
            }
        } else {
            commentList = new ArrayList<>();
            commentList.add(commentListBean);
        }

        if (tcvTwo != null) {
            tcvTwo.setDishComment((RecipoPresenter2) presenter, commentList);
        }
        showCheckMore();
    }

    /**
     * Runs the same steps as showComment: reply state reset, count plus one, list slot 0 replaced
     * or comment appended, redraw and showCheckMore.
     */
    @Override
    public void removeComment(RecipoInfo.CommentListBean commentListBean) {
        replyMode = null;
        editContent.setHint(getString(R.string.what_do_you_say));

        if (recipoInfo != null) {
            if (TextUtils.isEmpty(recipoInfo.comment)) {
                recipoInfo.comment = String.valueOf("1");
                tdovOne.getTvComment().setText("1");
                tvAllComment.setText(getString(R.string.see_all_comments_) + "(" + 1 + ")");
            } else {
                int comment = Integer.parseInt(recipoInfo.comment);
                String num = String.valueOf(comment + 1);
                recipoInfo.comment = String.valueOf(num);
                tdovOne.getTvComment().setText(num);
                tvAllComment.setText(getString(R.string.see_all_comments_) + "(" + num + ")");
            }
        }

        if (commentList != null) {
            if (commentList.size() > 1) {
                commentList.set(0, commentListBean);
            } else {
                commentList.add(commentListBean);
            }
        } else {
            commentList = new ArrayList<>();
            commentList.add(commentListBean);
        }

        if (tcvTwo != null) {
            tcvTwo.setDishComment((RecipoPresenter2) presenter, commentList);
        }
        showCheckMore();
    }

    /**
     * Shows zhuanfa_num plus one on the share counter, "1" when empty. The stored value is not
     * written back, so repeated calls show the same number.
     */
    @Override
    public void showError() {
        if (recipoInfo != null) {
            if (tdovOne == null) {
                return;
            }
            String num = TextUtils.isEmpty(recipoInfo.zhuanfa_num) ? "1" : String.valueOf(Integer.parseInt(recipoInfo.zhuanfa_num) + 1);
            tdovOne.getTvShare().setText(num);
        }
    }

    /**
     * title, subTitle and image are kept for share(). currentRecipoId and the like handler are set
     * only when the header view exists.
     */
    @Override
    public void showRecipo(RecipoInfo recipoInfo) {
        this.recipoInfo = recipoInfo;
        this.title = recipoInfo.title;
        this.subTitle = recipoInfo.sub_title;
        this.image = recipoInfo.image;

        if (tdovOne != null) {
            currentRecipoId = recipoInfo.recipo_id;

            tdovOne.setData(recipoInfo);
            tdovOne.getIvLike().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // is_like is set to 1 by showLoading after a like succeeds, so a second tap
                    // only shows a toast.
                    if (recipoInfo.is_like == 1) {
                        ToastUtils.show(ThemeRecipeDetailsActivity.this, getString(R.string.already_passed));
                        return;
                    }

                    ((RecipoPresenter2) ThemeRecipeDetailsActivity.this.presenter).addLike(recipoInfo.recipo_id, "1");

                }
            });
        }

        tvTitle.setText(recipoInfo.title);

        tvAllComment.setText(getString(R.string.see_all_comments_) + "(" + recipoInfo.comment + ")");

        if (tcvTwo != null) {
            // A null or empty comment_list keeps any earlier commentList, e.g. comments added
            // before the load finished.
            if (recipoInfo.comment_list != null && recipoInfo.comment_list.size() > 0) {
                commentList = recipoInfo.comment_list;
                tcvTwo.setDishComment((RecipoPresenter2) presenter, recipoInfo.comment_list);
            }
        }
        //评论数量为空或0时没有更多评论
        if (TextUtils.isEmpty(recipoInfo.comment) || recipoInfo.comment.equals("0")) {
            hasMoreComments = false;
            tvMore.setText(R.string.no_more_comments);
        } else {
            hasMoreComments = true;
            tvMore.setText(getString(R.string.check_more));
        }

        // Recommended recipes come from recipo_list and are passed to tcvColum as they are.
        if (tcvColum != null) {
            tcvColum.setRecommend(recipoInfo.recipo_list);
        }
    }

    /**
     * The share link uses recipoId from the intent, not currentRecipoId; without the app reported
     * by WeChatShare.isWeChatInstalled only a toast is shown.
     */
    private void share() {
        boolean isWeChatInstall = WeChatShare.isWeChatInstalled(ThemeRecipeDetailsActivity.this);
        if (isWeChatInstall) {
            String url = AppConfig.baseUrl + "H5/finding/cookbook.html?recipo_id=" + recipoId;
            new WeChatShareDialog(ThemeRecipeDetailsActivity.this, "1", url, title, subTitle, image).show();
        } else {
            ToastUtils.show(getContext(), getString(R.string.version_low));
        }
    }
}
