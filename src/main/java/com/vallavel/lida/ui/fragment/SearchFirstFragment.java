/*
 * Shows the combined search results as six titled sections, each with its own list view and
 * divider. initThings shows the loading layout and asks DynamicPresenter2 to load; showSearchAll
 * then hides the loader and shows only the sections that have results. Clicking a section title
 * posts event 2030 with a page number that the parent search screen applies as a page switch. One
 * shared instance is handed out through getInstance.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.DynamicPresenter2;
import com.vallavel.lida.ui.mvp.view.SearchView5;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.SuperSearchView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.LineView;
import com.tellelia.widget.DialogUtils;

public class SearchFirstFragment extends BaseFragment implements SearchView5 {

    /**
     * Public and static, so other classes can reach the shared instance directly.
     */
    public static SearchFirstFragment instance;
    @BindView(R.id.title_one)
    ChoicenessTitleView titleOne;
    @BindView(R.id.line_one)
    LineView lvOne;
    @BindView(R.id.search_one)
    SuperSearchView searchOne;
    @BindView(R.id.title_two)
    ChoicenessTitleView titleTwo;
    @BindView(R.id.line_two)
    LineView lvTwo;
    @BindView(R.id.search_two)
    SuperSearchView searchTwo;
    @BindView(R.id.title_three)
    ChoicenessTitleView titleThree;
    @BindView(R.id.line_three)
    LineView lvThree;
    @BindView(R.id.search_three)
    SuperSearchView searchThree;
    @BindView(R.id.title_four)
    ChoicenessTitleView titleFour;
    @BindView(R.id.line_four)
    LineView lvFour;
    @BindView(R.id.search_four)
    SuperSearchView searchFour;
    @BindView(R.id.title_five)
    ChoicenessTitleView titleFive;
    @BindView(R.id.line_five)
    LineView lvFive;
    @BindView(R.id.search_five)
    SuperSearchView searchFive;
    @BindView(R.id.title_six)
    ChoicenessTitleView titleSix;
    @BindView(R.id.line_six)
    LineView lvSix;
    @BindView(R.id.search_six)
    SuperSearchView searchSix;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    public int selectedTab = -1;

    boolean isLoaded = true;

    /**
     * Creates the instance on first use; every later call returns the same object.
     */
    public static SearchFirstFragment getInstance() {

        if (instance == null) {
            instance = new SearchFirstFragment();
        }
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_search_first;
    }


    @Override
    public void showSearchAll(SearchAll searchAll) {
        layLoad.setVisibility(View.GONE);
        linearData.setVisibility(View.VISIBLE);
        DialogUtils.dismiss();
        titleOne.getTvCount().setVisibility(View.GONE);
        titleTwo.getTvCount().setVisibility(View.GONE);
        titleThree.getTvCount().setVisibility(View.GONE);
        titleFive.getTvCount().setVisibility(View.GONE);
        titleFour.getTvCount().setVisibility(View.GONE);
        titleSix.getTvCount().setVisibility(View.GONE);

        if (!TextUtils.isEmpty(searchAll.article.total) && !searchAll.article.total.equals("0") && searchAll.article.data != null
                && searchAll.article.data.size() > 0) {
            titleOne.setVisibility(View.VISIBLE);
            searchOne.setVisibility(View.VISIBLE);
            searchOne.setArticleData(searchAll.article.data);
        } else {
            titleOne.setVisibility(View.GONE);
            searchOne.setVisibility(View.GONE);
            lvOne.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(searchAll.quiz.total) && !searchAll.quiz.total.equals("0") && searchAll.quiz.data != null
                && searchAll.quiz.data.size() > 0) {
            titleTwo.setVisibility(View.VISIBLE);
            searchTwo.setQuizData(searchAll.quiz.data);
            searchTwo.setVisibility(View.VISIBLE);
        } else {
            searchTwo.setVisibility(View.GONE);
            titleTwo.setVisibility(View.GONE);
            lvTwo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(searchAll.course.total) && !searchAll.course.total.equals("0") && searchAll.course.data != null
                && searchAll.course.data.size() > 0) {
            titleThree.setVisibility(View.VISIBLE);
            searchThree.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getChildFragmentManager();
            searchThree.setCourseData(searchAll.course.data, fragmentManager);
        } else {
            searchThree.setVisibility(View.GONE);
            titleThree.setVisibility(View.GONE);
            lvThree.setVisibility(View.GONE);
        }

        // Section five shows the zlan results, while section four shows the twitter results below.
        if (!TextUtils.isEmpty(searchAll.zlan.total) && !searchAll.zlan.total.equals("0") && searchAll.zlan.data != null
                && searchAll.zlan.data.size() > 0) {
            titleFive.setVisibility(View.VISIBLE);
            searchFive.setVisibility(View.VISIBLE);
            searchFive.setSelectedColumData(searchAll.zlan.data);
        } else {
            searchFive.setVisibility(View.GONE);
            titleFive.setVisibility(View.GONE);
            lvFive.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(searchAll.user.total) && !searchAll.user.total.equals("0") && searchAll.user.data != null
                && searchAll.user.data.size() > 0) {
            titleSix.setVisibility(View.VISIBLE);
            searchSix.setVisibility(View.VISIBLE);
            searchSix.setSearchUser(searchAll.user.data);
        } else {
            searchSix.setVisibility(View.GONE);
            titleSix.setVisibility(View.GONE);
            lvSix.setVisibility(View.GONE);
        }

        // The twitter list is handed the presenter cast to DynamicPresenter2, which is the type
        // createPresenter returns here.
        if (!TextUtils.isEmpty(searchAll.twitter.total) && !searchAll.twitter.total.equals("0") && searchAll.twitter.data != null
                && searchAll.twitter.data.size() > 0) {
            titleFour.setVisibility(View.VISIBLE);
            searchFour.setVisibility(View.VISIBLE);
            searchFour.setTwitterDataTo(searchAll.twitter.data, (DynamicPresenter2) presenter);
        } else {
            searchFour.setVisibility(View.GONE);
            titleFour.setVisibility(View.GONE);
            lvFour.setVisibility(View.GONE);
        }
        //回到顶部
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    public void showSearchMessage(String msg) {

    }

    /**
     * Scrolls to the top, shows the loader and reloads through the presenter; before the view is
     * bound nestedScrollView is null and the call does nothing.
     */
    public void reloadData() {
        if (nestedScrollView != null) {
            //回到顶部
            nestedScrollView.scrollTo(0, 0);
            layLoad.setVisibility(View.VISIBLE);
            ((DynamicPresenter2) presenter).loadData();
        }
    }

    /**
     * createPresenter builds the presenter through this method, which is why the casts to
     * DynamicPresenter2 elsewhere hold.
     */
    public DynamicPresenter2 newSearchPresenter() {
        return new DynamicPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newSearchPresenter();
    }

    /**
     * Each title posts event 2030 with a page number for the parent screen: articles 1, quiz 2,
     * course 3, twitter 5, zlan 4 and users 6.
     */
    @Override
    public void initListeners() {

        titleOne.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(2030, 1));
        });

        titleTwo.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(2030, 2));
        });
        titleThree.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(2030, 3));
        });
        titleFour.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(2030, 5));
        });
        titleFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2030, 4));
            }
        });

        titleSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2030, 6));
            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        layLoad.setVisibility(View.VISIBLE);
        ((DynamicPresenter2) presenter).loadData();
    }

}
