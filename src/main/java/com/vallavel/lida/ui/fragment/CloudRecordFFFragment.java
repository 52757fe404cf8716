/*
 * Shows a refreshable list of EleOrderEntity rows through CloudRecordFAdapter, loaded by a
 * ReturnGoodsPresenter and searchable from the header view. One instance is shared through
 * getInstance until onDestroy drops it. Loads start from initThings when the page is already
 * visible, from setUserVisibleHint when it becomes visible before any search has succeeded, from
 * search, cancel and pull to refresh, and from RxBus events. The TextWatcher keeps searchText
 * current and getParams_2 returns it. Rows are removed by event 2059 and by setSuess.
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
import com.vallavel.lida.ui.adapter.CloudRecordFAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.SearchSetView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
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

public class CloudRecordFFFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener,
        SearchSetView,ProgressView4 {


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    private String searchKeyword = new String();
    CloudRecordFAdapter recordAdapter;


    private ImageUploadPresenter orderPresenter;


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_record_ff;
    }

    /**
     * Only onDestroy clears this, and only when the destroyed fragment is the stored one, so
     * destroying an older copy cannot erase a newer one.
     */
    public static CloudRecordFFFragment instance;

    /**
     * Returns one shared fragment until it is destroyed. Later calls get the same object, with its
     * views, adapter and search state.
     */
    public static CloudRecordFFFragment getInstance() {

        if (instance == null) {

            instance = new CloudRecordFFFragment();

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
        // setUserVisibleHint skips its load when it runs before the presenter exists, and
        // userVisible remembers that visibility so the first load happens here instead.
        if (userVisible) {
            ((ReturnGoodsPresenter) presenter).requestFirstRefresh();
        }

        // The subscription is registered through addRxBus, and the event type picks the action: 70
        // calls requestFirstRefresh, 2059 removes the row whose index is in data, and 2040 or 2061
        // call requestDataRefresh.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            try {

            if (eventMessage.type == 70) {

                ((ReturnGoodsPresenter) presenter).requestFirstRefresh();


            } else if (eventMessage.type == 2059) {

                // data must be a boxed Integer, or the cast throws ClassCastException, which the
                // catch below prints so it never reaches the error handler. The size check skips
                // stale indexes, e.g. position 5 with 3 rows.
                int position = (int) eventMessage.data;

                if (position < recordAdapter.getData().size()) {

                    recordAdapter.remove(position);

                }

            } else if (eventMessage.type == 2040 ||  eventMessage.type == 2061) {

                ((ReturnGoodsPresenter) presenter).requestDataRefresh();


            }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Throwable::printStackTrace));
    }

    /**
     * userVisible mirrors the last visibility hint. searchSucceeded is set only by
     * searchSuccessful and is never reset in this class, so after one successful search, becoming
     * visible no longer reloads.
     */
    protected boolean userVisible = false;
    protected boolean searchSucceeded = false;

    // Loads the list when the page becomes visible, unless a search has already succeeded.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // Reads the hint back from the base class. The presenter check skips the load when the
        // hint arrives before the presenter is created.
        if (getUserVisibleHint()) {

            userVisible = true;

            if (!searchSucceeded && presenter != null) {

                ((ReturnGoodsPresenter) presenter).requestFirstRefresh();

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

        // The dialog closes after a fixed 1000 ms on the Handler of the calling thread, whether or
        // not the request has finished.
        DialogUtils.showPleaseWait(getContext());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 1000);
    }


    /**
     * Each call builds a new adapter and replaces recordAdapter. The ImageUploadPresenter is
     * created, attached to this fragment and registered through addInteract only on the first
     * call. The adapter receives whatever presenter holds at that moment.
     */
    public BaseAdapter createAdapter() {

        if (orderPresenter == null) {

            orderPresenter = new ImageUploadPresenter();

            orderPresenter.attachView(this);

            addInteract(orderPresenter);

        }

        recordAdapter = new CloudRecordFAdapter(getContext(), orderPresenter, ((ReturnGoodsPresenter) presenter));

        return recordAdapter;

    }

    public ReturnGoodsPresenter newPresenter() {
        return new ReturnGoodsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void deleteData() {

    }

    @Override
    public BaseAdapterInter getAdapter() {

        // Delegates to createAdapter, so every call yields a fresh adapter.
        return createAdapter();
    }

    String searchText = "";

    @Override
    public Object getParams_2() {
        // Returns the live field text, including text that was typed but never submitted.
        return searchText;
    }

    @Override
    public void initListeners() {

        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                KeyboardUtils.hideSoftInput(conditionHeaderView.getEditSearch());

                // Checks searchText, which the TextWatcher below keeps current, not the view
                // itself. An empty query shows a message and returns false, so the editor action
                // is not consumed.
                if (TextUtils.isEmpty(searchText)) {

                    show(R.string.search_content_cannot_be_empty);

                    return false;
                }

                showSearchLoading();

                searchKeyword = searchText;

                ((ReturnGoodsPresenter) presenter).requestFirstRefresh();

                return true;
            }
        });

        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit overwrites searchText. setText("") elsewhere also passes through here
                // and leaves it empty.
                searchText = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        conditionHeaderView.getCanceltv().setOnClickListener(v -> {

            // Cancel clears the query and reloads even when the box is already empty.
            showSearchLoading();

            searchText = "";

            conditionHeaderView.getEditSearch().setText("");

            ((ReturnGoodsPresenter) presenter).requestFirstRefresh();

        });


    }

    @Override
    public void onItemClick(int position, Object data, View view) {

        EleOrderEntity entity = (EleOrderEntity) data;
        // Opens the detail page with the order id, the row position, type "2" and shareurl "1".
        // data must be an EleOrderEntity.
        ActivityNavigator.startActivityWithBundle(getContext(), PlantNewDetailsActivity.class,
                new BundleBuilder().put("order_id", entity.order_id).put("position", position).put("type", "2").put("shareurl","1"). getBundle());
    }

    @Override
    public void onRefresh() {

        super.onRefresh();

        // Drops the search text and clears the field, then resets page to 1, so the reload starts
        // unfiltered from the first page.
        searchText = "";
        conditionHeaderView.getEditSearch().setText("");

        ((ReturnGoodsPresenter) presenter).page = 1;

        ((ReturnGoodsPresenter) presenter).requestFirstRefresh();

    }

    @Override
    public void searchSuccessful() {

        // Called once a search succeeds. From then on, setUserVisibleHint stops triggering loads.
        searchSucceeded = true;

    }

    @Override
    public void setSuess(int position) {
        // Closes the adapter's after-sale dialog if one exists, then removes the row at position
        // while it is still in range. For example, position 2 needs at least 3 rows.
        if (recordAdapter.getApplyAfterSaleDialog()!=null){
            recordAdapter.getApplyAfterSaleDialog().dismiss();
        }
        if(position<recordAdapter.getData().size()){
            recordAdapter.remove(position);
        }
    }
}
