/*
 * Shows a list loaded by SearchThreePresenter in an IRecyclerView. layLoad serves as a loading
 * bar, and hideLinear is shown through the StepView callbacks. Loading starts from initThings when
 * listType is "2", from an RxBus event of type 2003, or from reload. The adapter gets this
 * fragment as its DialogButtonTwoBack, so a dialog choice reaches the presenter through
 * buttonTwoBalck.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.adapter.SearchThreeAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.SearchThreePresenter;
import com.vallavel.lida.ui.mvp.view.StepView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MyQuestionContent;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 提问
 */

public class SearchThreeFragment extends BaseRecyclerFragment implements StepView, DialogButtonTwoBack {

    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    public int position = -1;
    /**
     * Shared by every newInstance call, so one fragment object is handed out again and again.
     */
    private static SearchThreeFragment instance;
    private DialogButtonTwoBack callback;
    public static String listType;
    boolean firstLoad = true;

    /**
     * listType is static and is overwritten on every call, even when the cached instance is
     * returned. For example, newInstance("2") and then newInstance("1") return the same object,
     * now with listType "1".
     */
    public static SearchThreeFragment newInstance(String listPage) {
        listType = listPage;
        if (instance == null) {
            instance = new SearchThreeFragment();
        }
        return instance;
    }

    /**
     * iRecyclerView is non-null only after binding, so calling this before the view exists does
     * nothing. Otherwise it shows the loader, jumps to the top and asks the presenter for the
     * first page again.
     */
    public void reload() {
        if (iRecyclerView != null) {
            layLoad.setVisibility(View.VISIBLE);
            iRecyclerView.scrollToPosition(0);
            ((SearchThreePresenter) presenter).requestFirstRefresh();
        }
    }

    public SearchThreeFragment() {
        // Stored so newAdapter can pass this fragment to the adapter as its dialog callback.
        callback = this;
    }

    public SearchThreePresenter newPresenter() {
        return new SearchThreePresenter();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        // A null entity is ignored; otherwise only its dynam_id goes to the presenter.
        if (entity != null) {
            ((SearchThreePresenter) presenter).handleDialogAction(entity.dynam_id);
        }
    }

    /**
     * Builds a fresh adapter on each call, and getAdapter relies on that.
     */
    public BaseAdapter newAdapter() {
        return new SearchThreeAdapter(getContext(), callback);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        // Pull-to-refresh is turned off; refreshing happens only through the calls in this class.
        refreshLayout.setEnabled(false);
        // Registers this fragment as the process-wide DialogButtonTwoBack in CallBackData.
        CallBackData.setDialogButtonTwoBack(this);
        // The subscription is handed to addRxBus. Any error in the stream is only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2003) {
                ((SearchThreePresenter) presenter).requestFirstRefresh();
            }
        }, Throwable::printStackTrace));
        // TextUtils.isEmpty also covers a null listType before equals is called.
        if (!TextUtils.isEmpty(listType) && listType.equals("2")) {
            layLoad.setVisibility(View.VISIBLE);
            ((SearchThreePresenter) presenter).requestFirstRefresh();
        }
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        // No request parameters: the presenter is always given an empty string.
        return "";
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_search_three;
    }

    @Override
    public void onStepStart() {
        hideLinear.setVisibility(View.VISIBLE);
        // Hides the loader while hideLinear is shown; onStepEnd hides both.
        layLoad.setVisibility(View.GONE);
    }

    @Override
    public void onStepEnd() {
        hideLinear.setVisibility(View.GONE);
        layLoad.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position, Object value, View view) {
        // Assumes every list item is a MyQuestionContent. Its web_url is passed to WebviewActivity
        // as "from", with the fixed title "http" and type "1".
        MyQuestionContent entity = (MyQuestionContent) value;
ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().
        put("from", entity.web_url).put("title", "http").put("type", "1").getBundle());
    }
}
