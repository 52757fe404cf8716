/*
 * Shows a horizontal, snapping strip of task days and asks the user to confirm opening a task.
 * Days are built as YsnowsScrollModel lists padded with two placeholders at each end, handed to
 * DemoAdapter, and tracked by YsnowsScrollListener together with a LinearSnapHelper. setDatas
 * replaces the list in one of two ways. With a fixed seven-day layout, only taps on the centre
 * third open the dialog; with a list derived from a task length and current day, the strip scrolls
 * freely. Confirming the dialog calls opEnLocked on the callback given to setCallBack, and dialog
 * strings are read through the BaseActivity context captured at construction.
 */
package com.vallavel.lida.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener.DemoAdapter;
import com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollListener;
import com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollModel;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class IndexCircleView extends LinearLayout implements OnItemClickListener {

    private RecyclerView recyclerView;
    private YsnowsScrollListener ysnowsScrollListener;
    private DemoAdapter demoAdapter;
    /**
     * One builder is reused for every dialog; each show sets the title, message and both buttons
     * again before building.
     */
    private AlertDialog.Builder builder;
    private IndexFavorableClick indexClick;
    /**
     * Set only when the view is created with a BaseActivity context; onItemClick, setDatas and
     * setOClickView read their strings through it.
     */
    private BaseActivity view;

    public IndexCircleView(Context context) {
        this(context, null);
    }

    public IndexCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    //拿回调
    private IndexFavorableClick getCallBack() {
        // Null until setCallBack has been called.
        if (indexClick != null) {
            return indexClick;
        }
        return null;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
        inflate(context,
                R.layout.widget_index_circle_view,
                this);
        builder = new AlertDialog.Builder(context);
        recyclerView = findViewById(R.id.recycler_one);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);
        // viewWidth is assigned through the class, so the width computed from 65 dp is shared by
        // every YsnowsScrollListener, and it is in place before the listener below is constructed.
        YsnowsScrollListener.viewWidth = ScreenUtils2.dpToPx(getContext(), 65.0F);
        ysnowsScrollListener = new YsnowsScrollListener(recyclerView, linearSnapHelper);
        recyclerView.addOnScrollListener(ysnowsScrollListener);
        // Default list of 11 items: indices 0–1 and 9–10 are placeholders and day d sits at index
        // d + 1. Days 1–3 are past, day 4 at index 5 is locked, and days 5–7 are future.
        List<YsnowsScrollModel> data = new ArrayList<>();    // 初始化 打卡数据展示
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        for (int i = 1; i <= 7; i++) {
            data.add(i < 4
                    ? new YsnowsScrollModel(YsnowsScrollModel.TYPE_PASTED, i + "", "第" + i + "天")
                    : i == 4
                    ? new YsnowsScrollModel(YsnowsScrollModel.TYPE_LOCKED, "", "")
                    : new YsnowsScrollModel(YsnowsScrollModel.TYPE_FUTURE, i + "", "第" + i + "天"));
        }
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));

        // Returning false leaves every touch to the RecyclerView, so it scrolls normally until
        // setDatas swaps this listener.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });

        demoAdapter = new DemoAdapter(getContext());
        recyclerView.setAdapter(demoAdapter);
        demoAdapter.setData(data);
        // Nested scrolling starts off; only the real-data branch of setDatas turns it on.
        recyclerView.setNestedScrollingEnabled(false);
        // Item taps come back to onItemClick with the clicked model.
        demoAdapter.setmOnItemClickListener(this); // 条目点击
    }

    public YsnowsScrollListener getYsnowsScrollListener() {
        return ysnowsScrollListener;
    }

    @Override
    public void onItemClick(int position, Object item, View v) {
        // Only a TYPE_LOCKED item opens the dialog; taps on any other type do nothing.
        YsnowsScrollModel scrollModel = (YsnowsScrollModel) item;
        if (scrollModel.getType() == YsnowsScrollModel.TYPE_LOCKED) { //点击了锁定的一天
            builder.setTitle(view.getContext().getString(R.string.kindly_reminder))
                    .setMessage(view.getContext().getString(R.string.do_you_want_to_start_this_task))
                    .setNegativeButton(view.getContext().getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(view.getContext().getString(R.string.open), (dialog, which) -> {
                        // indexClick is used without a null check, so setCallBack must have been
                        // called before the user confirms.
                        indexClick.opEnLocked(); // 去开启
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    public void setCallBack(IndexFavorableClick indexClick) {
        this.indexClick = indexClick;
    }

    /**
     * Both arguments are numeric strings. If either is null or empty, the fixed seven-day layout
     * is used; otherwise both are parsed with Integer.parseInt, which throws NumberFormatException
     * on non-numeric text.
     */
    public void setDatas(String task, String nowDay) {
        Log.e("setDatas::", "task:" + task + "~~~nowDay:" + nowDay);
        // Returns without changes when the layout has no RecyclerView; otherwise the same adapter
        // is attached again before its data is replaced.
        if (recyclerView != null) {
            recyclerView.setAdapter(demoAdapter);
        } else {
            return;
        }
        // Same eleven-item shape as the list built in init, but the day labels come from string
        // resources.
        if (TextUtils.isEmpty(task) || TextUtils.isEmpty(nowDay)) { //有空的,默认走原来
            List<YsnowsScrollModel> data = new ArrayList<>();    // 初始化
            data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
            data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
            for (int i = 1; i <= 7; i++) {
                data.add(i < 4
                        ? new YsnowsScrollModel(YsnowsScrollModel.TYPE_PASTED, i + "", view.getContext().getString(R.string.the_first) + i + view.getContext().getString(R.string.the_day))
                        : i == 4
                        ? new YsnowsScrollModel(YsnowsScrollModel.TYPE_LOCKED, "", "")
                        : new YsnowsScrollModel(YsnowsScrollModel.TYPE_FUTURE, i + "", view.getContext().getString(R.string.the_first) + i + view.getContext().getString(R.string.the_day)));
            }
            data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
            data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
            demoAdapter.setData(data);
            // Passes list index 6, which holds day 5 under the d + 1 layout.
            getYsnowsScrollListener().selectPosition(6);
            demoAdapter.notifyDataSetChanged();
            // In this mode the touch listener below consumes every event, so the strip cannot be
            // dragged and only reacts to taps.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setOnTouchListener(new OnTouchListener() {
                // X of the last ACTION_DOWN, kept across events so that ACTION_UP can compare
                // against it.
                float downX;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = motionEvent.getX();
                            motionEvent.getY();
                            // Consuming ACTION_DOWN is what keeps the rest of the gesture coming
                            // to this listener.
                            return true;
                        // Only ACTION_UP leaves the switch; every other action is consumed and
                        // ignored.
                        case MotionEvent.ACTION_UP:
                            break;
                        default:
                            return true;
                    }
                    // A tap means the up X equals the down X exactly. Any horizontal move, even
                    // one pixel, cancels it, and vertical movement is not checked.
                    if (motionEvent.getX() - downX == 0) { //没有移动才弹窗
                        // Here view is the touched RecyclerView passed to the listener, not the
                        // BaseActivity field.
                        int width = view.getWidth();
                        // Splits the width into thirds with integer division; for example, width
                        // 900 gives 300 and 600. A down X of 450 opens the dialog, while 200 or
                        // 700 does nothing, and exactly 300 or 600 also does nothing because both
                        // bounds are strict.
                        float point = width / 3; //起始点
                        float point2 = width * 2 / 3; //终点
                        if (downX < point) {  //点击了第一个或者第二个位置,不弹窗
                        } else if (downX > point && downX < point2) {
                            //点击中间的位置, 触发弹窗
                            setOClickView();
                        }
                    }
                    return true;
                }
            });
            // Ends the default branch, so the parsing below runs only when both values are
            // present.
            return;
        }
        // Builds intTask days plus four placeholders: days before nowDay are past, day nowDay is
        // labelled today, and later days are future. For example, task 5 and nowDay 3 give past
        // days at indices 2–3, the current day at 4 and future days at 5–6. If nowDay is above
        // intTask, no current item appears.
        List<YsnowsScrollModel> data = new ArrayList<>();    // 初始化
        int intTask = Integer.parseInt(task);
        int intNowDays = Integer.parseInt(nowDay);
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        for (int i = 1; i <= intTask; i++) {
            data.add(i < intNowDays
                    ? new YsnowsScrollModel(YsnowsScrollModel.TYPE_PASTED, i + "", view.getContext().getString(R.string.the_first) + i + view.getContext().getString(R.string.the_day))
                    : i == intNowDays
                    ? new YsnowsScrollModel(YsnowsScrollModel.TYPE_CURRENT, i + "", view.getContext().getString(R.string.today))
                    : new YsnowsScrollModel(YsnowsScrollModel.TYPE_FUTURE, i + "", view.getContext().getString(R.string.the_first) + i + view.getContext().getString(R.string.the_day)));
        }
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        data.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        demoAdapter.setData(data);
        // Under the d + 1 layout, nowDay 3 passes index 5, which holds day 4.
        getYsnowsScrollListener().selectPosition(intNowDays+2);
        demoAdapter.notifyDataSetChanged();
        // Turns nested scrolling on and replaces the tap-only listener with a pass-through one, so
        // dragging works again after a default-layout call.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
    }

    //执行点击事件
    public void setOClickView() {
        // Opens the same confirmation dialog as a tap on a locked item. Being public, it can also
        // be triggered from other classes, and its positive button likewise needs setCallBack
        // first.
        Log.e("弹窗", "要开启这个任务吗?");
        builder.setTitle(view.getContext().getString(R.string.kindly_reminder))
                .setMessage(view.getContext().getString(R.string.do_you_want_to_start_this_task))
                .setNegativeButton(view.getContext().getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(view.getContext().getString(R.string.open), (dialog, which) -> {
                    indexClick.opEnLocked();
                })
                .setCancelable(true)
                .show();
    }

}
