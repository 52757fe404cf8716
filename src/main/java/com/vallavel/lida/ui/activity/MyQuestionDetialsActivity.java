/*
 * Shows a question, or for type "zhibo" a live item, as a header above a refreshable answer list
 * driven by QuestionDetailPresenter3. initThings reads the extras, subscribes to RxBus signals for
 * reloads and deletions, and asks for the detail; the presenter answers through showQuestionAll or
 * showLiveInfo, which fill the header and request the list data, and it reads its request
 * arguments from getRequestParams. A delete starts from the header's image through UnifiedDialog,
 * which answers in buttonTwoBalck, or from EventMessage codes on RxBus. The bottom button opens
 * MyQuestionCommitActivity with the same quiz id and type.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MyQuestionDetialsAdapter;
import com.vallavel.lida.ui.mvp.presenter.QuestionDetailPresenter3;
import com.vallavel.lida.ui.mvp.view.LiveView;
import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

/**
 * 我的问题
 */

public class MyQuestionDetialsActivity extends BaseRecyclerActivity implements LiveView, com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    private String quizId;
    private String user;
    /**
     * Overwritten with quizId on every getRequestParams call.
     */
    private String paramQuizId = new String();
    /**
     * Starts as "answer" but is replaced by the "type" extra whenever extras exist, so it can
     * become null.
     */
    private String type = "answer";
    private MyQuestionDetialsAdapter adapter;
    /**
     * Starts as the stored user id, then is overwritten by the "user_id" extra whenever extras
     * exist, even if that extra is absent.
     */
    private String userId = "";
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    /**
     * Created in addHeader; initListeners uses it directly, so addHeader must run before it.
     */
    private HeaderMyQuestionContent headerView;
    /**
     * Dismisses the wait dialog when a message with what == 1 arrives; other messages go on to the
     * default handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DialogUtils.dismiss();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Keeps the adapter in a field so the show callbacks can switch its mode; the presenter must
     * already exist, because it is handed to the adapter.
     */
    public BaseAdapter newAdapter() {
        adapter = new MyQuestionDetialsAdapter(getContext(), (QuestionDetailPresenter3) presenter);
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_detials;
    }

    /**
     * Reloads the detail only for an empty type or "zhibo"; for other types, such as "answer" or
     * "myquest", nothing more happens here after super.onRefresh.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (TextUtils.isEmpty(type)) {
            ((QuestionDetailPresenter3) presenter).loadQuestionDetail(quizId, "");
        } else if (type.equals("zhibo")) {
            ((QuestionDetailPresenter3) presenter).loadQuestionDetail(quizId, "zhibo");
        }
    }

    /**
     * The stored login id, compared with the question's owner to choose the adapter mode.
     */
    private String currentUserId = "";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // Registers this activity with CallBackData as the two-button dialog callback, so
        // confirmations reach buttonTwoBalck.
        com.vallavel.lida.ui.widget.callback.CallBackData.setDialogButtonTwoBack(this);
        SpUtils.init();
        currentUserId = SpUtils.getString("user_id");
        userId = currentUserId;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            user = bundle.getString("user");
            type = bundle.getString("type");
            userId = bundle.getString("user_id");
            Log.e("dashkasd", quizId + "");
            if (type != null) {
                if (type.equals("answer")) {
                    titleBar.showImgRight();
                }
                if (type.equals("myquest")) {
                    titleBar.showImgRight();
                }
                if (type.equals("zhibo")) {
                    titleBar.setTitle(getString(R.string.details_message));
                    rectCommit.setText(getString(R.string.reply));
                }
            }
        }
        // 14, posted by MyQuestionCommitActivity after a submit, raises the header count by one
        // and refreshes the list: "3" becomes 4, while a count that cannot be parsed, such as ""
        // or null, becomes 1. 2007 only refreshes.
        addRxBus(RxBus.getDefault().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 14) {
                if (headerView != null) {
                    try {
                        int answer_num = Integer.parseInt(headerView.getAnswer_num()) + 1;
                        headerView.setCount(answer_num);
                    } catch (Exception e) {
                        headerView.setCount(1);
                    }
                }
                ((QuestionDetailPresenter3) presenter).requestFirstRefresh();
            }
            if (integer == 2007) {
                ((QuestionDetailPresenter3) presenter).requestFirstRefresh();
            }
        }));
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // 2008 and 2010 delete the question and 2009 deletes an answer, each using the id in
            // the message value.
            if (eventMessage.code == 2008 || eventMessage.code == 2010) {
                ((QuestionDetailPresenter3) presenter).deleteQuestion(eventMessage.value);
            } else if (eventMessage.code == 2009) {
                ((QuestionDetailPresenter3) presenter).deleteAnswer(eventMessage.value);
            }
        }));

        // Any type except "zhibo", including null or "answer", loads as a plain question with an
        // empty second argument.
        if (TextUtils.isEmpty(type) || !type.equals("zhibo")) {
            ((QuestionDetailPresenter3) presenter).loadQuestionDetail(quizId, "");
        } else {
            ((QuestionDetailPresenter3) presenter).loadQuestionDetail(quizId, "zhibo");
        }
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        headerView = new HeaderMyQuestionContent(getContext());
        // Added as a recycler header, so it sits above the adapter rows.
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void initListeners() {
        headerView.getimageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity carries "myquest2" and the quiz id; buttonTwoBalck reads them back
                // from login_status and need_user_name to delete the question.
                com.vallavel.lida.ui.mvp.model.DialogModelEntity entity = new com.vallavel.lida.ui.mvp.model.DialogModelEntity("myquest2", quizId);
                new com.vallavel.lida.ui.widget.dialog.UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_the_problem), entity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null).show();

            }
        });
        rectCommit.setOnClickListener((v) -> {
            // Passes type on, so a "zhibo" detail opens the commit screen in its reply mode.
            ActivityNavigator.startActivityWithBundle(getContext(),
                    MyQuestionCommitActivity.class, new BundleBuilder().put("quiz_id", quizId).put("type", type).getBundle());
        });
    }

    /**
     * Returns a two-element array {quizId, type}, such as {"42", "zhibo"}; type can be null when
     * the extras did not include it.
     */
    @Override
    public Object getRequestParams() {
        paramQuizId = quizId;
        return new String[]{paramQuizId, type};
    }

    public QuestionDetailPresenter3 newPresenter() {
        return new QuestionDetailPresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void showQuestionAll(MyQuestionAllContent knowledgeObject) {
        // Fills the header, then asks for the answer list; the question's owner gets the adapter's
        // good mode and anyone else gets its reset mode.
        headerView.setCount(knowledgeObject);
        headerView.SetData(knowledgeObject.question);
        ((QuestionDetailPresenter3) presenter).requestDataRefresh();
        if (currentUserId.equals(knowledgeObject.question.user_id)) {
            adapter.enableGoodMode();
        } else {
            adapter.resetMode();
        }
    }

    @Override
    public void showLiveInfo(com.vallavel.lida.ui.mvp.model.ZhiBo answer) {
        headerView.SetData(answer);
        ((QuestionDetailPresenter3) presenter).requestDataRefresh();
        // Live items always get delete mode, whoever owns them.
        adapter.enableDeleteMode();
    }

    @Override
    public void showLiveUrl(String url) {
        // Shows the returned text as a toast, closes the wait dialog, refreshes the list and puts
        // the adapter back in reset mode.
        ToastUtils.show(getContext(), url);
        DialogUtils.dismiss();
        ((QuestionDetailPresenter3) presenter).requestFirstRefresh();
        adapter.resetMode();
    }

    @Override
    public void buttonTwoBalck(com.vallavel.lida.ui.mvp.model.DialogModelEntity answerInfo) {
        // A null entity is ignored. login_status chooses a question or an answer delete and must
        // not be null; need_user_name carries the id.
        if (answerInfo == null) return;
        String type = answerInfo.login_status;
        if (type.equals("myquest2")) {
            ((QuestionDetailPresenter3) presenter).deleteQuestion(answerInfo.need_user_name);
        } else if (type.equals("answer")) {
            ((QuestionDetailPresenter3) presenter).deleteAnswer(answerInfo.need_user_name);
        }
    }

}
