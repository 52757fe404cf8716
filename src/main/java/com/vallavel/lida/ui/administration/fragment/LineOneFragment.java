/*
 * Shows a refreshable list backed by a SalesListPresenter and a LineOneAdapter, and lets a search
 * sent over RxBus narrow it. The current search key lives in searchKey. A matching bus event
 * stores the event's key, rewinds the presenter to page 1 and reloads, while a pull-to-refresh or
 * hideProgress puts the key back to "0". getParams_2 hands that key to callers. Tapping a row
 * turns its entity into a string and opens LookDetailsActivity with it.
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
import com.vallavel.lida.ui.adapter.LineOneAdapter;
import com.vallavel.lida.ui.administration.presenter.SalesListPresenter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.vallavel.lida.ui.mvp.view.ProgressView2;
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

public class LineOneFragment extends BaseRecyclerFragment implements ProgressView2{
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.textview)
    TextView textview;
    private static LineOneFragment instance;
    /**
     * "0" is the value used when no search is active; every reset in this class writes it back.
     */
    private String searchKey = "0";
    Dialog progressDialog = null;
    @Override
    public void initListeners() {
    }
    @Override
    public int provideLayoutId() {
        return R.layout.fragment_line_one;
    }

    @Override
    public void showProgress() {
        // Reveals the hint panel with the no-data text; hideProgress below reuses the same panel
        // with a different text.
        hideLinear.setVisibility(View.VISIBLE);
        textview.setText(getString(R.string.no_data));
    }

    @Override
    public void hideProgress() {
        // Clearing the key here means the next load after this call runs without the last search
        // term.
        searchKey = "0";
        hideLinear.setVisibility(View.VISIBLE);
        textview.setText(getString(R.string.no_search));
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // The base setup runs first; the cast below holds because createPresenter always returns a
        // SalesListPresenter.
        super.initThings(rootView, savedInstanceState);
        ((SalesListPresenter) presenter).getData();
        // The subscription is passed to addRxBus rather than kept in a field of this class.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Only events with code 2041 whose first field is "1" start a search; first
                    // must be non-null here or equals throws.
                    if (eventMessage.code == 2041 && eventMessage.first.equals("1")) {
                        progressDialog = DialogUtils.showProgress(getContext(), getString(R.string.in_search));
                        // second carries the search term: an event with code 2041, first "1" and
                        // second "abc" leaves searchKey as "abc" and reloads from page 1.
                        searchKey = eventMessage.second;
                        ((SalesListPresenter) presenter).page = 1;
                        ((SalesListPresenter) presenter).getData();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh discards any search and restarts from page 1.
        searchKey = "0";
        ((SalesListPresenter) presenter).page = 1;
        ((SalesListPresenter) presenter).requestDataRefresh();
    }

    @Override
    public void showProgressError() {
        // Hides the hint panel entirely instead of changing its text.
        hideLinear.setVisibility(View.GONE);
    }
    @Override
    public void onItemClick(int position, Object item, View itemView) {
        AnSwipeMeEntity anSwipeMeEntity = (AnSwipeMeEntity) item;
        try {
            // SceneList2String can throw IOException, which the catch below turns into a toast
            // instead of opening the details screen.
            String ss = OrmliteSaveUntil.SceneList2String(anSwipeMeEntity);
            // The details screen receives type "1" and the entity string under the key "ss".
            ActivityNavigator.startActivityWithBundle(getContext(), LookDetailsActivity.class, new BundleBuilder().put("type","1").put("ss",ss).getBundle());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(getContext(),getString(R.string.unable_details));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BaseAdapter createAdapter() {
        return new LineOneAdapter(getContext());
    }

    /**
     * Builds a new LineOneAdapter through createAdapter on each call.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }
    /**
     * Returns the live search key, so the value depends on whether a search event or a reset came
     * last.
     */
    @Override
    public Object getParams_2() {
        return searchKey;
    }

    public SalesListPresenter newPresenter() {
        return new SalesListPresenter();
    }
}
