/*
 * Shows a refreshable list of questions and answers on top of BaseRecyclerActivity. The base class
 * takes its layout id, presenter and adapter from the overrides here. initThings styles the title
 * bar and then asks the QuestionAndAnswerPresenter for data. Tapping the right-hand title text
 * opens MyQuestionAndAnswerActivity, and tapping the title bar itself closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.QuestionAndAnswerAdapter;
import com.vallavel.lida.ui.mvp.presenter.QuestionAndAnswerPresenter;
import com.vallavel.lida.ui.mvp.view.BlankView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class QuestionAndAnswerActivity extends BaseRecyclerActivity implements BlankView2 {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    /**
     * Stays an empty string for the object's whole life, and getParams_2 hands out this same empty
     * value.
     */
    private String params = new String();

    public QuestionAndAnswerActivity() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_and_answer;
    }

    public QuestionAndAnswerPresenter newPresenter() {
        return new QuestionAndAnswerPresenter();
    }

    /**
     * Returns a fresh QuestionAndAnswerPresenter, which is what lets initThings cast the presenter
     * field to that type; returning any other type would make that cast throw ClassCastException.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new QuestionAndAnswerAdapter(getContext());
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {
        _TitleBar.getTvRight().setOnClickListener(view -> ActivityNavigator.startActivity(getContext(), MyQuestionAndAnswerActivity.class));
        // This listener sits on the whole title bar, while the right text has its own listener
        // above, so a tap on that text opens the other screen instead of closing this one.
        _TitleBar.setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Base setup runs first, then the title bar is styled, and the data request comes last
        // with the presenter cast to the type createPresenter returns.
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        _TitleBar.getTvRight().setTextColor(getResources().getColor(R.color.text_gray));
        _TitleBar.getTvRight().setText(R.string.free_questions_and_answers);
        ((QuestionAndAnswerPresenter) presenter).getData();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

}
