/*
 * Shows a refreshable list of records on the factory order screen, built on BaseRecyclerActivity
 * with a StockRecordFAdapter and a YunOrderPresenter. createPresenter and getAdapter return new
 * instances of these. getParams_2 always returns the empty string set in the constructor.
 * initThings runs the base setup first, pushes the title bar below the status bar, turns its title
 * white and asks the presenter for the first refresh.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.YunOrderPresenter;
import com.vallavel.lida.ui.mvp.view.CouponEmptyView;
import com.vallavel.lida.ui.stockfactory.adapter.StockRecordFAdapter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.TitleBar;

public class FactoryOrderActivity extends BaseRecyclerActivity implements CouponEmptyView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public void onItemClick(int position, Object itemData, View view) {

    }

    /**
     * Builds a new adapter on each call; getAdapter returns a fresh one every time it is called.
     */
    public BaseAdapter newAdapter() {
        return new StockRecordFAdapter(getContext());
    }

    public YunOrderPresenter newPresenter() {

        return new YunOrderPresenter();
    }

    /**
     * Request parameter returned by getParams_2; it is set to "" in the constructor and never
     * changed in this class.
     */
    private String params;

    public FactoryOrderActivity() {
        this.params = "";
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {
        // The title bar's left image closes the screen.
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factory_order;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base initThings runs first, before the margin change and the first refresh.
        super.initThings(savedInstanceState);
        // Applies a top margin equal to the status bar height, so the title bar sits below the
        // status bar.
        int height = ScreenUtils2.getStatusBarHeight(this);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams(); //取标题栏当前的布局参数
        linearParams.setMargins(0, height, 0, 0);// 设置margin
        titleBar.setLayoutParams(linearParams); //使Margin生效
        // The title text turns white before the presenter's requestFirstRefresh starts loading the
        // list.
        titleBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        ((YunOrderPresenter) presenter).requestFirstRefresh();
    }
}
