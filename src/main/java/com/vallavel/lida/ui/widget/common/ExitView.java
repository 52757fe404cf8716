/*
 * A button that holds a logout presenter and a host activity set by callers, plus two helpers. The
 * static clearCookie removes WebView session cookies and all other cookies and swallows any
 * exception. setCloseSuspend stops the app-wide floating audio player, hides its floating window
 * and drops it. init is empty, so building the view runs only the button's own setup.
 */
package com.vallavel.lida.ui.widget.common;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.vallavel.lida.App;
import com.vallavel.lida.ui.mvp.presenter2.LogoutPresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;

public class ExitView extends AppCompatButton {

    private BaseActivity view;
    private LogoutPresenter iLogoutInter;
    /**
     * Field initializers run after the super constructor, so getContext already returns the
     * constructor's context here.
     */
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

    public ExitView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ExitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
    }



    public void setLogoutInter(LogoutPresenter iLogoutInter) {
        this.iLogoutInter = iLogoutInter;
    }

    public static void clearCookie(Context context) {
        try {
            // createInstance must run before CookieSyncManager.getInstance() below can be called.
            CookieSyncManager.createInstance(context);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {

        }
    }

    public void setCloseSuspend() {
        if (App.getInstance().enabled && App.getInstance().globalAudio != null) {
            // view is dereferenced here, so setView must be called before this whenever a player
            // exists.
            if (App.getInstance().globalAudio.audioplayer != null && view.getContext() != null) {
                FloatingGlobalHelper.hide();
                App.getInstance().globalAudio.audioplayer.stop();
                // Clearing globalAudio and enabled makes the outer check fail on later calls, so
                // the shutdown runs once per player.
                App.getInstance().globalAudio = null;
                App.getInstance().enabled = false;
            }
        }
    }



    public void setView(BaseActivity view) {
        this.view = view;
    }
}
