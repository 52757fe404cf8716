/*
 * Shows a refreshable, searchable list of EleOrderEntity rows in CloudRecordFAdapter, loaded
 * through an EleOrderNewPresenter by requestDataRefresh. One instance is shared through
 * getInstance until onDestroy drops it, and other code can call removeItem and refreshData on it.
 * The TextWatcher keeps searchText current. getParams_2 copies it into appliedKeyword and returns
 * it, so the caller gets the text as typed at that moment. Loads start from initThings or
 * setUserVisibleHint, whichever runs once the presenter exists, and from search, cancel and pull
 * to refresh.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Activity;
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
import com.vallavel.lida.ui.adapter.CloudRecordFAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.EleOrderNewPresenter;
import com.vallavel.lida.ui.mvp.view.ClearSearchView;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class CloudRecordFFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener,
        ClearSearchView {


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private String appliedKeyword = new String();
    CloudRecordFAdapter recordAdapter;

    String searchText = "";
    String lastKeyword = "";

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_record_f;
    }

    /**
     * Cleared only by onDestroy of the same object, so destroying an older copy leaves a newer one
     * in place.
     */
    public static CloudRecordFFragment instance;

    /**
     * Returns one shared fragment until it is destroyed. Later calls get the same object and its
     * state.
     */
    public static CloudRecordFFragment getInstance() {

        if (instance == null) {

            instance = new CloudRecordFFragment();

        }

        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {

        super.initThings(view, savedInstanceState);

        setupRefreshLayout();


        // If the page became visible before the presenter existed, setUserVisibleHint skipped its
        // load, and this performs it.
        if (userVisible) {

            ((EleOrderNewPresenter) presenter).requestDataRefresh();

        }

    }

    /**
     * Does nothing when no adapter has been made or the fragment has no context. An index past the
     * end, e.g. 4 with 4 rows, is ignored.
     */
    public void removeItem(int position) {
        if (recordAdapter != null && getContext() != null) {
            if (position < recordAdapter.getData().size()) {
                recordAdapter.remove(position);
            }
        }
    }

    /**
     * Reloads only while a presenter exists and the fragment has a context, so a caller holding
     * the static instance after detach starts no request.
     */
    public void refreshData() {
        if (presenter != null && getContext() != null) {
            ((EleOrderNewPresenter) presenter).requestDataRefresh();
        }
    }


    protected boolean userVisible = false;
    /**
     * searchSucceeded is set only by searchSuccessful and never reset here, so one successful
     * search stops later visibility changes from reloading.
     */
    protected boolean searchSucceeded = false;

    // Loads the list when the page becomes visible, unless a search has already succeeded.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {

            userVisible = true;

            // The presenter check covers hints that arrive before the presenter is created.
            if (!searchSucceeded && presenter != null) {

                ((EleOrderNewPresenter) presenter).requestDataRefresh();

            }

        } else {

            userVisible = false;
        }

    }


    private void setupRefreshLayout() {

        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    private void showSearchLoading() {

        // The dialog is dismissed after a fixed 1000 ms, independent of when the request finishes.
        DialogUtils.showPleaseWait(getContext());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                DialogUtils.dismiss();

            }
        }, 1000);

    }


    public BaseAdapter createAdapter() {

        // Each call makes a new adapter from the context alone and stores it in recordAdapter,
        // which removeItem then uses.
        recordAdapter = new CloudRecordFAdapter(getContext());
        return recordAdapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public EleOrderNewPresenter newPresenter() {
        return new EleOrderNewPresenter();
    }

    @Override
    public void deleteData() {

    }

    @Override
    public BaseAdapterInter getAdapter() {

        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Overwrites appliedKeyword on every read, so the returned value always matches the
        // field's current text.
        appliedKeyword=searchText;
        return appliedKeyword;
    }


    @Override
    public void initListeners() {

        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                KeyboardUtils.hideSoftInput(conditionHeaderView.getEditSearch());

                // An empty query shows a message and returns false, leaving the editor action
                // unconsumed.
                if (TextUtils.isEmpty(searchText)) {

                    show(R.string.search_content_cannot_be_empty);

                    return false;
                }

                showSearchLoading();

                // getParams_2 overwrites appliedKeyword again with the live text.
                appliedKeyword = searchText;
                ((EleOrderNewPresenter) presenter).requestDataRefresh();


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


            // Unlike pull to refresh, cancel does nothing when the box is already empty, so no
            // dialog or reload starts.
            if (!TextUtils.isEmpty(searchText)) {

                showSearchLoading();

                searchText = "";

                conditionHeaderView.getEditSearch().setText("");

                ((EleOrderNewPresenter) presenter).requestDataRefresh();


            }

        });

    }

    @Override
    public void onItemClick(int position, Object data, View view) {


        EleOrderEntity entity = (EleOrderEntity) data;
        // getContext() is cast to Activity, so the host must be an Activity. Request code 3 is
        // passed for the result, which this class does not handle itself.
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), PlantNewDetailsActivity.class,
                new BundleBuilder().put("order_id", entity.order_id).put("position", position).put("shareurl", "1").getBundle(), 3);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Clearing searchText and the field before page is reset to 1 makes the reload start from
        // the first page with an empty query.
        searchText = "";

        conditionHeaderView.getEditSearch().setText("");

        ((EleOrderNewPresenter) presenter).page = 1;

        ((EleOrderNewPresenter) presenter).requestDataRefresh();

    }

    @Override
    public void searchSuccessful() {

        // Called once a search succeeds, which ends reloads from setUserVisibleHint.
        searchSucceeded = true;

    }


}
