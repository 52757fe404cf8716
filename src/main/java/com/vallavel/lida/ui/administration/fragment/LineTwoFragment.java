/*
 * Shows customer sales records in a recycler list backed by a CustomerSalesPresenter, and switches
 * a hint panel through the SelectView callbacks. The current search keyword lives in
 * searchKeyword, where "0" means no search, and getParams exposes it. An RxBus event with code
 * 2041 and first value "2" starts a search, while a pull-to-refresh clears it; both reset the
 * presenter's page to 1 before reloading. Tapping a row serializes its AnSwipeMeEntity and opens
 * LookDetailsActivity with it.
 */
package com.vallavel.lida.ui.administration.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LookDetailsActivity;
import com.vallavel.lida.ui.adapter.LineTwoAdapter;
import com.vallavel.lida.ui.administration.presenter.CustomerSalesPresenter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.vallavel.lida.ui.mvp.view.SelectView;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

import java.io.IOException;

public class LineTwoFragment extends BaseRecyclerFragment implements SelectView{

    private static LineTwoFragment instance;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.textview)
    TextView textview;

    /**
     * Replaced by the search term from the bus event, and reset to "0" by dismissSelectProgress
     * and onRefresh.
     */
    private String searchKeyword = "0";

    /**
     * Set each time a search event arrives, holding the progress dialog shown for that search.
     */
    Dialog searchDialog = null;

    public BaseAdapter createAdapter() {
        return new LineTwoAdapter(getContext());
    }

    public CustomerSalesPresenter newPresenter(){
        return new CustomerSalesPresenter();
    }

    @Override
    public void showSelectProgress() {
        // Makes the hint panel visible with the no-data message.
        hideLinear.setVisibility(View.VISIBLE);
        textview.setText(getString(R.string.no_data));

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void dismissSelectProgress() {
        // Clears the search so the next load runs without a keyword, then shows the no-search
        // message in the hint panel.
        searchKeyword = "0";
        hideLinear.setVisibility(View.VISIBLE);
        textview.setText(getString(R.string.no_search));

    }

    @Override
    public void showSelectFailed() {
        // Hiding the panel leaves the list visible.
        hideLinear.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a fresh LineTwoAdapter through createAdapter, because nothing is cached
        // here.
        return createAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_line_two;
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((CustomerSalesPresenter)presenter).getData();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            // Search request for this tab
            if (message.code == 2041 && message.first.equals("2")) {
                // The keyword is stored and the page reset to 1 before getData, so the reload
                // starts from the first page and getParams already returns the new term.
                searchDialog = DialogUtils.showProgress(getContext(), getString(R.string.in_search));
                searchKeyword = message.second;
                ((CustomerSalesPresenter)presenter).page = 1;
                ((CustomerSalesPresenter)presenter)                        .getData();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public Object getParams() {
        // Returns "0" when no search is active.
        return searchKeyword;
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // The cast assumes every list item is an AnSwipeMeEntity; any other type throws
        // ClassCastException.
        AnSwipeMeEntity anSwipeMeEntity = (AnSwipeMeEntity) data;
        try {
            // The entity travels as a string under "ss" with type "2"; if serialization throws
            // IOException, no screen opens and a toast is shown instead.
            String scene = OrmliteSaveUntil.SceneList2String(anSwipeMeEntity);
            ActivityNavigator.startActivityWithBundle(getContext(), LookDetailsActivity.class,
                    new BundleBuilder().put("type", "2").put("ss", scene).getBundle());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(getContext(), getString(R.string.unable_details));
        }
    }

    @Override
    public void onRefresh() {
        // A manual refresh drops any active search and reloads from page 1.
        searchKeyword = "0";
        ((CustomerSalesPresenter)presenter).page = 1;
        ((CustomerSalesPresenter)presenter).requestDataRefresh();
    }

}
