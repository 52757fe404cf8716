/*
 * Shows a team data header over three tabs of YunCangInStockFragment (types "1", "2" and "3") and
 * lets the user pick a time period. initThings builds the tabs, asks TeamDataPresenter for the
 * list of periods and subscribes to RxBus. When the list arrives through showTimeList, its first
 * period becomes the selection, that period's team data is requested and event 2082 is posted with
 * its value. Tapping the top bar opens CloudTimeChoseDialog, and a pick made there comes back as
 * event 2081, which replaces the selection and reloads the data. The arrow image turns to back_top
 * while the dialog opens and back to back_bottom on events 2081, 2087 and 2052.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.YunCangInStockFragment;
import com.vallavel.lida.ui.mvp.presenter.TeamDataPresenter;
import com.vallavel.lida.ui.mvp.view.TeamDataView;
import com.vallavel.lida.ui.mvp.model.TeamDataEntity;
import com.vallavel.lida.ui.mvp.model.TimeListInfo;
import com.vallavel.lida.ui.widget.YuncangHeadView;
import com.vallavel.lida.ui.widget.dialog.CloudTimeChoseDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class YuncangActivity extends BaseActivity implements TeamDataView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.yuncangheadview)
    YuncangHeadView yuncangheadview;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.image_bottom)
    ImageView imageBottom;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_yuncang;
    }


    /**
     * Value and title of the period currently shown; set from the first entry of the time list and
     * replaced on event 2081.
     */
    private String selectedValue;
    private String selectedTitle;


    @Override
    protected void initThings(Bundle state) {
        titleBar.setView(this);
        setupViewPager();
        ((TeamDataPresenter) presenter).loadTimeList();
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            switch (eventMessage.code) {
                case 2081:
                    // A null payload is ignored. Otherwise the label shows the new title, and the
                    // loading layout stays visible until showTeamData or hideLoading hides it.
                    // Team data is then requested for the new value.
                    final TimeListInfo timeListInfo = (TimeListInfo) eventMessage.data;
                    if (timeListInfo != null) {
                        selectedTitle = timeListInfo.title;
                        selectedValue = timeListInfo.value;
                        textview.setText(selectedTitle);
                        imageBottom.setImageResource(R.drawable.back_bottom);
                        layLoad.setVisibility(View.VISIBLE);
                        ((TeamDataPresenter) presenter).loadTeamData(selectedValue);
                    }
                    break;
                case 2087:
                    imageBottom.setImageResource(R.drawable.back_bottom);
                    break;
                case 2052:
                    imageBottom.setImageResource(R.drawable.back_bottom);
                    break;
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {

    }

    private void setupViewPager() {
        // With three pages, a limit of 3 keeps every tab's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        // Each tab gets its own fragment instance, and the instances differ only in the "type"
        // argument.
        final ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.current_inventory), new YunCangInStockFragment(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.factory_undertakes), new YunCangInStockFragment(), new BundleBuilder().put("type", "2").getBundle()))
                .add(new TabInfo(getString(R.string.move_the_storehouse), new YunCangInStockFragment(), new BundleBuilder().put("type", "3").getBundle()))
                .getItems();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public TeamDataPresenter buildPresenter() {
        return new TeamDataPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showTeamData(TeamDataEntity teamDataEntity) {
        // The loader is hidden first, so it disappears even when the head view is null.
        layLoad.setVisibility(View.GONE);
        if (yuncangheadview != null) {
            yuncangheadview.setHeadData(this, teamDataEntity);
        }
    }

    @Override
    public void showTimeList(ArrayList<TimeListInfo> times) {
        layLoad.setVisibility(View.GONE);
        // A null or empty list leaves the label, the click handler and the data untouched, so no
        // team data is loaded.
        if (times != null && times.size() > 0) {
            textview.setText(times.get(0).title);
            // Holds one title per entry, in the same order as times, for the dialog to display.
            List<String> titles = new ArrayList<>();

            if (titles.size() > 0) {
                titles.clear();
            }
            for (TimeListInfo timeList : times) {
                titles.add(timeList.title);
            }
            // Replaced on each call, so the dialog always gets the latest list.
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBottom.setImageResource(R.drawable.back_top);
                    CloudTimeChoseDialog timeChoseDialog = new CloudTimeChoseDialog(YuncangActivity.this,
                            times, titles);
                    timeChoseDialog.show();
                }
            });
            selectedTitle = times.get(0).title;
            selectedValue = times.get(0).value;
            ((TeamDataPresenter) presenter).loadTeamData(selectedValue);
            // Posts event 2082 on the shared bus, carrying the selected value and "1" as its third
            // argument.
            RxBus.getDefault().post(new EventMessage(2082, selectedValue, "1"));
        }
    }

    @Override
    public void hideLoading() {
        layLoad.setVisibility(View.GONE);
    }
}
