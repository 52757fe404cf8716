/*
 * Hosts a two-tab pager of child fragments under a header with an avatar, a search button and a
 * post button. During setup it sizes a status-bar spacer, loads the cached avatar, builds the
 * pager and subscribes to bus events. The NewsPresenter2 result arrives in showNews, which stores
 * a changed user id in SpUtils, reloads the avatar and hides hidden_tv. refreshChildren reloads
 * this fragment's news and, through each child's static peekInstance, asks the child presenters
 * for fresh data.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.mvp.presenter.NewsPresenter2;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter3;
import com.vallavel.lida.ui.mvp.view.NewsView2;
import com.vallavel.lida.ui.mvp.model.News;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class DynamicFragment extends BaseFragment implements NewsView2 {
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.hidden_tv)
    TextView hiddentv;
    @BindView(R.id.tv_my)
    ImageView tvMy;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    /**
     * Shared by getInstance, which may replace it.
     */
    private static DynamicFragment instance;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;

    /**
     * Returns the shared instance; a new one when there is none yet or the last one is already on a screen.
     */
    public static DynamicFragment getInstance() {
        // A fragment that is already added cannot be added again, so it is replaced. Afterwards
        // the field points at the new, unattached instance, not at the visible one.
        if (instance == null || instance.isAdded()) {
            instance = new DynamicFragment();
        }
        return instance;
    }

    private void initViewPager() {
        // ViewPager raises any limit below 1 to its default of 1, so the neighbouring tab is still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
        // The first tab gets the "type" argument "1" and the second gets "2". Both children come
        // from their own static getInstance methods.
        ArrayList<TabInfo> tabInfos = new ItemList<TabInfo>()
                .add(new TabInfo("推荐", DynamicShowFragment.getInstance(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.follow), ConditionSquareFragment.getInstance(), new BundleBuilder().put("type", "2").getBundle()))
                .getItems();
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager(), tabInfos);
        viewPager.setAdapter(tabAdapter);
        // Tab titles are read from the adapter, so this must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showNews(News news) {
        // An empty id leaves the stored value as it is. Otherwise it is written only when it
        // differs from the stored "user_id".
        if (!TextUtils.isEmpty(news.user_id)) {
            String user_id = SpUtils.getInstance().getString("user_id");
            if (!user_id.equals(news.user_id)) {
                SpUtils.getInstance().saveString("user_id", news.user_id);
            }
        }
        // The avatar is reloaded even when the news carries no user id.
        ImageLoader.load(getContext(), news.user_avatar, tvMy, true);
        // The view field can be null once bindings are cleared, so it is checked before use.
        if (hiddentv != null) {
            hiddentv.setVisibility(View.GONE);
        }
    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete type that refreshChildren later casts presenter back to.
     */
    public NewsPresenter2 newPresenter() {
        return new NewsPresenter2();
    }

    public TextView getHiddenTv() {
        return hiddentv;
    }

    public void adjustTopHeight() {
        // Below API level 19 the spacer keeps the size and visibility given in the layout.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        // The cast requires tvDefault's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDefault.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tvDefault.setLayoutParams(layoutParams);
        tvDefault.setVisibility(View.VISIBLE);//记得把状态栏设置为可见
    }


    @Override
    public void initListeners() {
        // The request code lets the activity's result handling tell this launch apart from others.
        tvMy.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "Need_User6");
            ActivityNavigator.startActivityForResultWithBundle(((Activity) getContext()), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle(), MainActivity.REQUEST_PERSONS_CONDITION);
        });
        tvSearch.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "Need_Dynamic2");
            ActivityNavigator.startActivityWithBundle(getContext(), SearchAllDataActivity.class, new BundleBuilder().put("type", "3").getBundle());
        });
        rlSend.setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), ReleaseDynamicActivity.class);
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        //自适应状态栏
        adjustTopHeight();
        // This reads the key "user_avater" as spelled, which is separate from the "user_id" key
        // written in showNews.
        ImageLoader.load(getContext(), SpUtils.getInstance().getString("user_avater"), tvMy, true);

        initViewPager();
        // Only events with code 18 matter here; they hide hidden_tv, just as a news result does.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            if (event.code == 18) {
                if (hiddentv == null) return;
                hiddentv.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshChildren() {
        // With no presenter yet, neither this fragment nor its children are refreshed.
        if (presenter != null) {
            ((NewsPresenter2) presenter).loadNews();
            // peekInstance never creates a child, so a tab that was never built is skipped.
            if (DynamicShowFragment.peekInstance() != null) {
                ((TwitterPresenter3) DynamicShowFragment.peekInstance().presenter).loadHotData();
                ((TwitterPresenter3) DynamicShowFragment.peekInstance().presenter).getData();
            }
            if (ConditionSquareFragment.peekInstance() != null) {
                ((ForwardCountPresenter) ConditionSquareFragment.peekInstance().presenter).getData();
            }
        }
    }
}
