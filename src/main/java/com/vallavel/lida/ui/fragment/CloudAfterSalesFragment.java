/*
 * Shows a refreshable list of returned goods that a TemplatePresenter loads and
 * CloudAfterSalesAdapter draws, narrowed by the search box in the DeliverGoodsView header. Typing
 * keeps searchText in step with the box, and getParams_2 hands that text to the presenter. The
 * keyboard search action and the cancel button both call requestFirstRefresh behind a one-second
 * wait dialog. After setup the fragment listens on the shared RxBus, so other screens can ask it
 * to reload or to drop a row by position. Tapping a row opens PlantNewDetailsActivity with that
 * row's id, position and status.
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
import com.vallavel.lida.ui.activity.PlantNewDetailsActivity;
import com.vallavel.lida.ui.adapter.CloudAfterSalesAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.TemplatePresenter;
import com.vallavel.lida.ui.mvp.view.StatusView;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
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
 * 云平台-返厂商品
 */

public class CloudAfterSalesFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, StatusView {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    @BindView(R.id.include_prompt)
    View includePrompt;
    /**
     * Mirrors the search box text. It is null until the first edit, and getParams_2 turns that
     * null into "".
     */
    String searchText;

    private static CloudAfterSalesFragment instance;

    @Override
    public int provideLayoutId() {

        return R.layout.fragment_cloud_after_sales;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    /**
     * A null or empty searchText is replaced by "" before it is returned, so the presenter never
     * receives null from here.
     */
    @Override
    public Object getParams_2() {
        if (TextUtils.isEmpty(searchText)) searchText = "";
        return searchText;
    }

    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action, even when the search is then
                // refused.
                KeyboardUtils.hideSoftInput(conditionHeaderView.getEditSearch());
                // With an empty box a message is shown and false is returned, so the action is not
                // consumed. Otherwise the request uses the current searchText and true marks the
                // action as handled.
                if (TextUtils.isEmpty(searchText)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                } else {
                    showTimedLoading();
                    ((TemplatePresenter) presenter).requestFirstRefresh();
                }
                return true;
            }
        });

        // Only onTextChanged does work. It copies the whole text on each change, so searchText
        // matches the box, including after the cancel handler calls setText("").
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            // Nothing happens when the box is already empty. Otherwise both searchText and the box
            // are cleared before the list is requested again with the empty text.
            if (!TextUtils.isEmpty(searchText)){
                showTimedLoading();
                searchText = "";
                conditionHeaderView.getEditSearch().setText("");
                ((TemplatePresenter) presenter).requestFirstRefresh();
            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefreshLayout();
        ((TemplatePresenter) presenter).requestFirstRefresh();
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // 2061 删除对应位置的条目，2060 和 2040 刷新列表
                    switch (eventMessage.type) {
                        case 2060:
                        case 2040:
                            ((TemplatePresenter) presenter).requestDataRefresh();
                            break;
                        case 2061:
                           // eventMessage.data must hold an Integer, or this cast throws inside
                           // the subscriber.
                           int postion = (int) eventMessage.data;
                            // Positions at or past the row count end the callback without touching
                            // the adapter. For example, with 5 rows, position 5 is ignored, while
                            // position 2 removes the third row and redraws the list.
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
        // The clicked item must be a CloudAfterSales, or the cast throws. The details screen
        // receives its back_id, its position, type "3" and its status.
        CloudAfterSales eleOrderEntity = (CloudAfterSales) o;
        ActivityNavigator.startActivityWithBundle(getContext(), PlantNewDetailsActivity.class,
                new BundleBuilder().put("order_id", eleOrderEntity.back_id)
                        .put("position", position)
                        .put("type","3")
                        .put("return_status",eleOrderEntity.status)
                        .getBundle());
    }

    /**
     * Sets three spinner colours and routes pull-to-refresh to onRefresh. This class does not
     * define onRefresh itself, so the inherited one runs.
     */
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
     * The result is cast to TemplatePresenter throughout this class, so returning another type
     * would break those casts.
     */
    public TemplatePresenter newPresenter() {
        return new TemplatePresenter();
    }

    public BaseAdapter newAdapter() {
        return new CloudAfterSalesAdapter(getContext());
    }

    /**
     * Both this method and hideEmptyState skip the change when includePrompt is null, for example
     * after unbind has cleared it.
     */
    @Override
    public void showEmptyState() {
        if (null != includePrompt) {
            includePrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyState() {
        if (null != includePrompt) {
            includePrompt.setVisibility(View.GONE);
        }
    }
}
