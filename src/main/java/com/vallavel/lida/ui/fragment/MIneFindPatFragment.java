/*
 * Lists FindRecommended entries in a two-column staggered grid, loaded by a DynamicDeletePresenter
 * that uses the value SpUtils keeps under "user_id" as its request parameter. Deleting is split
 * across two calls that share the position field. First, buttonTwoBalck records the dialog's row
 * and, for type "3", asks the presenter to delete. Then showRetry, the RetryView callback, removes
 * that row. A 2077 RxBus event with text "3" removes a row by the event's own index.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FindPatDetialsActivity;
import com.vallavel.lida.ui.adapter.MIneFindPatAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.mvp.presenter.DynamicDeletePresenter;
import com.vallavel.lida.ui.mvp.view.RetryView;
import com.vallavel.lida.ui.view.ItemSpacingDecoration;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MIneFindPatFragment extends BaseRecyclerFragment<DynamicDeletePresenter> implements SwipeRefreshLayout.OnRefreshListener, RetryView, DialogButtonTwoBack {


    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private static MIneFindPatFragment instance;


    /*适配器*/
    MIneFindPatAdapter adapter;
    /**
     * Passed to the adapter as its DialogButtonTwoBack.
     */
    private DialogButtonTwoBack dialogCallback = this;

    /**
     * Checks the bound view for null, then sends pull-to-refresh to this fragment as the listener.
     */
    private void setupRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark
                    , R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mine_find_pat;
    }


    @Override
    public void initListeners() {

    }

    public DynamicDeletePresenter newPresenter() {
        return new DynamicDeletePresenter();
    }

    @Override
    public DynamicDeletePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call adds a spacing decoration to the list, sized by ScreenUtils2.dp2px from 1.0f. It
     * also replaces the adapter field, which is the list the delete and event paths remove rows
     * from.
     */
    public BaseAdapter createAdapter() {
        iRecyclerView.addItemDecoration(new ItemSpacingDecoration(ScreenUtils2.dp2px(getContext(), 1.0f)));
        adapter = new MIneFindPatAdapter(getContext(), dialogCallback);
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }


    /*适配器回调确定删除*/
    @Override
    public void buttonTwoBalck(DialogModelEntity dynam_id) {
        Log.e("----55555555---", "parameter: aaaaaaaaaaa");
        // Null does nothing. The row is recorded before the type test, so a dialog of another type
        // still overwrites position without sending a delete.
        if (dynam_id != null) {
            String id = dynam_id.dynam_id;
            position = dynam_id.position;
            if (dynam_id.type.equals("3")) {
                presenter.deleteDynam(id);
            }
        }
    }


    /*删除成功的回调，移除对应的条目*/
    @Override
    public void showRetry() {
        // Only the upper bound is checked. With position 4, a 5-row list loses row 4, but a list
        // that has shrunk to 4 rows is left alone.
        if (adapter.getData().size() > position) {
            adapter.remove(position);
        }
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        setupRefresh();
        iRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        presenter.requestFirstRefresh();
        //收到2077事件且类型为"3"时，移除对应位置的条目
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2077) {
                String topic_id = eventMessage.text;
                // This local shadows the field, so an event removal never changes the row a
                // pending dialog delete will use.
                int position = eventMessage.position;
                // isEmpty keeps a null text away from equals. Text "2" is handled by
                // MineFindRecommendedFragment instead.
                if (!TextUtils.isEmpty(topic_id) && topic_id.equals("3")) {
                    if (adapter.getData().size() > position) {
                        adapter.remove(position);
                    }
                }
            }
        }, Throwable::printStackTrace));// add rx Bus

    }

    /*跳转到帖子详情*/
    @Override
    public void onItemClick(int position, Object data, View view) {
        FindRecommended o = (FindRecommended) data;

        // The detail screen gets the entry's dynam_id under "id" and the tapped index under
        // "position".
        ActivityNavigator.startActivityWithBundle(getContext(), FindPatDetialsActivity.class,
                new BundleBuilder().put("id", o.dynam_id)
                        .put("position", position)
                        .getBundle());

    }

    @Override
    public Object getRequestParams() {
        // Request parameter: the value SpUtils returns for "user_id".
        return SpUtils.get("user_id");
    }

    /*删除要的用到的*/
    int position;
}
