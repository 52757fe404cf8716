/*
 * Two-tab screen with a question list and an answer list. initThings builds two fragment tabs with
 * empty bundles, puts them in a pager adapter and links the tab strip to the pager. The back image
 * closes the screen. setStatusBar adjusts the status bar over the top layout and makes it
 * transparent.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MineAnswerFragment;
import com.vallavel.lida.ui.fragment.MineProgramFragment;
import com.vallavel.lida.ui.mvp.presenter.EmptyListPresenter;
import com.vallavel.lida.ui.mvp.view.TeamFilterView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;

import java.util.ArrayList;

public class MineRespondActivity extends BaseActivity implements TeamFilterView, DialogButtonTwoBack {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_respond;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public EmptyListPresenter buildPresenter() {
        return new EmptyListPresenter();
    }


    @Override
    public void initListeners() {
        // The left image acts as back and simply finishes the activity.
        imgLeft.setOnClickListener(view1 -> finish());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Registers this activity as the two-button dialog receiver. buttonTwoBalck has an empty
        // body, so dialog results that reach this screen have no effect.
        CallBackData.setDialogButtonTwoBack(this);
        // A limit of 2 with only two tabs keeps both fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);


        // The order here sets the page order: index 0 is the question list and index 1 is the
        // answer list. Titles come from string resources.
        ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.my_question), new MineProgramFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.i_answer), new MineAnswerFragment(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(tabPagerAdapter);
        // Builds the tab strip from the adapter's pages and keeps tab selection and swiping in
        // step.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base settings and applies status bar mode 1 with ll as the layout to
        // adjust. The colour set next has zero alpha, so the bar becomes transparent.
        StatusBarHelper.setStatusBarMode(this, 1, ll);
        //设置状态栏颜色
        //参数说明
        //参数1:传入的Activity
        //参数2:设置的状态栏颜色值
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {

    }
}
