/*
 * Shows a three-tab pager of directory, question-and-answer and notes pages beneath a video area.
 * The zhuanti_id read from the fragment arguments is passed on to all three tab fragments under
 * the same key. The presenter is a CourseNewsPresenter, and showCourseNews leaves the views
 * unchanged.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.vallavel.lida.ui.mvp.presenter.CourseNewsPresenter;
import com.vallavel.lida.ui.mvp.view.TrainCourseNewsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;

public class TrainCourseNewsFragment extends BaseFragment implements TrainCourseNewsView {
    private static TrainCourseNewsFragment instance;
    @BindView(R.id.image_bg_black)
    ImageView imageBgBlack;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.image_bg_video)
    TextView imageBgVideo;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Null until initThings reads the arguments. It stays null when there are no arguments or no
     * "zhuanti_id" key.
     */
    String zhuantiId;

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View mContentView, Bundle savedInstanceState) {
        // The id must be read before the tabs are built, because each tab's arguments take its
        // value at creation time.
        Bundle bundle = getArguments();
        if (bundle != null) {
            zhuantiId = bundle.getString("zhuanti_id");
        }
        // Three pages and a limit of three means all tab pages stay alive once created.
        viewPager.setOffscreenPageLimit(3);
        // Every tab gets the same zhuanti_id under the same key. When the id is null, null is
        // passed to BundleBuilder for all three tabs.
        ItemList items = new ItemList()
                .add(new TabInfo(getString(R.string.directory), new CatalogFragment(), new BundleBuilder().put("zhuanti_id", zhuantiId).getBundle()))
                .add(new TabInfo(getString(R.string.question_answer), new AnswersFragment(), new BundleBuilder().put("zhuanti_id", zhuantiId).getBundle()))
                .add(new TabInfo(getString(R.string.notes), new NoteFragment(), new BundleBuilder().put("zhuanti_id", zhuantiId).getBundle()));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), items.getItems());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_train_course_news;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CourseNewsPresenter newPresenter() {
        return new CourseNewsPresenter();
    }

    /**
     * Ignores data, so loaded course news does not change any view here.
     */
    @Override
    public void showCourseNews(TrainCourseNews data) {
    }

}
