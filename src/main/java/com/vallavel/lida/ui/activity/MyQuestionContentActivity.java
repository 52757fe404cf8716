/*
 * Shows one question and its answers, loaded through QuestionInfoPresenter by the "quiz_id" extra,
 * and reloads it when the integer 14 arrives on RxBus, which MyQuestionCommitActivity posts after
 * a non-market submit. showQuestionContent fills the header and the MyQuestionView list from each
 * result. The bottom button opens MyQuestionCommitActivity for the same quiz, and the title bar's
 * right image asks the presenter to delete the question.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.QuestionInfoPresenter;
import com.vallavel.lida.ui.mvp.view.QuestionContentView;
import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.widget.MyQuestionView;
import com.vallavel.lida.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.List;

public class MyQuestionContentActivity extends BaseActivity implements QuestionContentView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.header)
    HeaderMyQuestionContent header;
    @BindView(R.id.items)
    MyQuestionView items;
    /**
     * Any non-null "user" extra hides the answer button.
     */
    private String user;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;

    public QuestionInfoPresenter newPresenter() {
        return new QuestionInfoPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_content;
    }

    private String quizId;
    /**
     * Only decides whether the title bar shows its right image, which happens for "answer" or
     * "myquest".
     */
    private String type = "";

    @Override
    public void initListeners() {
        // No type is passed, so the commit screen takes its plain submitAnswer path.
        rectCommit.setOnClickListener((v) -> {
            ActivityNavigator.startActivityWithBundle(getContext(),
                    MyQuestionCommitActivity.class,
                    new BundleBuilder().put("quiz_id", quizId).getBundle());
        });
        // The listener is set whatever the type is; initThings only makes the image visible for
        // "answer" or "myquest".
        _TitleBar.getImgRight().setOnClickListener((v) -> {
            ((QuestionInfoPresenter) presenter).deleteQuestion(quizId);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            user = bundle.getString("user");
            type = bundle.getString("type");
            if (user != null) {
                rectCommit.setVisibility(View.GONE);
            }
            if (type != null) {
                if (type.equals("answer")) {
                    _TitleBar.showImgRight();
                }
                if (type.equals("myquest")) {
                    _TitleBar.showImgRight();
                }
            }
        }
        // Registered through addRxBus; 14 reloads the same question.
        addRxBus(RxBus.getDefault().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 14) {
                ((QuestionInfoPresenter) presenter).loadQuestionInfo(quizId);
            }
        }));
        ((QuestionInfoPresenter) presenter).loadQuestionInfo(quizId);
    }

    @Override
    public void onQuestionDone() {
    }

    /**
     * Holds the answer list from the last load.
     */
    List<MyQuestionAllContent.AnswerBean> answers;

    /**
     * Each load replaces the header counts, the question and the answer list with the new result.
     */
    @Override
    public void showQuestionContent(MyQuestionAllContent knowledgeObject) {
        answers = knowledgeObject.answer;
        header.setCount(knowledgeObject);
        header.SetData(knowledgeObject.question);
        items.setDatas(knowledgeObject.answer, (QuestionInfoPresenter) presenter);
        String userid = user;
    }
}
