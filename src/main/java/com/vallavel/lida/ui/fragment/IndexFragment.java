/*
 * Fills the home tab's header from the presenter's ad list. initThings finds the views and asks
 * for the list at once, and every pull asks again. The presenter answers through showAdListNew,
 * which hands each part that is present to IndexHeadView and may open the pop-up ad.
 * showUpdateChecking drives the pull spinner; the other update callbacks do nothing here.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.model.Update;
import com.vallavel.lida.ui.mvp.presenter.MainPresenter;
import com.vallavel.lida.ui.mvp.view.UpdateView;
import com.vallavel.lida.ui.widget.dialog.PlayScreenDialog;
import com.vallavel.lida.ui.widget.header.IndexHeadView;
import com.vallavel.lida.ui.widget.ormliteentity.UserUp;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.db.DbHelper;

import java.util.List;

/**
 * The home tab (tab 0 of MainMenu): IndexHeadView's banner, module grid, notices, centre items and
 * chosen columns, filled from Index/ad_list_new through MainPresenter. Pulling down loads them
 * again; the banner plays only while the tab is shown.
 */
public class IndexFragment extends BaseFragment<MainPresenter> implements UpdateView, SwipeRefreshLayout.OnRefreshListener {
    private static IndexFragment instance;

    SwipeRefreshLayout refreshLayout;
    IndexHeadView indexHead;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static IndexFragment getInstance() {
        // A new fragment is built when none is held or the held one is already added to a host, so
        // two calls before it is attached return the same object, and a call after that returns a
        // fresh one.
        if (null == instance || instance.isAdded()) instance = new IndexFragment();
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        indexHead = view.findViewById(R.id.index_head);
        refreshLayout.setOnRefreshListener(this);
        // The views must be found before this request, because showAdListNew writes into
        // indexHead.
        presenter.loadAdList();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onRefresh() {
        // Each pull reloads the whole ad list; the spinner is turned off only through
        // showUpdateChecking.
        presenter.loadAdList();
    }

    @Override
    protected void onFragmentResume(boolean isVisibleToUser, boolean isViewCreated) {
        // The banner runs only while the tab is visible, so it does not keep scrolling on a hidden
        // tab.
        if (isVisibleToUser) {
            indexHead.startScroll();
        } else {
            indexHead.stopScroll();
        }
    }

    @Override
    public void showAdListNew(AdListDataEntityNew data, boolean isForce) {
        // Each part is skipped when it is null, so that part of the header keeps what it showed
        // before; for example, a reply without ad_86 leaves the old centre items in place.
        if (data == null) return;
        if (data.ad_1 != null && data.ad_1.ad_content != null) {
            indexHead.setAdsNews(data.ad_1.ad_content, data.ad_1.ad_state);
        }
        if (data.ad_85 != null) {
            indexHead.setModuleData(data.ad_85);
        }
        if (data.ad_86 != null && data.ad_86.ad_content != null) {
            indexHead.setCenterData(data.ad_86);
        }
        if (data.toutiao != null) {
            indexHead.setIndexViewMsg(data.toutiao);
        }
        // new_column_list is passed as it is, even when null.
        indexHead.setSelectyedColumn(data.new_column_list);
        showScreenAd(data.ad_72);
    }

    /**
     * The pop-up ad is shown once for each user: PlayScreenDialog keeps a UserUp row when it shows.
     */
    private void showScreenAd(AdListDataEntityNew.Ad72Bean ad) {
        // The dialog needs content and an ad_state of "1"; an ad_state of "0" or an empty content
        // list shows nothing.
        if (ad == null || ad.ad_content == null || ad.ad_content.isEmpty() || !"1".equals(ad.ad_state)) return;
        List<UserUp> shown = DbHelper.query(UserUp.class, "user_id", new String[]{SpUtils.getString("user_id")});
        // A null query result counts the same as no row, so the dialog is shown.
        if (shown == null || shown.isEmpty()) {
            new PlayScreenDialog(getContext(), ad).show();
        }
    }

    @Override
    public void showUpdateChecking(boolean checking) {
        refreshLayout.setRefreshing(checking);
    }

    @Override
    public void showUpdate(Update update) {
    }

    @Override
    public void showUpdateProgress(String loading, boolean isChange, int progress) {
    }

    @Override
    public void showUpdateFailure(String huawei_info, String message) {
    }
}
