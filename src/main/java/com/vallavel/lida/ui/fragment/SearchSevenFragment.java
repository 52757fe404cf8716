/*
 * Lists FindFriends entries for a search screen and opens TaConditionActivity for a tapped user.
 * newInstance records a source type in a static field, and initThings reads it: only type "3"
 * makes initThings start a first-page load. initThings also subscribes to the shared RxBus. On
 * events of type 2019 it shows a progress dialog and asks the SearchSevenPresenter to act on the
 * user id carried in the event. The StepPairView callbacks onFirst and onSecond hide the loader
 * and either show or hide hideLinear.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.adapter.SearchSevenAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.FindFriends;
import com.vallavel.lida.ui.mvp.presenter.SearchSevenPresenter;
import com.vallavel.lida.ui.mvp.view.StepPairView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SearchSevenFragment extends BaseRecyclerFragment implements StepPairView {
    private static SearchSevenFragment instance;
    public static String sourceType;

    /**
     * sourceType is overwritten on every call, even when the shared instance already exists. The
     * value initThings sees is therefore the one from the most recent call made before it runs.
     */
    public static SearchSevenFragment newInstance(String type) {
        sourceType = type;
        if (instance == null) {
            instance = new SearchSevenFragment();
        }
        return instance;
    }

    public int selectedIndex = -1;

    boolean isFirstLoad = true;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;

    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;


    public void refreshFirstPage() {
        // iRecyclerView is null before binding and after unbind clears it, so the reload is
        // skipped then.
        if (iRecyclerView != null) {
            layLoad.setVisibility(View.VISIBLE);
            iRecyclerView.scrollToPosition(0);
            ((SearchSevenPresenter) presenter).requestFirstRefresh();
        }
    }

    public SearchSevenPresenter newPresenter() {
        return new SearchSevenPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_search_seven;
    }

    public BaseAdapter newAdapter() {
        return new SearchSevenAdapter(getContext());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public Object getParams() {
        return "";
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        refreshLayout.setEnabled(false);
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(event -> {
                    // Events of every other type are ignored. For 2019 the event content is taken
                    // as a user id, and requestAction is called with 1 and that id.
                    if (event.type == 2019) {
                        String uid = event.content;
                        DialogUtils.showProgress(getContext(), "请求中，请稍候...");
                        ((SearchSevenPresenter) presenter).requestAction(1, uid);
                    }
                }, throwable -> throwable.printStackTrace()));
        // isEmpty guards against a null sourceType, as when newInstance was never called. For
        // example, newInstance("3") makes this block show layLoad and request the first page,
        // while "1" or null skips it.
        if (!TextUtils.isEmpty(sourceType) && sourceType.equals("3")) {
            layLoad.setVisibility(View.VISIBLE);
            ((SearchSevenPresenter) presenter).requestFirstRefresh();
        }
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        FindFriends friends = (FindFriends) item;
        // The cast assumes list items are FindFriends. user_id is passed on under the key user_id.
        ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", friends.user_id).getBundle());
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onFirst() {
        hideLinear.setVisibility(View.VISIBLE);
        layLoad.setVisibility(View.GONE);
    }

    @Override
    public void onSecond() {
        hideLinear.setVisibility(View.GONE);
        layLoad.setVisibility(View.GONE);
    }
}
