package com.vallavel.lida.ui.activity;

import android.os.Bundle;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.common.CrashLog;
import com.vallavel.lida.ui.mvp.presenter2.CrashAndLocationPresenter;
import com.vallavel.lida.ui.widget.common.MainMenu;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.LanguageManager;

/**
 * The main screen: MainMenu's four tabs (0 home, 1 hot, 2 dynamic, 3 mine) swap their fragments in
 * R.id.container. Other screens reach the running instance through {@link #instance} to change the
 * tab. On start the crashes stored by App are sent to the server.
 */
public class MainActivity extends BaseActivity<CrashAndLocationPresenter> implements com.tellelia.common.mvp.BaseActivity {
    /**
     * Request codes of the screens opened for a result from the tabs' headers.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int REQUEST_PERSONS_CONDITION = 1002;

    public static MainActivity instance;

    /**
     * 0 while the mine tab is scrolled to its top.
     */
    public static int mineScrollState;

    /**
     * Set while a share started from a dialog of the tabs is in progress.
     */
    public boolean shareFlag;

    private MainMenu mainMenu;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CrashAndLocationPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        instance = this;
        LanguageManager.init(this);
        mainMenu = findViewById(R.id.main_menu);
        mainMenu.enterHomeFragment();
        CrashLog.uploadCrashes(presenter);
    }

    @Override
    public void initListeners() {
    }

    /**
     * Called by MainMenu before it shows the home or the mine tab.
     */
    public void resetTabs() {
        mineScrollState = 0;
    }

    public void switchTab(int tab) {
        mainMenu.switchTab(tab);
    }

    public void setCurrentTab(int tab) {
        mainMenu.switchTab(tab);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
            mainMenu.clearData();
        }
        super.onDestroy();
    }
}
