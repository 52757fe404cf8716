/*
 * Shows one question with its answers. The question is shown in a header added above a
 * pull-to-refresh list, and the list rows come from an adapter built around the same presenter.
 * The question id from the launch extras reaches the presenter through getParams_2. Deletes arrive
 * two ways: the header image opens a confirm dialog whose result comes back through
 * buttonTwoBalck, and bus events carry ids directly. Both paths end in the presenter's
 * deleteQuestion or deleteAnswer. RxBus codes also trigger first-page reloads.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MineQuestionDetailsAdapter;
import com.vallavel.lida.ui.mvp.presenter.QuestionDetailPresenter2;
import com.vallavel.lida.ui.mvp.view.MyQuestionAllView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class MineQuestionDetailsActivity extends BaseRecyclerActivity implements MyQuestionAllView, DialogButtonTwoBack {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.lay_body)
    FrameLayout layBody;

    private String quizId, user, questionType;
    private String text = new String();
    private HeaderMyQuestionContent header;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;//下拉刷新


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_question_details;
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        // The header is built in code because it is not in the layout. initListeners dereferences
        // header, so it depends on addHeader having run first.
        header = new HeaderMyQuestionContent(getContext());
        iRecyclerView.addHeaderView(header);
    }

    public QuestionDetailPresenter2 buildPresenter() {
        return new QuestionDetailPresenter2();
    }

    public BaseAdapter buildAdapter() {
        return new MineQuestionDetailsAdapter(getContext(), (QuestionDetailPresenter2) presenter);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAdapter();
    }

    @Override
    public void initListeners() {
        header.getimageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "myquest2" tag is what buttonTwoBalck checks before calling deleteQuestion.
                // The cancel and delete labels fill the dialog's two buttons.
                DialogModelEntity d = new DialogModelEntity("myquest2", quizId);
                new UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_the_problem),
                        d, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null).show();
            }
        });
        rectCommit.setOnClickListener(view -> {
            // Opens the commit screen for this question. The id is passed under "quiz_id", and
            // "type" is given the literal value "quiz_id".
            ActivityNavigator.startActivityWithBundle(getContext(), MyQuestionCommitActivity.class, new BundleBuilder().put("quiz_id", quizId).put("type", "quiz_id").getBundle());
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Registers this activity as the receiver of two-button dialog results, so a confirmed
        // delete reaches buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);

        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            user = bundle.getString("user");
            questionType = bundle.getString("type");
            // The types "answer" and "myquest" both hide the title bar's right item. Any other
            // type, or a missing one, leaves it shown.
            if (questionType != null) {
                if (questionType.equals("answer")) {
                    titleBar.hideRight();
                }
                if (questionType.equals("myquest")) {
                    titleBar.hideRight();
                }
            }
        }
        addRxBus(RxBus.getDefault().toObservable(Integer.class).subscribe(integer -> {
            // The integer values 14 and 2007 each reload the first page. Other values are ignored.
            if (integer == 14) {
                ((QuestionDetailPresenter2) presenter).requestFirstRefresh();
            }
            if (integer == 2007) {
                ((QuestionDetailPresenter2) presenter).requestFirstRefresh();
            }
        }));
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Codes 2008 and 2010 delete a question and 2009 deletes an answer. Each takes the id
            // from data, which must be a String or the cast throws.
            if (eventMessage.code == 2008 || eventMessage.code == 2010) {
                ((QuestionDetailPresenter2) presenter).deleteQuestion((String) eventMessage.data);
            }
            if (eventMessage.code == 2009) {
                ((QuestionDetailPresenter2) presenter).deleteAnswer((String) eventMessage.data);
            }
        }));

        ((QuestionDetailPresenter2) presenter).requestDataRefresh();

    }


    @Override
    public void onItemClick(int position, Object data, View view) {

    }


    /**
     * Supplies the question id read from the extras. It is null if the activity started without
     * extras.
     */
    @Override
    public Object getParams_2() {
        return quizId;
    }

    @Override
    public void showMyQuestionAll(MyQuestionAllContent info) {//问题详情
        // The counts are set from the whole content, and the body is set from its question field.
        header.setCount(info);
        header.SetData(info.question);

    }

    @Override
    public void hideMyQuestionAll() {
        // Closes any dialog shown through DialogUtils, then reloads the first page.
        DialogUtils.dismiss();
        ((QuestionDetailPresenter2) presenter).requestFirstRefresh();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        // A null result is ignored. login_status "myquest2" deletes a question and "answer"
        // deletes an answer, both using need_user_name as the id. Any other tag does nothing.
        if (dialogModelEntity != null) {
            if (dialogModelEntity.login_status.equals("myquest2")) {
                ((QuestionDetailPresenter2) presenter).deleteQuestion(dialogModelEntity.need_user_name);
            }
            if (dialogModelEntity.login_status.equals("answer")) {
                ((QuestionDetailPresenter2) presenter).deleteAnswer(dialogModelEntity.need_user_name);
            }
        }

    }
}
