/*
 * Ranking list screen built on BaseRecyclerActivity. It supplies a RankingListAdapter and a
 * RankingPresenter. After the base setup, it makes the status bar transparent and asks the
 * presenter for data. The iv_back view finishes the activity. Item clicks and initListeners do
 * nothing here.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.RankingListAdapter;
import com.vallavel.lida.ui.mvp.presenter.RankingPresenter;
import com.vallavel.lida.ui.mvp.view.FlagView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

public class RankingListActivity extends BaseRecyclerActivity implements FlagView {
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fen)
    TextView tvFen;

    public BaseAdapter newAdapter() {
        return new RankingListAdapter(getContext());
    }

    public RankingPresenter newPresenter() {
        return new RankingPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base class's setup runs before the status bar change and the data request.
        super.initThings(savedInstanceState);
        makeStatusBarTransparent(this);
        ((RankingPresenter) presenter).getData();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a fresh adapter rather than returning a stored one.
        return newAdapter();
    }

    @Override
    public Object getParams_2() {
        return null;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    public void makeStatusBarTransparent(Activity activity) {
        // Below API 19 the status bar is left as it is.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();
        // From API 21 on, the translucent flag is dropped and the window draws the bar background
        // itself. Content is laid out under the bar, and the bar colour is set to transparent. On
        // API 19 and 20, the translucent flag is the only option.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // OR-ing keeps the decor view's existing flags while adding stable fullscreen layout.
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishActivity();
    }
}
