/*
 * Shows a searchable list of PlantRecordFAdapter rows that the user can pull to refresh, loaded by
 * a MineCloudTypeOnePresenter, and opens NewDetailsActivity when a row is tapped. Every keystroke
 * is copied into searchText. getParamsObject copies that into submittedKeyword and returns it as
 * the request parameter. A non-empty submit, clearing a non-empty search and a swipe each call
 * requestFirstRefresh. A 2055 bus event whose text is "1" removes one row locally. The
 * RefreshActionView callbacks show or hide the prompt overlay.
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
import com.vallavel.lida.ui.mvp.presenter.MineCloudTypeOnePresenter;
import com.vallavel.lida.ui.mvp.view.RefreshActionView;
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
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class PlantRecordFFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshActionView {

    /**
     * Replaced on each createAdapter call, so bus removals act on the latest instance.
     */
    PlantRecordFAdapter recordAdapter;

    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.include_prompt)
    View includePrompt;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private String submittedKeyword = new String();

    /**
     * Live copy of the search box; empty when no filter applies.
     */
    String searchText = "";
    String lastQuery = "";

    private static PlantRecordFFragment instance;

    /**
     * 设置刷新
     */
    private void setupRefreshLayout() {
        // Filled by view binding, so it is null before binding and after unbind.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * 显示加载
     */
    private void showLoading() {
        // The dialog is dismissed after a fixed 1000 ms, regardless of when the request finishes.
        DialogUtils.showPleaseWait(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 1000);

    }


    public BaseAdapter createAdapter() {
        // Built from the context alone; each call reassigns recordAdapter.
        recordAdapter = new PlantRecordFAdapter(getContext());
        return recordAdapter;
    }

    public MineCloudTypeOnePresenter buildPresenter() {
        return new MineCloudTypeOnePresenter();
    }

    @Override
    public void onRefreshTwo() {
        // Shows the overlay on RefreshActionView's onRefreshTwo; the null check covers views that
        // are not bound.
        if (includePrompt != null)
            includePrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void hidePrompt() {
        if (includePrompt != null)
            includePrompt.setVisibility(View.GONE);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Delegates to createAdapter, so every call yields a new adapter.
        return createAdapter();
    }

    @Override
    public Object getParamsObject() {
        // The copy is taken when the parameter is asked for, so it reflects the box at request
        // time, not only the last submit; after onRefresh it is empty.
        submittedKeyword = searchText;
        return submittedKeyword;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_plant_record_f;
    }

    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard closes before validation, even when the toast is shown.
                KeyboardUtils.hideKeyboard(conditionHeaderView.getEditSearch());

                // Empty text shows a toast, returns false so the action is not consumed, and
                // starts no request.
                if (TextUtils.isEmpty(searchText)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                }
                showLoading();
                submittedKeyword = searchText;
                ((MineCloudTypeOnePresenter) presenter).requestFirstRefresh();
                return true;
            }
        });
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
            // Cancel does nothing when the box is already empty, so no extra reload starts.
            if (!TextUtils.isEmpty(searchText)) {
                showLoading();
                // Cleared before setText, whose onTextChanged callback writes the same empty
                // value.
                searchText = "";
                conditionHeaderView.getEditSearch().setText("");
                ((MineCloudTypeOnePresenter) presenter).requestFirstRefresh();
            }

        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);

        setupRefreshLayout();

        ((MineCloudTypeOnePresenter) presenter).requestFirstRefresh();

        // The subscription goes to addRxBus, and stream errors are only printed; only code 2055 is
        // handled.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                    if (eventMessage.code == 2055) {
                        String action = eventMessage.text;
                        // Only action text "1" deletes; empty or other text under 2055 is ignored,
                        // and the isEmpty check keeps a null text away from equals.
                        if (!TextUtils.isEmpty(action) && action.equals("1")) {
                            //删除数据
                            int position = (int) eventMessage.data;
                            // Only the upper bound is checked. Example: with 3 rows, position 3 is
                            // ignored and position 2 removes the last row.
                            if (position < recordAdapter.getData().size()) {
                                recordAdapter.remove(position);
                            }
                        }
                    }
                }, Throwable::printStackTrace)
        );

    }


    @Override
    public void onItemClick(int position, Object data, View viewClicked) {
        // data is cast to WayBillTwo; only order id, position and shareurl "1" are passed on, with
        // no goods counts.
        WayBillTwo bean = (WayBillTwo) data;
        ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class,
                new BundleBuilder()
                        .put("order_id", bean.order_id)
                        .put("position", position)
                        .put("shareurl", "1").getBundle());
    }

    @Override
    public void onRefresh() {
        // Base refresh first, then the filter is cleared and paging reset to 1 before reloading;
        // the box text itself is not cleared.
        super.onRefresh();
        searchText = "";
        ((MineCloudTypeOnePresenter) presenter).page = 1;
        ((MineCloudTypeOnePresenter) presenter).requestFirstRefresh();
    }


}
