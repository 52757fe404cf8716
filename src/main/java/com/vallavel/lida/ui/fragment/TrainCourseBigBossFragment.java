/*
 * Shows a fixed three-tab pager of directory, question-and-answer and notes pages under a title
 * bar. It loads no data of its own. Each tab fragment gets a "cat_id" argument: "86", "87" and
 * "88", in tab order. The presenter comes from newPresenter as a TrainColumPresenter.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.TrainColumPresenter;
import com.vallavel.lida.ui.mvp.view.TrainColumBaseView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

public class TrainCourseBigBossFragment extends BaseFragment implements TrainColumBaseView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private static TrainCourseBigBossFragment instance;

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View mContentView, Bundle savedInstanceState) {
        // The order of the add calls sets the tab order left to right. New tab fragments are
        // created on every initThings call.
        ItemList items = new ItemList()
                .add(new TabInfo(getString(R.string.directory), new CatalogFragment(), new BundleBuilder().put("cat_id", "86").getBundle()))
                .add(new TabInfo(getString(R.string.question_answer), new AnswersFragment(), new BundleBuilder().put("cat_id", "87").getBundle()))
                .add(new TabInfo(getString(R.string.notes), new NoteFragment(), new BundleBuilder().put("cat_id", "88").getBundle()));
        // The tab fragments are children of this fragment, so they are handled by its child
        // fragment manager.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), items.getItems());
        viewPager.setAdapter(pagerAdapter);
        // No offscreen limit is set here, so the pager keeps its default of one page on each side.
        // Moving from tab 0 to tab 2 can release tab 0's page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_train_course_big_boss;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public TrainColumPresenter newPresenter() {
        return new TrainColumPresenter();
    }
}
