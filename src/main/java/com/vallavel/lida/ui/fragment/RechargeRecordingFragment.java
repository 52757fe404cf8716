/*
 * Shows amount records for one type. The type comes from the fragment's arguments under "type" and
 * is stored in params. It becomes the first of four request values returned by getParamArray; the
 * other three are empty. Setup reads the argument before requesting the first page so that request
 * uses it.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.RechargeRecordingAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.AmountRecordPresenter;
import com.vallavel.lida.ui.mvp.view.RefreshOnlyView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

public class RechargeRecordingFragment extends BaseRecyclerFragment<AmountRecordPresenter> implements RefreshOnlyView {

    private static RechargeRecordingFragment instance;

    public BaseAdapter newAdapter() {
        return new RechargeRecordingAdapter(getContext());
    }

    public AmountRecordPresenter newPresenter() {
        return new AmountRecordPresenter();
    }

    @Override
    public AmountRecordPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    private String params = new String();

    /**
     * Example: argument type "2" gives {"2", "", "", ""}. Without arguments params stays empty,
     * giving four empty strings. If the bundle lacks the key, getString returns null and the first
     * value is null.
     */
    @Override
    public Object getParamArray() {
        return new String[]{params, "", "", ""};
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_recharge_recording;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        // Reads the arguments after base setup but before the first request, so that request sees
        // the type.
        Bundle bundle=getArguments();
        if(bundle!=null){
            String type=bundle.getString("type");
            this.params=type;
        }
        presenter.requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object itemData, View v) {

    }

    @Override
    public void onRefreshDone() {

    }
}
