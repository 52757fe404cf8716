/*
 * Shows a three-tab screen, with tabs titled by the find_dialog_recommended, find_dialog_recipe
 * and with_pat strings, whose pages are new fragment instances with empty arguments, paged by a
 * ViewPager and labelled by a TabLayout. initThings wires the title bar and then builds the pager.
 * Leaving the screen, by the title bar's left image or by the back key, first removes it from the
 * App instance's activity list and then finishes it.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MIneFindPatFragment;
import com.vallavel.lida.ui.fragment.MineFindRecipeFragment;
import com.vallavel.lida.ui.fragment.MineFindRecommendedFragment;
import com.vallavel.lida.ui.mvp.presenter.FindMineAboutPresenter;
import com.vallavel.lida.ui.mvp.view.CommentEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 与我相关
 */
public class FindMineAboutActivity extends BaseActivity implements CommentEmptyView {


    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_mine_about;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        initViewPager();
    }

    private void initViewPager() {


        // With three pages, a limit of two keeps every tab's fragment alive from any position.
        viewPager.setOffscreenPageLimit(2);
        // Tab order is insertion order; each TabInfo pairs a title string, a new fragment and an
        // empty bundle.
        ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.find_dialog_recommended),new MineFindRecommendedFragment(),new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.find_dialog_recipe),new MineFindRecipeFragment(),new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.with_pat),new MIneFindPatFragment(),new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public FindMineAboutPresenter newPresenter() {
        return new FindMineAboutPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // A click on the left image removes this activity from the App list before finish().
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().removeActivity(FindMineAboutActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key the activity is removed and finished, and the event still goes to
        // super.onKeyDown, so the default back handling runs too; other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
