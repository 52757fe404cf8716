/*
 * Shows the user's authorization page in a web view, but only when the stored is_daili is 1 and
 * daili_type is "1" or "3"; other users see a notice, or a retry view when offline. The presenter
 * returns the page URL, which is loaded with the session id from the "session" preferences
 * appended. The title bar's right image opens a dialog whose handler can start area selection.
 * Results from image picking, cropping and area selection come back through onActivityResult and
 * are passed on to ShouQuanPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.presenter.ShouQuanPresenter;
import com.vallavel.lida.ui.mvp.view.AuthView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.ShouQuanInfo;
import com.vallavel.lida.ui.widget.dialog.ChangeAvatarDialog;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.vallavel.lida.ui.widget.utils.InitWebInfoUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.utils.WebViewUtils;

import callback.action.ResultCallback;

import java.util.ArrayList;
import java.util.Map;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class MyAuthorizationActivity extends BaseActivity implements AuthView, ProgressView4 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.webview)
    WVJBWebView webView;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.tv_hite)
    TextView tvHite;
    private LoadAnimView loadAnimView;

    private void initWebView() {
        // The client, JavaScript setting and chrome client set below are applied after
        // InitWebInfoUtils.initWeb, so they are the ones in effect.
        InitWebInfoUtils.initWeb(getContext(), null, webView, progressbar1);
        progressbar1.setMax(100);
        webView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same view; returning true tells WebView the app has
            // handled the URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is done, so the bar and the loading animation are hidden; below
                // that the bar shows the 0 to 100 progress. The null checks skip updates once
                // unbind has cleared progressbar1 or the context is gone.
                if (newProgress == 100) {
                    if (progressbar1 != null && getContext() != null) {
                        progressbar1.setVisibility(View.GONE);
                        loadAnimView.setVisibility(View.GONE);
                    }
                } else {
                    if (progressbar1 != null && getContext() != null) {
                        progressbar1.setVisibility(View.VISIBLE);
                        progressbar1.setProgress(newProgress);
                    }
                }
            }
        });
    }

    public ShouQuanPresenter newPresenter() {
        return new ShouQuanPresenter();
    }

    /**
     * Syncs cookies for info.url, then loads that URL with "&" and the stored PHPSESSID appended.
     * The stored value is cut at its first ';', so "abc;path=/" becomes "abc". The PHPSESSID entry
     * must already be in the preferences when this runs.
     */
    @Override
    public void showAuthInfo(ShouQuanInfo info) {
        Log.e("--shareurl--", "url=: " + info.url);
        DialogUtils.dismiss();
        WebViewUtils.syncCookie(getBaseContext(), info.url);

        SharedPreferences preferences = App.getInstance().getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
        Map<String, ?> map = preferences.getAll();
        String cook = (String) map.get("PHPSESSID");
        if (cook.contains(";")) {
            String[] dddd = cook.split(";");
            cook = dddd[0];
        }

        // the session id is appended to the URL but kept out of the log
        Log.e("--shareurl--", "cook:" + info.url);

        webView.loadUrl(info.url + "&" + cook);

        // Hides the retry view in case this load follows a retry.
        include.setVisibility(View.GONE);
    }

    @Override
    public void onAuthDone() {
        DialogUtils.dismiss();
    }

    /**
     * Replaces the loading animation with the retry view, whose button hides the view and asks the
     * presenter for the page again. A new listener is set on every call.
     */
    public void showRetryView() {
        loadAnimView.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button button_ilive = (Button) include.findViewById(R.id.button_again);

        button_ilive.setOnClickListener(v -> {
            include.setVisibility(View.GONE);
            ((ShouQuanPresenter) presenter).loadShouQuan();
        });
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        // The dialog gets the web view and areaSelectHandler, so it reports its choice as a
        // message.
        titleBar.getImgRight().setOnClickListener(v -> {
            new ChangeAvatarDialog(MyAuthorizationActivity.this, webView, areaSelectHandler).show();
        });
    }

    /**
     * A message whose "type" is "1" starts AreaSelectActivity with request code 10002; all other
     * types are ignored.
     */
    Handler areaSelectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.getData() != null) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    String moduleName = bundle.getString("type");
                    switch (moduleName) {
                        case "1":
                            ActivityNavigator.startActivityForResultWithBundle(MyAuthorizationActivity.this,
                                    AreaSelectActivity.class, new BundleBuilder().put("type", "1").getBundle(), 10002);
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    };


    @Override
    protected void initThings(Bundle savedInstanceState) {

        // The stub is inflated once here. The loading view it yields is hidden by the web progress
        // handler, by showRetryView and by the notice branch.
        loadAnimView = (LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate();  //加载菊花按钮
        titleBar.setView(this);
        initWebView();
        SpUtils.init();
        String type = SpUtils.getString("daili_type");     //申请合伙的类型
        SpUtils.init();


        // Only is_daili equal to 1 together with daili_type "1" or "3" loads the page. Other users
        // get the notice when online and the retry view when offline.
        if (SpUtils.getInt("is_daili") == 1 && ("1".equals(type) || "3".equals(type))) {
            ((ShouQuanPresenter) presenter).loadShouQuan();
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadAnimView.setVisibility(View.GONE);
                hidelinear.setVisibility(View.VISIBLE);
                ToastUtils.show(getContext(), getString(R.string.authorization_only_agent));
            } else {
                showRetryView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the path list is flattened into one string, so [a/b.jpg] becomes a/b.jpg
        // and two paths become "a, b". The result is then cropped to a 1:1, 500 by 500 image while
        // a progress dialog shows.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            String pathFiltered = path.toString().replace("[", "").replace("]", "");
            DialogUtils.showProgress(getContext(), getString(R.string.load));
            ImageSelectorNewUtils.crop((Activity) getContext(), pathFiltered, 1, 1, 500, 500, true);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            String path = ImageSelectorNewUtils.cropImagePath;
            ArrayList<String> datas = new ArrayList<>();
            datas.add(path);

            ImageUploadPresenter2 getVersionNoPresenter = new ImageUploadPresenter2();
            getVersionNoPresenter.attachView(this);
            addInteract(getVersionNoPresenter);
            getVersionNoPresenter.startUpload("agent", datas, new ResultCallback() {
                @Override
                public void call(Object imgUrl) {
                    onSuccess((String) imgUrl);
                }

                public void onSuccess(String imgUrl) {
                    if (TextUtils.isEmpty(imgUrl)) {
                        return;
                    }
                    // The returned text loses its last character before it goes to uploadImage, so
                    // "u1," becomes "u1"; a one-character result shows the failure toast instead.
                    if (imgUrl.length() > 1) {
                        String pics = imgUrl.substring(0, imgUrl.length() - 1);
                        Log.e("AFsasfas", "" + pics);
                        ((ShouQuanPresenter) presenter).uploadImage(pics);
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.failure_of_picture));
                    }
                }

            });
        } else if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            // Area result: the province, city and district ids go to modifyAddress behind a wait
            // dialog, which DialogUtils.dismiss closes, as onAuthDone does.
            Bundle b = data.getExtras();
            String province_id = b.getString("province_id");
            String province_name = b.getString("province_name");
            String city_id = b.getString("city_id");
            String city_name = b.getString("city_name");
            String district_name = b.getString("district_name");
            String district_id = b.getString("district_id");


            Log.e("Afasfasf", "province_id:" + province_id + "    city_id:" + city_id + "    district_id:" + district_id);


            String address = province_name + "  " + city_name + "  " + district_name;
            DialogUtils.showPleaseWait(getContext());


            ((ShouQuanPresenter) presenter).modifyAddress(province_id, city_id, district_id);

        } else if (requestCode == 1003) {
            // This branch is reached only for request 1003 without RESULT_OK, because the OK case
            // matches above; it closes the progress dialog opened at the crop step.
            DialogUtils.dismiss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK, removes the activity from App's list and finishes it, then still
        // passes the key on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            App.getInstance().removeActivity(this);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_authorizion;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over layData and sets it to #00ffffff, which is fully
        // transparent.
        StatusBarHelper.setTranslucent(this, 1, layData);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));

    }
}
