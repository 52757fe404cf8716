/*
 * Product search screen whose results fill a two-column grid driven by the base recycler activity.
 * Tapping tv_search stores the typed text in searchKeyword; empty text only shows a toast,
 * otherwise the presenter is asked for a first refresh, and getParams_2 returns the stored
 * keyword. Tapping a result opens GoodDetailsActivity with that item's goods_id.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ShoppingMallAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.ShoppingBean;
import com.vallavel.lida.ui.mvp.presenter.GoodsListPresenter;
import com.vallavel.lida.ui.mvp.view.ShopEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;

public class GoodSearchActivity extends BaseRecyclerActivity implements ShopEmptyView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    String searchKeyword;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_search;
    }

    public GoodsListPresenter newPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        iRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        tvSearch.setOnClickListener((v) -> {
            // The keyword is stored before the check, so empty text still overwrites searchKeyword
            // with "" even though no request is made.
            searchKeyword=edtSearch.getText().toString();
            if(TextUtils.isEmpty(searchKeyword)){
                toast("请输入搜索内容");
            }else{
                ((GoodsListPresenter) presenter).requestFirstRefresh();
            }
        });
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener((v) -> {
            finishActivity();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new ShoppingMallAdapter(getContext());
    }

    /**
     * Null until the first search tap, then the last text read from the field.
     */
    @Override
    public Object getParams_2() {
        return searchKeyword;
    }


    /**
     * Each tapped item must be a ShoppingBean; its goods_id is the value GoodDetailsActivity reads
     * in initThings.
     */
    @Override
    public void onItemClick(int position, Object t, View view) {
        ShoppingBean bean = (ShoppingBean) t;
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", bean.goods_id);
        startActivity(GoodDetailsActivity.class, bundle);
    }

}
