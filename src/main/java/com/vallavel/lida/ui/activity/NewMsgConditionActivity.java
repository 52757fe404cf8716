/*
 * Two-tab message screen whose title and tabs come from the "type" extra: "1" builds two fragments
 * given types "1" and "2", and "2" builds two others given types "3" and "4". Tabs are built as
 * TabInfo items through ItemList, handed to TabPagerAdapter and linked to the TabLayout. Pressing
 * back sets RESULT_OK, so NewMsgActivity reloads its counts when this screen closes.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MsgCommitTypeOneFragment;
import com.vallavel.lida.ui.fragment.MsgCommitTypeThreeFragment;
import com.vallavel.lida.ui.fragment.MsgCommitTypeTwoFragment;
import com.vallavel.lida.ui.fragment.MsgCommitTypeFourFragment;
import com.vallavel.lida.ui.mvp.presenter.MsgConditionPresenter;
import com.vallavel.lida.ui.mvp.view.ScanView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class NewMsgConditionActivity extends BaseActivity implements ScanView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Read from the extras once and used twice, first for the title and then for the tabs.
     */
    private String type;

    /**
     * Tab labels, filled from string resources only for types "1" and "2".
     */
    String firstTitle = "";
    String secondTitle = "";
    /**
     * Holds the TabInfo items from ItemList; the TabPagerAdapter is built from it.
     */
    private ArrayList fragments;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_msg_condition;
    }


    public MsgConditionPresenter createConditionPresenter() {
        return new MsgConditionPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return createConditionPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Comparing on the literal keeps a missing "type" extra from throwing; it then matches
            // neither branch.
            if ("1".equals(type)) {
                titleBar.setTitle(getString(R.string.dynamic_review));
            } else if ("2".equals(type)) {
                titleBar.setTitle(getString(R.string.customer_communication));
            }
        }

        // A limit of 2 keeps pages up to two away alive, so with only two tabs both fragments stay
        // in memory while switching.
        viewPager.setOffscreenPageLimit(2);
        if ("1".equals(type)) {
            firstTitle = getString(R.string.need_qanda);
            secondTitle = getString(R.string.column_page);
            fragments = new ItemList().add(new TabInfo(firstTitle, new MsgCommitTypeOneFragment(), new BundleBuilder()
                    .put("type", "1")
                    .getBundle())).add(new TabInfo(secondTitle, new MsgCommitTypeThreeFragment(), new BundleBuilder()
                    .put("type", "2")
                    .getBundle())).getItems();
        } else if ("2".equals(type)) {
            firstTitle = getString(R.string.logistics_information);
            secondTitle = getString(R.string.client_review);
            fragments = new ItemList().add(new TabInfo(firstTitle, new MsgCommitTypeTwoFragment(), new BundleBuilder()
                    .put("type", "3")
                    .getBundle())).add(new TabInfo(secondTitle, new MsgCommitTypeFourFragment(), new BundleBuilder()
                    .put("type", "4")
                    .getBundle())).getItems();
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabPagerAdapter);
        // Links tabs to the pager so tab labels and selection follow the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before finishing so it reaches NewMsgActivity's onActivityResult
            // with request code 1234.
            setResult(RESULT_OK);
            finishActivity();
        }

        // The superclass still receives the back key after the result has been set.
        return super.onKeyDown(keyCode, event);
    }
}
