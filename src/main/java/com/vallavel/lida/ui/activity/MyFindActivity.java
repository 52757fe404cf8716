/*
 * Runs the find screen: a top ad carousel and a second one, recommended and suipai sections, and a
 * paged article list, all fed by FindPresenter4 through the FindView callbacks. initThings
 * inflates the loading animation, fetches ads and the first article page, and sets up pull to
 * refresh, which the scroll listener enables only while the scroll view is at the top. Article
 * paging keeps its position in page. A first load or a refresh resets it to 1, and each tap on the
 * list's load-more view adds one. showArticles uses page to decide whether an empty answer hides
 * the list. A bus event reloads the avatar.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Adtos;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.vallavel.lida.ui.mvp.presenter.FindPresenter4;
import com.vallavel.lida.ui.mvp.view.FindView;
import com.vallavel.lida.ui.view.VerticalScrollView;
import com.vallavel.lida.ui.view.VpSwipeRefreshLayout;
import com.vallavel.lida.ui.widget.FindRecommendedView;
import com.vallavel.lida.ui.widget.FindWithPatView;
import com.vallavel.lida.ui.widget.NewFindArticles;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.vallavel.lida.ui.widget.dialog.FindTypeChooseDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyFindActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FindView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.scroll)
    VerticalScrollView scrollView;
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
    @BindView(R.id.img_avator)
    CircleImageView imgAvator;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    private LoadAnimView loadAnim;

    int screenWidth;

    int screenHeight;
    /**
     * Article page last requested; it starts at 1 and is sent to the presenter as a string.
     */
    int page=1;

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Resets paging, passes 76 to loadAds for the top carousel and requests article page 1. Runs
     * at start and after a pull to refresh.
     */
    public void loadFirstPage() {
        page=1;
        ((FindPresenter4) presenter).loadAds(76);
        ((FindPresenter4) presenter).loadArticles(String.valueOf(page));
    }

    @Override
    public void showAdtos(Adtos adtos) {
        // The carousel shows only when ad_state is "1" and the view is bound, and each ad_content
        // entry becomes an Ad built from its img and android_url. With state "1" but no entries,
        // the pager stays visible without new data. Any other state hides it.
        if (adtos.ad_state.equals("1")) {
            ArrayList<Ad> ads = new ArrayList<>();
            if (adViewpager != null) {
                adViewpager.setVisibility(View.VISIBLE);
                if (adtos != null && adtos.ad_content != null && adtos.ad_content.size() > 0) {
                    for (int i = 0; i < adtos.ad_content.size(); i++) {
                        Ad ad = new Ad(adtos.ad_content.get(i).img, adtos.ad_content.get(i).android_url);
                        ads.add(ad);
                    }
                    adViewpager.setData(ads, "1", adtos.is_scroll, "Need_discover1", null);
                }
                return;
            }
        }
        adViewpager.setVisibility(View.GONE);

    }

    @Override
    public void showNewFind(NewFind data) {

        // Data has arrived, so the loading animation inflated in initThings is hidden.
        loadAnim.setVisibility(View.GONE);
        recommend.setData(data.tuijian);
        pat.setData(data.suipai);
    }

    @Override
    public void showArticles(List<FindArticle> data) {
        // Dismisses the wait dialog that the load-more tap shows. A null or empty first page hides
        // the whole article list.
        DialogUtils.dismiss();
        // Example: a tap moves page from 1 to 2. If page 2 comes back empty the list stays as it
        // was, while an empty answer for page 1 hides the list.
        if (data != null && data.size() != 0) {
            articles.setVisibility(View.VISIBLE);
            articles.setData(data);
        } else if (page == 1) {
            articles.setVisibility(View.GONE);
        }
    }

    @Override
    public void setArticleLoading(boolean loading ) {

        // Drives the pull-to-refresh spinner from the presenter's loading state.
        swipeRefreshLayout.setRefreshing(loading);
    }

    public FindPresenter4 newPresenter() {

        return new FindPresenter4();
    }

    @Override
    public void showMoreAdtos(Adtos adtos) {
        // Same rules as showAdtos, applied to the second carousel.
        if (adtos.ad_state.equals("1")) {
            ArrayList<Ad> ads = new ArrayList<>();
            if (adViewpagerTwo != null) {
                adViewpagerTwo.setVisibility(View.VISIBLE);
                if (adtos != null && adtos.ad_content != null && adtos.ad_content.size() > 0) {
                    for (int i = 0; i < adtos.ad_content.size(); i++) {
                        Ad ad = new Ad(adtos.ad_content.get(i).img, adtos.ad_content.get(i).android_url);
                        ads.add(ad);
                    }
                    adViewpagerTwo.setData(ads, "1", adtos.is_scroll, "Need_discover1", null);
                }
                return;
            }
        }
        adViewpagerTwo.setVisibility(View.GONE);
    }

    @Override
    public void onFindDone() {
        // Restarts article paging at 1 and reloads only the articles; the ads are left as they
        // are.
        page=1;
        ((FindPresenter4) presenter).loadArticles(String.valueOf(page));
    }

    @Override
    public BasePresenter createPresenter() {

        return newPresenter();
    }

    @Override
    public void initListeners() {
        imgAvator.setOnClickListener(view ->{
            ActivityNavigator.startActivity(getContext(),FindMineAboutActivity.class);

        });
        laySearch.setOnClickListener(view ->{
            MobclickAgent.onEvent(getContext(), "Need_discover0");
            ActivityNavigator.startActivityWithBundle(getContext(), FindSearchActivity.class,
                    new BundleBuilder().put("type","1").getBundle());
        });
        imgType.setOnClickListener(view ->{
            new FindTypeChooseDialog(getContext()).show();
        });
        // Load more: shows a wait dialog, which showArticles dismisses, then asks for the next
        // page.
        articles.getLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showPleaseWait(getContext());
                page++;
                ((FindPresenter4) presenter).loadArticles(String.valueOf(page));
            }
        });
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshLayout != null) {
                        // Refresh is allowed only at scrollY 0, so a downward swipe inside
                        // scrolled content scrolls back up instead of starting a refresh.
                        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });

            // The avatar URL is read from the stored user_avater key; the bus subscription in
            // initThings repeats this load.
            String imgUrl = SpUtils.getString("user_avater");
            ImageLoader.load(getContext(),imgUrl,imgAvator);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // load_anim is a ViewStub, so it is inflated here once and the returned view is kept.
        loadAnim = (LoadAnimView) ((ViewStub) findViewById(R.id.load_anim)).inflate();
        titleBar.setView(this);
        ll.setVisibility(View.GONE);
        //禁止
        swipeRefreshLayout.setEnabled(false);
        loadFirstPage();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Subtracts 50 from the pixel height read above.
        screenHeight =screenHeight-50;

        initSwipeRefresh();


        // The subscription is handed to addRxBus. Events of any type other than 2080 are ignored,
        // and stream errors are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.type == 2080) {
                        //刷新我的发现头像
                        String imgUrl = SpUtils.getString("user_avater");
                        ImageLoader.load(getContext(),imgUrl,imgAvator);
                    }
                }, Throwable::printStackTrace));

    }

    @Override
    public void onRefresh() {
        // Waits 5000 ms before reloading the first page. The spinner keeps running until
        // setArticleLoading(false) turns it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFirstPage();
            }
        }, 5000);
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_find;
    }
}
