/*
 * Binds one body container and reads a "type" argument at init; when the type is "1" it returns
 * early, and no other value leads to further work here.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.FlowPresenter;
import com.vallavel.lida.ui.mvp.view.ShareEmptyView;

public class FlowFragment extends BaseFragment<FlowPresenter> implements ShareEmptyView {

    private static FlowFragment instance;
    @BindView(R.id.lay_body)
    FrameLayout layBody;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_flow;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments the method ends without reading any type.
        if (bundle != null) {
            String type = bundle.getString("type");
            if (type.equals("1")) {
                return;
            }
            type.equals("2");
        }
    }


    @Override
    public FlowPresenter createPresenter() {
        return new FlowPresenter();
    }
}
