/*
 * Shows one question-and-answer category as a list under a header view. initThings passes the
 * category id from the launching intent to the presenter and starts the data request. When the
 * result arrives, showAnswerComment fills the header and recolors the top bar and the status bar
 * from the returned AnswerComment. The header is created in addHeader, so it must exist before
 * showAnswerComment runs. The back image closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.QuestionAndContendAdapter;
import com.vallavel.lida.ui.mvp.presenter.QuestionAndAnswerContentPresenter;
import com.vallavel.lida.ui.mvp.view.AnswerCommentView2;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.vallavel.lida.ui.widget.header.HeaderQuestionContent;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 问答内容
 */
public class QuestionAndAnswerContentActivity extends BaseRecyclerActivity implements AnswerCommentView2 {
    @BindView(R.id.linear_color)
    LinearLayout _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    @BindView(R.id.image_back)
    ImageView imageBack;
    /**
     * Category id read from the "cat_id" intent extra. It stays null when the intent has no
     * extras, and getParams_2 returns it as it is.
     */
    private String catId;
    private String text = new String();
    private HeaderQuestionContent header;
    AnswerComment answerComment;


    public QuestionAndAnswerContentActivity() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_and_answer_content;
    }

    public QuestionAndAnswerContentPresenter newPresenter() {
        return new QuestionAndAnswerContentPresenter();
    }

    /**
     * Keeps the latest AnswerComment and fills the header with it; header is still null at this
     * point unless addHeader has already run.
     */
    @Override
    public void showAnswerComment(AnswerComment answerComment) {
        this.answerComment = answerComment;
        header.setData(answerComment);
        // bg_color must be a string Color.parseColor accepts, such as "#FF6600". Any other value
        // throws IllegalArgumentException, and then the status bar is not recolored either.
        _TitleBar.setBackgroundColor(Color.parseColor(answerComment.bg_color));
        StatusBarUtil.setColor(this, Color.parseColor(answerComment.bg_color), 1);

    }

    @Override
    protected void addHeader() {
        // The base header setup runs first, then the question header is created and added to the
        // recycler view's header area.
        super.addHeader();
        header = new HeaderQuestionContent(getContext());
        _IRecyclerView.addHeaderView(header);

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new QuestionAndContendAdapter(getContext());
    }

    @Override
    public Object getParams_2() {
        return catId;
    }

    @Override
    public void initListeners() {
        imageBack.setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Without extras the presenter never gets a category id, yet the getData call below still
        // runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            catId = bundle.getString("cat_id");
            ((QuestionAndAnswerContentPresenter) presenter).setCatId(catId);
        }
        ((QuestionAndAnswerContentPresenter) presenter).getData();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

}
