/*
 * Shows the hot activities list split into ongoing and ready sections, with pull-to-refresh and a
 * scroll listener that sets the status bar colour. initThings adds a status bar spacer, inflates a
 * placeholder stub, asks the presenter to load, and wires refresh. The presenter answers through
 * showHotLoading and showHotItem, and showHotItem hides the placeholder and fills both sections.
 * Pull-to-refresh repeats the same load. A static instance is shared by getInstance and cleared in
 * onDestroy only when it is the one being destroyed.
 */
package com.vallavel.lida.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.HotActivityPresenter;
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.vallavel.lida.ui.mvp.view.HotActivityListView;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.HotActivityView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.MyScrollView;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ColorUtils2;

public class HotActivityFragemnt extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,HotActivityListView {

    @BindView(R.id.hot_activity_ing)
    HotActivityView hotActivityIng;
    @BindView(R.id.hot_activity_old)
    HotActivityView hotActivityOld;
    @BindView(R.id.title_ing)
    ChoicenessTitleView titleIng;
    @BindView(R.id.title_old)
    ChoicenessTitleView titleOld;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.stub)
    ViewStub stub;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Screen height in pixels, read in initThings; it is 0 until then, which picks the smaller
     * threshold in the scroll listener.
     */
    private int screenHeight;

    private static HotActivityFragemnt instance;

    /**
     * Returns the shared fragment, creating it on first use or after the previous one was
     * destroyed.
     */
    public static HotActivityFragemnt getInstance() {
        if (instance == null) {
            instance = new HotActivityFragemnt();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance may already be stored, so only this fragment's own reference is
        // cleared.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_hot_activity_fragemnt;
    }

    private void updateStatusBarAlpha(int scrollViewY, int Alpha) {
        //255表示不透明，0表示完全透明。
        if (scrollViewY > 0 && scrollViewY < Alpha) {
            int scale = (int) (scrollViewY / Alpha * 255.0F);
            int color = Color.parseColor("#FFFFFF");
            ColorUtils2.changeAlpha(color, 255 - scale);
        } else if (scrollViewY <= Alpha) {
            return;
        }

        StatusBarCompat.setStatusBarColor(getActivity(),Color.WHITE);
    }

    private void initRefreshLayout(View layBody) {
        // The same accent colour is passed three times, so the spinner cycles through one colour.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(this);

    }
    @Override
    public void showHotItem(HotActivity data) {
        layData.setVisibility(View.VISIBLE);
        // After inflate, setting the stub's visibility applies to the view it inflated, so this
        // hides the placeholder.
        stub.setVisibility(View.GONE);
        // Sections are only made visible here, never hidden, so an empty later result leaves
        // earlier visibility in place.
        if(data.onway.size()>0){
            linear.setVisibility(View.VISIBLE);
        }
        if(data.ready.size()>0){
            titleOld.setVisibility(View.VISIBLE);
        }
        hotActivityIng.setOnwayData(data.onway);
        hotActivityOld.setReadyData(data.ready);
    }

    @Override
    public void showHotLoading(boolean isLoad) {
        swipeRefreshLayout.setRefreshing(isLoad);
    }
    /**
     * 设置顶部状态栏的高度
     */
    public void initStatusBarPadding() {
        // Below KitKat the spacer keeps its layout height and is not made visible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // The spacer's height is set to exactly the status bar height, pushing the content below
        // it.
        params.height = statusBarHeight;
        tv.setLayoutParams(params);
        tv.setVisibility(View.VISIBLE);
    }

    public HotActivityPresenter newPresenter() {
        return new HotActivityPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

        titleIng.setSeeMoreItem(false);
        titleOld.setSeeMoreItem(false);
        /***
         *
         * 滑动监听
         *
         */
        scroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                if (t == 0) {
                    return;
                }
                // Only scrolling down (t growing) updates the bar, and t of 0 was skipped above.
                // The threshold is 100px when the screen height is 960 or less, else 200.
                if (t - oldt > 0) {
                    updateStatusBarAlpha(t, screenHeight <= 960 ? 100 : 200); // 更新状态栏透明度
                }

            }
        });
        //滚轮下拉监听
        if (scroll != null) {
            scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {

                    if (swipeRefreshLayout != null) {
                        // Pull-to-refresh is allowed only while the scroll is within 48dp of the
                        // top; at density 3, 48dp is 144px, so scrollY 200 disables it and
                        // scrolling back up enables it again.
                        swipeRefreshLayout.setEnabled(scroll.getScrollY() <= ScreenUtils2.dp2px(getContext(), 48));
                    }
                }
            });
        }



    }

    @Override
    protected void initThings(View layBody, Bundle savedInstanceState) {
        initStatusBarPadding();
        // Inflated before loading so the placeholder is on screen while the first request runs.
        stub.inflate();
        ((HotActivityPresenter)presenter).loadHotActivity();
        initRefreshLayout(layBody);
        screenHeight = ScreenUtils2.getScreenHeight(getContext());

    }

    @Override
    public void onRefresh() {
        ((HotActivityPresenter)presenter).loadHotActivity();
    }
}
