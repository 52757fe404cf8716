/*
 * Shows cancelled orders that an EleOrderPendingPresenter fetches and
 * CloudReCordCancelFragmentAdapter draws, with a header search box that narrows them. searchText
 * follows the box as the user types. getParams copies it into searchParams on each call, so every
 * request carries the text currently in the box. The first load waits for visibility:
 * setUserVisibleHint or initThings, whichever finds the other already done, calls
 * requestFirstRefresh. Pull-to-refresh clears the search and sets the presenter's page to 1.
 * removeItem and reload let other code change the list, and tapping a row opens
 * PlantNewDetailsActivity for a result.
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
import com.vallavel.lida.ui.adapter.CloudReCordCancelFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.EleOrderPendingPresenter;
import com.vallavel.lida.ui.mvp.view.DeleteSearchView;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;

/**
 * 云平台-已取消
 *
 */

public class CloudReCordCancelFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, DeleteSearchView {
    private String searchParams = new String();
    /**
     * Starts as "" and is kept equal to the box text by the text watcher.
     */
    String searchText = "";
    String appliedSearch = "";
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;


    public static CloudReCordCancelFragment instance;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * userVisible holds the latest visibility hint. searched is set by searchSuccessful and never
     * cleared in this class; once it is set, becoming visible no longer triggers a load.
     */
    protected boolean userVisible = false;
    protected boolean searched = false;

    /**
     * Returns the same fragment object until that fragment is destroyed.
     */
    public static CloudReCordCancelFragment getInstance() {
        if (instance == null) {
            instance = new CloudReCordCancelFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the cached object clears the cache, so destroying another instance leaves
        // getInstance's object untouched.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_re_cord_cancel_fragment;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getParams() {
        // searchParams is overwritten on every call, so any value stored in it earlier is replaced
        // by the live text.
        searchParams = searchText;
        return searchParams;
    }

    @Override
    public void initListeners() {

        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before the empty check. With an empty box a message is
                // shown and false leaves the action unconsumed. Otherwise the wait dialog appears
                // and the list is requested with the current text.
                KeyboardUtils.hideSoftInput(conditionHeaderView.getEditSearch());
                //点击搜索的时候隐藏软键盘
                if (TextUtils.isEmpty(searchText)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                } else {
                    showTimedLoading();
                    searchParams = searchText;
                    ((EleOrderPendingPresenter) presenter).requestFirstRefresh();
                }
                return true;
            }
        });

        // searchText is updated on each change, including the one caused by setText("") in the
        // cancel handler and in onRefresh.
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
            // Ignored when the box is already empty. Otherwise the text is cleared and the list is
            // requested again.
            if (!TextUtils.isEmpty(searchText)) {

                showTimedLoading();
                searchText = "";
                conditionHeaderView.getEditSearch().setText("");

                ((EleOrderPendingPresenter) presenter).requestFirstRefresh();

            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefreshLayout();

        // Performs the load that setUserVisibleHint had to skip because presenter was still null
        // when it ran.
        if (userVisible) {

            ((EleOrderPendingPresenter) presenter).requestFirstRefresh();
        }

    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // The item must be an EleOrderEntity and getContext() must be an Activity, or a cast
        // throws. The 5 is the request code that comes back with the result to that activity's
        // onActivityResult.
        EleOrderEntity eleOrderEntity = (EleOrderEntity) o;
        ActivityNavigator.startActivityForResultWithBundle((Activity)getContext(), PlantNewDetailsActivity.class,
                new BundleBuilder().put("order_id", eleOrderEntity.order_id)
                        .put("position", position)
                        .getBundle(),5);
    }

    /**
     * Does nothing when the adapter is null or the fragment is detached. A position at or past the
     * row count is ignored; for example, 4 with 4 rows changes nothing.
     */
    public void removeItem(int position) {
        if (null == adapter || getContext() == null) {

        } else {

            if (position < adapter.getData().size()) {

                adapter.remove(position);
            }
        }
    }

    public void reload() {

        // Does nothing while presenter is null or the fragment is detached.
        if (presenter == null || getContext() == null) {

        } else {
            ((EleOrderPendingPresenter) presenter).requestFirstRefresh();
        }
    }

    public EleOrderPendingPresenter newPresenter() {
        return new EleOrderPendingPresenter();
    }


    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public BaseAdapter newAdapter() {
        return new CloudReCordCancelFragmentAdapter(getContext());
    }

    @Override
    public void deleteData() {

    }

    /**
     * The text and box are cleared before the page is set to 1, so the request that follows reads
     * an empty search through getParams.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        searchText = "";
        conditionHeaderView.getEditSearch().setText("");
        ((EleOrderPendingPresenter) presenter).page = 1;
        ((EleOrderPendingPresenter) presenter).requestFirstRefresh();

    }


    /**
     * Shows the wait dialog and dismisses it 1000 ms later on the calling thread's looper, however
     * long the request takes.
     */
    private void showTimedLoading() {
        DialogUtils.showPleaseWait(getContext());
        Handler handler = new Handler();
        handler.postDelayed(() -> DialogUtils.dismiss(), 1000);
    }

    @Override
    public void searchSuccessful() {
        searched = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {

            userVisible = true;


            // Once a search has succeeded, showing the page again keeps the current list instead
            // of reloading it.
            if (!searched && presenter != null) {

                ((EleOrderPendingPresenter) presenter).requestFirstRefresh();

            }


        } else {
            userVisible = false;
        }
    }
}
