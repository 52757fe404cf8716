/*
 * Shows the same fixed directory, question-and-answer and notes tabs as a three-page pager under a
 * title bar, with "cat_id" arguments "86", "87" and "88". The layout here is
 * fragment_train_course_king_shou and the presenter is a TrainCoursePresenter. No data is
 * requested from it here.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.TrainCoursePresenter;
import com.vallavel.lida.ui.mvp.view.TrainCourseBaseView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

public class TrainCourseKingShouFragment extends BaseFragment implements TrainCourseBaseView {
    private static TrainCourseKingShouFragment instance;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View mContentView, Bundle savedInstanceState) {
        // With three pages, a limit of three keeps every page alive. From tab 0, pages 1 and 2 are
        // both within range, so switching tabs never rebuilds a page.
        viewPager.setOffscreenPageLimit(3);
        // Tab order follows the add calls. Each call to initThings creates new fragment instances
        // for all three tabs.
        ItemList items = new ItemList()
                .add(new TabInfo(getString(R.string.directory), new CatalogFragment(), new BundleBuilder().put("cat_id", "86").getBundle()))
                .add(new TabInfo(getString(R.string.question_answer), new AnswersFragment(), new BundleBuilder().put("cat_id", "87").getBundle()))
                .add(new TabInfo(getString(R.string.notes), new NoteFragment(), new BundleBuilder().put("cat_id", "88").getBundle()));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), items.getItems());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_train_course_king_shou;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public TrainCoursePresenter newPresenter() {
        return new TrainCoursePresenter();
    }
}
