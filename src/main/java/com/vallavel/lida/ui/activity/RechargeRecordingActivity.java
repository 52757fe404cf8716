/*
 * Lists balance records in the refreshable list provided by BaseRecyclerActivity and lets the user
 * filter them with RechargeRecordingSearchDialog. The dialog sends the chosen filters back through
 * filterHandler. The handler stores classType, timeType, moneyStart and moneyEnd, switches the
 * filter icon, empties the list and asks AmountRecordPresenter for a first refresh. getParamArray
 * returns those four filters as strings. Tapping a record opens RechargeRecordDetialsActivity with
 * its amount_id.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.RechargeRecordingAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.RechargeRecording;
import com.vallavel.lida.ui.mvp.presenter.AmountRecordPresenter;
import com.vallavel.lida.ui.mvp.view.RefreshOnlyView;
import com.vallavel.lida.ui.widget.dialog.RechargeRecordingSearchDialog;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.statusbar.util.StatusBarHelper;

import java.util.ArrayList;

public class RechargeRecordingActivity extends BaseRecyclerActivity implements RefreshOnlyView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_status)
    ImageView img_status;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_choose)
    ImageView imgChoose;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;

    boolean hasLoaded = false;

    private RechargeRecordingAdapter adapter;
    private String keyword = new String();
    String moneyType = "0";

    public BaseAdapter createAdapter() {
        adapter = new RechargeRecordingAdapter(getContext());
        return adapter;
    }

    public AmountRecordPresenter newRecordingPresenter() {
        return new AmountRecordPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge_recording;
    }

    /**
     * Makes the status bar transparent and lets the ll header sit under it.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));

    }

    /**
     * Reveals hideLinear once a refresh finishes.
     */
    @Override
    public void onRefreshDone() {
        hideLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newRecordingPresenter();
    }

    /**
     * Creates a new adapter on each call and also stores it in the adapter field, which
     * filterHandler clears and refills.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Current filter values; classType 0 with empty strings is the unfiltered state shown by the
     * plain icon.
     */
    int classType = 0;
    String timeType = "";
    String moneyStart = "";
    String moneyEnd = "";
    /**
     * Created during field initialisation, so it uses the looper of the thread building the
     * activity, and its messages update views on that thread.
     */
    Handler filterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //返回数据刷新
            Bundle bundle = msg.getData();
            if (bundle != null) {
                int classType_type = bundle.getInt("classType");
                // A classType of -1 leaves the current filters and list untouched; any other value
                // applies the whole bundle.
                if (classType_type != -1) {
                    classType = bundle.getInt("classType");
                    String timeType_type = bundle.getString("timeType");
                    // "-1" from the dialog means no time filter, stored as an empty string.
                    if (timeType_type.equals("-1")) {
                        timeType = "";
                    } else {
                        timeType = bundle.getString("timeType");
                    }
                    Log.e("Aasfa", timeType + "");
                    moneyStart = bundle.getString("money_start");
                    moneyEnd = bundle.getString("money_end");
                    // The plain icon means no effective filter. That is either classType at or
                    // below -1 with no time and an incomplete money range, or classType 0 with no
                    // time and both money bounds empty. For example, classType 0, no time, start
                    // "10", end "" matches neither case, so the red icon shows.
                    if ((classType <= -1 && TextUtils.isEmpty(timeType) && (TextUtils.isEmpty(moneyEnd) || TextUtils.isEmpty(moneyStart)))
                            || (TextUtils.isEmpty(timeType) && TextUtils.isEmpty(moneyEnd) && TextUtils.isEmpty(moneyStart) && classType == 0)) {
                        imgChoose.setImageResource(R.drawable.ic_purse_choose);
                    } else {
                        imgChoose.setImageResource(R.drawable.ic_purse_choose_red);
                    }
                    // Old rows are removed and an empty list installed before the refresh, so
                    // results from the previous filters do not mix with the new ones.
                    adapter.clear();
                    ArrayList<RechargeRecording> data = new ArrayList<>();
                    adapter.setData(data);
                    ((AmountRecordPresenter) presenter).requestFirstRefresh();
                }
            }
        }
    };

    @Override
    public Object getParamArray() {
        // Order is classType, timeType, moneyStart, moneyEnd, with classType turned into text.
        return new String[]{classType + "", timeType, moneyStart, moneyEnd};
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(view -> finishActivity());
        imgChoose.setOnClickListener(view -> {
            // The dialog opens pre-filled with the current filters and reports back through
            // filterHandler.
            RechargeRecordingSearchDialog searchDialog = new RechargeRecordingSearchDialog(getContext(), classType, timeType, moneyStart, moneyEnd, filterHandler);
            searchDialog.show();
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first, then the unfiltered first page is requested.
        super.initThings(savedInstanceState);
        ((AmountRecordPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object itemData, View view) {
        // Rows are RechargeRecording items; only their amount_id is passed to the details screen.
        RechargeRecording data = (RechargeRecording) itemData;
        ActivityNavigator.startActivityWithBundle(getContext(), RechargeRecordDetialsActivity.class, new BundleBuilder().put("amount_id",
                data.amount_id).getBundle());
    }
}
