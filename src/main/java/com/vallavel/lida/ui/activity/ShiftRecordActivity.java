/*
 * Displays shift records in two swipeable tabs, one for sent and one for received, with the pager
 * linked to a tab strip. initThings first reads the launching intent's "type" extra into
 * recordType, then builds the pages, and then uses that value to pick the starting tab. The title
 * bar's right image opens a search screen. The screen uses a ShareNoticePresenter and a
 * transparent status bar.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.ShiftReceivedFragment;
import com.vallavel.lida.ui.fragment.ShiftSendFragment;
import com.vallavel.lida.ui.mvp.presenter.ShareNoticePresenter;
import com.vallavel.lida.ui.mvp.view.PlainLkView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class ShiftRecordActivity extends BaseActivity implements PlainLkView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Stays "1" (first tab) when the intent has no extras; if extras exist without "type",
     * getString yields null and the empty check below keeps the first tab.
     */
    private String recordType = "1";

    public ShareNoticePresenter newPresenter() {
        return new ShareNoticePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, so both paths produce the same presenter type.
        return newPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(v -> {
            // Always passes type "1" to the search screen, whichever tab is showing.
            ActivityNavigator.startActivityWithBundle(getContext(), BaseSearchActivity.class, new BundleBuilder()
                    .put("type", "1")
                    .getBundle());
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordType = bundle.getString("type");
        }

        // With only two pages, a limit of 2 keeps both pages alive once created.
        viewPager.setOffscreenPageLimit(2);
        // Insertion order fixes the tab indexes: 0 is sent and 1 is received, and the index 1 used
        // below depends on it.
        ArrayList<TabInfo> tabs = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.i_send_out), new ShiftSendFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.i_received_it), new ShiftReceivedFragment(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);

        viewPager.setAdapter(adapter);
        // Tabs are built from the adapter's pages, so getTabAt(1) only exists after the adapter is
        // set and this call runs.
        tabLayout.setupWithViewPager(viewPager);
        // Any type other than "1" opens the "received" tab
        if (!TextUtils.isEmpty(recordType)) {
            if (recordType.equals("1")) {
            } else {
                // Pager and tab strip are both moved to index 1 so the visible page and the
                // highlighted tab agree.
                viewPager.setCurrentItem(1);
                tabLayout.getTabAt(1).select();
            }
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shift_record;
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this,
                1, ll);
        // Alpha 00 makes the colour fully transparent, so the layout shows through the status bar.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
