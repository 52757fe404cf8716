/*
 * Shows a user's feed in a refreshable recycler list beneath a header with a background image,
 * avatar and like count, and fades a title bar in as the list scrolls. FeedPresenter does the
 * loading: initThings starts the news, background and first-page requests, and the presenter
 * answers through the view callbacks (showNews, showConditionBg, showNewsState, onNewsDone,
 * onNewsFail), which update the header and adapter. Photos picked from a gallery or taken with the
 * camera come back in onActivityResult. A separate ImageUploadPresenter2 uploads them, and the
 * returned ids go to FeedPresenter as the new background. An RxBus subscription reloads forward
 * counts when matching events arrive.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.PersonsConditionAdapter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.view.NewsView3;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.widget.ConditionHeaderView;
import com.vallavel.lida.ui.widget.dialog.ConditionSingleDialog;
import com.vallavel.lida.ui.widget.utils.NavigationBar;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Implements the refresh listener and both view contracts, so the presenter can push results
 * straight into the header and adapter.
 */
public class PersonsConditionActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, NewsView3, ProgressView4 {


    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;



    /**
     * Sent as the third request parameter. Nothing in this class changes it, so it stays 1.
     */
    private int page = 1;
    private PersonsConditionAdapter adapter;
    private ConditionHeaderView headerView;
    private float scrollThreshold = 0;
    /**
     * Filled from the "type" extra only when the intent carries extras. Bundle.getString yields
     * null if that key is absent.
     */
    private String type = "";



    /**
     * Screen width in pixels, read once in initThings. It decides the fade boundary in onScrolled.
     */
    private int screenWidth;
    public FeedPresenter providePresenter() {
        return new FeedPresenter();
    }

    /**
     * Only forward counts are handled. Any exception, such as a stale position or a row that is
     * not a Condition, is swallowed, so the row just keeps its old count.
     */
    @Override
    public void showNewsState(int position, String numberCount, boolean isForword) {
        try {
            if (isForword) {
                Condition news = (Condition) adapter.getData().get(position);
                news.zhuanfa_num = numberCount;
                adapter.notiDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showConditionBg(ConditionBgImage bgImage) {
        tvTitleName.setText(getString(R.string.my_dynamics));
        headerView.setBgImage(bgImage);
    }

    @Override
    public void showNews(News news) {
        headerView.setData(news);
    }

    /**
     * The stored listid is reset to "" by onRefresh before the first-page request is sent again.
     */
    @Override
    public void showNewsText(String listid) {
        ((FeedPresenter) presenter).listid = listid;
    }

    /**
     * headerView is null until this runs. initListeners calls headerView.getImageAvator() without
     * a check, so this must happen first.
     */
    @Override
    protected void addHeader() {
        super.addHeader();
        headerView = new ConditionHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }


    /**
     * Stable ids let the list keep item identity across the full-data notifications used after
     * count updates.
     */
    public BaseAdapter createAdapter() {
        adapter = new PersonsConditionAdapter(getContext(), (FeedPresenter) presenter, "1", "2", "7");
        adapter.setHasStableIds(true);
        return adapter;
    }

    /**
     * Index of the row that onNewsDone removes from the adapter.
     */
    private int itemPosition;

    /**
     * Removes the row and lowers the header's like count by one, both on screen and in the stored
     * value. For example, 5 becomes 4.
     */
    @Override
    public void onNewsDone() {
        adapter.remove(itemPosition);
        if (headerView != null) {
            int likePos = headerView.getLikes_num() - 1;
            headerView.getTvLikeCount().setText(likePos + "");
            headerView.setLikes_num(likePos);
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onNewsFail() {
        ((FeedPresenter) presenter).loadBgImage();
    }

    /**
     * A new array is built on each call, so the current page value is read every time.
     */
    @Override
    public Object getParamsObject() {
        return new String[]{"3", "", page + "", ""};
    }


    /**
     * Each call builds a fresh adapter and replaces the adapter field.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    private String userId = "";

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(view -> {
            finishActivity();
        });
        // userId is "" in this class, so the background tap opens the dialog whenever a header
        // exists.
        if (TextUtils.isEmpty(userId)) {
            if (headerView != null)
                headerView.getImageBg().setOnClickListener(view -> {
                    ConditionSingleDialog yxbHeadDialog = new ConditionSingleDialog((Activity) getContext());
                    yxbHeadDialog.show();
                });
        }
        headerView.getImageAvator().setOnClickListener(v -> {
        });

        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Offsets are ignored until the user first drags. After that the flag is never
                    // cleared.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrolled = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollYDistance = getScrollOffset();
                if (scrolled) {
                    // Back at the very top: hide the title, clear the divider and both bar
                    // backgrounds, and use the white back icon.
                    if (scrollYDistance == 0) {
                        tvTitleName.setVisibility(View.INVISIBLE);
                        line.setAlpha(0f);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                        llBottom.setBackgroundColor(Color.parseColor("#00000000"));
                        imgBack.setImageResource(R.drawable.ic_back_white);
                    } else {
                        // Only downward scrolling updates the fade. Scrolling up keeps the last
                        // look until the offset returns to 0.
                        if (dy > 0) {
                            int boundary;
                            // Screens up to 960 px wide finish fading after 500 px of scroll.
                            // Wider screens finish after 1000 px.
                            if (screenWidth <= 960) {
                                boundary = 500;
                            } else {
                                boundary = 1000;
                            }
                            updateBarAlpha(scrollYDistance, boundary);
                        }
                    }
                }
            }
        });

    }


    boolean scrolled = false;

    // Vertical scroll distance estimated from the first visible child
    private int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View c = iRecyclerView.getChildAt(0);
        int pos = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        int iRecyclerViewH = iRecyclerView.getHeight();
        // Assumes every row has the first child's height. Example: child height 300, first visible
        // position 2, decorated bottom 120 gives 300 × 3 − 120 = 780.
        return c.getHeight() * (pos + 1) - layoutManager.getDecoratedBottom(c);
    }

    /**
     * Offsets strictly between 0 and boundary blend the bar. Offsets above boundary make it fully
     * opaque. An offset exactly equal to boundary matches neither branch and changes nothing.
     */
    private void updateBarAlpha(int scrollYDistance, int boundary) {
        if (scrollYDistance > 0 && scrollYDistance < boundary) {

            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The ratio is shifted by 400 and rounded to two decimals through DecimalFormat.
            // Example: offset 700, boundary 1000 gives (700 − 400) / 1000 = 0.30.
            float scale = Float.parseFloat(decimalFormat.format(((float) scrollYDistance - 400) / boundary));
            // The alpha is inverted from scale. With scale 0.30, (int)(0.30 × 255) = 76, so the
            // white is applied with alpha 255 − 76 = 179. The title and divider use 0.30 directly.
            int curColor = ColorUtils2.getColorWithAlpha(Color.parseColor("#FFFFFF"), 255 - (int) (scale * 255));
            bar.setBackgroundColor(curColor);
            llBottom.setBackgroundColor(curColor);
            tvTitleName.setAlpha(scale);
            line.setAlpha(scale);
        } else if (scrollYDistance > boundary) {
            bar.setBackgroundColor(Color.WHITE);
            llBottom.setBackgroundColor(Color.WHITE);
            tvTitleName.setAlpha(1f);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1f);
            tvTitleName.setVisibility(View.VISIBLE);
            imgBack.setImageResource(R.drawable.icon_arrow_left);
        }
    }

    /**
     * Steps run in this order: analytics event, navigation-bar padding, window flags, screen
     * width, refresh setup, then the presenter requests and the event subscription.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
        NavigationBar.initNavigationBar(getContext(), tv);
        // Lays content out behind the status bar with dark status icons, so the header image can
        // sit under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        screenWidth = ScreenUtils2.getScreenWidth(getContext());

        initRefreshLayout();
        ((FeedPresenter) presenter).loadNews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only callers that pass extras trigger a background reload here. onRefresh and
            // onNewsFail also reload it.
            type = bundle.getString("type");
            ((FeedPresenter) presenter).loadBgImage();
        }
        ((FeedPresenter) presenter).requestFirstRefresh();
        // The subscription goes through addRxBus, so it is tied to this activity's lifetime. Only
        // events with code 2043 and category "7" are acted on.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).doOnNext(eventMessage -> {
            // position must be an Integer, or the cast throws inside the subscriber.
            if (eventMessage.code == 2043 && eventMessage.category.equals("7")) {
                String summary = eventMessage.summary;
                String identifier = eventMessage.identifier;
                int position = (Integer) eventMessage.position;
                ((FeedPresenter) presenter).loadForwardCount(summary, position, identifier);
            }
        }).subscribe());
        resetBar();
        scrollThreshold = (ScreenUtils2.dp2px(getContext(), 240.0F) - bar.getHeight()) * 5;
        tvTitleName.setText(getString(R.string.my_dynamics));
        // Turning off change animations stops rows from cross-fading when counts are updated in
        // place. The cast needs the list's animator to be a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) iRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * Starting look: bar visible with a clear background and the title hidden, matching the
     * scroll-top state in onScrolled.
     */
    private void resetBar() {
        bar.setVisibility(View.VISIBLE);
        bar.setBackgroundColor(Color.parseColor("#00000000"));
        tvTitleName.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 returns the gallery selection under "select_result". Each upload creates its
        // own ImageUploadPresenter2, attaches it to this view and registers it with addInteract.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            if (headerView != null) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                ImageUploadPresenter2 presenter = new ImageUploadPresenter2();
                presenter.attachView(this);
                addInteract(presenter);
                presenter.startUpload("user", path, new Action1<String>() {
                    @Override
                    public void call(String result) {
                        if (TextUtils.isEmpty(result)) return;
                        // Drops the final character of the returned id string, then passes the
                        // rest to FeedPresenter as the new background.
                        imageIds = result.substring(0, result.length() - 1);
                        ((FeedPresenter) PersonsConditionActivity.this.presenter).setBgImage2(imageIds);
                    }
                });
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request 100 reads the camera file from the static CameraUtil.photoFile. If there is
            // no file, a failure message is shown and nothing is uploaded.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            } else {
                String imagePath = CameraUtil.photoFile.getAbsolutePath();
                ArrayList<String> images = new ArrayList<>();
                images.add(imagePath);
                ImageUploadPresenter2 presenter = new ImageUploadPresenter2();
                presenter.attachView(this);
                addInteract(presenter);
                presenter.startUpload("user", images, new Action1<String>() {
                    @Override
                    public void call(String result) {
                        if (TextUtils.isEmpty(result)) return;
                        imageIds = result.substring(0, result.length() - 1);
                        // Only the camera path shows a progress dialog before setting the
                        // background.
                        DialogUtils.showProgress(getContext(), getString(R.string.load_on));
                        ((FeedPresenter) PersonsConditionActivity.this.presenter).setBgImage2(imageIds);
                    }
                });
            }

        }
    }
    private String imageIds;
    @Override
    protected void onDestroy() {
        // The stored unread flag is consumed once: it is cleared, and RESULT_OK is set for the
        // caller.
        if (SpUtils.getBoolean("mine_dynamic_has_msg")) {
            SpUtils.put("mine_dynamic_has_msg", false);
            setResult(Activity.RESULT_OK);
        }
        super.onDestroy();
        // Drops references to the adapter and header after super.onDestroy.
        if (adapter != null) adapter = null;
        if (headerView != null) headerView = null;
        finish();
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Opens the detail screen with the item's twitter_id, its list position and a type tag naming
     * this screen.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        Condition news = (Condition) item;
        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", news.twitter_id)
                .put("position", position)
                .put("type","PersonsConditionActivity").getBundle());
    }

    /**
     * Clearing listid first makes the refresh start from the first page rather than continuing
     * from the last one. The background is then reloaded as well.
     */
    @Override
    public void onRefresh() {
        ((FeedPresenter) presenter).listid = "";
        ((FeedPresenter) presenter).requestFirstRefresh();
        ((FeedPresenter) presenter).loadBgImage();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_persons_condition;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over headerView, so the header image shows beneath it.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, headerView);
    }
}
