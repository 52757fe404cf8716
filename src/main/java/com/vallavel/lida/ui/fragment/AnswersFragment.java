/*
 * Lists the answers for one topic and opens screens to read or add answers. initThings reads topic
 * and course ids from the fragment arguments, and getRequestParams then hands the topic id to
 * AnswersPresenter for its requests. An RxBus event resets the presenter to page 1 and reloads.
 * Tapping an item opens its comment screen, and the exit_view button opens the note editor with
 * type "3"; both launches use request code 123.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CourseNoteEditActivity;
import com.vallavel.lida.ui.activity.TrainCourseCommentActivity;
import com.vallavel.lida.ui.adapter.AnswersFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.mvp.presenter.AnswersPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerLView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class AnswersFragment extends BaseRecyclerFragment implements MarkerLView {

    private AnswersFragmentAdapter answersAdapter;
    private String courseId;
    /**
     * Starts as a non-null string and is replaced by the "zhuanti_id" argument, which
     * Bundle.getString returns as null when the key is absent.
     */
    private String topicId = new String();

    private static AnswersFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.exit_view)
    RectButton exitView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Keeps one instance in a static field, so every caller gets the same fragment object and its
     * state, including topicId and courseId.
     */
    public static AnswersFragment getInstance() {
        if (instance == null) {
            instance = new AnswersFragment();
        }
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_answers_fragment;
    }

    @Override
    public Object getRequestParams() {
        // The presenter's request parameter is the topic id, so any request made before initThings
        // reads the arguments uses its starting value.
        return topicId;
    }

    @Override
    public void initListeners() {
        // getContext() is cast to Activity, so this fragment must be hosted directly by an
        // Activity for the click to work.
        exitView.setOnClickListener(v -> ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), CourseNoteEditActivity.class, new BundleBuilder()
                .put("zhuanti_id", topicId)
                .put("course_id", courseId)
                .put("type", "3")
                .getBundle(), 123));
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            topicId = args.getString("zhuanti_id");
            courseId = args.getString("course_id");
        }
        ((AnswersPresenter) presenter).requestFirstRefresh();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // 2027: reload the list from the first page
            if (eventMessage.code == 2027) {
                ((AnswersPresenter) presenter).page = 1;
                ((AnswersPresenter) presenter).requestFirstRefresh();

            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        TrainAnswers item = (TrainAnswers) data;
        // Passes the tapped answer's quiz id together with the topic id. Request code 123 is
        // shared with the editor launch above.
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), TrainCourseCommentActivity.class, new BundleBuilder()
                .put("quiz_id", item.quiz_id)
                .put("zhuanti_id", topicId)
                .getBundle(), 123);
    }

    public BaseAdapter createAdapter() {
        // The adapter gets topicId as it stands at creation time and is also kept in
        // answersAdapter.
        answersAdapter = new AnswersFragmentAdapter(getContext(), topicId);
        return answersAdapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return createAnswersPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and overwrites answersAdapter.
        return createAdapter();
    }

    public AnswersPresenter createAnswersPresenter() {
        return new AnswersPresenter();
    }
}
