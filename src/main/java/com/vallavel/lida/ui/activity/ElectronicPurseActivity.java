/*
 * Shows an electronic purse log. A header with balances sits above a filterable list of entries.
 * loadCoinLogHeader fetches the header first, and showPurseHeader stores it, fills the chooseTime
 * and headerView widgets and only then starts the list refresh. The filters type, date, key,
 * price_start and price_end are shared fields. The search dialog sets them through handler, and
 * they are sent both by getParams_2 and by loadCoinLogHeader. Pull-to-refresh and OK results from
 * request codes 1234 and 2345 reload the header, and each reload refreshes the list again.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.ElectronicPurseAdapter;
import com.vallavel.lida.ui.mvp.presenter.ElectronicPurseLogPresenter;
import com.vallavel.lida.ui.mvp.view.ElectronicPurseListView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ElectronicPurse;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseHeader;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;
import com.vallavel.lida.ui.widget.ElectronicPurseMoneyView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.ElctronicPurseSearchDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Describe: 电子钱包流水
 */

public class ElectronicPurseActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, ElectronicPurseListView, DialogButtonTwoBack {
    /**
     * ll is the view passed to setTranslucentForView in setStatusBar.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_left1)
    ImageView imgLeft;
    @BindView(R.id.img_right1)
    ImageView imgRight;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.choose_time)
    ElectronicPurseChooseTimeView chooseTime;
    @BindView(R.id.header_view)
    ElectronicPurseMoneyView headerView;
    private ElectronicPurseAdapter adapter;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_electronic_purse;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        // "#00ffffff" has zero alpha, so the status bar color is fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    public BaseAdapter createAdapter() {
        adapter = new ElectronicPurseAdapter(getContext());
        return adapter;
    }

    @Override
    public void showPurseHeader(ElectronicPurseHeader data, String msg) {
        header = data;
        DialogUtils.dismiss();
        ((ElectronicPurseLogPresenter) presenter).requestFirstRefresh();
        chooseTime.setData(data);
        headerView.setData(data);
        // Opens PurseManageActivity with type "1" and the current user_coin; its OK result arrives
        // as request code 1234 in onActivityResult.
        headerView.getTvGo().setOnClickListener(v -> ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), PurseManageActivity.class, new BundleBuilder().put("type", "1").put("coin", data.user_coin).getBundle(), 1234));
    }

    @Override
    public void showPurseList(ArrayList<ElectronicPurse> list) {

    }

    public ElectronicPurseLogPresenter newPresenter() {
        return new ElectronicPurseLogPresenter();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity data) {
        // The "kefu_url" value read from SpUtils becomes the WebView's "from" extra, with an empty
        // title; the dialog data is ignored.
        SpUtils.getInstance();
        String from = SpUtils.getString("kefu_url");
        ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from",
                from).put("title", "").getBundle());
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // The five values are sent in the same order as the arguments of loadCoinLogHeader, with
        // type turned into a string.
        return new String[]{String.valueOf(type), date, key, price_start, price_end};
    }

    @Override
    public void initListeners() {
        imgLeft.setOnClickListener(v -> finishActivity());
        // The search dialog is seeded with the current filters and reports its result back through
        // handler.
        imgRight.setOnClickListener(v -> new ElctronicPurseSearchDialog(getContext(), type, date, key, price_start, price_end, handler).show());
        // An OK result from CancelApplicationActivity, request code 2345, reloads the header with
        // the current filters.
        headerView.getLayApply().setOnClickListener(v -> ActivityNavigator.startActivityForResult((Activity) getContext(), CancelApplicationActivity.class, 2345));
        headerView.getTvHas().setOnClickListener(v -> {
            // Does nothing until the first header has loaded; after that it shows
            // header.frozen_msg when that is non-empty, and otherwise a message built from
            // frozen_amount_coin.
            if (header == null) return;
            DialogModelEntity data = new DialogModelEntity();
            String msg = header != null && !TextUtils.isEmpty(header.frozen_msg) ? header.frozen_msg : "对不起，您因行为不当，我们已冻结了您" + header.frozen_amount_coin + "元宝，如有疑问，请联系客服";
            new UnifiedDialog(getContext(), "3", "1", "", msg, data, null, getContext().getString(R.string.contact_customer), getContext().getString(R.string.ensure), null).setCancle(true).show();
        });
    }

    /**
     * The filter state shared by the dialog handler, getParams_2, loadData and the header reloads;
     * type 0 with empty strings means no filter.
     */
    int type = 0;
    String date = "";
    String key = "";
    String price_start = "";
    String price_end = "";

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data != null) {
                int classType = data.getInt("classType");
                // A classType of -1 makes the whole message a no-op, so none of the filters
                // change.
                if (classType != -1) {
                    type = classType;
                    String timeType = data.getString("timeType");
                    // The value "-1" clears the date filter; any other value, such as "2", is
                    // stored as it is.
                    if (timeType.equals("-1")) {
                        date = "";
                    } else {
                        date = timeType;
                    }
                    key = data.getString("keyWord");
                    price_start = data.getString("money_start");
                    price_end = data.getString("money_end");
                    // The normal icon is shown when no filter is active: either type is -1 or
                    // lower with no date, no key and at least one price bound empty, or type is 0
                    // with every text filter empty. For example, type 1 with nothing else set
                    // shows the highlighted icon.
                    imgRight.setImageResource(((type <= -1 && TextUtils.isEmpty(date) && TextUtils.isEmpty(key) && (TextUtils.isEmpty(price_end) || TextUtils.isEmpty(price_start))) || (TextUtils.isEmpty(date) && TextUtils.isEmpty(key) && TextUtils.isEmpty(price_end) && TextUtils.isEmpty(price_start) && type == 0)) ? R.drawable.ic_choose_normal : R.drawable.ic_choose_click);
                    Log.e("--shy-", "条件搜索 ");
                    // Mode "1" clears the list and refreshes it without reloading the header.
                    loadData("1");
                }
            }
        }
    };

    /**
     * Clears the list, then shows the chooseTime label only when a date filter is set. Mode "2"
     * reloads the header, and showPurseHeader in turn refreshes the list. Mode "1" refreshes the
     * list directly. Any other value only clears the list and updates the label.
     */
    private void loadData(String ps) {
        if (adapter != null) {
            ArrayList<ElectronicPurse> list = new ArrayList<>();
            adapter.setData(list);
        }
        if (!TextUtils.isEmpty(date)) {
            chooseTime.setVisibility(View.VISIBLE);
            String filter = buildTimeLabel();
            chooseTime.getTvTime().setText(filter);
            if (ps.equals("2")) {
                ((ElectronicPurseLogPresenter) presenter).loadCoinLogHeader(String.valueOf(type), date, key, price_start, price_end);
            }

        } else {
            Log.e("--shy--", "没有选择时间");
            // With no date set, mode "2" loads the header with the default values "0" and empty
            // strings, even if a key or price filter is set.
            if (ps.equals("2")) ((ElectronicPurseLogPresenter) presenter).loadCoinLogHeader("0", "", "", "", "");
            chooseTime.setVisibility(View.GONE);
        }
        if (ps.equals("1")) ((ElectronicPurseLogPresenter) presenter).requestFirstRefresh();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        setupRefreshLayout();
        Date now = new Date(System.currentTimeMillis());
        dateFormat.format(now);
        CallBackData.setDialogButtonTwoBack(this);
        // The label starts as the string for "all", since no time filter is set yet.
        chooseTime.getTvTime().setText(chooseTime != null ? getContext().getString(R.string.all) : "1970年1月");
        ((ElectronicPurseLogPresenter) presenter).loadCoinLogHeader("0", "", "", "", "");
    }

    /**
     * Returns only the time part of the label: "1" to "4" map to the preset period strings, and
     * any other value is treated as a custom range. The result is empty when no date is set.
     */
    private String buildTimeLabel() {
        String title = type == 0 ? getContext().getString(R.string.all) :
                (type == 1 ? getContext().getString(R.string.transfer) :
                        (type == 2 ? getContext().getString(R.string.into) :
                                (type == 3 ? getContext().getString(R.string.consumption) :
                                        (type == 3 ? getContext().getString(R.string.rebate) : ""))));
        String time = "";
        if (!TextUtils.isEmpty(date)) {
            if (date.equals("1")) {
                time = getContext().getString(R.string.seven_days);
            } else if (date.equals("2")) {
                time = getContext().getString(R.string.top_month);
            } else if (date.equals("3")) {
                time = getContext().getString(R.string.this_month);
            } else if (date.equals("4")) {
                time = getContext().getString(R.string.current_quarter);
            } else {
                // custom range: "start,end" with Chinese date units turned into dashes
                if (date.contains(",")) {
                    // A custom value with no comma leaves time empty, so the later replacements
                    // have nothing to change and the label is blank.
                    time = date.replace(",", "至");
                }
                if (time.contains("年")) {
                    time = time.replace("年", "-");
                }
                if (time.contains("月")) {
                    time = time.replace("月", "-");
                }
                if (time.contains("日")) {
                    time = time.replace("日", "");
                }
            }
        }
        String moneyLabel = "";
        //若金额有值
        String keyLabel = "";
        if (!TextUtils.isEmpty(price_start) && !TextUtils.isEmpty(price_end)) {
            moneyLabel = ">" + price_start + " - " + price_end;
        }
        if (!TextUtils.isEmpty(key)) {
            keyLabel = ">" + key;
        }
        return time;
    }

    private void setupRefreshLayout() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Null until the first showPurseHeader; the frozen-amount tap checks it before use.
     */
    ElectronicPurseHeader header;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from PurseManageActivity with extras calls loadData("2"), which reloads the
        // header and, through showPurseHeader, the list.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Log.e("--shy-", "user_amount=" + bundle.getString("user_amount"));
                loadData("2");
            }
        } else if (requestCode == 2345 && resultCode == RESULT_OK) {
            ((ElectronicPurseLogPresenter) presenter).loadCoinLogHeader(String.valueOf(type), date, key, price_start, price_end);
        }

    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        ElectronicPurse header = (ElectronicPurse) data;
        // The detail screen uses request code 2345, so an OK result from it also reloads the
        // header with the current filters.
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ElectronicPurseDetialsActivity.class, new BundleBuilder().put("id", header.id).getBundle(), 2345);
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            ArrayList<ElectronicPurse> list = new ArrayList<>();
            adapter.setData(list);
        }
        ((ElectronicPurseLogPresenter) presenter).loadCoinLogHeader(String.valueOf(type), date, key, price_start, price_end);
        // The spinner is hidden after a fixed 2000 ms whatever the state of the load; the null
        // check covers a view that is no longer bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
}
