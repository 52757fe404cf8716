/*
 * Shows the goods type screen from layout activity_dai_li_get_goods_type, with a title bar and two
 * bound image views, backed by a DaiLiGetGoodsTypePresenter; no listeners are set up here.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.DaiLiGetGoodsTypePresenter;
import com.vallavel.lida.ui.mvp.view.ListenerView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class DaiLiGetGoodsTypeActivity extends BaseActivity implements ListenerView{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.img_cloud)
    ImageView imgCloud;
    @BindView(R.id.img_security)
    ImageView imgSecurity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_get_goods_type;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Only the title bar is set up here.
        titleBar.setView(this);
    }

    public DaiLiGetGoodsTypePresenter newPresenter() {
        return new DaiLiGetGoodsTypePresenter();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Each call builds a new DaiLiGetGoodsTypePresenter through newPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only passed on to the base class; this screen handles no request codes
        // itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
