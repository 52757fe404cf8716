/*
 * Lists a team's in-stock figures for a type and time period, and reloads when the period changes.
 * initThings reads type and time from the arguments, subscribes to RxBus events that replace the
 * time and trigger a reload, then shows the loading layout and requests the first page; the
 * presenter can read the current type and time through getParamArray. showLoading and hideLoading
 * switch between the two layouts, and tapping a row whose is_list is "1" opens that member's
 * subordinate list.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CloudSubordinateActivity;
import com.vallavel.lida.ui.adapter.YunCangInStockAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.TeamDataListPresenter;
import com.vallavel.lida.ui.mvp.view.ListRefreshView;
import com.vallavel.lida.ui.mvp.model.TeamDataList;
import com.vallavel.lida.ui.mvp.model.TimeListInfo;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class YunCangInStockFragment extends BaseRecyclerFragment implements ListRefreshView {
    private static YunCangInStockFragment instance;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    /**
     * Both are sent out through getParamArray; time is replaced by RxBus events after the fragment
     * starts.
     */
    String type;
    String time;

    public YunCangInStockFragment() {
    }

    public TeamDataListPresenter buildPresenter() {
        return new TeamDataListPresenter();
    }

    public BaseAdapter buildAdapter() {
        return new YunCangInStockAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_yun_cang_in_stock;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            time = bundle.getString("time");
        }
        // The subscription is handed to addRxBus; only codes 2081 and 2082 act, any other code is
        // ignored, and stream errors are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            switch (eventMessage.code) {
                case 2081:
                    TimeListInfo timeListInfo = (TimeListInfo) eventMessage.data;
                    // A 2081 event with no TimeListInfo data is ignored; otherwise its value
                    // becomes the period and the list reloads from the first page.
                    if (timeListInfo == null) return;
                    time = timeListInfo.value;
                    ((TeamDataListPresenter) presenter).requestFirstRefresh();
                    break;
                // Event 2082 (time, flag) always replaces time but reloads only when flag is
                // "1". A missing flag throws here.
                case 2082:
                    String value = eventMessage.second;
                    time = eventMessage.first;
                    if (value.equals("1")) {
                        layLoad.setVisibility(View.VISIBLE);
                        ((TeamDataListPresenter) presenter).requestFirstRefresh();
                    }
                    break;
            }
        }, Throwable::printStackTrace));
        // The loading layout is made visible before the first request; showLoading and hideLoading
        // both hide it again.
        layLoad.setVisibility(View.VISIBLE);
        ((TeamDataListPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public Object getParamArray() {
        // A new array is built on each call, so a reload after an event uses the latest time;
        // index 0 is type and index 1 is time.
        return new String[]{type, time};
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        TeamDataList data = (TeamDataList) item;
        // Rows whose is_list is not "1" do nothing when tapped.
        if (data.is_list.equals("1")) {
            ActivityNavigator.startActivityWithBundle(getContext(), CloudSubordinateActivity.class, new BundleBuilder().put("user_id", data.user_id).put("agent_name", data.agent_name).getBundle());
        }
    }

    @Override
    public void showLoading() {
        // Both the loading layout and the content layout are hidden while loading.
        layLoad.setVisibility(View.GONE);
        hideLinear.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        layLoad.setVisibility(View.GONE);
        hideLinear.setVisibility(View.VISIBLE);
    }
}
