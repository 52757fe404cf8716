package com.vallavel.lida.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.tellelia.common.mvp.BasePresenter;

/**
 * The first screen. initThings (call super first) fades the logo (getLogoView) in. After a short
 * stay, jumpToNext opens getNextClass (the guide, on the first run) and loadData opens
 * getHomeClass (the main screen); either closes the splash, and only the first of them counts.
 */
public abstract class BaseSplashActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * How long the splash stays before it moves on, in milliseconds.
     */
    protected static final long SPLASH_DELAY = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean leaving;

    protected abstract ImageView getLogoView();

    protected abstract Class getHomeClass();

    protected abstract Class getNextClass();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ImageView logo = getLogoView();
        if (logo != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(SPLASH_DELAY / 2);
            logo.startAnimation(fadeIn);
        }
    }

    /**
     * Opens getNextClass after the splash delay.
     */
    protected void jumpToNext() {
        leaveTo(getNextClass());
    }

    /**
     * Opens getHomeClass after the splash delay.
     */
    protected void loadData() {
        leaveTo(getHomeClass());
    }

    private void leaveTo(final Class target) {
        if (leaving || target == null) return;
        leaving = true;
        handler.postDelayed(() -> {
            if (isFinishing()) return;
            startActivity(new Intent(this, target));
            finish();
        }, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
