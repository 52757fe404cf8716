/*
 * Shows a searchable, pull-to-refresh order list whose rows open StockNewDetailsActivity for a
 * result, and lets other code drop one row or reload the list. key mirrors the search box. The
 * keyboard action copies key into params and reloads. Cancel and pull-to-refresh clear the box and
 * reload. Every load in this class goes through requestDataRefresh. The static fragment field
 * points at the newest instance until that instance is destroyed.
 */
package com.vallavel.lida.ui.stockfactory.fragment;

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
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.view.ClearSearchView;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.stockfactory.activity.StockNewDetailsActivity;
import com.vallavel.lida.ui.stockfactory.adapter.StockRecordFAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockRecordFPresenter;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class StockRecordFFragment extends BaseRecyclerFragment<StockRecordFPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, ClearSearchView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    private String params = new String();
    public static StockRecordFFragment fragment;
    /**
     * Set by getAdapter; setData removes rows through it.
     */
    StockRecordFAdapter adapter;


    /**
     * Updated on every text change and read by getParams_2; the search action and cancel test it
     * for emptiness.
     */
    String key = "";
    String type = "";
    protected boolean isVisible = false;
    protected boolean isDataSave = false;

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public static StockRecordFFragment newInstance() {
        fragment = new StockRecordFFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points here, so destroying an older instance
        // leaves a newer one's reference in place.
        if (fragment == this) {
            fragment = null;
        }
    }


    @Override
    public StockRecordFPresenter createPresenter() {
        return new StockRecordFPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_record_f;
    }

    @Override
    public BaseAdapter getAdapter() {
        adapter = new StockRecordFAdapter(getContext());
        return adapter;
    }

    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideKeyboard(conditionHeaderView.getEditSearch());
                // An empty key shows a message and returns false, leaving the action unconsumed.
                // Otherwise the wait dialog shows, params takes key and the list reloads.
                if (TextUtils.isEmpty(key)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                } else {
                    loadAnima();
                    params = key;
                    presenter.requestDataRefresh();
                    return true;
                }
            }
        });
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                key = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            // Does nothing when the box is already empty. Setting the text to "" also fires the
            // watcher, which writes "" into key again.
            if (!TextUtils.isEmpty(key)) {
                loadAnima();
                key = "";
                conditionHeaderView.getEditSearch().setText("");
                presenter.requestDataRefresh();
            }
        });


    }

    @Override
    protected void initThings(View contentView, Bundle savedInstanceState) {
        super.initThings(contentView, savedInstanceState);
        initRefresh();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The flag is copied before the first load so that request uses it; without arguments
            // it stays as the presenter had it.
            presenter.flag = bundle.getString("flag");
        }
        presenter.requestDataRefresh();
    }

    @Override
    public Object getParams_2() {
        // Copying key first means the returned value is the box's current text, even if search was
        // never pressed.
        params = key;
        return params;
    }

    @Override
    public void onItemClick(int i, Object itemModel, View view) {
        EleOrderEntity entity = (EleOrderEntity) itemModel;
        // The cast requires an Activity context. Request code 3 marks this launch when its result
        // returns.
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockNewDetailsActivity.class,
                new BundleBuilder()
                        .put("order_id", entity.order_id)
                        .put("position", i)
                        .put("shareurl","1")
                        .getBundle(),3);
    }

    @Override
    public void deleteData() {

    }

    /**
     * Removes one row only when position is below the row count; with no adapter or context it
     * returns unchanged.
     */
    public void setData(int position) {
        if (adapter == null || getContext() == null) {
            return;
        }
        if (position < adapter.getData().size()) {
            adapter.remove(position);
        }
    }

    public void setDataRefresh() {
        if (presenter == null || getContext() == null) {
            return;
        }
        presenter.requestDataRefresh();
    }

    /**
     * Clears key and the box and sets the presenter's page to 1 before reloading, so a pull drops
     * any search.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        key = "";
        conditionHeaderView.getEditSearch().setText("");
        presenter.page =1;
        presenter.requestDataRefresh();
    }


    /**
     * Shows the please-wait dialog and dismisses it after a fixed 1000 ms on the calling thread's
     * Looper, whether or not the request has finished.
     */
    private void loadAnima(){
        DialogUtils.showPleaseWait(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 1000);

    }

    @Override
    public void searchSuccessful() {
        isDataSave = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter may be null if the hint comes before setup. Until searchSuccessful runs,
        // each time the page becomes visible it reloads.
        if (getUserVisibleHint()) {
            isVisible = true;
            if (!isDataSave && presenter != null) {
                presenter.requestDataRefresh();
            }
        } else {
            isVisible = false;
        }
    }
}
