/*
 * Shows a searchable, pull-to-refresh order list whose rows open StockNewDetailsActivity for a
 * result. A header view supplies a search box and a cancel control. Typing only updates key. The
 * keyboard action copies key into params and reloads, while cancel or a pull clears the box and
 * reloads. getParams_2 hands out the current key. setData and setDataRefresh let other code drop
 * one row or reload the list. Reloads on becoming visible stop once searchSuccessful has been
 * called.
 */
package com.vallavel.lida.ui.stockfactory.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.view.DeleteSearchView;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.stockfactory.activity.StockNewDetailsActivity;
import com.vallavel.lida.ui.stockfactory.adapter.StockRecordFAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockReCordCancelPresenter;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;

public class StockReCordCancelFragment extends BaseRecyclerFragment<StockReCordCancelPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, DeleteSearchView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    private String params = new String();
    /**
     * Holds the instance made by the most recent newInstance call.
     */
    public static StockReCordCancelFragment fragment;
    /**
     * Mirrors the search box on every text change; the list is not filtered by it until search,
     * cancel or refresh runs.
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

    public static StockReCordCancelFragment newInstance() {
        fragment = new StockReCordCancelFragment();
        return fragment;
    }


    @Override
    public StockReCordCancelPresenter createPresenter() {
        return new StockReCordCancelPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_re_cord_cancel_fragment;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new StockRecordFAdapter(getContext());
    }

    /**
     * Registers the three search-header callbacks; conditionHeaderView must already be bound when
     * this runs.
     */
    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideKeyboard(conditionHeaderView.getEditSearch());
            // An empty key shows a message and returns false, leaving the action unconsumed. A
            // non-empty key shows the wait dialog, stores key in params and calls
            // requestFirstRefresh.
            if (TextUtils.isEmpty(key)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            } else {
                loadAnima();
                params = key;
                presenter.requestFirstRefresh();
                return true;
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
            // With an empty key there is nothing to clear, so the click does nothing. Clearing the
            // text also fires the watcher, which sets key to "" again.
            if (!TextUtils.isEmpty(key)) {
                loadAnima();
                key = "";
                conditionHeaderView.getEditSearch().setText("");
                presenter.requestFirstRefresh();
            }
        });

    }

    @Override
    protected void initThings(View contentView, Bundle savedInstanceState) {
        super.initThings(contentView, savedInstanceState);
        initRefresh();
        Bundle bundle = getArguments();
        if (bundle != null) {
            presenter.flag = bundle.getString("flag");
        }
        presenter.requestFirstRefresh();
    }

    @Override
    public Object getParams_2() {
        // Copying key first means the returned value is whatever is in the box now, even if the
        // search action was never pressed.
        params = key;
        return params;
    }

    @Override
    public void onItemClick(int i, Object itemModel, View view) {
        EleOrderEntity entity = (EleOrderEntity) itemModel;
        // The cast requires the fragment to be attached to an Activity context. Request code 5
        // identifies this launch when its result returns.
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), StockNewDetailsActivity.class,
                new BundleBuilder()
                        .put("order_id", entity.order_id)
                        .put("position", i)
                        .getBundle(), 5);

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
        presenter.requestFirstRefresh();
    }

    /**
     * Resets the search so a pull shows the unfiltered list: key and the box are cleared, and the
     * presenter's page is set to 1 before the request.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        key = "";
        conditionHeaderView.getEditSearch().setText("");
        presenter.page =1;
        presenter.requestFirstRefresh();
    }

    /**
     * Shows the please-wait dialog for a fixed 1000 ms through a Handler on the calling thread's
     * Looper. It closes on that timer, not when the request finishes.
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
        // The presenter may still be null if the hint comes before setup. Until searchSuccessful
        // runs, each time the page becomes visible it reloads.
        if (getUserVisibleHint()) {
            isVisible = true;
            if (!isDataSave && presenter != null) {
                presenter.requestFirstRefresh();
            }
        } else {
            isVisible = false;
        }
    }

}
