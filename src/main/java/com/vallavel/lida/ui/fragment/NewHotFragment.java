/*
 * Shows a refreshable list from NewHotAdapter under a HeaderHotView banner header, both fed by one
 * ActivityPresenter2. On setup it sizes the tv spacer to the status bar, hooks pull-to-refresh to
 * itself, requests the first page and the banner, and reloads the first page on RxBus event 2046
 * while still attached. Banner data reaches the header through showHotActivities, which also hides
 * the loading view. A row tap opens ArticleAndCommentDetialActivity with the row's fields, and
 * onDestroy cancels the header's banner timer task.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleAndCommentDetialActivity;
import com.vallavel.lida.ui.adapter.NewHotAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.vallavel.lida.ui.mvp.presenter.ActivityPresenter2;
import com.vallavel.lida.ui.mvp.view.HotActivityView3;
import com.vallavel.lida.ui.widget.header.HeaderHotView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.List;

public class NewHotFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, HotActivityView3 {
    private static NewHotFragment instance;

    private HeaderHotView header;

    /**
     * Returns the shared instance; a new one when there is none yet or the last one is already on a screen.
     */
    public static NewHotFragment getInstance() {
        // isAdded covers the case where the held fragment already sits in some screen: a new
        // fragment is made and replaces it.
        if (null == instance || instance.isAdded()) instance = new NewHotFragment();
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_new_hot;
    }

    // 不保存实例状态
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    private void initRefreshLayout(View view) {
        // Guarded because the listener is only set when the view was bound.
        if (swipeRefreshLayout != null) {
            // Three colors cycle in the spinner, with accent used both first and last.
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark,
                    R.color.colorAccent);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void showHotActivities(List<HotActivity.hotData> data) {
        // header is set by addHeader, so this must not run before the header exists.
        header.setData(data);
        layLoad.setVisibility(View.GONE);
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        header = new HeaderHotView(getContext());
        iRecyclerView.addHeaderView(header);
    }

    public void adjustStatusBarHeight() {
        // Below API 19 the spacer is left as the layout defines it.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        // The cast requires tv's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        lp.height = statusBarHeight;
        tv.setLayoutParams(lp);
        // The spacer is shown only once its height matches the status bar.
        tv.setVisibility(View.VISIBLE);
    }

    public ActivityPresenter2 newPresenter() {
        return new ActivityPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BaseAdapter createAdapter() {
        // Each call builds a new adapter that is not stored in a field.
        return new NewHotAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    private String params = new String();

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {

    }

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lay_load)
    LoadAnimView layLoad;

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // Base setup runs first, then the status bar spacer, then the refresh layout, and only
        // then the data requests.
        super.initThings(rootView, savedInstanceState);
        adjustStatusBarHeight();
        initRefreshLayout(rootView);
        ((ActivityPresenter2) presenter).requestFirstRefresh();
        ((ActivityPresenter2) presenter).loadActivityBanner();
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            switch (event.code) {
                // Checking getContext skips the reload once the fragment is detached. Every code
                // other than 2046 is ignored.
                case 2046:
                    if (null != getContext()) {
                        ((ActivityPresenter2) presenter).requestFirstRefresh();
                    }
                    break;
                default:
                    break;
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object object, View view) {
        // The click payload must be a HotActivity.hotData, or the cast throws.
        HotActivity.hotData info = (HotActivity.hotData) object;
        // style is always "3"; every other value is copied from the clicked row.
        ActivityNavigator.startActivityWithBundle(
                getContext(),
                ArticleAndCommentDetialActivity.class,
                new BundleBuilder()
                        .put("article_id", info.article_id)
                        .put("collect_status", info.collect_status)
                        .put("style", "3")
                        .put("content", info.content)
                        .put("affix_type", info.affix_type)
                        .put("affix", info.affix)
                        .put("image", info.image)
                        .put("title", info.title)
                        .put("read", info.reader)
                        .put("time", info.addtime)
                        .put("play_time", info.pay_time)
                        .put("collect_status", info.is_collect)
                        .put("like_status", info.is_like)
                        .put("likes", info.likes)
                        .put("comments", info.comment)
                        .getBundle()
        );
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the banner timer is stopped.
        super.onDestroy();
        //Timer置空处理
        if (header != null && header.getmBannerTimerTask() != null) {
            // Cancelling stops further banner ticks, and nulling the task lets a later check see
            // that none is set. header is null if addHeader never ran, hence the guard.
            header.getmBannerTimerTask().cancel();
            header.setmBannerTimerTask(null);
        }
    }
}
