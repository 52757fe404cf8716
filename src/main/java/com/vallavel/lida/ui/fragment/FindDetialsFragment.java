/*
 * Drives a discovery page made of two ad carousels, two content sections and a paged article list,
 * all filled by FindPresenter2 through the FindHomeView callbacks. initThings calls loadFirstPage,
 * which asks the presenter for ads, page data and the first article page; results come back
 * through the show methods, which update or hide each view. pageIndex is the state these calls
 * share: the load-more tap raises it, loadFirstPage and showFindEmpty reset it to 1, and
 * showFindArticles reads it to choose whether an empty result hides the list. Pull-to-refresh is
 * enabled only while the scroll view sits at its top, and getInstance hands out one shared object.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.activity.FindMineAboutActivity;
import com.vallavel.lida.ui.activity.FindSearchActivity;
import com.vallavel.lida.ui.mvp.presenter.FindPresenter2;
import com.vallavel.lida.ui.mvp.view.FindHomeView;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Adtos;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.vallavel.lida.ui.view.VerticalScrollView;
import com.vallavel.lida.ui.view.VpSwipeRefreshLayout;
import com.vallavel.lida.ui.widget.FindRecommendedView;
import com.vallavel.lida.ui.widget.FindWithPatView;
import com.vallavel.lida.ui.widget.NewFindArticles;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.vallavel.lida.ui.widget.dialog.FindTypeChooseDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FindDetialsFragment extends BaseFragment<FindPresenter2> implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, FindHomeView {

    @BindView(R.id.scroll)
    VerticalScrollView scrollView;

    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Object returned by getInstance; being static it outlives any single view of the fragment
     * until onDestroy clears it.
     */
    private static FindDetialsFragment instance;
    @BindView(R.id.swipe_refresh)
    VpSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ad_viewpager)
    AdsViewPager adViewpager;
    @BindView(R.id.recommend)
    FindRecommendedView recommend;
    @BindView(R.id.pat)
    FindWithPatView pat;
    @BindView(R.id.ad_viewpager_two)
    AdsViewPager adViewpagerTwo;
    @BindView(R.id.articles)
    NewFindArticles articles;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.img_type)
    ImageView imgType;

    /**
     * Lazily creates one shared instance, then returns that same object on later calls until it is destroyed.
     */
    public static FindDetialsFragment getInstance() {
        if (instance == null) {
            instance = new FindDetialsFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops a different, separately created instance from clearing the
        // shared reference when it is destroyed.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_find_detials;
    }

    /**
     * 1-based number of the last article page requested, sent as a string; after two load-more
     * taps it is 3 and loadArticles receives "3".
     */
    int pageIndex = 1;
    @BindView(R.id.img_avator)
    CircleImageView imgAvator;

    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    /**
     * Clamping bounds for onTouch, filled from the display metrics in initThings.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Raw screen position of the previous touch event, so each move applies only the distance
     * since that event.
     */
    int lastTouchX;
    int lastTouchY;


    @Override
    public void initListeners() {
        imgAvator.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), FindMineAboutActivity.class);
        });
        laySearch.setOnClickListener(v -> {
            // Records the analytics event before opening search with type "1".
            MobclickAgent.onEvent(getContext(), "Need_discover0");
            ActivityNavigator.startActivityWithBundle(getContext(), FindSearchActivity.class, new BundleBuilder().put("type", "1").getBundle());
        });
        imgType.setOnClickListener(v -> {
            new FindTypeChooseDialog(getContext()).show();
        });
        // Load more: the wait dialog opened here is closed in showFindArticles, and pageIndex is
        // raised before the request so the presenter is asked for the next page.
        articles.getLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showPleaseWait(getContext());
                pageIndex++;
                presenter.loadArticles(String.valueOf(pageIndex));
            }
        });
        if (scrollView != null) {
            // Re-checks on every scroll change, so a pull only starts a refresh when the content
            // is scrolled to the very top.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });

            // The avatar is read from the stored "user_avater" value and loaded only when the
            // scroll view is bound.
            String head = SpUtils.getString("user_avater");
            ImageLoader.loadAvatar(getContext(), head, imgAvator);
        }
    }


    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        ll.setVisibility(View.GONE);
        // Starts enabled when scrollY reads 0; the scroll listener keeps it in step afterwards.
        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
        // Starts all first-page requests as soon as the views are bound, before the refresh
        // listener is attached.
        loadFirstPage();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Bottom clamp for dragging is 50 pixels above the display edge; a 1920-pixel-high display
        // gives 1870.
        screenHeight = dm.heightPixels - 50;
        initSwipeRefresh(rootView);
        // On bus event type 2080 the stored avatar is read again and reloaded; errors are printed
        // by the second handler instead of being raised as unhandled.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            int what = eventMessage.type;
            if (what == 2080) {
                String head = SpUtils.getString("user_avater");
                ImageLoader.loadAvatar(getContext(), head, imgAvator);
            }
        }, Throwable::printStackTrace));
    }

    private void initSwipeRefresh(View view) {
        // The spinner cycles through the three colours; this fragment itself receives onRefresh.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showAdtos(Adtos ads) {
        // The top carousel shows only when ad_state is "1" and the pager is bound; with state "1"
        // but no content it stays visible without new data, and any other state reaches the last
        // line and hides it.
        if (ads.ad_state.equals("1")) {
            ArrayList<Ad> model_data = new ArrayList<>();
            if (adViewpager != null) {
                adViewpager.setVisibility(View.VISIBLE);
                if (ads != null && ads.ad_content != null && ads.ad_content.size() > 0) {
                    for (Adtos.AdContentBean ad : ads.ad_content) {
                        // Each content entry becomes an Ad of its image and android_url.
                        model_data.add(new Ad(ad.img, ad.android_url));
                    }
                    adViewpager.setData(model_data, "1", ads.is_scroll, "Need_discover1", null);
                }
                return;
            }
        }
        adViewpager.setVisibility(View.GONE);
    }

    @Override
    public void showNewFind(NewFind newFind) {
        // Fills the two content sections from newFind.tuijian and newFind.suipai.
        recommend.setData(newFind.tuijian);
        pat.setData(newFind.suipai);
    }

    @Override
    public void showFindArticles(List<FindArticle> articlesList) {
        // Closes the load-more wait dialog. A null or empty first page hides the article list; an
        // empty later page leaves the pages already shown.
        DialogUtils.dismiss();
        if (articlesList == null || articlesList.size() == 0) {
            if (pageIndex == 1) {
                articles.setVisibility(View.GONE);
            }
        } else {
            articles.setVisibility(View.VISIBLE);
            articles.setData(articlesList);
        }
    }

    @Override
    public void showFindRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showFindEmpty() {
        // An empty report restarts paging at page 1 and requests that page again.
        pageIndex = 1;
        presenter.loadArticles(String.valueOf(pageIndex));
    }

    @Override
    public void onRefresh() {
        // The reload runs 5000 ms after the pull, on a Handler bound to the looper of the thread
        // that called onRefresh; the spinner is left to showFindRefreshing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFirstPage();
            }
        }, 5000);
    }

    /**
     * Public so callers can restart the page; resets paging, then sends four separate presenter
     * requests, passing 76 and 77 as given to loadAds and loadAdsInfo.
     */
    public void loadFirstPage() {
        pageIndex = 1;
        presenter.loadAds(76);
        presenter.loadAdsInfo(77);
        presenter.loadFind();
        presenter.loadArticles(String.valueOf(pageIndex));
    }

    @Override
    public void showAdtosBottom(Adtos ads) {
        // Same rules as showAdtos, applied to the second carousel with the same analytics key.
        if (ads.ad_state.equals("1")) {
            ArrayList<Ad> model_data = new ArrayList<>();
            if (adViewpagerTwo != null) {
                adViewpagerTwo.setVisibility(View.VISIBLE);
                if (ads != null && ads.ad_content != null && ads.ad_content.size() > 0) {
                    for (Adtos.AdContentBean ad : ads.ad_content) {
                        model_data.add(new Ad(ad.img, ad.android_url));
                    }
                    adViewpagerTwo.setData(model_data, "1", ads.is_scroll, "Need_discover1", null);
                }
                return;
            }
        }
        adViewpagerTwo.setVisibility(View.GONE);
    }

    @Override
    public FindPresenter2 createPresenter() {
        return new FindPresenter2();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        Log.i("TAG", "Touch:" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                lastTouchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastTouchX;
                int dy = (int) event.getRawY() - lastTouchY;

                int l = view.getLeft() + dx;
                int b = view.getBottom() + dy;
                int r = view.getRight() + dx;
                int t = view.getTop() + dy;
                //下面判断移动是否超出屏幕
                if (l < 0) {
                    l = 0;
                    r = l + view.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + view.getHeight();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - view.getWidth();
                }
                if (b > screenHeight) {
                    b = screenHeight;
                    t = b - view.getHeight();
                }
                view.layout(l, t, r, b);

                // Stored after the move, so the next delta is measured from this event rather than
                // from the first touch.
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                view.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }


}
