/*
 * Shows one question and the answers to it. initThings reads the quiz id from the launching
 * Intent, then asks a QuestionDetailPresenter for the question's details and then for the list
 * data. showQueDetail puts the question text into tvTitle1. The base recycler activity gets its
 * adapter, presenter and request parameter from the overrides here.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.LookAnswersAdapter;
import com.vallavel.lida.ui.mvp.presenter.QuestionDetailPresenter;
import com.vallavel.lida.ui.mvp.view.QueDetailView;
import com.vallavel.lida.ui.mvp.model.QueDetialBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * * 别人的回答
 */
public class LookAnswersActivity extends BaseRecyclerActivity implements QueDetailView {
    String quizId;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Each call builds a new LookAnswersAdapter, and getAdapter goes through here too, so it also
     * returns a fresh adapter every time.
     */
    public BaseAdapter createAdapter() {
        return new LookAnswersAdapter(getContext());
    }

    @Override
    public void showQueDetail(QueDetialBean entity) {
            tvTitle1.setText(entity.info.question);
    }

    public QuestionDetailPresenter newPresenter() {
        return new QuestionDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Holds null until initThings has read "quiz_id" from the extras.
     */
    @Override
    public Object getRequestParams() {
        return quizId;
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(view -> finishActivity());
    }

    @Override
    public void onItemClick(int position, Object entity, View view) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_look_answers;
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        // Read after super.initThings and before both presenter calls, so quizId, and with it
        // getRequestParams, is already set when loadDetail and getData start.
        quizId = getIntent().getExtras().getString("quiz_id");
        ((QuestionDetailPresenter)presenter).loadDetail(quizId);
        ((QuestionDetailPresenter)presenter).getData();
    }
}
