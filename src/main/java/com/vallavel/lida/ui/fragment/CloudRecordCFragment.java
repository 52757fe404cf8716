/*
 * Shows the cloud waybill list that a MineCloudListPresenter fetches and
 * CloudRecordFragmentAdapter draws, with a header search box that narrows it. searchText follows
 * the box on each change, and getParams_2 hands it to the presenter. A non-empty search, an
 * emptied box, the cancel button and pull-to-refresh each call requestFirstRefresh. After setup
 * the fragment listens on RxBus, so another screen can update one row's return status or remove a
 * row by position. Tapping a row opens NewDetailsActivity with that row's id, position and return
 * status.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.NewDetailsActivity;
import com.vallavel.lida.ui.adapter.CloudRecordFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.MineCloudListPresenter;
import com.vallavel.lida.ui.mvp.view.SilentView;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;

/**
 * 云平台单号列表
 */
public class CloudRecordCFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, SilentView {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    /**
     * Starts as null, and getParams_2 passes it through unchanged. The first request therefore
     * carries null until the user types.
     */
    String searchText;
    private String appliedSearch;

    private static CloudRecordCFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_record_fragment;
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
        return searchText;
    }

    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before the empty check. With an empty box a message is
                // shown and false leaves the action unconsumed. Otherwise the wait dialog appears
                // and the list is requested with the typed text.
                KeyboardUtils.hideSoftInput(conditionHeaderView.getEditSearch());
                //点击搜索的时候隐藏软键盘
                if (TextUtils.isEmpty(searchText)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                } else {
                    appliedSearch = searchText;
                    showTimedLoading();
                    ((MineCloudListPresenter) presenter).requestFirstRefresh();
                }
                return true;
            }
        });

        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Besides tracking the text, any edit that leaves the box empty reloads the list
                // at once, so deleting the last character has the same effect as the cancel
                // button.
                searchText = s.toString();
                if (TextUtils.isEmpty(searchText)) {
                    showTimedLoading();
                    ((MineCloudListPresenter) presenter).requestFirstRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Unlike the search action, this handler runs even when the box is already empty. It still
        // shows the dialog and requests the list again.
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            showTimedLoading();
            searchText = "";
            conditionHeaderView.getEditSearch().setText("");

            ((MineCloudListPresenter) presenter).requestFirstRefresh();
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // The list is requested unconditionally after base setup. The RxBus subscription is handed
        // to addRxBus, and stream errors are only printed.
        super.initThings(view, savedInstanceState);
        initRefreshLayout();
        ((MineCloudListPresenter) presenter).requestFirstRefresh();

        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // 2060 更新对应条目的退货状态，2061 删除对应条目
                    switch (eventMessage.type) {
                        case 2060:
                            // data carries the row position and content carries the new return
                            // status. For example, with 4 rows, position 1 sets the second row's
                            // return_status and its express_return message before the list
                            // redraws, while position 4 is ignored.
                            int position = (int) eventMessage.data;
                            if (position >= adapter.getData().size()) return;
                            String status = eventMessage.content;
                            // Rows must be WayBillTwo objects, or this cast throws inside the
                            // subscriber.
                            WayBillTwo eleOrder = (WayBillTwo) adapter.getData().get(position);
                            eleOrder.return_status = status;
                            eleOrder.status_msg = getString(R.string.express_return);
                            adapter.notiDataSetChanged();
                            break;
                        case 2061:
                            int postion = (int) eventMessage.data;
                            // Same bounds rule as for 2060: a position at or past the row count
                            // leaves the list unchanged.
                            if (postion >= adapter.getData().size()){
                                return;
                            }else {
                                adapter.remove(postion);
                                adapter.notiDataSetChanged();
                            }
                            break;
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // The item must be a WayBillTwo. The details screen receives its order_id, its position,
        // type "3" and its return_status.
        WayBillTwo wayBillTwo = (WayBillTwo) o;
        ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class,
                new BundleBuilder().put("order_id", wayBillTwo.order_id)
                        .put("position", position)
                        .put("type", "3")
                        .put("return_status", wayBillTwo.return_status)
                        .getBundle());
    }

    @Override
    public void onRefresh() {
        // Clears searchText but leaves the box text as it is, then sets the presenter's page to 1
        // before requesting the list.
        super.onRefresh();
        searchText = "";
        ((MineCloudListPresenter) presenter).page = 1;
        ((MineCloudListPresenter) presenter).requestFirstRefresh();

    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Shows the wait dialog and dismisses it 1000 ms later on the calling thread's looper, however
     * long the request takes.
     */
    private void showTimedLoading() {
        DialogUtils.showPleaseWait(getContext());
        Handler handler = new Handler();
        handler.postDelayed(() -> DialogUtils.dismiss(), 1000);
    }

    /**
     * This class casts presenter to MineCloudListPresenter everywhere, so the type returned here
     * must stay the same.
     */
    public MineCloudListPresenter newPresenter() {
        return new MineCloudListPresenter();
    }

    public BaseAdapter newAdapter() {
        return new CloudRecordFragmentAdapter(getContext());
    }
}
