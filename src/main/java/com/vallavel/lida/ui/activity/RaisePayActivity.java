/*
 * Payment screen with a title bar and two image buttons. When it starts, it reads the "id" extra
 * from the launching intent into payId. Its presenter is a RaisePayPresenter, created through
 * createPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.RaisePayPresenter;
import com.vallavel.lida.ui.mvp.view.BareJView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class RaisePayActivity extends BaseActivity implements BareJView {

    public RaisePayPresenter newPresenter() {
        return new RaisePayPresenter();
    }

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.btn_alipay)
    ImageButton btnAlipay;
    @BindView(R.id.btn_wx)
    ImageButton btnWx;
    /**
     * Holds the "id" extra from the launching intent; it stays null if the intent has no extras.
     */
    private String payId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_pay;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the read is skipped in that
        // case.
        if (bundle!=null){
            payId=bundle.getString("id");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }
}
