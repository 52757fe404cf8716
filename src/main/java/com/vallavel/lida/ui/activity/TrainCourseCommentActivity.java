/*
 * Shows a quiz header and its comment list, and lets the user add a note. initThings reads quiz_id
 * and zhuanti_id from the extras and asks the presenter for the quiz. showQuiz fills the header
 * first and then requests the first comment page, whose requests use quizId from getRequestParams.
 * New comments reach the top of the list either as bus event 2028 or as a result for request code
 * 1234, and the screen reports RESULT_OK to its caller from both finish and onStop.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TrainCourseCommentAdapter;
import com.vallavel.lida.ui.mvp.presenter.CourseQuizPresenter;
import com.vallavel.lida.ui.mvp.view.CourseQuizView;
import com.vallavel.lida.ui.mvp.model.CourseQuizInfo;
import com.vallavel.lida.ui.mvp.model.TrainCourseComment;
import com.vallavel.lida.ui.widget.TrainCommentHeader;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class TrainCourseCommentActivity extends BaseRecyclerActivity
        implements CourseQuizView {
    /**
     * Without extras quizId keeps its initial value, and extras lacking quiz_id make it null. That
     * value reaches loadCourseQuizInfo and every list request.
     */
    private String quizId = new String(), topicId;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.exit_view)
    RectButton exitView;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Kept so onActivityResult can insert into it directly.
     */
    private TrainCourseCommentAdapter commentAdapter;
    private TrainCommentHeader header;//评论头部

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_comment;
    }

    public BaseAdapter createAdapter() {
        commentAdapter = new TrainCourseCommentAdapter(getContext());
        return commentAdapter;
    }

    /**
     * The header must exist before showQuiz calls setData on it.
     */
    @Override
    protected void addHeader() {
        super.addHeader();
        header = new TrainCommentHeader(getContext());
        iRecyclerView.addHeaderView(header);
    }

    @Override
    public void showQuiz(CourseQuizInfo courseQuizInfo) {
        header.setData(courseQuizInfo);
        ((CourseQuizPresenter) presenter).requestFirstRefresh();
    }

    public CourseQuizPresenter newPresenter() {
        return new CourseQuizPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return quizId;
    }

    @Override
    public void initListeners() {
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityWithBundle(getContext(), CourseNoteEditActivity.class, new BundleBuilder().put("quiz_id", quizId).put("type", "4").getBundle());
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            topicId = bundle.getString("zhuanti_id");
        }
        ((CourseQuizPresenter) presenter).loadCourseQuizInfo(quizId);
        // Each event 2028 carries a TrainCourseComment in data; it is placed first and the list is
        // redrawn. Any other event type is ignored, and errors are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2028) {//培训课程评论列表通知
                TrainCourseComment comment = (TrainCourseComment) eventMessage.data;
                adapter.insertToFirst(comment);
                adapter.notiDataSetChanged();
            }
        }, Throwable::printStackTrace));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1234 inserts the returned comment, built from the result
        // extras, at the top.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            // A result whose intent has no extras adds nothing. The keys feed the constructor as
            // addtime as time, answer as content, user_avatar as icon, name, images, and
            // user_level as label.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String time = bundle.getString("addtime"), icon = bundle.getString("user_avatar")
                        , name = bundle.getString("name"), label = bundle.getString("user_level"),
                        imgs = bundle.getString("images"), content = bundle.getString("answer");
                TrainCourseComment comment = new TrainCourseComment(time, content, icon, name, imgs, label);
                commentAdapter.insertToFirst(comment);
            }
        }
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    /**
     * Marks the result OK before finishing, so the caller sees RESULT_OK whether the screen is
     * closed by finish or merely stopped.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onStop() {
        // Reports RESULT_OK to the caller whenever this screen stops.
        setResult(RESULT_OK);
        super.onStop();
    }

}
