/*
 * Hosts two question-and-answer fragments as tabs, plus a row for asking a new question.
 * initThings builds a TabPagerAdapter from two TabInfo items, sets it on the ViewPager and links
 * the TabLayout to that pager. The question row opens AskQuestionsActivity, and the title bar's
 * left image closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.HotQuQuestionsAnswersFragment;
import com.vallavel.lida.ui.fragment.HotQuestionsAnswersFragment;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class QuestionsAnswersActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_questions)
    RelativeLayout rlQuestions;

    public QuestionsAnswersActivity() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_questions_answers;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, and nothing in this class uses one.
        return null;
    }

    @Override
    public void initListeners() {
        rlQuestions.setOnClickListener(view -> startActivity(AskQuestionsActivity.class));
        titleBar.getImgLeft().setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Only the left image of the title bar is shown; its right image and right text are
        // hidden.
        titleBar.getImgLeft().setVisibility(View.VISIBLE);
        titleBar.getImgRight().setVisibility(View.GONE);
        titleBar.getTvRight().setVisibility(View.GONE);

        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // The order of the adds is the tab order: "最热" first and "最新" second, each with an empty
        // bundle.
        ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo("最热", HotQuQuestionsAnswersFragment.getInstance(), new BundleBuilder().getBundle()))
                .add(new TabInfo("最新", HotQuestionsAnswersFragment.getInstance(), new BundleBuilder().getBundle())).getItems();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager fills the tabs from the page titles of the adapter set just above.
        tabLayout.setupWithViewPager(viewPager);
    }

}
