/*
 * Shows a pull-to-refresh list of stock records above a StockPurseMoneyView header; the list comes
 * from BaseRecyclerActivity using the StockYunCangAdapter that getAdapter returns. The presenter's
 * getCheckCancel fills the header, and its result comes back through checkData. The list is loaded
 * by requestFirstRefresh or requestDataRefresh. Setup, pull-to-refresh and OK results from the
 * launched screens each start both loads. Header and toolbar clicks open StockYunManageActivity
 * with request code 1234 or StockCancelActivity with 2345, and item clicks open
 * StockYunDetialsActivity with 2345, so onActivityResult can pick the reload to run.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ElectronicPurse;
import com.vallavel.lida.ui.stockfactory.adapter.StockYunCangAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.model.CheckCancelBean;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockYuncangPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockYuncangView;
import com.vallavel.lida.ui.stockfactory.view.StockPurseMoneyView;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.header.ElectronicPurseHeaderView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StockYuncangActivity extends BaseRecyclerActivity<StockYuncangPresenter> implements SwipeRefreshLayout.OnRefreshListener, StockYuncangView, DialogButtonTwoBack {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_left1)
    ImageView imgLeft;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    @BindView(R.id.choose_time)
    ElectronicPurseChooseTimeView chooseTime;

    private ElectronicPurseHeaderView electronicPurseHeaderView;

    private StockYunCangAdapter electronicPurseAdapter;
    /**
     * The pattern gives a four-digit year and a two-digit month, each followed by a Chinese unit
     * character.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");

    @BindView(R.id.header_view)
    StockPurseMoneyView headerView;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the ll layout, then sets its color to #00ffffff,
        // whose 00 alpha channel makes it fully transparent.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mill_purse;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        initRefresh();
        Date current_date = new Date(System.currentTimeMillis());
        formatter.format(current_date);
        // Registers this activity as the receiver of the two-button dialog callback held by
        // CallBackData, so buttonTwoBalck below runs when that dialog reports back.
        CallBackData.setDialogButtonTwoBack(this);
        if (null != chooseTime) {
            chooseTime.getTvTime().setText(getContext().getString(R.string.all));
        } else {
            chooseTime.getTvTime().setText("1970年1月");
        }

        // Header totals and list are requested separately: getCheckCancel answers through
        // checkData, which also dismisses the loading dialog.
        presenter.getCheckCancel();
        presenter.requestFirstRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1234 comes back from StockYunManageActivity and reloads the header plus
        // requestDataRefresh. Code 2345 comes back from StockCancelActivity or the detail screen
        // and uses requestFirstRefresh instead. Any other code, or a result other than RESULT_OK,
        // leaves the screen unchanged.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            presenter.getCheckCancel();
            presenter.requestDataRefresh();
        } else if (requestCode == 2345 && resultCode == RESULT_OK) {
            presenter.getCheckCancel();
            presenter.requestFirstRefresh();
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        // A new adapter is built on each call and kept in the field, so the field refers to
        // whichever adapter the base class last requested.
        electronicPurseAdapter = new StockYunCangAdapter(getContext());
        return electronicPurseAdapter;
    }

    @Override
    public Object getParams_2() {
        return "";
    }

    @Override
    public void initListeners() {

        tvStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "type" extra is "1", and request code 1234 makes onActivityResult reload the
                // header and list when this screen returns RESULT_OK.
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockYunManageActivity.class, new BundleBuilder().put("type", "1").getBundle(), 1234);

            }
        });
        imgLeft.setOnClickListener(view -> finishActivity());
        headerView.getTvGoto().setOnClickListener(view -> ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockYunManageActivity.class, new BundleBuilder().put("type", "1").getBundle(), 1234));
        // Both cancel entry points open StockCancelActivity with code 2345 and differ only in the
        // "type" extra: "1" here and "2" for the apply row below.
        headerView.getLayTWo().setOnClickListener(view -> ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockCancelActivity.class, new BundleBuilder().put("type", "1").getBundle(), 2345));
        headerView.getLayApply().setOnClickListener(view -> ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockCancelActivity.class, new BundleBuilder().put("type", "2").getBundle(), 2345));

    }

    private void initRefresh() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onRefresh() {
        presenter.getCheckCancel();
        presenter.requestFirstRefresh();
        // The spinner is stopped after a fixed 2000 ms, not when the requests finish. The null
        // check matters because unbind in the view binding sets refreshLayout to null once the
        // views are released.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
            }
        }, 2000);

    }


    @Override
    public void onItemClick(int position, Object o, View view) {
        // Items are cast to ElectronicPurse, so any other item type throws ClassCastException. The
        // entry's log_id is passed as the "id" extra, and code 2345 triggers a full reload on an
        // OK return.
        ElectronicPurse model = (ElectronicPurse) o;
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockYunDetialsActivity.class, new BundleBuilder().put("id", model.log_id).getBundle(), 2345);

    }

    @Override
    public StockYuncangPresenter createPresenter() {
        return new StockYuncangPresenter();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        // The singleton is obtained before the static read of "kefu_url". That stored address goes
        // to WebviewActivity as "from" with an empty title, and the dialog entity argument is not
        // used.
        SpUtils.getInstance();
        String url = SpUtils.getString("kefu_url");
        ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                .put("from", url)
                .put("title", "").getBundle());
    }

    @Override
    public void checkData(CheckCancelBean data) {
        // Closes the loading dialog first, then hands the bean to the header view for display.
        DialogUtils.dismiss();
        headerView.setData(data);
    }
}
