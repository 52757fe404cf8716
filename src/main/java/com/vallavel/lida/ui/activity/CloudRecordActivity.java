/*
 * Shows cloud-warehouse orders in five swipeable tabs. Each fragment gets a "type" argument: ""
 * for all, then "4", "1", "2" and "3" for the for-payment, pending-delivery, shipped and cancelled
 * tabs. initThings reads the starting tab code and an order id from the extras and builds the
 * pager. initListeners uses that pager to select the tab, and for code "6" also opens the order's
 * payment details after one second. Every exit (title back arrow, back key, swipe back) goes
 * through exitPage, which clears the static instance each fragment class holds before finishing.
 */
package com.vallavel.lida.ui.activity;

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

import com.jaeger.library.StatusBarUtil;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.CloudPendingFragment;
import com.vallavel.lida.ui.fragment.CloudReCordCancelFragment;
import com.vallavel.lida.ui.fragment.CloudRecordFFFragment;
import com.vallavel.lida.ui.fragment.CloudRecordFFragment;
import com.vallavel.lida.ui.fragment.CloudWholeFragment;
import com.vallavel.lida.ui.mvp.presenter.OrderPresenter;
import com.vallavel.lida.ui.mvp.view.DataView;
import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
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

public class CloudRecordActivity extends BaseActivity implements DataView {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //判断跳到哪一页，默认为全部
    private String tabType = "1";
    /**
     * Read only when tabType is "6" and passed as "order_id" to the details screen.
     */
    private String orderId;

    /**
     * Kept so onDestroy can cancel a delayed navigation that has not fired yet.
     */
    private Timer timer;

    public OrderPresenter newPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_record;
    }

    /**
     * 退出当前页面并清空各列表页的实例
     */
    public void exitPage() {
        // Each fragment class keeps a static instance; nulling them here lets go of this screen's
        // fragments when it closes.
        if (CloudWholeFragment.instance != null) {
            CloudWholeFragment.instance = null;
        }
        if (CloudPendingFragment.instance != null) {
            CloudPendingFragment.instance = null;
        }
        if (CloudRecordFFragment.instance != null) {
            CloudRecordFFragment.instance = null;
        }
        if (CloudRecordFFFragment.instance != null) {
            CloudRecordFFFragment.instance = null;
        }
        if (CloudReCordCancelFragment.instance != null) {
            CloudReCordCancelFragment.instance = null;
        }
        // Removes this activity from AppManager's list before finishing.
        AppManager.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The arrow goes through exitPage rather than a plain finish so the static fragment
        // instances are cleared too.
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), PlantSearchActivity.class);
            }
        });
        // Selecting a tab needs the adapter set in initThings; indexes 1 and 2 exist because five
        // tabs are added there.
        if (!TextUtils.isEmpty(tabType)) {
            if (tabType.equals("1")) {

            } else {
                if (tabType.equals("2")) {
                    viewPager.setCurrentItem(1);
                    tabLayout.getTabAt(1).select();
                } else {
                    if (tabType.equals("6")) {
                        viewPager.setCurrentItem(1);
                        tabLayout.getTabAt(1).select();
                        // Waits 1000 ms, cancels itself, then opens PendingPaymentDetailsActivity
                        // with order_id, type "2" and position 0. TimerTask runs off the main
                        // thread, hence runOnUiThread.
                        final Timer timer = new Timer();
                        this.timer = timer;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                if (getContext() != null) {
                                    if (getContext() != null) {
                                        ((Activity) getContext()).runOnUiThread(() -> {
                                            ActivityNavigator.startActivityWithBundle(getContext(), PendingPaymentDetailsActivity.class, new BundleBuilder().put("order_id", orderId).put("type", "2").put("position", 0).getBundle());
                                        });
                                    }
                                }
                            }
                        }, 1000);
                    } else {
                        viewPager.setCurrentItem(2);
                        tabLayout.getTabAt(2).select();
                    }

                }
            }
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // Pushes the title bar down by the status bar height, since setStatusBar lays the status
        // bar translucently over the content.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        titleBar.setLayoutParams(params);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // A "type" extra replaces the default "1".
            tabType = extras.getString("type");
            if (tabType.equals("6")) {
                orderId = extras.getString("id");
            }
        }
        titleBar.setView(this);
        titleBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getContext().getString(R.string.all), CloudWholeFragment.getInstance(), new BundleBuilder().put("type", "").getBundle()))
                .add(new TabInfo(getContext().getString(R.string.for_the_payment), CloudPendingFragment.getInstance(), new BundleBuilder().put("type", "4").getBundle()))
                .add(new TabInfo(getString(R.string.pending_delivery), CloudRecordFFragment.getInstance(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.already_shipped), CloudRecordFFFragment.getInstance(), new BundleBuilder().put("type", "2").getBundle()))
                .add(new TabInfo(getString(R.string.have_cancelled), CloudReCordCancelFragment.getInstance(), new BundleBuilder().put("type", "3").getBundle()

                ))
                .getItems();

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        // A limit of 5 keeps all five tab fragments alive while switching.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        // The tabs and their titles are taken from the adapter's items.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                exitPage();
                break;
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops the delayed details screen from opening after this activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        exitPage();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Sets status bar alpha to 1 of 255 and offsets the ll view below it.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
    }
}
