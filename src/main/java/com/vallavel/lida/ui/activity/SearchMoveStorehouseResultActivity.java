/*
 * Lists storehouse-move search results for a key taken from the intent. The activity sets itself
 * as the two-button dialog callback through CallBackData and also passes itself and the presenter
 * to the adapter. When a dialog result arrives, buttonTwoBalck forwards the row position, id and
 * typed text to the presenter's requestCancel. Separately, an RxBus event with code 2051 carrying
 * a row position sets that row's state to "6" with a fixed message and redraws only that row.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.SearchMoveStorehouseResultAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.SearchMoveStorehouseResult;
import com.vallavel.lida.ui.mvp.presenter.SearchStorehouseResultPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerKyView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

import rx.functions.Action1;

public class SearchMoveStorehouseResultActivity extends BaseRecyclerActivity implements MarkerKyView, DialogButtonTwoBack {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String key = new String();

    /**
     * The same object as this, typed as the callback interface and handed to the adapter.
     */
    private DialogButtonTwoBack dialogCallback = this;

    /**
     * Assigned in newPresenter; createAdapter passes it to the adapter, so an adapter built before
     * createPresenter would get null.
     */
    private SearchStorehouseResultPresenter storehousePresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_move_storehouse_result;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        //全局监听
        CallBackData.setDialogButtonTwoBack(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // An extras bundle without "key" sets key to null, replacing the empty default.
            key = bundle.getString("key");
        }
        ((SearchStorehouseResultPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);

        // The subscription goes to addRxBus. The event data must be an Integer row position within
        // the adapter's list, or the cast or get throws.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).doOnNext((Action1<EventMessage>) eventMessage -> {
            if (eventMessage.code == 2051) {
                int pos = (Integer) eventMessage.data;
                SearchMoveStorehouseResult result = (SearchMoveStorehouseResult) adapter.getData().get(pos);
                // The row object is changed in place and only its position is redrawn.
                result.state = "6";
                result.state_msg = "撤销中";
                adapter.notiItemChanged(pos);
            }
        }).subscribe());
    }

    @Override
    public void initListeners() {

    }

    public BaseAdapter createAdapter() {
        SearchMoveStorehouseResultAdapter adapter = new SearchMoveStorehouseResultAdapter(getContext(), storehousePresenter, dialogCallback);
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
    }

    public SearchStorehouseResultPresenter newPresenter() {
        storehousePresenter = new SearchStorehouseResultPresenter();
        return storehousePresenter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public Object getParamsObject() {
        return key;
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        // A null entity is ignored; otherwise position, dynam_id and edContent are passed to
        // requestCancel in that order.
        if (null != dialogModelEntity) {
            String imId = dialogModelEntity.dynam_id;
            String msg = dialogModelEntity.edContent;
            int pos = dialogModelEntity.position;
            ((SearchStorehouseResultPresenter) presenter).requestCancel(pos, imId, msg);
        }
    }
}
