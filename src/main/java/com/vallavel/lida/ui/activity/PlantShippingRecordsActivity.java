/*
 * Shows the shipping records in three tabs (pending, shipped and cancelled), each a fragment given
 * a "type" of "1", "2" or "3". The "type" extra chooses the starting tab, and a page listener
 * hides the title bar's right image on the cancelled tab. Picture results for request codes 1002
 * (a list of paths) and 100 (the file in CameraUtil.photoFile) are added to the current holder of
 * the shipped fragment's adapter. That is why the shipped fragment is kept in a field.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.PlantReCordCancelFragment;
import com.vallavel.lida.ui.fragment.PlantRecordFFFragment;
import com.vallavel.lida.ui.fragment.PlantRecordFFragment;
import com.vallavel.lida.ui.mvp.presenter.PlantShippingRecordsPresenter;
import com.vallavel.lida.ui.mvp.view.PlantShippingRecordsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 发货记录（待发货，已发货，已取消）
 */
public class PlantShippingRecordsActivity extends BaseActivity implements PlantShippingRecordsView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.image_back)
    ImageView imageBack;
    /**
     * Selects the starting tab and defaults to "1". getString yields null if the extras have no
     * "type", and then no tab is changed.
     */
    private String recordType = "1";
    PlantRecordFFFragment shippedFragment = null;
    private int currentPage = 0;

    /**
     * Makes the status bar fully transparent (alpha 00) and lets StatusBarHelper adjust the ll
     * container for it.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.applyTranslucent(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordType = bundle.getString("type");
        }
        titleBar.setView(this);
        // A limit of 3 covers the neighbours of all three pages, so every fragment, including
        // shippedFragment and its adapter, stays alive while another tab is shown.
        viewPager.setOffscreenPageLimit(3);
        shippedFragment = new PlantRecordFFFragment();
        ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.pending_delivery), new PlantRecordFFragment(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.already_shipped), shippedFragment, new BundleBuilder().put("type", "2").getBundle()))
                .add(new TabInfo(getString(R.string.have_cancelled), new PlantReCordCancelFragment(), new BundleBuilder().put("type", "3").getBundle()))
                .getItems();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // "1" stays on tab 0 and "2" moves to tab 1; any other non-empty value, such as "3", moves
        // to tab 2. Both the pager and the tab are set so their selections agree.
        if (!TextUtils.isEmpty(recordType)) {
            if (recordType.equals("1")) {
                return;
            } else if (recordType.equals("2")) {
                viewPager.setCurrentItem(1);
                tabLayout.getTabAt(1).select();
            } else {
                viewPager.setCurrentItem(2);
                tabLayout.getTabAt(2).select();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_shipping_records;
    }

    public PlantShippingRecordsPresenter newPresenter() {
        return new PlantShippingRecordsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Tab 2 is the cancelled list; the right image is shown on the other two tabs.
                if (currentPage == 2) {
                    titleBar.getImgRight().setVisibility(View.GONE);
                } else {
                    titleBar.getImgRight().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 brings paths under "select_result". For each path the holder's picsRv count
        // rises by one before the Pic is added, and picCount then copies the final count; for
        // example, a count of 2 and three paths leave both at 5.
        if (requestCode == 1002) {
            if (data != null && resultCode == RESULT_OK) {
                // Does nothing when there is no fragment or no current holder to receive the
                // pictures.
                if (shippedFragment == null) {
                    return;
                }
                if (shippedFragment.getRecordAdapter().getCurrentHolder() == null) {
                    return;
                }
                if (shippedFragment.getRecordAdapter().getCurrentHolder() != null) {
                    ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
                    for (String path : selectImages) {
                        shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.count = shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.count + 1;
                        shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.addPic(new Pic(path, 1, 1));
                    }
                    shippedFragment.getRecordAdapter().getCurrentHolder().picCount = shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.count;
                    shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.getPaths();
                }
            }
        } else if (requestCode == 100) {
            // Request 100 takes one photo from CameraUtil.photoFile. If that file is null, the
            // user sees the fail message and nothing is added; otherwise the count, picture and
            // picCount change as for a selected image.
            if (resultCode == RESULT_OK) {
                if (shippedFragment.getRecordAdapter().getCurrentHolder() != null) {
                    if (CameraUtil.photoFile == null) {
                        show(getString(R.string.fail));
                        return;
                    }
                    shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.count = shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.count + 1;
                    String path = CameraUtil.photoFile.getAbsolutePath();
                    shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.addPic(new Pic(path, 1, 1));
                    shippedFragment.getRecordAdapter().getCurrentHolder().picCount = shippedFragment.getRecordAdapter().getCurrentHolder().picsRv.count;
                }
            }
        }
    }
}
