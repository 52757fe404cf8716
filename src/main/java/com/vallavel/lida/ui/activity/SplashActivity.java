/*
 * Startup screen that either hands off straight away or first shows a cached ad image. When
 * isFirstIn is not set, it calls jumpToNext. Otherwise, if ad_state is "1" and the matching cached
 * Adversing file exists, the image loads, message 2 shows it after 1 s, and message 1 calls
 * loadData 3 s after that. The skip text cancels both messages and calls loadData at once. Tapping
 * the ad cancels the automatic continue when android_url is set.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseSplashActivity;
import com.vallavel.lida.ui.mvp.presenter.ProfilePresenter2;
import com.vallavel.lida.ui.mvp.view.SplashView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;

import java.io.File;

public class SplashActivity extends BaseSplashActivity implements SplashView {
    private Unbinder unbinder;

    @BindView(R.id.img_adversing)
    ImageView imgAdversing;

    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.tv_t)
    TextView tvT;

    @BindView(R.id.img)
    ImageView _Img;

    /**
     * Set when the ad is tapped while android_url is non-empty.
     */
    boolean adClicked = false;

    @Override
    protected ImageView getLogoView() {
        // Gives the base class the logo image view, which the ad later replaces.
        return _Img;
    }

    @Override
    protected Class getHomeClass() {
        return MainActivity.class;
    }

    @Override
    protected void initButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void destroyButterKnife() {
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * what 1 continues with loadData and what 2 swaps the logo for the ad. Other codes are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadData();
                    break;
                case 2:
                    showAdvert();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected Class getNextClass() {
        return GuidActivity.class;
    }

    private void showAdvert() {
        // _Img becomes null once unbind has run, so a late message does nothing.
        if (_Img == null) {
            return;
        }
        _Img.setVisibility(View.GONE);
        imgAdversing.setVisibility(View.VISIBLE);
        tvT.setVisibility(View.VISIBLE);

        if (_Img != null) {
            _Img.setVisibility(View.GONE);
            imgAdversing.setVisibility(View.VISIBLE);
            tvT.setVisibility(View.VISIBLE);
        }

        // The ad stays up for 3 s, so loadData runs about 4 s after the ad was scheduled, unless
        // skip or an ad tap cancels it.
        splashHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The layout runs under the status bar, and the status bar uses the light style.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        SpUtils.getInstance();
        if (!SpUtils.getBoolean("isFirstIn")) {
            tvT.setVisibility(View.GONE);
            jumpToNext();
        } else {
            SpUtils.getInstance();
            final String adState = SpUtils.getString("ad_state");
            SpUtils.getInstance();
            String ad_img_path = SpUtils.getString("ad_img");
            final String ad_img = ad_img_path;
            String mImgPath = "";
            // The cached file's extension follows whether the stored ad_img value contains "jpg"
            // or "gif".
            if (ad_img.contains("jpg")) {
                mImgPath = this.getContext().getCacheDir().getAbsolutePath() + "/Adversing.jpg";
            } else if (ad_img.contains("gif")) {
                mImgPath = this.getContext().getCacheDir().getAbsolutePath() + "/Adversing.gif";
            }
            final String mPath = mImgPath;
            // The ad is shown only when the cached file exists and ad_state is exactly "1".
            if (fileExists(mPath) && !TextUtils.isEmpty(adState)&&"1".equals(adState)) {
                ImageLoader.loadImage(getContext(), mPath, imgAdversing);
                splashHandler.sendEmptyMessageDelayed(2, 1000);
            } else {
                tvT.setVisibility(View.GONE);
                // With no ad to show, the skip text is hidden and loading starts at once.
                loadData();
            }
        }

        //跳过按钮
        tvT.setOnClickListener(view -> {
            // Both pending messages are removed, so neither showAdvert nor a second loadData runs
            // after a skip.
            splashHandler.removeMessages(2);
            splashHandler.removeMessages(1);
            loadData();
        });

        //点击进入广告
        imgAdversing.setOnClickListener(view -> {
            // The tap is acted on only when android_url is non-empty. It then cancels the
            // automatic continue and records the click in SpUtils under imgAdversClick.
            if (!TextUtils.isEmpty(SpUtils.getString("android_url"))) {
                splashHandler.removeMessages(1);
                adClicked = true;
                SpUtils.put("imgAdversClick", true);
            }
        });

    }

    @Override
    public void initListeners() {
    }


    @Override
    public boolean getisUseAutoLayout() {
        return true;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending message stops showAdvert or loadData from running after the
        // screen is gone.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        finish();
        System.gc();
    }

    /**
     * Any exception while checking the path is reported as false.
     */
    public boolean fileExists(String strFile) {
        try {
            File f = new File(strFile);
            return (f.exists()) ? true : false;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ProfilePresenter2 newPresenter() {
        return new ProfilePresenter2();
    }

    @Override
    public void onErrorFail(int errorCode, View.OnClickListener listener) {

    }

    @Override
    public void onErrorFail(int errorCode, String data, View.OnClickListener listener) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the frame, with alpha 1.
        StatusBarUtil.setTranslucentForImageView(this, 1, frame);
    }
}
