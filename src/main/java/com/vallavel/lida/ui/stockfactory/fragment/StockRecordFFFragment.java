/*
 * Shows a searchable, pull-to-refresh order list whose adapter also receives an image-upload
 * presenter, and keeps the list in step through bus events. getAdapter builds one
 * ImageUploadPresenter the first time it runs and passes it, together with this fragment's
 * presenter, to a new StockRecordFAdapter. That adapter is kept in the adapter field, where the
 * event handler, setSuess and deleteData work on it. Typing updates key, which getParams_2 returns
 * directly. The keyboard action, cancel and pull-to-refresh reload the list, and bus events either
 * reload it or remove one row by index.
 */
package com.vallavel.lida.ui.stockfactory.fragment;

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
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.SearchSetView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.mvp.model.UploadImage;
import com.vallavel.lida.ui.stockfactory.activity.StockNewDetailsActivity;
import com.vallavel.lida.ui.stockfactory.adapter.StockRecordFAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockRecordFFPresenter;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.utils.RES;

import java.util.ArrayList;

public class StockRecordFFFragment extends BaseRecyclerFragment<StockRecordFFPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, SearchSetView,ProgressView4 {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    private String params = new String();
    public static StockRecordFFFragment fragment;
    /**
     * Set in each getAdapter call and exposed by getFFFAdapter; the row removals below act on this
     * instance.
     */
    StockRecordFAdapter adapter;


    String key = "";
    protected boolean isVisible = false;
    protected boolean isDataSave = false;
    /**
     * Created lazily in getAdapter and registered once through addInteract.
     */
    private ImageUploadPresenter iUploadInteract;

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public static StockRecordFFFragment newInstance() {
        fragment = new StockRecordFFFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }


    @Override
    public StockRecordFFPresenter createPresenter() {
        return new StockRecordFFPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_record_ff;
    }

    @Override
    public BaseAdapter getAdapter() {
        // The null check makes repeated getAdapter calls share one upload presenter and register
        // it only once, while each call still builds a new adapter and replaces the field.
        if (iUploadInteract == null) {
            iUploadInteract = new ImageUploadPresenter();
            iUploadInteract.attachView(StockRecordFFFragment.this);
            addInteract(iUploadInteract);
        }
        adapter = new StockRecordFAdapter(getContext(), iUploadInteract, presenter);
        return adapter;
    }

    public StockRecordFAdapter getFFFAdapter() {
        return adapter;
    }

    public void arrUploaded(RES<ArrayList<UploadImage>> res) {

    }

    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideKeyboard(conditionHeaderView.getEditSearch());
                // An empty key shows a message and leaves the action unconsumed; otherwise params
                // takes key and requestFirstRefresh runs.
                if (TextUtils.isEmpty(key)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                } else {
                    loadAnima();
                    params = key;
                    presenter.requestFirstRefresh();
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
        // This clears and reloads even when the box is already empty.
        conditionHeaderView.getCanceltv().setOnClickListener((v) -> {
            loadAnima();
            key = "";
            conditionHeaderView.getEditSearch().setText("");
            presenter.requestFirstRefresh();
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
        // Code 70 reloads through requestFirstRefresh, codes 2040 and 2061 reload through
        // requestDataRefresh, and 2059 removes the row whose index is carried as an Integer in
        // data. An index at or past the row count is ignored, so 5 with 5 rows changes nothing.
        // Other codes are dropped, and an error is printed and ends the subscription.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.code == 70) {
                        presenter.requestFirstRefresh();
                    } else if (eventMessage.code == 2059) {
                        int position = (Integer) eventMessage.data;
                        if (position >= adapter.getData().size()) {
                            return;
                        }
                        adapter.remove(position);
                    } else if (eventMessage.code == 2040 || eventMessage.code == 2061) {
                        presenter.requestDataRefresh();
                    }
                }, Throwable::printStackTrace));

    }

    @Override
    public Object getParams_2() {
        // Returns the live key rather than params, so the value follows the box even before the
        // search action.
        return key;
    }

    @Override
    public void onItemClick(int i, Object itemModel, View view) {
        EleOrderEntity entity = (EleOrderEntity) itemModel;

        // A plain start with no result expected; type "2" and shareurl "1" go along with the order
        // id and row index.
        ActivityNavigator.startActivityWithBundle(getContext(), StockNewDetailsActivity.class,
                new BundleBuilder()
                        .put("order_id", entity.order_id)
                        .put("position", i)
                        .put("type","2")
                        .put("shareurl","1")
                        .getBundle());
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
        presenter.requestFirstRefresh();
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
    public void setSuess(int position) {
        if (adapter.getDialog() != null) adapter.getDialog().dismiss();
        if (position < adapter.getData().size())
            adapter.remove(position);
    }

    /**
     * A keyword search with no result empties the list.
     */
    @Override
    public void deleteData() {
        if (adapter != null) adapter.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter may be null if the hint comes before setup. Once searchSuccessful has set
        // isDataSave, becoming visible no longer reloads.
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
