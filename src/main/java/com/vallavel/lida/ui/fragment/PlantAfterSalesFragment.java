/*
 * Lists after-sales records in a refreshable recycler view with a search header, loading them
 * through CloudSalePresenter. searchKeyword is updated on every text change, and getParamsObject
 * returns it as the request parameter. The keyboard action and the cancel label both start a
 * first-page refresh behind a short please-wait dialog. Bus events can patch a row's return
 * status, remove a row or request a data refresh. onCheckDone and onCheckFail show and hide the
 * prompt view.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.NewDetailsActivity;
import com.vallavel.lida.ui.adapter.PlantAfterSalesAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.CloudSalePresenter;
import com.vallavel.lida.ui.mvp.view.CheckView;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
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

public class PlantAfterSalesFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, CheckView {


    private static PlantAfterSalesFragment instance;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    @BindView(R.id.include_prompt)
    View includePrompt;
    /**
     * Holds the live text of the search box. It is null until the first edit, and getParamsObject
     * turns that null into "".
     */
    String searchKeyword;

    public CloudSalePresenter newPresenter() {
        return new CloudSalePresenter();
    }

    public BaseAdapter createAdapter() {
        return new PlantAfterSalesAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object value, View from) {
        CloudAfterSales cloudAfterSales = (CloudAfterSales) value;
        // Passes back_id under order_id and status under return_status, along with type "3" and
        // the row position.
        ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class, new
                BundleBuilder().put("order_id", cloudAfterSales.back_id).put("position", position).put("type", "3").put("return_status", cloudAfterSales.status).getBundle());
    }

    @Override
    public void onCheckDone() {
        // The null check covers calls that arrive while the views are not bound.
        if (includePrompt != null) {
            includePrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckFail() {
        if (includePrompt != null) {
            includePrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_plant_after_sales;
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void initRefreshLayout() {
        // Skipped when no refresh view is bound. The fragment itself acts as the refresh listener.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParamsObject() {
        // Maps null or empty to "", so the request never receives null. For example, before any
        // typing searchKeyword is null and "" is returned.
        if (TextUtils.isEmpty(searchKeyword)) {
            searchKeyword = "";
        }
        return searchKeyword;
    }


    @Override
    public void initListeners() {
        // On the action key, the keyboard is hidden. An empty keyword is refused with a message
        // and false is returned. Otherwise the wait dialog is shown, page one is reloaded with the
        // current keyword, and true is returned to consume the action.
        conditionHeaderView.getEditSearch().setOnEditorActionListener((textView, i, keyEvent) -> {
            KeyboardUtils.hideSoftInput(conditionHeaderView.getEditSearch());
            if (TextUtils.isEmpty(searchKeyword)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            }
            showLoadingDialog();
            ((CloudSalePresenter) presenter).requestFirstRefresh();
            return true;
        });
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchKeyword = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Cancel acts only when a keyword exists. It clears the keyword, empties the box (which
        // fires onTextChanged with "") and reloads.
        conditionHeaderView.getCanceltv().setOnClickListener(view -> {
            if (!TextUtils.isEmpty(searchKeyword)) {
                showLoadingDialog();
                searchKeyword = "";
                conditionHeaderView.getEditSearch().setText("");
                ((CloudSalePresenter) presenter).requestFirstRefresh();
            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefreshLayout();
        ((CloudSalePresenter) presenter).requestFirstRefresh();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {

            // For type 2060, data is a row index that must unbox from an Integer, and text is the
            // new return status. An index past the end is ignored. A row that is not a WayBillTwo
            // triggers a data refresh instead of a patch.
            if (eventMessage.type == 2060) {
                int id = (int) eventMessage.data;
                String status = eventMessage.text;

                if (id >= adapter.getData().size()) {
                    return;
                }
                if (!(adapter.getData().get(id) instanceof WayBillTwo)) {
                    ((CloudSalePresenter) presenter).requestDataRefresh();
                    return;
                }
                WayBillTwo wayBillTwo = (WayBillTwo) adapter.getData().get(id);
                wayBillTwo.return_status = status;
                wayBillTwo.status_msg = getString(R.string.express_return);
            } else if (eventMessage.type == 2061) {
                // For type 2061, the row at the given index is removed if it exists. Both update
                // branches fall through to notiDataSetChanged below.
                int id = (int) eventMessage.data;

                if (id >= adapter.getData().size()) {
                    return;
                }
                adapter.remove(id);

            } else {
                // Every other type returns before the notify; type 2040 also requests a data
                // refresh first.
                if (eventMessage.type == 2040) {
                    ((CloudSalePresenter) presenter).requestDataRefresh();
                }
                return;
            }
            adapter.notiDataSetChanged();
        }, Throwable::printStackTrace));
    }

    //显示加载框，1秒后关闭
    private void showLoadingDialog() {
        // The dialog closes after a fixed 1000 ms whether or not the request has finished.
        // Handler() binds to the calling thread's Looper.
        DialogUtils.showPleaseWait(getContext());
        new Handler().postDelayed(() -> DialogUtils.dismiss(), 1000);
    }
}
