/*
 * Hosts a single web page inside the app and bridges its scripts to native features. initThings
 * binds the views and records the payment type. If the device is offline it shows a retry panel
 * and stops there. Otherwise it calls initWebView, which configures the WebView, installs the page
 * and browser clients, and loads the URL from the intent extras. It then registers the script
 * handlers, the event-bus subscription and the upload presenter. Each page navigation first passes
 * through applyUrlFlags, where query parameters switch header buttons and share-menu flags, and
 * then through interceptUrl, where some pages open native dialogs or close the screen. Script
 * callbacks are kept in fields and answered later by picker results, uploads, payment events or
 * share events.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ImageDownloadPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.view.WeChatPayView;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.widget.WebHeadView;
import com.vallavel.lida.ui.widget.WebviewErrorView;
import com.vallavel.lida.ui.widget.dialog.ShareImgDialog;
import com.vallavel.lida.ui.widget.dialog.ShareWebDialog;
import com.vallavel.lida.ui.widget.dialog.SingleCameraOrPhotoDialog;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.vallavel.lida.ui.widget.utils.InitWebInfoUtils;
import com.vallavel.lida.ui.widget.utils.WebInterUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionSettingsNavigator;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;
import com.utils.WebViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * 通用Web页面
 */
public class WebActivity extends BaseActivity implements View.OnClickListener, ProgressView4, WeChatPayView {
    /**
     * Overlay shown when the main frame fails to load. Its refresh button hides it and runs
     * initWebView again.
     */
    private WebviewErrorView errorView;
    /**
     * A "0" or "1" string handed to ShareWebDialog. applyUrlFlags takes it from the isShareN query
     * parameter and sets it to "1" when the parameter is absent.
     */
    String shareNeed;
    /**
     * Panel shown by showNetworkError when no network is available while the screen starts.
     */
    private LinearLayout noNetLayout;
    private LineView lineView;
    /**
     * Registered in initThings only after the network check passes, so it stays null on the
     * offline path. onDestroy unregisters it only when it is non-null.
     */
    NetworkChangeReceiver networkReceiver;
    /**
     * Stored by the goDynamic handler. It is answered by notifySelectResult when the posting
     * screen returns RESULT_OK under releaseRequestCode.
     */
    private WVJBWebView.WVJBResponseCallback dynamicCallback;
    WVJBWebView.WVJBResponseCallback msgCallback;
    /**
     * Stored by the openCamera handler. While it is non-null, picker results are uploaded and the
     * upload result string goes here instead of to the WebView file-chooser callbacks.
     */
    WVJBWebView.WVJBResponseCallback cameraCallback;
    /**
     * Stored by the openShare handler and answered with "1" when event code 14 arrives on the bus.
     */
    WVJBWebView.WVJBResponseCallback shareCallback;
    /**
     * Set by JsBridge.openPay and inserted without quotes into the openPayCallback script that
     * callPayCallback runs.
     */
    String payOrderId;
    /**
     * Stored by the openPay bridge handler. When it is set, payment events from the bus go to it
     * rather than to the page's openPayCallback function.
     */
    WVJBWebView.WVJBResponseCallback payCallback;


    /**
     * Supplies the presenter through createPresenter. The download, pay and order paths cast the
     * inherited presenter to this type, so the two must stay the same type.
     */
    public ImageDownloadPresenter newPresenter() {
        return new ImageDownloadPresenter();
    }

    /**
     * Set to null in onDestroy after it is destroyed. onKeyDown checks for null before using it.
     */
    private WVJBWebView webView;
    private ProgressBar progressBar;
    private TextView timeoutText;
    private String url = "";
    /**
     * navCount is raised once for each navigation that gets past the interception checks in
     * shouldOverrideUrlLoading. hasNavigated turns true on the first such navigation.
     */
    boolean hasNavigated = false;
    int navCount = 0;
    /**
     * Taken from the "type" extra. The values "2" and "3" make initWebView append the uid
     * parameter to the first URL it loads.
     */
    private String pageType = "";
    /**
     * Read from SpUtils under "user_id" in initThings and appended as the uid parameter.
     */
    private String userId = "";

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The four flags are "0" or "1" strings passed to ShareWebDialog. applyUrlFlags overwrites
     * refreshFlag, openFlag and copyFlag on every navigation. collegeFlag only ever moves to "1";
     * once set, the file chooser uses single selection.
     */
    private String refreshFlag = "0";
    private String openFlag = "0";
    private String copyFlag = "0";
    private String collegeFlag = "0";

    /**
     * On any broadcast that matches its filter, it clears the WebView cache and reloads the page.
     * An exception is swallowed, for example when webView is already null after onDestroy.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                webView.clearCache(true);
                webView.reload();
            } catch (Exception e) {

            }
            // For an ordered broadcast, this stops the broadcast from reaching receivers of lower
            // priority.
            this.abortBroadcast();
        }
    }


    /**
     * Runs on the main thread so that progress, title and navigation changes posted from WebView
     * callbacks and from the camera dialog touch views on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 273 is posted by updateProgress and shows the bar. Code 274 is posted by
                // hideProgress and hides it.
                case 273:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 274: {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                break;
                // Code 275 is posted by onReceivedTitle after pageTitle has been stored, so the
                // header shows the latest title.
                case 275: {
                    headView.getTvTitle().setText(pageTitle);
                }
                break;
                case 304:
                    webView.goBack();
                    break;
                // Code 5 carries a single file path under the bundle key "url". The openCamera
                // handler gives this handler to SingleCameraOrPhotoDialog. The path is wrapped in
                // a one-item list and uploaded to the module set by openCamera. Nothing is
                // uploaded when module is empty.
                case 5: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        String filePath = data.getString("url");
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(filePath);
                        if (!TextUtils.isEmpty(module)) {
                            uploadPresenter.uploadFiles(module, paths, getContext(), new rx.functions.Action1<String>() {
                                @Override
                                public void call(String o) {
                                    if (TextUtils.isEmpty(o)) {
                                        return;
                                    }
                                    // An empty upload result leaves the page callback unanswered.
                                    // A non-empty result string is passed on unchanged.
                                    cameraCallback.onResult(o);
                                }
                            });
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Created lazily in initThings. The null check keeps a second instance from being attached
     * when initThings runs again from the retry button.
     */
    private ImageUploadPresenter uploadPresenter;
    /**
     * Upload target taken from the openCamera payload. While it is empty, every upload path skips
     * uploading.
     */
    private String module = "";

    /**
     * Runs from initThings and again from the error view's refresh button. Each run re-applies the
     * settings, adds the bridge objects, replaces both clients and loads url again.
     */
    @SuppressLint("WrongViewCast")
    private void initWebView() {
        bindBackButton();

        InitWebInfoUtils.initWeb(getContext(), headView, webView, progressBar);

        progressBar.setMax(100);
        // The header back arrow steps back in WebView history. When it leaves the order-detail or
        // pay page it sets backFromOrder, so interceptUrl swallows the next ordinary navigation
        // once. Leaving the emption page clears the flag. With no history the screen finishes.
        headView.getImageBack().setOnClickListener((v) -> {
            if (webView != null & webView.canGoBack()) {
                if (webView.getUrl().contains("//" + AppConfig.host + "/H5/shop/#/order-detail/") || webView.getUrl().contains("//" + AppConfig.host + "/H5/wxpay.html?order_id")) {
                    backFromOrder = true;
                }
                if (webView.getUrl().contains("//" + AppConfig.host + "/H5/shop/#/emption/")) {
                    backFromOrder = false;
                }
                webView.goBack();
            } else {
                finish();
            }
        });
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 开启DOM storage
        settings.setDomStorageEnabled(true);
        // 开启应用缓存
        settings.setAppCacheEnabled(true);
        // 支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // 设置内容适应屏幕宽度
        settings.setUseWideViewPort(true);
        // 是否允许访问文件资源
        settings.setAllowFileAccess(true);
        // Every load goes to the network and ignores cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        final int version_code = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());
        String sUserAgent = settings.getUserAgentString();
        // Appends semicolon-separated key/value pairs to the existing user agent: the type, the
        // app version code and name, the phone brand and model, and the system API level and
        // release name. Pages can read these to detect the app.
        sUserAgent +=
                "type/android;"
                        + "app_version_code/"
                        + version_code
                        + ";"
                        + "app_version_name/"
                        + AppInfoUtils.getVersionName(App.getInstance().getApplicationContext())
                        + ";" + "phone_brand/"
                        + android.os.Build.BRAND
                        + ";" + "phone_model/"
                        + android.os.Build.MODEL
                        + ";" + "system_version_code/"
                        + Build.VERSION.SDK_INT + ";" + "system_version_name/"
                        + Build.VERSION.RELEASE;
        settings.setUserAgentString(sUserAgent);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setTextZoom(100);
        // The same JsBridge instance is exposed under two global names, so page scripts can call
        // its methods through either window.Android or window.need.
        JsBridge jsBridge = new JsBridge();
        webView.addJavascriptInterface(jsBridge, "Android"
        );//设置JS方法的代理对象。
        webView.addJavascriptInterface(jsBridge, "need"
        );//设置JS方法的代理对象。
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop onward, compatibility mode lets an https page load some http
            // subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This runs after the built-in zoom controls are enabled and turns zoom support off.
        settings.setSupportZoom(false);

        // When extras exist, "from" must hold the URL because contains is called on it straight
        // away. With no extras, url stays the empty string. A URL containing "college" switches
        // the chooser to single selection.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("from");
            if (url.contains("college")) {
                collegeFlag = "1";
            }
            // For the two portal domains listed, cookies are copied into the WebView cookie store
            // before the first load, so the page opens already signed in.
            String domain = WebViewUtils.getDomain(url);
            if ("shopportal.example".equals(domain)
                    || domain.equals(
                    "webportal.example")) {
                // 同步cookie
                WebViewUtils.syncCookie(getBaseContext(), url);
            }
            pageType = bundle.getString("type");

        }

        webView.setWebViewClient(new WebViewClient() {
            // This is the legacy error callback. From M onward it returns early, because the
            // request-based overload below reports errors there and limits them to the main frame.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorView();
                // 这里进行无网络或错误处理，具体可以根据errorCode的值进行判断
            }

            // Only main-frame failures show the error overlay. Failed images or scripts leave the
            // page as it is.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        showErrorView();
                    }
                }
            }

            // Any certificate error cancels the load, so the page fails instead of continuing.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();

            }

            // Steps run in a fixed order. Query flags are applied first, then college markers are
            // checked, then interceptUrl gets first claim. After that, intent links are swallowed,
            // the pay scheme is handed to an external app, the tel scheme opens the dialer, and
            // some http(s) links are loaded explicitly. Returning false lets the WebView load
            // whatever is left.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                applyUrlFlags(url);
                if (url.contains("college")
                        || url.contains("#/setImage")
                        || url.contains("#/correctInfo")
                        || url.contains("#/exerciseDetail")
                ) {
                    collegeFlag = "1";
                }
                boolean intercept = interceptUrl(url, view);

                if (intercept) {
                    return intercept;
                }
                // Any URL containing the intent scheme is consumed without loading, so the WebView
                // never tries to open it as a page.
                if (url.contains("intent://")) {
                    return true;
                }
                // The pay scheme is handed to whichever app handles it through ACTION_VIEW. If no
                // app is installed, the exception is logged and the navigation is still consumed.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                WebView.HitTestResult mHitTestResult = view.getHitTestResult();

                navCount++;
                if (navCount > 0) {
                    hasNavigated = true;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if ((url.startsWith("http:") || url.startsWith("https:")) && mHitTestResult == null) {
                    DialogUtils.dismiss();
                    view.loadUrl(url);
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // The alert result is confirmed as soon as the dialog is shown, so the script does not
            // wait for the tap. The key listener consumes every key and the dialog is not
            // cancelable, so only the button closes it.
            @Override
            public boolean onJsAlert(WebView view, final String url, String message, final JsResult result) {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
                localBuilder.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), null);
                localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                localBuilder.setCancelable(false);
                localBuilder.create().show();
                result.confirm();
                return true;
            }

            // The confirm is settled by the ensure or cancel button, or by the cancel listener.
            // The key listener consumes every key, including back.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                android.app.AlertDialog.Builder localBuilder = new android.app.AlertDialog.Builder(view.getContext());
                localBuilder.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                localBuilder.create().show();
                return true;
            }

            // Shows the prompt message without a text field. The prompt is settled only by
            // confirming or cancelling through the buttons or the cancel listener.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                android.app.AlertDialog.Builder localBuilder = new android.app.AlertDialog.Builder(view.getContext());
                localBuilder.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                localBuilder.create().show();
                return true;
            }

            // At 100 the bar is hidden and reset to 0. Any other value shows the bar and sets it.
            // For example, 40 then 100 shows 40% and then hides the bar.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    hideProgress();
                } else {
                    updateProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is stored in a field because the handler reads pageTitle when it
                // processes message 275.
                pageTitle = title;
                uiHandler.sendEmptyMessage(275);
            }

            // From Lollipop onward the WebView calls this method. The callback is stored and
            // returning true promises an answer later. The answer comes from onActivityResult or,
            // if none arrives, from onResume.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadCallbackArray = filePathCallback;
                openFileChooserWithPermission();
                return true;
            }

            // The three openFileChooser overloads carry no @Override. Older platform WebViews that
            // predate onShowFileChooser find them by name, and each stores a single-Uri callback.
            @SuppressWarnings("unused")
            public void openFileChooser(
                    ValueCallback<Uri> uploadFile) {
                uploadCallback = uploadFile;
                openFileChooserWithPermission();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadFile,
                                        String acceptType) {
                uploadCallback = uploadFile;
                openFileChooserWithPermission();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadFile,
                                        String acceptType, String capture) {
                uploadCallback = uploadFile;
                openFileChooserWithPermission();

            }
        });

        // For page types "2" and "3", the uid is appended with "&" when the URL already has a
        // query and with "?" otherwise. For example, with user id 42, "a/b" becomes "a/b?uid=42"
        // and "a/b?x=1" becomes "a/b?x=1&uid=42".
        if (!TextUtils.isEmpty(pageType) && ((pageType.equals("2")) || (pageType.equals("3")))) {
            if (url.contains("?")) {
                webView.loadUrl(url + "&uid=" + userId);
            } else {
                webView.loadUrl(url + "?uid=" + userId);
            }
        } else {
            webView.loadUrl(url);
        }

        headView.getIvClose().setOnClickListener((v) -> finish());
        // The share link is built from the URL this screen opened with, not from the current page,
        // with uid appended the same way. It is passed to the dialog along with the header title
        // and the four menu flags.
        headView.getIvShare().setOnClickListener((v) -> {
            String goUrl = "";
            if (url.contains("?")) {
                goUrl = url + "&uid=" + userId;
            } else {
                goUrl = url + "?uid=" + userId;
            }
            new ShareWebDialog(WebActivity.this, goUrl, headView.getTvTitle().getText().toString().trim(), refreshFlag, openFlag, shareNeed, copyFlag).show();
        });

    }

    /**
     * Removes the WebView's child views and shows the overlay. Its refresh handler hides the
     * overlay and runs the whole initWebView setup again, which reloads url.
     */
    private void showErrorView() {
        webView.removeAllViews();
        errorView.setVisibility(View.VISIBLE);
        errorView.getRectRefresh().setOnClickListener((v) -> {
            errorView.setVisibility(View.GONE);
            initWebView();
        });
    }

    /**
     * 隐藏进度条
     */
    private void hideProgress() {
        uiHandler.sendEmptyMessage(274);
        // Posts message 274 to hide the bar and resets it to 0, so the next page starts from an
        // empty bar.
        progressBar.setProgress(0);
    }

    private void openFileChooserWithPermission() {
        // Requests read-storage permission first. When it is granted, the picker starts on a new
        // thread: single selection when collegeFlag is "1", multiple selection otherwise. When it
        // is denied, checkPer opens the settings screen, and the stored chooser callback waits for
        // onResume to settle it.
        checkPer(this, collegeFlag.equals("1") ? () -> new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImagePictureSelectorUtils.radioSelect(WebActivity.this);
                    }
                }).start()
                : () -> new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImagePictureSelectorUtils.multiSelect(WebActivity.this);
                    }
                }).start(), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Rebuilt from each picker result in onActivityResult. handleFileChooserResult reads it to
     * build the Uri array.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * These one-shot callbacks are each answered once and then set to null. Either
     * onActivityResult or onResume does this, so the WebView is not left waiting for a file.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;
    boolean unusedFlag = false;


    /**
     * Answers the goDynamic script call with an empty string once the posting screen reports
     * success.
     */
    private void notifySelectResult() {
        if (dynamicCallback != null) {
            dynamicCallback.onResult("");
        }
    }

    /**
     * From KitKat onward, sets the placeholder view tv1 to the status-bar height so the header
     * sits below the translucent status bar.
     */
    public void adjustTitleBarHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.tv1).getLayoutParams();
        layoutParams.height = statusBarHeight;
        findViewById(R.id.tv1).setLayoutParams(layoutParams);
    }

    /**
     * The presenter calls this with the created order. The pay outcome comes back later as bus
     * events 2072 or 69, which initThings handles.
     */
    @Override
    public void showPayInfo(WeChatPayInfo info) {
        WeChatShare.pay(getContext(), info);
    }

    String lastUrlFlag = "";
    /**
     * Reads six query parameters from each navigated URL. An absent close parameter hides the
     * close icon. Absent share, refresh, copy or open flags default to "1". Parameters that are
     * present are collected under internal keys and applied through applyNeedFlag. Example:
     * "?isShareN=0&isRefreshN=0" leaves share "0", refresh "0", open "1" and copy "1". The loop
     * hides the share icon, then the check below shows it again because open and copy are still
     * "1".
     */
    public void applyUrlFlags(String url) {
        HashMap<String, String> saveParams = new HashMap<>();
        String isShowN = extractQueryParam(url, "isShowN");
        shareNeed = extractQueryParam(url, "isShareN");
        String isCloseN = extractQueryParam(url, "isCloseN");
        refreshFlag = extractQueryParam(url, "isRefreshN");
        openFlag = extractQueryParam(url, "isOpenN");
        copyFlag = extractQueryParam(url, "isCopyN");
        if (!TextUtils.isEmpty(isShowN)) {
            saveParams.put("isShowNeed", isShowN);
        }
        if (TextUtils.isEmpty(isCloseN)) {
            headView.getIvClose().setVisibility(View.GONE);
        } else {
            saveParams.put("isCloseNeed", isCloseN);
        }
        if (TextUtils.isEmpty(shareNeed)) {
            shareNeed = "1";
        } else {
            saveParams.put("isShareNeed", shareNeed);
        }
        if (TextUtils.isEmpty(refreshFlag)) {
            refreshFlag = "1";
        } else {
            saveParams.put("isRefreshNeed", refreshFlag);
        }
        if (TextUtils.isEmpty(copyFlag)) {
            copyFlag = "1";
        } else {
            saveParams.put("isCopyN", copyFlag);
        }
        if (TextUtils.isEmpty(openFlag)) {
            openFlag = "1";
        } else {
            saveParams.put("isOpenNeed", openFlag);
        }

        if (saveParams.size() > 0) {
            for (Map.Entry<String, String> entry : saveParams.entrySet()) {
                applyNeedFlag(entry.getKey(), entry.getValue());
            }
            // The share icon is hidden only when all four menu flags are "0". Otherwise it is
            // shown, which overrides any hiding done in the loop.
            if (refreshFlag.equals("0") && openFlag.equals("0") && shareNeed.equals("0") && copyFlag.equals("0")){
                headView.getIvShare().setVisibility(View.GONE);
                return;
            }
            headView.getIvShare().setVisibility(View.VISIBLE);
        } else {
            // With none of the parameters present, the header is shown and the three menu flags
            // are reset to "1". shareNeed is already "1" from the default above.
            headView.setVisibility(View.VISIBLE);
            refreshFlag = "1";
            openFlag = "1";
            copyFlag = "1";
        }

    }

    /**
     * 根据URL参数设置标题栏按钮的显示与分享选项
     */
    public void applyNeedFlag(String key, String value) {
        if (key.equals("isShowNeed")) {
            switch (value) {
                case "0":
                    headView.setVisibility(View.GONE);
                    break;
                case "1":
                    headView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        if (key.equals("isCloseNeed")) {
            switch (value) {
                case "0":
                    headView.getIvClose().setVisibility(View.GONE);
                    break;
                case "1":
                    headView.getIvClose().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        if (key.equals("isShareNeed")) {
            switch (value) {
                case "0":
                    shareNeed = "0";
                    headView.getIvShare().setVisibility(View.GONE);
                    break;
                case "1":
                    shareNeed = "1";
                    headView.getIvShare().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        if (key.equals("isRefreshNeed")) {
            switch (value) {
                case "0":
                    refreshFlag = "0";
                    break;
                case "1":
                    refreshFlag = "1";
                    break;
                default:
                    break;
            }
        }
        if (key.equals("isOpenNeed")) {
            switch (value) {
                case "0":
                    openFlag = "0";
                    break;
                case "1":
                    openFlag = "1";
                    break;
                default:
                    break;
            }
        }
        if (key.equals("isCopyN")) {
            switch (value) {
                case "0":
                    copyFlag = "0";
                    break;
                case "1":
                    copyFlag = "1";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Takes the text after the first "?", or the whole string when there is none, because indexOf
     * returns -1 and substring(0) keeps everything. It splits on "&" and strips "name=" from the
     * first segment that contains the name. Example: for "p?a=1&isShareN=0" and "isShareN", the
     * segments are "a=1" and "isShareN=0", and the result is "0". Returns null when no segment
     * matches.
     */
    public static String extractQueryParam(String fullUrl, String paramName) {
        // 截取查询参数
        int queryParamsIndex = fullUrl.indexOf("?");
        String queryParams = fullUrl.substring(queryParamsIndex + 1);

        // 循环查找指定参数的值
        String[] params = queryParams.split("&");
        for (String param : params) {
            if (param.contains(paramName)) {
                return param.replace(paramName + "=", "");
            }
        }

        return null;
    }

    /**
     * When true, interceptUrl consumes the next ordinary navigation and clears the flag. Both back
     * paths set it when leaving an order page.
     */
    boolean backFromOrder = false;

    /**
     * Called once from initThings on the online path. Each handler parses data.toString() as JSON.
     * getString throws for any missing key, so every key read is required. Parse failures are
     * logged and the call is dropped, except in openCamera.
     */
    private void registerJsHandlers() {
        // Needs topic and activity_id. It opens the posting screen for a result under
        // releaseRequestCode. The stored callback is answered later from onActivityResult.
        webView.registerHandler("goDynamic", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                dynamicCallback = function;

                String textData = data.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(textData);
                    String topic = jsonObject.getString("topic");
                    String activityId = jsonObject.getString("activity_id");
                    ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ReleaseDynamicActivity.class, new BundleBuilder().put("type", "college").put("topic", topic).put("activity_id", activityId).getBundle(), releaseRequestCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            }

        });
        // Shows msgTitle as a toast.
        webView.registerHandler("showMsg", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                msgCallback = function;
                String showMsgData = data.toString();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(showMsgData);
                    //获取数据
                    String msgTitle = jsonObject.getString("msgTitle");
                    ToastUtils.show(getContext(), msgTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }

        });
        // Requires musicName, musicImage and musicLink. Any earlier player is released first, so
        // only one track plays. The new player prepares asynchronously and starts itself from the
        // prepared listener.
        webView.registerHandler("playMusic", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                String musicData = data.toString();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(musicData);
                    //获取数据
                    String musicName = jsonObject.getString("musicName");
                    String musicImage = jsonObject.getString("musicImage");
                    String musicLink = jsonObject.getString("musicLink");
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(musicLink);
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                    mediaPlayer.prepareAsync();

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
        // Requires videoName, videoImage and videoLink, and opens the video screen with the image
        // and link.
        webView.registerHandler("PlayVideo", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                String videoData = data.toString();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(videoData);
                    //获取数据
                    String videoName = jsonObject.getString("videoName");
                    String videoImage = jsonObject.getString("videoImage");
                    String videoLink = jsonObject.getString("videoLink");

                    ActivityNavigator.startActivityWithBundle(getContext(), VideoPlayActivity.class, new BundleBuilder().put("imagesurl", videoImage).put("url", videoLink).getBundle());

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }

        });
        // Stores the callback and the upload module, then shows the camera or photo dialog with
        // max, type and uiHandler, which the dialog can use to post message 5. If parsing fails, a
        // default dialog opens and module keeps its previous value.
        webView.registerHandler("openCamera", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                cameraCallback = function;
                String cameraData = data.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(cameraData);
                    //获取数据
                    String type = jsonObject.getString("type");
                    module = jsonObject.getString("module");
                    String max = jsonObject.getString("max");
                    new SingleCameraOrPhotoDialog((Activity) getContext(), max, type, uiHandler).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new SingleCameraOrPhotoDialog((Activity) getContext()).show();
                }
            }

        });
        // Requires url and orderid, and asks the presenter to create a payment order for orderid.
        // The order arrives in showPayInfo and the result through the bus.
        webView.registerHandler("openPay", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                payCallback = function;
                String payData = data.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(payData);
                    //获取数据
                    String url = jsonObject.getString("url");
                    String orderid = jsonObject.getString("orderid");
                    ((ImageDownloadPresenter) presenter).createWeChatPayOrder(orderid);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }

        });
        webView.registerHandler("closeWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                closeWebPage();
            }

        });
        // Requires all five keys. The dialog is opened with the fixed type "1", and a
        // share-success bus event answers the stored callback.
        webView.registerHandler("openShare", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback function) {
                shareCallback = function;
                String shareData = data.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(shareData);
                    //获取数据
                    String shareType = jsonObject.getString("shareType");
                    String shareTitle = jsonObject.getString("shareTitle");
                    String shareImage = jsonObject.getString("shareImage");
                    String shareContent = jsonObject.getString("shareContent");
                    String shareLink = jsonObject.getString("shareLink");
                    new WeChatShareDialog((Activity) getContext(), "1", shareLink, shareTitle,
                            shareContent,
                            shareImage).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }

        });

    }

    public class JsBridge {

        @JavascriptInterface
        public void closeActivity() {
            finishActivity();
        }

        @JavascriptInterface
        public String user_name() {
            return UserInfo.getLocalInfo().getUserName();
        }

        @JavascriptInterface
        public String user_avatar() {
            return UserInfo.getLocalInfo().getUserAvatar();
        }

        @JavascriptInterface
        public String uid() {
            return UserInfo.getLocalInfo().user_id;
        }

        @JavascriptInterface
        public void toast(String msg) {
            Toast.makeText(WebActivity.this, msg, Toast.LENGTH_LONG).show();
        }

        /**
         * Records the order id for callPayCallback and starts the order. A bridge payCallback
         * stored earlier still takes priority when the result arrives.
         */
        @JavascriptInterface
        public void openPay(String payOrderId) {
            WebActivity.this.payOrderId = payOrderId;
            ((ImageDownloadPresenter) presenter).createWeChatPayOrder(payOrderId);
        }

        /**
         * Writes the menu style on the MineFragment singleton. onDestroy sets it back to 1.
         */
        @JavascriptInterface
        public void setNoti(int style) {
            MineFragment.getInstance().menuStyle = style;
        }
    }

    /**
     * Builds a call such as openPayCallback(1001,0) for order 1001 and code 0; the id is not
     * quoted. Before KitKat it goes through loadUrl, because evaluateJavascript only exists from
     * KitKat onward.
     */
    private void callPayCallback(int errorCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:openPayCallback(" + payOrderId + "," + errorCode + ")");
        } else {
            webView.evaluateJavascript("javascript:openPayCallback(" + payOrderId + "," + errorCode + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }


    /**
     * With RESULT_OK, each selected path becomes a file Uri. Two picked files give a two-element
     * array. Any other result code delivers null. The callback is then set to null so the WebView
     * can open a new chooser.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(
            int requestCode, int resultCode, Intent intent) {
        if (uploadCallbackArray == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (selectedPaths != null) {
                results = new Uri[selectedPaths.size()];
                int i = 0;
                for (String path : selectedPaths) {
                    results[i++] = Uri.fromFile(new File(path));
                }
            } else {
                results = new Uri[]{Uri.parse("")};
            }
        }
        uploadCallbackArray.onReceiveValue(results);
        uploadCallbackArray = null;
    }

    /**
     * 拦截特殊URL跳转事件
     *
     * @param url
     * @return 是否被拦截
     */
    private boolean interceptUrl(String url, WebView view) {
        if (url.equals("") || url.equals("")) {
            lastUrlFlag = "";
        }
        if (url.contains(downloadPageUrl)) {
            // Only URLs longer than 68 characters are acted on. The text from index 68 onward is
            // handed to the download. A shorter matching URL is still consumed.
            if (url.length() > 68) {
                String oneUrl = url.substring(68);
                // 两秒内只处理一次下载请求
                if (canRequestPayment){
                    // The first request starts a download and clears the flag. A Timer thread sets
                    // it back after 2000 ms. Requests inside that window are consumed without
                    // downloading.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            canRequestPayment = true;
                        }
                    };
                    timer.schedule(task, 2000);
                    canRequestPayment = false;
                    ((ImageDownloadPresenter) presenter).downloadImage(oneUrl);
                }

            }
        } else if (url.contains(sharePageUrl)) {
            // Only URLs longer than 65 characters open the share dialog, and they pass the text
            // from index 65 onward.
            if (url.length() > 65) {
                String shareUrl = url.substring(65);
                showShareImage(shareUrl);
            }
        } else if (url.contains("https://college.webportal.example/m/demo")) {
            closeWebPage();
        } else if (url.contains("need.webportal.example/poptoroot")) {
            finishActivity();
        } else {
            // Consumes exactly one navigation after leaving an order page, then clears the flag so
            // later navigations load normally.
            if (backFromOrder) {
                backFromOrder = false;
                return true;
            }
            return false;
        }

        return true;
    }

    /**
     * Posts message 273 to show the bar, then sets its value.
     */
    private void updateProgress(int newProgress) {
        uiHandler.sendEmptyMessage(273);
        progressBar.setProgress(newProgress);
    }

    private String pageTitle;

    /**
     * Opens the image share dialog only while a context is available.
     */
    private void showShareImage(String oneUrl) {
        if (getContext() != null) {
            new ShareImgDialog((Activity) getContext(), oneUrl, "", "").show();
        }
    }

    /**
     * When false, the download branch of interceptUrl ignores requests. The two URL fields are
     * matched with contains in interceptUrl.
     */
    boolean canRequestPayment = true;
    String downloadPageUrl = "https://college.webportal.example/m/pic/download.html";
    String sharePageUrl = "https://college.webportal.example/m/pic/share.html";

    /**
     * Uploads the video at path. A non-empty result has its last character dropped, then a second
     * upload starts with an empty path. An empty result at either step ends the chain.
     */
    private void uploadVideo(String path) {
        uploadPresenter.upload("video", "2", path, new rx.functions.Action1<String>() {
            @Override
            public void call(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                String coverImg = result.substring(0, result.length() - 1);
                uploadPresenter.upload("twitter", "1", "", new rx.functions.Action1<String>() {
                    @Override
                    public void call(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        String filePath = result.substring(0, result.length() - 1);
                    }
                });
            }
        });
    }

    @Override
    public void initListeners() {

    }

    /**
     * RxPermissions emits one boolean covering all requested permissions. When granted, the
     * callback runs. When any permission is denied, the app settings screen opens instead.
     */
    @Override
    public void checkPer(final Activity activity, final PermissionCallback permissionCallback, final String... permissions) {
        new com.tbruyelle.rxpermissions.RxPermissions(this).request(permissions).subscribe(granted -> {
            if (granted) {
                permissionCallback.onGranted();
            } else {
                PermissionSettingsNavigator.openSettings(activity);
            }
        });
    }

    /**
     * Routes the base class's presenter creation through newPresenter so the type matches the
     * casts used here.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the WebView with alpha 1.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, webView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview_college;
    }

    private WebHeadView headView;

    /**
     * Runs when the screen is created and again from the retry button in showNetworkError. The
     * offline check returns before the WebView, receiver, bus subscription and handlers are set
     * up, so on that path none of them exist yet.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Marks this screen as the owner of pending payments. The bus handler below ignores pay
        // events whenever paytype is no longer 4.
        SpUtils.put("paytype", 4);
        // When global audio is enabled, its player is stopped and the floating control is hidden
        // before the page loads.
        if (App.getInstance().enabled) {
            if (App.getInstance().globalAudio != null) {
                App.getInstance().globalAudio.audioplayer.stop();
                FloatingGlobalHelper.hide();
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        errorView = (WebviewErrorView) findViewById(R.id.webview_error);
        noNetLayout = (LinearLayout) findViewById(R.id.nolinear);
        lineView = (LineView) findViewById(R.id.line);
        timeoutText = (TextView) findViewById(R.id.tv_daili);
        SpUtils.init();
        userId = SpUtils.getString("user_id");
        headView = (WebHeadView) findViewById(R.id.webheadView);
        webView = (WVJBWebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar1);

        // The header and divider start hidden. applyUrlFlags or applyNeedFlag can show the header
        // later.
        headView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError();
            return;
        }
        initWebView();

        IntentFilter intentFilter = new IntentFilter();
        // The receiver only gets broadcasts with this exact action string.
        intentFilter.addAction("android.net.conn.CHANGE");
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
        // Code 2072 passes the event data to payCallback, or casts it to Integer for the page
        // function when there is no callback. Code 69 sends "1", or 0 through the page function.
        // Code 14 answers a stored share callback.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe((message) -> {
            if (message.code == 2072) {
                if (SpUtils.getInt("paytype") != 4) {
                    return;
                }
                if (payCallback == null) {
                    callPayCallback((Integer) message.data);
                } else {
                    payCallback.onResult(message.data);
                }
            } else if (message.code == 69) {
                if (SpUtils.getInt("paytype") != 4) {
                    return;
                }
                if (payCallback == null) {
                    callPayCallback(0);
                } else {
                    payCallback.onResult("1");
                }
            } else if (message.code == 14) {
                if (shareCallback != null) {
                    if (getContext() != null) {
                        //分享回调
                        shareCallback.onResult("1");
                    }
                }
            }
        }));
        registerJsHandlers();
        WebInterUtils.setData(webView, getContext());

        // The null check keeps one upload presenter for the screen's lifetime, even when
        // initThings runs again.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }

        // Sizes the status-bar placeholder, then makes the status bar fully transparent.
        adjustTitleBarHeight();
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * Request code for the posting screen opened by goDynamic. Its RESULT_OK answer triggers
     * notifySelectResult.
     */
    int releaseRequestCode = 121;

    /**
     * Branches on the request code. Each picker branch clears the previous selection, reads the
     * new one, and then sends it either to upload for the camera callback or to the waiting
     * WebView file chooser. Only RESULT_OK results are handled, and the posting screen's result
     * only needs releaseRequestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the image picker under request code 188. A null media list shows the rechoose
        // toast.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() != 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null) {

                // With a camera callback, every picked path is uploaded behind a wait dialog and
                // the method returns without touching the chooser callbacks.
                if (cameraCallback != null) {
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        selectedPaths.add(selectedMedia.get(i).getPath());
                    }
                    DialogUtils.showPleaseWait(getContext());
                    if (!TextUtils.isEmpty(module)) {
                        uploadPresenter.uploadFiles(module, selectedPaths, getContext(), new rx.functions.Action1<String>() {
                            @Override
                            public void call(String o) {
                                if (TextUtils.isEmpty(o)) {
                                    return;
                                }
                                // The result is a comma-separated list. If any item contains
                                // "data", the method returns with the wait dialog still shown and
                                // the page unanswered. For example, "u1,u2" is accepted.
                                if (o.contains(",")) {
                                    String[] split = o.split(",");
                                    for (int i1 = 0; i1 < split.length; i1++) {
                                        if (split[i1].contains("data")) {
                                            return;
                                        }
                                    }
                                }else if(o.contains("data")){
                                    return;
                                }
                                DialogUtils.dismiss();
                                cameraCallback.onResult(o);
                            }
                        });
                    }
                    return;
                }

                // One item is checked by its last three characters. For example, "a.jpg" gives
                // "jpg". Both branches add the path, but a path shorter than three characters
                // throws, so the rechoose toast shows and nothing is delivered.
                if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                    String path = selectedMedia.get(0).getPath();
                    try {
                        String ext = path.substring(path.length() - 3, path.length());
                        if (ext.equals("jpg")
                                || ext.equals("png")
                                || ext.equals("JPG")
                                || ext.equals("PNG")
                                || ext.equals("Jpg")
                                || ext.equals("Png")) {
                            selectedPaths.add(selectedMedia.get(0).getPath());
                        } else {
                            path = selectedMedia.get(0).getPath();
                            selectedPaths.add(path);
                        }
                    } catch (Exception e) {
                        String message = getString(R.string.rechoose);
                        ToastUtils.show(this, message);
                        return;
                    }
                } else if (selectedMedia.size() > 1) {
                    for (LocalMedia l :
                            selectedMedia) {
                        selectedPaths.add(l.getPath());
                    }
                }

                // The array callback from onShowFileChooser takes the whole selection. The older
                // single-Uri callback gets only the first path.
                if (uploadCallback == null && uploadCallbackArray == null) {
                    return;
                }
                if (uploadCallbackArray != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                    return;
                } else if (uploadCallback != null) {
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        File file = new File(selectedPaths.get(0));
                        uploadCallback.onReceiveValue(Uri.fromFile(file));
                        uploadCallback = null;
                    }
                }
            } else {
                String message = getString(R.string.rechoose);
                ToastUtils.show(this, message);
                return;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            // Request code 3 needs exactly one item. Any other count returns without answering,
            // which leaves the chooser callback for onResume.
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() > 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                String path = selectedMedia.get(0).getPath();
                selectedPaths.add(path);
            } else {
                return;
            }

            // With a camera callback, the single path is uploaded to module without a wait dialog.
            // An empty module returns without answering the page.
            if (cameraCallback != null) {
                if (TextUtils.isEmpty(module)) {
                    return;
                }
                uploadPresenter.uploadFiles(module, selectedPaths, getContext(), new rx.functions.Action1<String>() {
                    @Override
                    public void call(String o) {
                        if (TextUtils.isEmpty(o)) {
                            return;
                        }
                        cameraCallback.onResult(o);
                    }
                });
                return;
            }

            if (uploadCallback == null && uploadCallbackArray == null) {
                return;
            }
            if (uploadCallbackArray != null) {
                handleFileChooserResult(requestCode, resultCode, data);
                return;
            }
            if (uploadCallback == null) {
                return;
            }
            File file = new File(selectedPaths.get(0));
            uploadCallback.onReceiveValue(Uri.fromFile(file));
            uploadCallback = null;
        } else if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                String path = selectedMedia.get(0).getPath();
                if (!TextUtils.isEmpty(path)) {
                    DialogUtils.showMessage(getContext(), R.string.Uploaded);
                    uploadVideo(path);
                } else {
                    String message = getString(R.string.select_the_video);
                    ToastUtils.show(this, message);
                }
            } else {
                return;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            // Request code 111 expects data to carry a string list under "select_result". The
            // camera path uploads that list. The chooser path uses the first media item from
            // PictureSelector.
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() > 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> strImages = data.getStringArrayListExtra("select_result");

            String photoLists = strImages.toString().replace("[", "").replace("]", "");
            if (cameraCallback != null) {
                DialogUtils.showPleaseWait(getContext());
                ArrayList<String> paths = new ArrayList<>();
                paths.addAll(strImages);
                if (!TextUtils.isEmpty(module)) {
                    uploadPresenter.uploadFiles(module, paths, getContext(), new rx.functions.Action1<String>() {
                        @Override
                        public void call(String o) {
                            if (TextUtils.isEmpty(o)) {
                                return;
                            }
                            DialogUtils.dismiss();
                            cameraCallback.onResult(o);
                        }
                    });
                }
                return;
            }
            if (selectedMedia.size() <= 0) {
                return;
            }
            String path = selectedMedia.get(0).getPath();
            selectedPaths.add(path);

            if (uploadCallback == null && uploadCallbackArray == null) {
                return;
            }
            if (uploadCallbackArray != null) {
                handleFileChooserResult(requestCode, resultCode, data);
                return;
            } else if (uploadCallback == null) {
                return;
            }
            File file = new File(path);
            uploadCallback.onReceiveValue(Uri.fromFile(file));
            uploadCallback = null;
        } else if (requestCode == releaseRequestCode && resultCode == Activity.RESULT_OK) {
            notifySelectResult();
        }
    }

    @Override
    public void onClick(View v) {
        // The nav_back view registered by bindBackButton closes the screen.
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the offline panel. Retry hides it, checks the network again, and either shows it again
     * or reruns the whole initThings setup.
     */
    public void showNetworkError() {
        timeoutText.setText(getString(R.string.request_timeout_and_check_net));
        noNetLayout.setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.button_again)).setOnClickListener((v) -> {
            noNetLayout.setVisibility(View.GONE);
            if (!NetworkUtils.isNetworkAvailable(this)) {
                noNetLayout.setVisibility(View.VISIBLE);
            } else {
                initThings(null);
            }
        });
    }

    private MediaPlayer mediaPlayer;

    @Override
    protected void onDestroy() {
        // pause and stop can throw IllegalStateException when the player is not in a playable
        // state. That exception is caught, so release still runs.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Restores the menu style that JsBridge.setNoti may have changed.
        MineFragment.getInstance().menuStyle = 1;
        // Leaving a page on the webapp host posts event 2076 so other subscribers can react.
        if (url.contains("webapp" + ".webportal.example")) {
            RxBus.getDefault().post(new EventMessage(2076, ""));
        }
        if (webView != null) {
            // The page is blanked and the history and cache cleared. The WebView is then detached
            // from its parent before destroy, as WebView teardown requires.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // On the offline start path the receiver was never registered, so it is null. A failure
        // while unregistering is ignored.
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (Exception e) {
            }
        }
        // Also removes this activity from the App's activity list. The finish inside closeWebPage
        // has no further effect here because the activity is already being destroyed.
        closeWebPage();
        super.onDestroy();
    }

    /**
     * Back with WebView history is consumed while the image viewer is showing. Otherwise it
     * finishes on the demo page, sets or clears backFromOrder as the header arrow does, and steps
     * back. Without history the base class handles the key. With no WebView, the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                if (keyCode == KeyEvent.KEYCODE_BACK && (App.getInstance().imageWatcher != null) && App.getInstance().imageWatcher.isShowing()) {
                    return true;
                }
                if (webView != null) {
                    if (webView.getUrl().contains("https://college.webportal.example/m/demo")) {
                        finishActivity();
                    }
                    if (webView.getUrl().contains("//" + AppConfig.host + "/H5/shop/#/order-detail/") || webView.getUrl().contains("//" + AppConfig.host + "/H5/wxpay.html?order_id")) {
                        backFromOrder = true;
                    }
                    if (webView.getUrl().contains("//" + AppConfig.host + "/H5/shop/#/emption/")) {
                        backFromOrder = false;
                    }
                    webView.goBack();
                    // Returning false after goBack reports the key as not handled by this method.
                    return false;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            closeWebPage();
            finish();
        }
        return true;
    }

    /**
     * Called at the start of initWebView so the nav_back view reaches onClick.
     */
    protected void bindBackButton() {
        findViewById(R.id.nav_back).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * onActivityResult runs before onResume, so a delivered result has already cleared these
     * callbacks. A callback still pending here, for example after a cancelled picker, is answered
     * with an empty Uri and dropped so the WebView stops waiting.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (uploadCallbackArray != null) {
            Uri[] results = {Uri.parse("")};
            uploadCallbackArray.onReceiveValue(results);
            uploadCallbackArray = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(Uri.parse(""));
            uploadCallback = null;
        }

    }


    /**
     * Finishes the screen and removes it from the App's activity list. closeWin, interceptUrl,
     * onKeyDown and onDestroy all use it.
     */
    public void closeWebPage() {
        finish();
        App.getInstance().removeActivity(this);
    }
}
