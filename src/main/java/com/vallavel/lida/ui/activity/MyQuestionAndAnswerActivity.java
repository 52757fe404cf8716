/*
 * Shows the user's question list in a recycler view with a header, and lets an optional floating
 * image be dragged across the screen. initThings asks the QuestionPresenter for the first load and
 * shows the floating image if the intent extras request it. It also subscribes to RxBus events
 * that change the sort, keyword and filter state, and getParams_2 returns that state as a string
 * array. The header is created in addHeader and nulled in onDestroy, so the event handler checks
 * it before use. Dialog button callbacks are routed here through CallBackData, which is set again
 * on every onResume.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MyQuestionAndAnswerAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MyQuestionContent;
import com.vallavel.lida.ui.mvp.presenter.QuestionPresenter;
import com.vallavel.lida.ui.mvp.view.AnswerCommentListView;
import com.vallavel.lida.ui.widget.MyQAHeaderView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

/**
 * 用户提问列表
 */
public class MyQuestionAndAnswerActivity extends BaseRecyclerActivity implements View.OnTouchListener, AnswerCommentListView, DialogButtonTwoBack {

    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;

    /**
     * Sort key. It is empty by default and after event type 4. Event type 26 sets it to
     * "answer_num" or "addtime".
     */
    String sortOrder = "";
    private MyQAHeaderView headerView;
    /**
     * Changed only by event type 31, and only when that event carries non-null content.
     */
    String keyword = "";
    /**
     * Set to "1" when event 32 carries "1" and to empty when it carries "0". Any other content
     * leaves it unchanged.
     */
    String filterType = "";
    private String[] params;
    /**
     * Both values come from intent extras and stay null unless isdrawinfo is true. The image URL
     * is loaded into the floating image, and androidUrl is passed to WebviewActivity as "from"
     * when that image is clicked.
     */
    private String imageUrl;
    private String androidUrl;

    @BindView(R.id.drawinfo)
    ImageView drawinfo;
    ViewGroup layBody;
    /**
     * Drag bounds in pixels, set in initThings. screenHeight is 50 pixels less than the display
     * height.
     */
    int screenWidth;
    int screenHeight;
    /**
     * touchStartX and touchStartY hold the last raw pointer position and are updated on each move.
     * downX and downY keep the press position and are read only on release, to tell a drag from a
     * tap.
     */
    int touchStartX;
    int touchStartY;
    int downX;
    int downY;

    /**
     * Makes the floating image visible and sets both a click listener and this activity's onTouch
     * listener on it. onTouch returns false, so a plain tap still reaches the click listener and
     * opens WebviewActivity.
     */
    public void showDrawInfo() {
        ImageLoader.load(getContext(), imageUrl, drawinfo);
        drawinfo.setVisibility(View.VISIBLE);
        drawinfo.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                    .put("from", androidUrl)
                    .put("title", "drawinfo")
                    .getBundle());
        });
        layBody = (ViewGroup) findViewById(R.id.lay_body);
        drawinfo.setOnTouchListener(this);
    }

    @Override
    public void showAnswerComments(ArrayList<AnswerComment> data) {
        // Passes the loaded category data to the header. headerView must already exist from
        // addHeader.
        headerView.setClassData(data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_and_answer;
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        headerView = new MyQAHeaderView(getContext());
        _IRecyclerView.addHeaderView(headerView);
    }

    /**
     * 挂载presenter
     */
    public QuestionPresenter providePresenter() {
        return new QuestionPresenter();
    }

    /**
     * Called through CallBackData when the second dialog button is pressed. A null entity does
     * nothing; otherwise the presenter deletes the question with entity.dynam_id.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        if (entity != null) {
            QuestionPresenter mPresenter = (QuestionPresenter) presenter;
            mPresenter.deleteQuestion(entity.dynam_id);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new MyQuestionAndAnswerAdapter(getContext());
    }


    @Override
    public Object getParams_2() {
        // The array is rebuilt on every call, so it always carries the current sortOrder, keyword
        // and filterType, in that order.
        params = new String[]{sortOrder, keyword, filterType};
        return params;
    }

    @Override
    public void initListeners() {
        // The right title image opens SearchAllDataActivity with type "2". exit_view opens
        // MyQuestionAskActivity, which posts event type 4 after a successful submit.
        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), SearchAllDataActivity.class, new BundleBuilder().put("type", "2").getBundle
                        ());
            }
        });
        findViewById(R.id.exit_view).setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), MyQuestionAskActivity.class);
        });
    }

    /**
     * 监听RxBus 刷新问答列表
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((QuestionPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        // Extras are optional. The floating image is shown only when isdrawinfo is true.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("isdrawinfo")) {
                imageUrl = bundle.getString("image");
                androidUrl = bundle.getString("android_url");
                showDrawInfo();
            }
        }
        // One subscription handles every EventMessage type. Types not listed in the switch are
        // ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(event -> {
                    switch (event.type) {
                        case 26:
                            // return leaves only this event's lambda; the subscription keeps
                            // receiving later events.
                            if (headerView == null) {
                                return;
                            }
                            // event.data must be an Integer here, or the cast throws. Example:
                            // data 1 sets sortOrder to "answer_num" and data 2 sets "addtime". Any
                            // other value keeps the previous order, but the data is still
                            // requested again.
                            int order = (int) event.data;
                            headerView.getImageOrder().setImageResource(R.drawable.ic_qa_bottom_red);
                            if (order == 1) {
                                sortOrder = "answer_num";
                            } else if (order == 2) {
                                sortOrder = "addtime";
                            }
                            ((QuestionPresenter) presenter).getData();
                            break;
                        case 31:
                            if (headerView == null) {
                                return;
                            }
                            headerView.getImageOrderNum().setImageResource(R.drawable.ic_qa_bottom_red);
                            // When content is null, the previous keyword is kept but the data is
                            // still requested again.
                            if (event.content != null) {
                                keyword = event.content;
                            }
                            ((QuestionPresenter) presenter).getData();
                            break;
                        case 32:
                            if ("1".equals(event.content)) {
                                filterType = event.content;
                            } else if ("0".equals(event.content)) {
                                filterType = "";
                            }
                            ((QuestionPresenter) presenter).requestFirstRefresh();
                            break;
                        case 33:

                            break;
                        // Posted by MyQuestionAskActivity.onCommentDone after a question is
                        // submitted. It clears the sort and requests a first refresh.
                        case 4:
                            sortOrder = "";

                            ((QuestionPresenter) presenter).requestFirstRefresh();
                            break;
                        case 2003:
                            ((QuestionPresenter) presenter).requestFirstRefresh();
                            break;
                        case 2008:
                            ((QuestionPresenter) presenter).deleteQuestion(event.content);
                            break;
                    }

                }));
        /**
         * 拖动悬浮控件
         */
        DisplayMetrics dm;
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Taking 50 pixels off the height makes the dragged image stop short of the bottom edge.
        screenHeight = dm.heightPixels - 50;//范围修正

        ((QuestionPresenter) presenter).loadClasses("2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With headerView nulled, the RxBus handler's checks for event types 26 and 31 return
        // early if an event arrives after destruction.
        if (headerView != null) {
            headerView = null;
        }
        finish();
        System.gc();
    }

    @Override
    public void onItemClick(int position, Object data, View holder) {
        // data must be a MyQuestionContent. Its quiz_id and user_id are passed to the details
        // screen along with type "listitem".
        MyQuestionContent question = (MyQuestionContent) data;

        ActivityNavigator.startActivityWithBundle(getContext(), MyQuestionDetialsActivity.class, new BundleBuilder().put
                ("quiz_id", question.quiz_id)
                .put("type", "listitem")
                .put("user_id", question.user_id)
                .getBundle()
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity for dialog button callbacks each time it comes back to the
        // foreground.
        CallBackData.setDialogButtonTwoBack(this);
    }

    /**
     * 滑动事件,用来滑动控制悬浮控件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        Log.i("TAG", "Touch:" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                downX = touchStartX;
                downY = touchStartY;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                //移动的距离
                int dX = moveX - touchStartX;
                int dY = moveY - touchStartY;
                //现在所在的位置加上移动的位置
                int l = v.getLeft() + dX;
                int b = v.getBottom() + dY;
                int r = v.getRight() + dX;
                int t = v.getTop() + dY;
                //下面判断移动是否超出屏幕
                if (l < 0) {
                    l = 0;
                    r = l + v.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + v.getHeight();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - v.getWidth();
                }
                if (b > screenHeight) {
                    b = screenHeight;
                    t = b - v.getHeight();
                }
                v.layout(l, t, r, b);
                // The start point moves to the current position, so the next move applies only the
                // new delta and not the total distance.
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                //刷新
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release farther from downX or downY than the system touch slop, on either
                // axis, counts as a drag.
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs((int) event.getRawX() - downX) > slop || Math.abs((int) event.getRawY() - downY) > slop) {
                    // A drag ends as a cancel, so the view clears its pressed state without a click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        // Returning false lets the view run its own touch handling, and that is what delivers the
        // click set in showDrawInfo.
        return false;
    }
}
