/*
 * Shows a searchable list of PlantRecordFAdapter rows that the user can pull to refresh, loaded
 * through a MineCloudTypeTwoPresenter, and opens NewDetailsActivity when a row is tapped. Every
 * keystroke in the search box is copied into searchText, and getRequestParams returns it, so each
 * reload uses whatever the box held at that moment. A non-empty submit, the cancel button, a swipe
 * and bus code 70 call requestFirstRefresh. Codes 2040 and 2061 call requestDataRefresh, and code
 * 2059 removes one row locally. Each adapter gets both this fragment's ImageUploadPresenter and
 * its main presenter.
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
import com.vallavel.lida.ui.adapter.PlantRecordFAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.MineCloudTypeTwoPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.ConfirmView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;

public class PlantRecordFFFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, ConfirmView, ProgressView4 {


    /**
     * Replaced on every createAdapter call, so bus removals act on the most recently built
     * adapter.
     */
    PlantRecordFAdapter recordAdapter;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    @BindView(R.id.include_prompt)
    View includePrompt;
    /**
     * Null until the first createAdapter call, then reused by every adapter built after it.
     */
    private ImageUploadPresenter interactor;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private String submittedKeyword = new String();
    /**
     * Holds the live search text, not only text that was submitted; the empty string means an
     * unfiltered request.
     */
    String searchText = "";

    private static PlantRecordFFFragment instance;

    /**
     * 设置刷新
     */
    private void setupRefreshLayout() {
        // The field is filled by view binding, so it is null before binding and after unbind.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * 显示加载
     */
    private void showLoading() {
        // The dialog closes on a fixed 1000 ms timer, not when the request ends, so a slow request
        // can outlast it and a fast one still shows it for the full second.
        DialogUtils.showPleaseWait(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 1000);

    }


    public BaseAdapter createAdapter() {
        // This guard keeps one ImageUploadPresenter across repeated adapter builds, so attachView
        // and addInteract run only once for it.
        if (interactor == null) {
            interactor = new ImageUploadPresenter();
            interactor.attachView(this);
            addInteract(interactor);
        }
        // The main presenter is cast to MineCloudTypeTwoPresenter and given to the new adapter
        // together with the upload presenter.
        recordAdapter = new PlantRecordFAdapter(getContext(), interactor, (MineCloudTypeTwoPresenter) presenter);
        return recordAdapter;
    }

    public MineCloudTypeTwoPresenter buildPresenter() {
        return new MineCloudTypeTwoPresenter();
    }

    @Override
    public void onConfirm() {
        // Shows the prompt overlay on ConfirmView's confirm callback; the null check covers calls
        // that arrive while views are unbound.
        if (includePrompt != null)
            includePrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCancel() {
        if (includePrompt != null)
            includePrompt.setVisibility(View.GONE);
    }

    public PlantRecordFAdapter getRecordAdapter() {
        return recordAdapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Delegates to createAdapter, so each call returns a new adapter and reassigns
        // recordAdapter.
        return createAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_plant_record_ff;
    }

    @Override
    public Object getRequestParams() {
        // Returns the live text, so reloads started by bus events carry whatever is typed, while
        // onRefresh clears it to the empty string before loading.
        return searchText;
    }

    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before validation, so it closes even when the empty-text
                // toast is shown.
                KeyboardUtils.hideKeyboard(conditionHeaderView.getEditSearch());
                // Empty text is rejected: returning false leaves the editor action unconsumed and
                // no request is made.
                if (TextUtils.isEmpty(searchText)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                }
                showLoading();
                submittedKeyword = searchText;
                ((MineCloudTypeTwoPresenter) presenter).requestFirstRefresh();
                // Returning true consumes the IME action once the reload has started.
                return true;
            }
        });
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText("") in the cancel handler.
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Cancel always clears the box and reloads, even when it is already empty.
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            showLoading();
            // searchText is cleared first; setText then fires onTextChanged, which writes the same
            // empty value.
            searchText = "";
            conditionHeaderView.getEditSearch().setText("");
            ((MineCloudTypeTwoPresenter) presenter).requestFirstRefresh();
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);

        setupRefreshLayout();

        ((MineCloudTypeTwoPresenter) presenter).requestFirstRefresh();

        // The subscription is handed to addRxBus, and stream errors are only printed. Code 70
        // reloads from the first page, 2059 removes the row whose index is in data, and 2040 or
        // 2061 call requestDataRefresh.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                    if (eventMessage.code == 70) {
                        ((MineCloudTypeTwoPresenter) presenter).requestFirstRefresh();
                    } else if (eventMessage.code == 2059) {
                        //删除数据
                        int position = (int) eventMessage.data;
                        // Only the upper bound is checked, and data is cast straight to int.
                        // Example: with 5 rows, position 5 is ignored and position 4 removes the
                        // last row.
                        if (position < recordAdapter.getData().size()) {
                            recordAdapter.remove(position);
                        }

                    } else if (eventMessage.code == 2040 || eventMessage.code == 2061) {
                        ((MineCloudTypeTwoPresenter) presenter).requestDataRefresh();
                    }

                }, Throwable::printStackTrace)
        );

    }

    @Override
    public void onItemClick(int position, Object data, View viewClicked) {
        // data is cast to WayBillTwo; the box and piece counts come from goods_list.get(0), so an
        // order with an empty goods list throws here.
        WayBillTwo bean = (WayBillTwo) data;
        // The detail screen receives order id, list position, type "2" and shareurl "1", with the
        // counts passed as strings.
        ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class,
                new BundleBuilder()
                        .put("order_id", bean.order_id)
                        .put("position", position)
                        .put("goods_box", String.valueOf(bean.goods_list.get(0).xiang_num))
                        .put("goods_num", String.valueOf(bean.goods_list.get(0).num))
                        .put("type", "2").put("shareurl", "1").getBundle());

    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the filter is dropped and paging is reset to 1 before
        // the reload; the text shown in the box is left as it was.
        super.onRefresh();
        searchText = "";
        ((MineCloudTypeTwoPresenter) presenter).page = 1;
        ((MineCloudTypeTwoPresenter) presenter).requestFirstRefresh();
    }


}
