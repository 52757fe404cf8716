/*
 * Shows one side of the user's certificate, front "1" or back "2", fetching each side's image URL
 * once from CertPresenter and caching it. loadingSide marks the side whose request is pending, so
 * toggling never sends a second request while one is out. showAuthUrl files each answer under that
 * side. Both arrow images call toggleSide.
 */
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

    /**
     * Cached image URLs for each side; empty means that side has not been loaded yet.
     */
    String frontImageUrl = "";
    String backImageUrl = "";
    String currentSide = "1";
    String loadingSide = null;

    public CertPresenter newPresenter() {
        return new CertPresenter();
    }

    @Override
    public void showAuthUrl(String url) {
        // An answer belongs to the side that was requested. Example: the front request is pending
        // and the user toggles to the back, which sends nothing. When the front URL arrives it is
        // stored, and because the back is still empty, the back is requested then.
        String side = loadingSide != null ? loadingSide : currentSide;
        loadingSide = null;
        if (side.equals("1")) {
            frontImageUrl = url;
        } else {
            backImageUrl = url;
        }
        String shownUrl = currentSide.equals("1") ? frontImageUrl : backImageUrl;
        // An answer for a side that is not on screen is only stored; the image changes only when
        // the answer matches currentSide.
        if (side.equals(currentSide)) {
            ImageLoader.loadImage(getContext(), shownUrl, ivShu);
        } else if (TextUtils.isEmpty(shownUrl)) {
            requestCert(currentSide);
        }
    }

    private void requestCert(String side) {
        loadingSide = side;
        ((CertPresenter) presenter).loadCert(side);
    }

    // a refused or failed request ends in a toast: the side may be asked for again
    @Override
    public void toast(String msg) {
        loadingSide = null;
        AuthUrlView.super.toast(msg);
    }

    @Override
    public void toast(int resId) {
        loadingSide = null;
        AuthUrlView.super.toast(resId);
    }

    /**
     * Flips currentSide and shows that side's cached URL, or requests it when the cache is empty
     * and no request is pending.
     */
    public void toggleSide() {
        if (currentSide.equals("1")) {
            currentSide = "2";
            if (TextUtils.isEmpty(backImageUrl)) {
                if (loadingSide == null) requestCert(currentSide);
            } else {
                ImageLoader.loadImage(getContext(), backImageUrl, ivShu);
            }
        } else {
            currentSide = "1";
            if (TextUtils.isEmpty(frontImageUrl)) {
                if (loadingSide == null) requestCert(currentSide);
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
        // The front side is requested when the screen starts.
        requestCert(currentSide);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_certificateofauthority;
    }

    /**
     * Both arrows flip the side, since there are only two sides.
     */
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
