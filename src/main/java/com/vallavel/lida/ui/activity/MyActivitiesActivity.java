/*
 * Lists the user's activity entries through InviteListPresenter and MyActivitiesAdapter, loading
 * data after base setup. The title bar's right image is hidden and its left image closes the
 * screen. A row click branches on the item's status: "0" asks the presenter to delete the unpaid
 * invite by cid, and any other status opens ActivityDetailsActivity with the item's id.
 * getRequestParams returns null.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MyActivitiesAdapter;
import com.vallavel.lida.ui.mvp.presenter.InviteListPresenter;
import com.vallavel.lida.ui.mvp.view.HelpCenterView;
import com.vallavel.lida.ui.mvp.model.MyInviteBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class MyActivitiesActivity extends BaseRecyclerActivity implements HelpCenterView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_activities;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Hides the right icon of the title bar.
        titleBar.getImgRight().setVisibility(View.GONE);
        ((InviteListPresenter) presenter).getData();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        MyInviteBean action = (MyInviteBean) o;
        // status must be non-null or equals throws. Example: status "0" leads to
        // deleteNoPayInvite(cid); "1" opens the details screen.
        if (action.status.equals("0")) {
            ((InviteListPresenter) presenter).deleteNoPayInvite(action.cid);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", action.id);
            // The screen is opened with a bundle carrying the item's id under "id".
            ActivityNavigator.startActivityWithBundle(getContext(), ActivityDetailsActivity.class,
                    new BundleBuilder().put("id", action.id).getBundle());
        }

    }


    public BaseAdapter createAdapter() {
        return new MyActivitiesAdapter(getContext());
    }

    public InviteListPresenter newPresenter() {
        return new InviteListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return null;
    }

    @Override
    public void initListeners() {
        // The back icon closes the screen without setting a result.
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

}
