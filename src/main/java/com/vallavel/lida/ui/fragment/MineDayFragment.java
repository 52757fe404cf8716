/*
 * Shows points data from a MineIntegralPresenterTwo. initThings asks it to load with argument 1,
 * and showIntegral, the IntegralView callback, fills a count label and a MineIntegraView.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.vallavel.lida.ui.mvp.presenter.MineIntegralPresenterTwo;
import com.vallavel.lida.ui.mvp.view.IntegralView;
import com.vallavel.lida.ui.widget.MineIntegraView;

public class MineDayFragment extends BaseFragment<MineIntegralPresenterTwo> implements IntegralView {
    private static MineDayFragment instance;

    @BindView(R.id.mine)
    MineIntegraView mine;
    @BindView(R.id.tv_count)
    TextView tvCount;



    @Override
    public int provideLayoutId() {
        return R.layout.fragment_integra;
    }

    public MineIntegralPresenterTwo newPresenter() {
        return new MineIntegralPresenterTwo();
    }

    @Override
    public MineIntegralPresenterTwo createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        presenter.loadPointsTwo(1);
    }

    @Override
    public void showIntegral(MineIntegra data) {
        // The label is the food_stamps_combined string with data.point appended directly, with no
        // separator between them.
        tvCount.setText(getString(R.string.food_stamps_combined) + data.point);
        // data.list is passed to the custom view as it is.
        mine.setDatas(data.list);
    }
}
