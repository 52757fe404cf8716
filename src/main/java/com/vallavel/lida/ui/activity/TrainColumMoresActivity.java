/*
 * Shows one column's header, its lesson list and a subscribe button, and fades a top bar in as the
 * list scrolls. initThings reads column_id from the launching extras, listens on the bus and asks
 * the presenter for the column info. The presenter answers through showDetails, which fills the
 * header and the button before calling requestFirstRefresh; the list requests then carry the id
 * from getRequestParams. Purchase state is details.is_buy plus adapter mode 1: showDetails,
 * hideLoading and bus event 2044 set it, and onItemClick reads it to choose between opening a
 * lesson and showing a toast.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TrainColumMoresAdapter;
import com.vallavel.lida.ui.mvp.presenter.ColumnListPresenter;
import com.vallavel.lida.ui.mvp.view.TrainColumBriefView;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.vallavel.lida.ui.mvp.model.TrainColumnMores;
import com.vallavel.lida.ui.widget.TrainColumnMoresHeaderView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumMoresActivity extends BaseRecyclerActivity
        implements SwipeRefreshLayout.OnRefreshListener, TrainColumBriefView {
    /**
     * Null until showDetails runs; its is_buy is the flag that onItemClick checks and that
     * hideLoading and event 2044 set to 1.
     */
    private TrainColumDetails details;
    private TrainColumMoresAdapter adapter;
    private TrainColumnMoresHeaderView headerView;
    private int page = 1;
    private String columnId, title, points;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rect_sub)
    RectButton rectSub;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.img_back_visi)
    BaseImageView imgBackVisi;
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.bar)
    FrameLayout bar;
    //滚动到一定距离，状态栏改变透明度
    private float scrollThreshold = 0.0f;
    /**
     * screenHeight is filled in initThings and picks the fade threshold in onScrolled.
     */
    private int screenHeight = 0, isBuy = 0;
    boolean titleBarVisible = false;
    boolean statusBarDarkMode = false;
    int scrollOffset = 0, scrollY = 0, lastScrollY = 0;

    /**
     * Fades the bar and title for offsets strictly between 0 and threshold, and pins them fully
     * opaque beyond it; an offset of 0 or exactly the threshold changes nothing here.
     */
    private void updateTitleAlpha(int scrollOffset, int threshold) {
        if (scrollOffset > 0 && scrollOffset < threshold) {
            imgBackVisi.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            // Example: offset 250 with threshold 500 gives value 0.5, bar alpha 255 - 127 = 128,
            // and title and line alpha 0.5.
            float value = (float) scrollOffset / threshold;
            int alpha = (255 - (int) (255 * value));
            int color = ColorUtils2.withAlpha(Color.parseColor("#FFFFFF"), alpha);
            bar.setBackgroundColor(color);
            tvTitleName.setAlpha(value);
            line.setAlpha(value);
        } else if (scrollOffset > threshold) {
            bar.setBackgroundColor(Color.WHITE);
            tvTitleName.setAlpha(1f);
            line.setAlpha(1f);
        }
    }


    /**
     * Starts the bar with the ColorUtils2 white at alpha value 255; onScrolled later replaces this
     * background.
     */
    private void initStatusBar() {
        float density = ScreenUtils2.getDensity(getContext());

        int color = ColorUtils2.withAlphaValue(Color.WHITE, 255f);
        bar.setBackgroundColor(color);
    }


    /**
     * 初始化下拉刷新布局
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Estimates the scroll distance as (first visible position + 1) * top child height - that
     * child's decorated bottom. Position 2, height 300 and bottom 100 give 3 * 300 - 100 = 800.
     * The estimate assumes rows as tall as the top child, and it needs a LinearLayoutManager and
     * at least one attached child.
     */
    private int computeScrollOffset() {
        //获取可视的第一个view
        RecyclerView.LayoutManager layoutManager = iRecyclerView.getLayoutManager();
        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        View topView = iRecyclerView.getChildAt(0);
        int lastChildPosition = linearManager.findFirstVisibleItemPosition();
        int columCount = linearManager.getItemCount();//获取总数

        int RecyclerHeight = iRecyclerView.getHeight();//获取recycler的高度
        return (lastChildPosition + 1) * topView.getHeight() - linearManager.getDecoratedBottom(topView);
    }

    /**
     * Stored so the purchase paths can switch it to mode 1; each call, including through
     * getAdapter, replaces the field with a new instance.
     */
    public BaseAdapter createAdapter() {
        adapter = new TrainColumMoresAdapter(getContext());
        return adapter;
    }

    /**
     * headerView must exist before showDetails and setStatusBar use it.
     */
    @Override
    protected void addHeader() {
        super.addHeader();
        headerView = new TrainColumnMoresHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    /**
     * Bought columns (is_buy 1) lose the subscribe button and get adapter mode 1, while others get
     * a button label. Either way the title and header are filled before the first lesson page is
     * requested.
     */
    @Override
    public void showDetails(TrainColumDetails details) {
        this.details = details;
        isBuy = details.is_buy;
        if (details.is_buy == 1) {
            rectSub.setVisibility(View.GONE);
            if (adapter != null)
                adapter.setMode(1);
        } else {
            // points is shown only when it parses to a positive int: "30" yields the
            // subscribe_colons text, 30, then the food_stamps_year text. "0", "abc" or an empty
            // value give the plain subscribe label.
            if (!TextUtils.isEmpty(points)) {
                try {
                    int pointsInt = Integer.parseInt(points);
                    if (pointsInt > 0) {
                        rectSub.setText(getString(R.string.subscribe_colons) + points + getString(R.string.food_stamps_year));
                    } else {
                        rectSub.setText(getString(R.string.subscribe));
                    }
                } catch (Exception e) {
                    rectSub.setText(getString(R.string.subscribe));
                }
            } else {
                rectSub.setText(getString(R.string.subscribe));
            }
        }
        tvTitleName.setText(details.name);
        headerView.setHeaderData(details);
        ((ColumnListPresenter) presenter).requestFirstRefresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum_mores;
    }

    public ColumnListPresenter newPresenter() {
        return new ColumnListPresenter();
    }

    /**
     * Applies the bought state: is_buy 1 and adapter mode 1 when details exist, and the button is
     * hidden even when they don't.
     */
    @Override
    public void hideLoading() {
        if (details != null) {
            details.is_buy = 1;
            adapter.setMode(1);
        }
        rectSub.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return columnId;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        imgBack.setOnClickListener(view -> finishActivity());
        imgBackVisi.setOnClickListener(view -> finishActivity());
        // Only confirm in the dialog calls buyColumn4; cancel leaves everything as it is.
        rectSub.setOnClickListener(view -> {
            DialogUtils.showConfirm(getContext(), getString(R.string.sure_buy), new DialogUtils.ConfirmCallback() {
                @Override
                public void cancel() {
                }

                @Override
                public void confirm() {
                    ((ColumnListPresenter) presenter).buyColumn4(columnId);
                }
            });
        });

        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //RecyclerView正在滚动的状态
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //RecyclerView滚动事件
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeVerticalScrollOffset = computeScrollOffset();
                //第一个view的偏移量
                int firstVisiableTop = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 :
                        (recyclerView.getChildAt(0).getTop());
                // Pull-to-refresh is enabled only while the first child's top is at or below the
                // list top, so it cannot start mid-list; a null or empty list counts as top 0.
                refreshLayout.setEnabled(firstVisiableTop >= 0);
                // At offset 0 the title and line turn transparent and the bar clear. Other offsets
                // update the fade only while dy > 0, so scrolling back up keeps the last fade
                // until offset 0 is reached.
                if (computeVerticalScrollOffset == 0) {//初始状态
                    tvTitleName.setAlpha(0f);
                    tvTitleName.setVisibility(View.INVISIBLE);
                    line.setAlpha(0f);
                    bar.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    if (dy > 0) {
                        bar.setVisibility(View.VISIBLE);
                        tvTitleName.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        int threshold = 0;
                        // Screens up to 960px tall fade over 500px and taller ones over 1500px. At
                        // offset 750 a 1920px screen gets value 0.5, while a 960px screen is
                        // already opaque.
                        if (screenHeight <= 960) {
                            threshold = 500;
                        } else
                            threshold = 1500;
                        updateTitleAlpha(computeVerticalScrollOffset, threshold);
                    }
                }
            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Lays the content out behind the status bar with dark status icons; the bar view supplies
        // the visible background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        titleBar.setView(this);
        screenHeight = ScreenUtils2.getScreenHeight(getContext());
        initRefreshLayout();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            columnId = bundle.getString("column_id");
            title = bundle.getString("title");
        }
        // Event 2044 applies the same bought state as hideLoading; if details has not arrived yet,
        // only the button is hidden.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2044) {
                if (details != null) {
                    details.is_buy = 1;
                    adapter.setMode(1);
                }
                rectSub.setVisibility(View.GONE);
            }
        }, Throwable::printStackTrace));
        ((ColumnListPresenter) presenter).loadColumnInfo(columnId);
        initStatusBar();
        scrollThreshold = ScreenUtils2.dp2px(getContext(), 240f);
        // If dp2px gives 720 and the bar is 150px tall, the threshold is (720 - 150) * 5 = 2850.
        scrollThreshold = (scrollThreshold - bar.getHeight()) * 5;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        TrainColumnMores trainColumMores = (TrainColumnMores) item;
        // Lessons open when is_read is "1" or the column is bought; otherwise a buy-first toast
        // shows. details is dereferenced whenever is_read isn't "1", so this relies on showDetails
        // having run.
        if ("1".equals(trainColumMores.is_read) || details.is_buy == 1)
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleAndCommentDetialActivity.class,
                    new BundleBuilder().put("lesson_id", trainColumMores.lesson_id).put("title", trainColumMores.title)
                            .put("content", trainColumMores.content).put("affix_type", trainColumMores.affix_type)
                            .put("affix", trainColumMores.affix).put("image", trainColumMores.image)
                            .put("title", trainColumMores.title)
                            .put("read", trainColumMores.reader).put("time", trainColumMores.addtime)
                            .put("play_time", trainColumMores.pay_time)
                            .put("collect_status", trainColumMores.is_collect)
                            .put("like_status", trainColumMores.is_like)
                            .put("likes", trainColumMores.likes)
                            .put("comments", trainColumMores.comment)
                            .getBundle());
        else
            ToastUtils.show(getContext(), getString(R.string.please_read_after_purchase));
    }

    /**
     * Fits headerView, created in addHeader, under the status bar and makes the bar transparent
     * white.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBar(this, 1, headerView);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
