package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.CertPresenter;
import com.vallavel.lida.ui.mvp.view.AuthUrlView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;

public class MyCertificateofauthorityActivity extends BaseActivity implements AuthUrlView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_shu)
    ImageView ivShu;

    String frontImageUrl = "";
    String backImageUrl = "";
    String currentSide = "1";

    public CertPresenter newPresenter() {
        return new CertPresenter();
    }

    @Override
    public void showAuthUrl(String url) {
        if (currentSide.equals("1")) {
            frontImageUrl = url;
            ImageLoader.loadImage(getContext(), frontImageUrl, ivShu);
        } else {
            backImageUrl = url;
            ImageLoader.loadImage(getContext(), backImageUrl, ivShu);
        }
    }

    public void toggleSide() {
        if (currentSide.equals("1")) {
            currentSide = "2";
            if (TextUtils.isEmpty(backImageUrl)) {
                ((CertPresenter) presenter).loadCert(currentSide);
            } else {
                ImageLoader.loadImage(getContext(), backImageUrl, ivShu);
            }
        } else {
            currentSide = "1";
            if (TextUtils.isEmpty(frontImageUrl)) {
                ((CertPresenter) presenter).loadCert(currentSide);
            } else {
                ImageLoader.loadImage(getContext(), frontImageUrl, ivShu);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener((View view) -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((CertPresenter) presenter).loadCert(currentSide);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_certificateofauthority;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                toggleSide();
                break;
            case R.id.iv_right:
                toggleSide();
                break;
        }
    }
}
