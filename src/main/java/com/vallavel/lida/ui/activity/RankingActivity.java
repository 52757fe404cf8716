/*
 * Shows three ranking boards, with a title strip that switches between them. initThings asks
 * RankPresenter to loadRanking. The presenter then calls showRank, which hands the d, w and m
 * parts of Rank to the rank, week and month boards and pads each board to ten numbered rows. Each
 * of the three title tabs shows its own board, hides the other two, and moves the highlight colour
 * and underline to itself. The status bar is drawn transparent over the ll layout.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.RankPresenter;
import com.vallavel.lida.ui.mvp.view.RankView;
import com.vallavel.lida.ui.mvp.model.Rank;
import com.vallavel.lida.ui.widget.RankItemView;
import com.vallavel.lida.ui.widget.RankTitleView;
import com.vallavel.lida.ui.widget.RankingMonthView;
import com.vallavel.lida.ui.widget.RankingView;
import com.vallavel.lida.ui.widget.RankingWeekView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

/**
 * 排行榜
 */

public class RankingActivity extends BaseActivity implements RankView {
    public RankPresenter newPresenter() {
        return new RankPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ranking;
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rank)
    RankingView rank;
    @BindView(R.id.rank_title)
    RankTitleView rankTitle;
    @BindView(R.id.rank_month)
    RankingMonthView rankMonth;
    @BindView(R.id.rank_week)
    RankingWeekView rankWeek;
    @BindView(R.id.ll)
    LinearLayout ll;
    @Override
    public void showRank(Rank rkingData) {
        rank.setdDRank(rkingData.d);
        rankWeek.setdWRank(rkingData.w);
        rankMonth.setdMRank(rkingData.m);
        // Pad each board with numbered empty rows up to ten entries.
        int len = rank.getChildCount() + 1;
        while (len <= 10) {
            RankItemView view = new RankItemView(getContext());
            view.tvNumber.setVisibility(View.VISIBLE);
            view.tvNumber.setText(len + "");
            rank.addView(view);
            len++;
        }
        // Same padding for the week board, counted from its own children.
        len = rankWeek.getChildCount() + 1;
        while (len <= 10) {
            RankItemView view = new RankItemView(getContext());
            view.tvNumber.setVisibility(View.VISIBLE);
            view.tvNumber.setText(len + "");
            rankWeek.addView(view);
            len++;
        }

        // Same padding for the month board.
        len = rankMonth.getChildCount() + 1;
        while (len <= 10) {
            RankItemView view = new RankItemView(getContext());
            view.tvNumber.setVisibility(View.VISIBLE);
            view.tvNumber.setText(len + "");
            rankMonth.addView(view);
            len++;
        }
    }

    @Override
    public void onError(int requestCode, @Nullable String str, View.OnClickListener onClickListener) {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Ranking data is requested once, when the screen is set up; showRank fills the boards
        // when the presenter answers.
        titleBar.setView(this);

        ((RankPresenter) presenter).loadRanking();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarMode(this, 1, ll);
        // Alpha 00 makes the colour fully transparent, so the layout behind shows through the
        // status bar.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Tab one shows the rank board in highlight colour #ff6977 with its underline visible. The
        // other tabs turn grey #a9bcc7 and their lines become INVISIBLE, so they keep their space
        // and the strip does not shift.
        rankTitle.getLinearOne().setOnClickListener(v -> {
            rank.setVisibility(View.VISIBLE);
            rankWeek.setVisibility(View.GONE);
            rankMonth.setVisibility(View.GONE);
            rankTitle.getTvOne().setTextColor(Color.parseColor("#ff6977"));
            rankTitle.getLineOne().setVisibility(View.VISIBLE);

            rankTitle.getTvTwo().setTextColor(Color.parseColor("#a9bcc7"));
            rankTitle.getLineTwo().setVisibility(View.INVISIBLE);

            rankTitle.getTvThree().setTextColor(Color.parseColor("#a9bcc7"));
            rankTitle.getLineThree().setVisibility(View.INVISIBLE);
        });
        // Tab two does the same for the week board.
        rankTitle.getLinearTwo().setOnClickListener(v -> {
            rank.setVisibility(View.GONE);
            rankWeek.setVisibility(View.VISIBLE);
            rankMonth.setVisibility(View.GONE);
            rankTitle.getTvTwo().setTextColor(Color.parseColor("#ff6977"));
            rankTitle.getLineTwo().setVisibility(View.VISIBLE);

            rankTitle.getTvOne().setTextColor(Color.parseColor("#a9bcc7"));
            rankTitle.getLineOne().setVisibility(View.INVISIBLE);

            rankTitle.getTvThree().setTextColor(Color.parseColor("#a9bcc7"));
            rankTitle.getLineThree().setVisibility(View.INVISIBLE);

        });
        // Tab three does the same for the month board.
        rankTitle.getLinearThree().setOnClickListener(v -> {
            rank.setVisibility(View.GONE);
            rankWeek.setVisibility(View.GONE);
            rankMonth.setVisibility(View.VISIBLE);
            rankTitle.getTvOne().setTextColor(Color.parseColor("#a9bcc7"));
            rankTitle.getLineOne().setVisibility(View.INVISIBLE);

            rankTitle.getTvTwo().setTextColor(Color.parseColor("#a9bcc7"));
            rankTitle.getLineTwo().setVisibility(View.INVISIBLE);

            rankTitle.getTvThree().setTextColor(Color.parseColor("#ff6977"));
            rankTitle.getLineThree().setVisibility(View.VISIBLE);

        });
    }
}
