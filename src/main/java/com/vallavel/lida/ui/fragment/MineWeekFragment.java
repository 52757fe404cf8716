/*
 * A points tab that asks a MineIntegralPresenterThree for data with argument 2 during setup. It
 * uses the same layout and ids as MineMonthFragment, and shows the result the same way: the
 * food_stamps_combined string with data.point appended, and data.list passed to the
 * MineIntegraView.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.MineIntegralPresenterThree;
import com.vallavel.lida.ui.mvp.view.IntegralView;
import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.vallavel.lida.ui.widget.MineIntegraView;
import com.tellelia.common.mvp.BasePresenter;

public class MineWeekFragment extends BaseFragment implements IntegralView {
    @BindView(R.id.mine)
     MineIntegraView mine;
    @BindView(R.id.tv_count)
     TextView tvCount;

    private static MineWeekFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_integra;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The cast relies on createPresenter returning a MineIntegralPresenterThree; the load request
     * is the only step.
     */
    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        ((MineIntegralPresenterThree) presenter).loadPointsThree(2);
    }

    @Override
    public void initListeners() {

    }

    public MineIntegralPresenterThree newPresenter() {
        return new MineIntegralPresenterThree();
    }

    /**
     * No separator is added, so for a point value of 45 the label is the resource text immediately
     * followed by 45. tvCount and mine must be bound before this runs.
     */
    @Override
    public void showIntegral(MineIntegra data) {
        tvCount.setText(getString(R.string.food_stamps_combined)+data.point);
        mine.setDatas(data.list);
    }
}
