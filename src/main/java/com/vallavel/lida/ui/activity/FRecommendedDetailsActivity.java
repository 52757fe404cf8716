/*
 * Shows one recommended post with its comment thread. The post id comes from the "dynam_id" intent
 * extra. DynamDetailPresenter loads the post into a header view above the list and the comments
 * into FRecommendedDetailsAdapter, then answers through showDynamicDetail, showCommentPosted and
 * showCommentsEmpty. Tapping a comment makes its author the reply target, opens the comment bar
 * and forces the keyboard up; sending hands the text and that target to the presenter. The reply
 * fields are shared state, cleared when showCommentPosted runs and whenever a layout pass sees the
 * keyboard close. Scrolling fades the transparent title bar toward white, and a bus event with
 * code 2078 deletes the post.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.FRecommendedDetailsAdapter;
import com.vallavel.lida.ui.mvp.presenter.DynamDetailPresenter;
import com.vallavel.lida.ui.mvp.view.DynamicCommentView;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.view.VpSwipeRefreshLayout;
import com.vallavel.lida.ui.widget.FRecommendedHeaderView;
import com.vallavel.lida.ui.widget.dialog.DeleteMenuDialog;
import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class FRecommendedDetailsActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, DynamicCommentView {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.lay_comment)
    LinearLayout layComment;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.img_right)
    BaseImageView imgRight;

    /**
     * Created and added as the list header in addHeader; every later use checks it for null first.
     */
    private FRecommendedHeaderView headerView;
    /**
     * Post id read from the "dynam_id" extra; it stays null when the activity starts without
     * extras.
     */
    private String dynamId;

    /**
     * Assigned in createAdapter, which getAdapter calls; onRefresh and showCommentPosted use it
     * without creating one.
     */
    private FRecommendedDetailsAdapter adapter;

    private float scrollThreshold = 0;
    /**
     * Chooses the fade distance in onScrolled: a limit of 500 px when this is at most 960,
     * otherwise 1500.
     */
    private int headerHeight;
    /**
     * Becomes true on the first drag and is only ever set true here, so scroll events from layout
     * or code leave the title bar alone until the user has dragged once.
     */
    boolean hasScrolled = false;
    //评论所需参数

    private int replyPosition;//评论的位置


    private String replyName;//回复姓名
    private String replyUserId;//回复人id
    private String replyCommentId;//回复id

    /**
     * Fetched in initThings and fetched again in onItemClick just before the keyboard is forced
     * open.
     */
    private InputMethodManager inputMethodManager;

    @Override
    public void initListeners() {
        // The "2" given to the dialog is the same content the bus subscription in initThings
        // tests, together with code 2078, before deleting the post.
        imgRight.setOnClickListener(v -> new DeleteMenuDialog(getContext(), "2").show());//删除菜单
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a drag counts; idle and settling states change nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hasScrolled = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollOffset = getScrollOffset();
                // Before the first drag offsets are ignored; after it, an offset of 0 (list back
                // at the top) makes the bar fully transparent and hides the title and divider.
                if (hasScrolled) {
                    if (scrollOffset == 0) {
                        tvTitleName.setVisibility(View.INVISIBLE);
                        line.setAlpha(0.0f);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                    } else {
                        // Fading runs only while scrolling down (dy > 0), so on the way up the bar
                        // keeps its last look until the offset reaches 0.
                        if (dy > 0) {
                            if (headerHeight <= 960) {
                                updateTitleBar(scrollOffset, 500);
                            } else {
                                updateTitleBar(scrollOffset, 1500);
                            }
                        }
                    }
                }
                // Any scroll also drops the keyboard while the comment box has focus.
                if (editContent.hasFocus()) {
                    inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                }
            }
        });
        // Clears the header through setClear before leaving, the same step onDestroy and the back
        // key take.
        imgBack.setOnClickListener(v -> {
            if (headerView != null)
                headerView.setClear();
            finish();
        });

        // Gaining focus does nothing; losing it forces the keyboard down, restores the general
        // hint and grey send colour, and hides the comment bar, which only onItemClick shows
        // again.
        editContent.setOnFocusChangeListener((view, b) -> {
            if (b) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0); //强制隐藏键盘
            editContent.setHint(R.string.what_do_you_say);
            tvSend.setTextColor(Color.parseColor("#BCBCBC"));
            layComment.setVisibility(View.GONE);

        });

        tvSend.setOnClickListener(v -> {
            String content = editContent.getText().toString();

            // Blank text stops here with a toast, so the presenter never gets an empty comment.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), getString(R.string.empty_content));
                return;
            }

            // With no reply target the comment goes out with empty reply user and name; otherwise
            // it is sent as a reply to the tapped comment's author, with all other arguments the
            // same.
            if (TextUtils.isEmpty(replyUserId)) {
                ((DynamDetailPresenter) presenter).addComment(dynamId, content, "", "", "5", replyPosition);
            } else
                ((DynamDetailPresenter) presenter).addComment(dynamId, content, replyUserId, replyName, "5", replyPosition);


            // Clearing the text fires afterTextChanged, which may set a reply hint; the next line
            // then restores the general hint. The reply target itself stays set until
            // showCommentPosted or the keyboard check clears it.
            editContent.setText(null);
            editContent.setHint(getString(R.string.what_do_you_say));
            tvSend.setTextColor(Color.parseColor("#BCBCBC"));
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);//隐藏键盘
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
                // An empty box shows a reply hint when a reply name is set, else the general hint,
                // and greys the send label; any text switches the label to the active colour.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    if (TextUtils.isEmpty(replyName)) {
                        editContent.setHint(getString(R.string.what_do_you_say));
                    } else {
                        editContent.setHint("回复:" + replyName);
                    }
                    tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                } else
                    tvSend.setTextColor(Color.parseColor("#FF6977"));
            }
        });

        // Infers keyboard visibility from the visible window frame on every layout pass and acts
        // only on the change from shown to hidden.
        editContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Remembers that an earlier pass saw the keyboard up, so the reset below runs once per
            // close and not on every pass.
            private boolean keyboardShown;

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                FRecommendedDetailsActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = FRecommendedDetailsActivity.this.getWindow().getDecorView().getRootView()
                        .getHeight();
                Log.e("TAG", r.bottom + "#" + screenHeight);
                // Height of the root view below the visible frame.
                int heightDifference = screenHeight - r.bottom;

                boolean flag;
                // Example: a root height of 1920 and a visible bottom of 1100 give 820, above a
                // third (640), so the keyboard counts as shown; a bottom of 1800 gives 120 and
                // counts as hidden.
                if (heightDifference > screenHeight / 3) {
                    flag = true;//如果区域高度变小超过三分之一，那么就是软键盘弹出才对
                } else {
                    flag = false;
                }
                if (flag) {
                    keyboardShown = true;
                    return;
                }
                // Hidden now and hidden before, so there is nothing to reset.
                if (!keyboardShown) {
                    return;
                }
                // The keyboard just closed: the whole reply target is dropped so the next send is
                // a plain comment, and the general hint returns.
                keyboardShown = false;
                replyCommentId = null;
                replyName = null;
                replyUserId = null;
                editContent.setHint(getString(R.string.what_do_you_say));
            }
        });

        // Passes the header's ad pager its own parent view through setNestedpParent; skipped when
        // there is no header.
        if (headerView != null)
            headerView.getAdViewpager().getViewpager().setNestedpParent((ViewGroup) headerView.getAdViewpager().getViewpager().getParent());


    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        // Lets the layout extend under the status bar and asks for dark status bar icons.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setupRefreshLayout();
        Bundle arguments = getIntent().getExtras();
        // Without extras no details are requested, yet the first comment refresh below still runs.
        if (arguments != null) {
            dynamId = arguments.getString("dynam_id");
            ((DynamDetailPresenter) presenter).loadDynamDetails(dynamId);
        }
        //初始化加载数据
        ((DynamDetailPresenter) presenter).requestFirstRefresh();

        //透明化bar
        resetTitleBar();
        // Example: if 240 dp converts to 720 px and the bar measures 120 px, the value is (720 −
        // 120) × 5 = 3000.
        scrollThreshold = (ScreenUtils2.dp2px(getContext(), 240.0f) - bar.getHeight()) * 5;
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The subscription is registered through addRxBus; only code 2078 with content "2" deletes
        // this post, and errors are printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(n -> {
            if (n.code == 2078 && n.content.equals("2")) {
                ((DynamDetailPresenter) presenter).deleteDynamic(dynamId);
            }
        }, Throwable::printStackTrace));
    }

    private void setupRefreshLayout() {
        // A missing refresh layout is tolerated; when present, each swipe calls onRefresh.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    private void resetTitleBar() {
        // Starting look: the bar is visible but transparent and the title is invisible, close to
        // what onScrolled restores at offset 0.
        ScreenUtils2.handleStatusBar(getContext());//状态栏的处理
        bar.setVisibility(View.VISIBLE);
        bar.setBackgroundColor(Color.parseColor("#00000000"));
        tvTitleName.setVisibility(View.INVISIBLE);
    }

    /**
     * 标题栏颜色渐变
     */
    private void updateTitleBar(int scrollOffset, int scrollThreshold) {
        // Inside the limit the divider is hidden and the bar fades with alpha = (offset − 400) /
        // limit. With a limit of 500, an offset of 450 gives 0.1: a white bar at 25 of 255 and a
        // title and divider at 10%. Past the limit everything is opaque, and an offset equal to
        // the limit changes nothing.
        if (scrollOffset > 0 && scrollOffset < scrollThreshold) {
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            float alpha = (scrollOffset - 400) / (float) scrollThreshold;
            int color = ColorUtils2.applyAlpha(Color.parseColor("#FFFFFF"), (int) (alpha * 255));
            bar.setBackgroundColor(color);
            tvTitleName.setAlpha(alpha);
            line.setAlpha(alpha);
        } else if (scrollOffset > scrollThreshold) {
            bar.setBackgroundColor(Color.WHITE);
            tvTitleName.setAlpha(1f);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1.0f);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Estimates the scrolled distance by treating every row as tall as the first attached child:
     * its height times (first visible position + 1), minus its decorated bottom. Example: rows of
     * 300 px, position 2 and a bottom edge at 100 give 900 − 100 = 800. Needs a
     * LinearLayoutManager and at least one attached child.
     */
    private int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View view = iRecyclerView.getChildAt(0);
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        int height = iRecyclerView.getHeight();
        int visibleAreaHeight = view.getHeight() * (firstVisibleItemPosition + 1);
        return visibleAreaHeight - layoutManager.getDecoratedBottom(view);
    }

    @Override
    public void onRefresh() {
        // Old rows are removed before the refresh request, so the reloaded comments replace them.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.clear();
        }
        ((DynamDetailPresenter) presenter).requestDataRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headerView != null)
            headerView.setClear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: clears the header, removes this activity from AppManager and finishes.
        // Returning false for every key reports the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (headerView != null)
                headerView.setClear();
            AppManager.getAppManager().removeActivity(FRecommendedDetailsActivity.this);

            finish();


        }
        return false;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies the translucent status bar setup to the bar view after the base class's own
        // setup.
        StatusBarHelper.setTranslucentForView(FRecommendedDetailsActivity.this, 1, bar);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_frecommended_details;
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        // The only place headerView is assigned.
        headerView = new FRecommendedHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and stores it in adapter.
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Exposes dynamId through the base class's parameter hook.
        return dynamId;
    }

    @Override
    public BasePresenter createPresenter() {
        return createDetailsPresenter();
    }

    public DynamDetailPresenter createDetailsPresenter() {
        return new DynamDetailPresenter();
    }

    public BaseAdapter createAdapter() {
        adapter = new FRecommendedDetailsAdapter(getContext());
        return adapter;
    }

    @Override
    public void showDynamicDetail(DynamDetials detials) {
        // The title text and header data are set only when the header exists.
        if (headerView != null) {
            tvTitleName.setText(getString(R.string.recommended_for_details));
            headerView.setData(detials);
        }
    }

    @Override
    public void showCommentPosted(FindComment data, int position) {
        // A posted comment ends any reply: the target's name and user id are cleared, and the new
        // comment is inserted at the top of the list.
        replyUserId = null;
        replyName = null;
        if (adapter != null) {
            adapter.insertToFirst(data);
        }
        //发表评论显示
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The tapped comment becomes the reply target; its position is kept for addComment and for
        // showCommentsEmpty.
        replyPosition = position;
        FindComment findComment = (FindComment) item;
        replyName = findComment.name;
        replyUserId = findComment.user_id;
        layComment.setVisibility(View.VISIBLE);
        editContent.setHint(getString(R.string.reply) + replyName);
        // The box is focused before the keyboard is forced open, so the keyboard opens for this
        // box.
        editContent.setFocusable(true);
        editContent.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editContent, InputMethodManager.SHOW_FORCED); //强制弹出键盘

    }

    @Override
    public void showCommentsEmpty() {
        // Unless replyPosition is -1, posts code 2077 with "2" and that position on the bus, then
        // closes the screen.
        if (replyPosition != -1) {
            RxBus.getInstance().post(new EventMessage(2077, "2", replyPosition));
        }

        finishActivity();
    }
}
