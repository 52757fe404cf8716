/*
 * Shows a coupon list driven by CouponPresenter. The presenter is also handed to ECounponAdapter,
 * so rows can reach it. initThings starts the first refresh. The title bar's right-hand text opens
 * ArticleDetailActivity with a fixed article id and type "1". The request parameters are always
 * the empty string held in params.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.ECounponAdapter;
import com.vallavel.lida.ui.mvp.presenter.CouponPresenter;
import com.vallavel.lida.ui.mvp.view.ListEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class ECounponActivity extends BaseRecyclerActivity implements ListEmptyView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Never reassigned in this class, so getRequestParams always returns "".
     */
    private String params = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ecounpon;
    }

    public BaseAdapter createAdapter() {
        // Casts presenter, so this relies on presenter already holding a CouponPresenter whenever
        // getAdapter is called.
        return new ECounponAdapter(getContext(), (CouponPresenter) presenter);
    }

    public CouponPresenter newPresenter() {
        return new CouponPresenter();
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
        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((CouponPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        // The right-hand title text opens a fixed article, id "26222", with type "1".
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", "26222").put("type", "1").getBundle());
            }
        });
    }

    /**
     * Item taps are ignored on this screen.
     */
    @Override
    public void onItemClick(int position, Object data, View view) {

    }
}
