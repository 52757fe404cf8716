/*
 * Order-list screen for factory stock with five tabs, each a fragment given a type code and the
 * caller's flag. initThings reads type and flag from the intent, and the order id when type is
 * "6". It then builds the tabs and the pager. initListeners uses type to pick the starting tab,
 * and for type "6" it also opens StockPayDetailsActivity for that order after one second. The
 * title-bar back image, the back key and swipe-back each run setBack. onDestroy cancels a pending
 * timer.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.stockfactory.fragment.StockPendingFragment;
import com.vallavel.lida.ui.stockfactory.fragment.StockReCordCancelFragment;
import com.vallavel.lida.ui.stockfactory.fragment.StockRecordFFFragment;
import com.vallavel.lida.ui.stockfactory.fragment.StockRecordFFragment;
import com.vallavel.lida.ui.stockfactory.fragment.StockWholeFragment;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockMillOrderPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillOrderView;
import com.tellelia.AppManager;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StockMillOrderActivity extends BaseActivity<StockMillOrderPresenter> implements StockMillOrderView {
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Defaults to "1" but is overwritten from the extras whenever a bundle exists, and it may
     * become null there. A null or empty value skips the tab switch and leaves the first tab
     * shown.
     */
    private String type = "1";
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Forwarded unchanged in every tab's arguments.
     */
    private String flag = "";

    /**
     * Read from the extras only when type is "6", then passed to StockPayDetailsActivity.
     */
    private String order_id;

    /**
     * Set only for type "6" and kept so onDestroy can cancel a launch that has not started yet.
     */
    private Timer timer;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public StockMillOrderPresenter createPresenter() {
        return new StockMillOrderPresenter();
    }


    @Override
    public void initListeners() {


        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });


        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), StockSearchActivity.class);
            }
        });


        // Maps type to the starting page. Tab positions differ from the fragments' type codes: "2"
        // and "6" open position 1, which is the tab built with type "4". "1" stays on position 0,
        // and any other value opens position 2.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":

                    break;
                case "2":
                    viewPager.setCurrentItem(1);
                    tabLayout.getTabAt(1).select();
                    break;
                case "6":
                    viewPager.setCurrentItem(1);
                    tabLayout.getTabAt(1).select();
                    timer = new Timer();
                    TimerTask task = new TimerTask() {
                        public void run() {
                            // Runs on the Timer thread, so the launch is posted to the main
                            // thread. The task cancels its own timer after its one run.
                            if (getContext() != null) {

                                if (getContext() != null) {
                                    ((Activity) getContext()).runOnUiThread(() -> {
                                        ActivityNavigator.startActivityWithBundle(getContext(), StockPayDetailsActivity.class, new BundleBuilder().put("order_id", order_id).put("type", "2").put("position", 0).getBundle());
                                    });
                                }
                            }
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 1000);// 1s后启动任务
                    break;
                default:
                    viewPager.setCurrentItem(2);
                    tabLayout.getTabAt(2).select();
                    break;
            }

        }

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // Offsets the title bar by the status bar height so the bar starts below the status bar.
        int statusBarHeight1 = ScreenUtils2.getStatusBarHeight(this);

        LinearLayout.LayoutParams RLP = (LinearLayout.LayoutParams) titleBar.getLayoutParams();//获取布局参数
        RLP.setMargins(0, statusBarHeight1, 0, 0);//设置左、上、右、下的间距
        titleBar.setLayoutParams(RLP);//修改

        // Without extras the defaults stay: type "1", an empty flag and no order id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            flag = bundle.getString("flag");
            if (TextUtils.equals(type, "6")) {
                order_id = bundle.getString("id");
            }
        }


        titleBar.setView(this);
        titleBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // Tab order fixes the positions that initListeners selects: 0 is all (type ""), 1 is for
        // payment ("4"), 2 is pending delivery ("1"), 3 is shipped ("2") and 4 is cancelled ("3").
        final ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getContext().getString(R.string.all), StockWholeFragment.newInstance(), new BundleBuilder().put("type", "").put("flag", flag).getBundle()))
                .add(new TabInfo(getContext().getString(R.string.for_the_payment), StockPendingFragment.newInstance(), new BundleBuilder().put("type", "4").put("flag", flag).getBundle()))
                .add(new TabInfo(getString(R.string.pending_delivery), StockRecordFFragment.newInstance(), new BundleBuilder().put("type", "1").put("flag", flag).getBundle()))
                .add(new TabInfo(getString(R.string.already_shipped), StockRecordFFFragment.newInstance(), new BundleBuilder().put("type", "2").put("flag", flag).getBundle()))
                .add(new TabInfo(getString(R.string.have_cancelled), StockReCordCancelFragment.newInstance(), new BundleBuilder().put("type", "3").put("flag", flag).getBundle()))
                .getItems();
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);

        // A limit of 5 with five tabs keeps every page's fragment alive while another page is
        // shown.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }

   @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_record;
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
    }


    /**
     * Every key returns false, so no key is reported as handled here. The back key also runs
     * setBack, which finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
        }

        return false;
    }
    @Override
    protected void onDestroy() {
        // Stops a pending type "6" launch so it cannot open a screen after this one is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();

        setBack();
    }

    /**
     * Clears the static fields of this screen's Stock* tab fragments, then removes this activity
     * from AppManager before finishing. Back key, swipe-back and the title bar's left image all end
     * here.
     */
    public void setBack() {
        if (StockWholeFragment.fragment != null) {
            StockWholeFragment.fragment = null;
        }
        if (StockPendingFragment.fragment != null) {
            StockPendingFragment.fragment = null;
        }
        if (StockRecordFFragment.fragment != null) {
            StockRecordFFragment.fragment = null;
        }
        if (StockRecordFFFragment.fragment != null) {
            StockRecordFFFragment.fragment = null;
        }
        if (StockReCordCancelFragment.fragment != null) {
            StockReCordCancelFragment.fragment = null;
        }
        AppManager.getAppManager().removeActivity(this);
        finish();
    }
}
