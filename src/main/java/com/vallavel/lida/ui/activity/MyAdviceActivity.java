/*
 * Shows a refreshable list of quiz entries whose query depends on a "type" extra, and opens a
 * detail screen for a tapped row. initThings reads the type (and, for type "3", a search key),
 * sets the title, starts the first refresh through QuizListPresenter, and subscribes to RxBus
 * messages with code 0x806. MyAdviceDetailActivity posts those messages with a new status and the
 * row position it was given, and this screen writes that status into its row before redrawing. The
 * left title icon and the back key both finish with RESULT_OK.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MyAdviceAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.QuizEntity;
import com.vallavel.lida.ui.mvp.presenter.QuizListPresenter;
import com.vallavel.lida.ui.mvp.view.PointsView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

/**
 * description: 我的咨询
 */
public class MyAdviceActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, PointsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_advice;
    }

    /**
     * Defaults used when the activity starts with no extras, giving type "1" with key "1";
     * getParams_2 returns both as a two-element array.
     */
    private String adviceType = "1";
    private String searchKey = "1";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        setupRefreshLayout();

        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            adviceType = bundle.getString("type");

            // Only type "3" reads the "key" extra, so types "1" and "2" keep searchKey at "1";
            // type "3" also hides the right icon, which otherwise opens QuestionSearchActivity.
            if (adviceType.equals("1"))
                titleBar.setTitle(getContext().getString(R.string.my_counselling_list));
            else if (adviceType.equals("2"))
                titleBar.setTitle(getContext().getString(R.string.my_report_list));
            else if (adviceType.equals("3")) {
                titleBar.setTitle(getContext().getString(R.string.search_result));
                searchKey = bundle.getString("key");
                titleBar.getImgRight().setVisibility(View.GONE);
            }
        }
        ((QuizListPresenter) presenter).requestFirstRefresh();

        // status of an item changed in the detail screen
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Only code 0x806 is handled: text is the new status and index is the row position
            // that onItemClick passed to the detail screen.
            if (eventMessage.code == 0x806) {
                String state = eventMessage.text;
                int position = eventMessage.index;
                // Statuses other than "3" or "4" are ignored, and so are positions not below the
                // current row count, so a list that shrank after a refresh is not indexed past its
                // end.
                if (state.equals("3") && position < adapter.getData().size()) {
                    Log.e(TAG, "00000000000 " );
                    ((QuizEntity) adapter.getData().get(position)).status = "3";
                    adapter.notiDataSetChanged();
                }
                if (state.equals("4") && position < adapter.getData().size()) {
                    Log.e(TAG, "1111111111 " );
                    ((QuizEntity) adapter.getData().get(position)).status = "4";
                    adapter.notiDataSetChanged();
                }
            }
        }, Throwable::printStackTrace));
    }

    private void setupRefreshLayout() {
        if (refreshLayout == null) return;
        // The accent color is given twice, so the refresh spinner cycles accent, dark primary,
        // accent.
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(int position, Object var, View view) {
        // The row position travels with quiz_id so the detail screen can send it back in its 0x806
        // event and this list updates the right row.
        ActivityNavigator.startActivityWithBundle(this, MyAdviceDetailActivity.class, new BundleBuilder().put("quiz_id", ((QuizEntity) var).quiz_id).put("position", position).getBundle());
    }

    @Override
    public void initListeners() {
        // The left icon and the back key both set RESULT_OK before finishing, so the caller gets
        // the same result either way.
        titleBar.getImgLeft().setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finishActivity();
        });
        titleBar.getImgRight().setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), QuestionSearchActivity.class, new BundleBuilder().put("type", "2").getBundle()));
    }

    @Override
    public Object getParams_2() {
            return new String[]{adviceType, searchKey};
    }

    @Override
    public BasePresenter createPresenter() {
            return createAdvicePresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
            return createAdapter();
    }

    public BaseAdapter createAdapter() {
        return new MyAdviceAdapter(getContext());
    }

    public QuizListPresenter createAdvicePresenter() {
        return new QuizListPresenter();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            // Back sets RESULT_OK and finishes, then still falls through to the superclass
            // handler.
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_OK);
                finishActivity();
                break;
        }
        return super.onKeyDown(keycode, e);
    }
}
