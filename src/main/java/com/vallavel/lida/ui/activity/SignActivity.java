/*
 * Shows a horizontal strip of day cells in a snapping RecyclerView, filled with fixed sample data
 * rather than anything from the presenter. initThings attaches a LinearSnapHelper and hands it,
 * with the list, to a YsnowsScrollListener. It then loads eleven models into a DemoAdapter and
 * finally asks the listener to select a position.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.LessonInfoPresenter;
import com.vallavel.lida.ui.mvp.view.SignView;
import com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener.DemoAdapter;
import com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollListener;
import com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollModel;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class SignActivity extends BaseActivity implements SignView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private YsnowsScrollListener scrollListener;
    private DemoAdapter adapter;

    /**
     * createPresenter also calls this, so the base class receives a LessonInfoPresenter.
     */
    public LessonInfoPresenter newPresenter() {
        return new LessonInfoPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // The same snap helper is passed to the scroll listener below, so both work from one
        // snapping setup.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        scrollListener = new YsnowsScrollListener(recyclerView, snapHelper);
        recyclerView.addOnScrollListener(scrollListener);

        // List layout: positions 0–1 and 9–10 are placeholders, and days 1–7 sit at positions 2–8,
        // with day i at position i + 1. Days 1–3 are past, day 4 at position 5 is current and
        // labelled as today, and days 5–7 are future.
        ArrayList<YsnowsScrollModel> modelList = new ArrayList<>();
        modelList.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        modelList.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        for (int i = 1; i < 8; i++) {
            if (i < 4) {
                modelList.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PASTED, i + "", "第" + i + "天"));
            } else if (i == 4) {
                modelList.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_CURRENT, i + "", "今天"));
            } else {
                modelList.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_FUTURE, i + "", "第" + i + "天"));
            }
        }
        modelList.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        modelList.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));

        adapter = new DemoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(modelList);
        // Position 6 holds day 5, the day after the current day at position 5.
        int n = 6;
        scrollListener.selectPosition(n);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign;
    }
}
