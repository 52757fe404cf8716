/*
 * Shows a screen with three choices: restart the app, wipe the app's data and then restart, or
 * close this screen. initThings fetches the ActivityManager that the wipe button needs. Each
 * restart launches SplashActivity in a fresh task and then finishes this activity.
 */
package com.vallavel.lida.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.PlaceholderPresenter2;
import com.vallavel.lida.ui.mvp.view.EmptyDataView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class CustomErrorActivity extends BaseActivity implements EmptyDataView {
    /**
     * Set in initThings and read only by the clear-and-restart button.
     */
    private ActivityManager activityManager;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.error_details)
    TextView errorDetails;
    @BindView(R.id.restart_button)
    Button restartButton;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.clear_restart_button)
    Button clearRestartButton;
    @BindView(R.id.close_button)
    Button closeButton;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }


    /**
     * API 19 is required by ActivityManager.clearApplicationUserData.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initListeners() {
        restartButton.setOnClickListener(v -> restart());
        // Empties the app's data (the session, settings and caches), then starts again.
        clearRestartButton.setOnClickListener(v -> {
            activityManager.clearApplicationUserData();
            restart();
        });
        closeButton.setOnClickListener(v -> finish());
    }

    // Starts the app again from its launch screen, in a new task.
    private void restart() {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK removes the activities of the existing task and only takes effect together
        // with NEW_TASK, so SplashActivity starts alone in the new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public PlaceholderPresenter2 newPresenter() {
        return new PlaceholderPresenter2();
    }

    /**
     * Returns the placeholder presenter, which the base class uses as this screen's presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_custom_error;
    }
}
