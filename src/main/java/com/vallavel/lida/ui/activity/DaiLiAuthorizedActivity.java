/*
 * Loads an agent authorization web page and handles picking, cropping and uploading an image for
 * it. For users flagged as agents in SpUtils, the UserInfoPresenter fetches the agent record
 * (showDaili) and logs in with the decoded password (showLogin); on success it loads the auth URL,
 * and showError takes a URL, syncs cookies and loads it into the WVJBWebView. callbackUrl, set by
 * RxBus event 61, steers the flow: once it is set, showDaili skips its login, and a successful
 * login also sends requestAuthorization. Other users see a notice, and offline users see a retry
 * view.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.UserInfoPresenter;
import com.vallavel.lida.ui.mvp.view.DailiView;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.widget.dialog.ChangeAvatarDialog;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.CommonInteract;
import com.tellelia.common.mvp.CommonInteractView;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.wave.WaveWaveView;
import com.statusbar.util.StatusBarHelper;
import com.utils.WebViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class DaiLiAuthorizedActivity extends BaseActivity implements DailiView, CommonInteractView {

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
    @BindView(R.id.wavewave)
    WaveWaveView wavewave;
    @BindView(R.id.t_emptyImageIcon)
    ImageView tEmptyImageIcon;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.tv_hite)
    TextView tvHite;

    /**
     * apiId and username come from the agent record in showDaili and are reused by
     * requestAuthorization and by the login that event 61 triggers.
     */
    private String apiId;
    private String username;
    /**
     * Null until an RxBus event 61 arrives; while it is empty, showDaili performs the login, and
     * once it is set, showLogin sends an authorization request for it.
     */
    private String callbackUrl;
    private CommonInteract interactor;
    /**
     * Kept as a field so that onActivityResult can close the stream that decodeBitmapFile opened.
     */
    private FileInputStream imageStream;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cndai_li_authorized;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setOffsetView( this, 1, layData);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00" + "ffffff"));
    }

    /**
     * JPEG at quality 100, as the data URI says. A null bm throws at compress.
     */
    private String encodeBitmapToBase64(Bitmap bm) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bao);// 把压缩后的数据存放到bao中
        byte[] ba = bao.toByteArray();
        // Base64.DEFAULT inserts line breaks every 76 characters, so unlike base64Encode this
        // result contains newlines.
        String result = "data:image/jpeg;base64," + Base64.encodeToString(ba, Base64.DEFAULT);
        return result;
    }

    private void initWebView() {
        progressbar1.setMax(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);// 支持js
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // layLoad is hidden only when progress reaches 100; the null and context checks
                // skip updates once the bound view or the context is gone.
                if (i == 100) {
                    if (progressbar1 != null && getContext() != null) {
                        progressbar1.setVisibility(View.GONE);
                        layLoad.setVisibility(View.GONE);
                    }
                } else {
                    if (progressbar1 != null && getContext() != null) {
                        progressbar1.setVisibility(View.VISIBLE);
                        progressbar1.setProgress(i);
                    }
                }
            }
        });
    }

    private void requestAuthorization(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Example: with apiId "12" and url "u", the bytes of "examplesoft12u" are encoded;
            // decodeWithPrefix undoes this by dropping the prefix. An empty url sends nothing.
            String encode = base64Encode("examplesoft" + apiId + url);
            if (encode.contains("\n")) {
                encode = encode.replace("\n", "");
            }
            ((UserInfoPresenter) presenter).changePassword(encode);
        }
    }

    public UserInfoPresenter newPresenter() {
        return new UserInfoPresenter();
    }

    public String base64Encode(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // NO_WRAP emits no line breaks; null or empty input returns "".
                return Base64.encodeToString(str.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // 解码后去掉前缀与 apiId，解码结果不长于前缀时返回原串
    public String decodeWithPrefix(String str, String apiId) {
        if (str != null) {
            String decode = "";
            try {
                Log.e("--shyyyy--", "str length=: " + str.length());
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which the
                // catch below does not handle.
                decode = new String(Base64.decode(str.getBytes(), Base64.NO_WRAP), "utf-8");
                String prefix = "examplesoft" + apiId;
                // Example: with apiId "12", the prefix "examplesoft12" has 13 characters, so a
                // decoded "examplesoft12pw" of 15 characters returns "pw". The leading characters
                // are dropped by count only, without checking that they match the prefix.
                if (prefix.length() < decode.length()) {
                    return decode.substring(prefix.length(), decode.length());
                } else
                    return str;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void showDaili(Daili daili) {
        // Once event 61 has set callbackUrl, a later agent record does not start another login.
        if (TextUtils.isEmpty(callbackUrl)) {
            apiId = daili.api_id;
            String password = decodeWithPrefix(daili.password, apiId);
            username = daili.username;
            ((UserInfoPresenter) presenter).login(username, password);
        }
    }

    @Override
    public void showLogin(MYNCLogin login) {
        // A login.id of 1 takes the success path; any other value hides the loader and reports
        // login.messages.
        if (1 == login.id) {
            ((UserInfoPresenter) presenter).loadAuthUrl();
            if (!TextUtils.isEmpty(callbackUrl)) {
                requestAuthorization(callbackUrl);
            }
        } else {
            layLoad.setVisibility(View.GONE);
            String value = login.messages;
            if (!TextUtils.isEmpty(value)) {
                ToastUtils.show(getContext(), value);
                LoginDaiLiDialog dialog;
                // Only these two server messages open LoginDaiLiDialog; any other non-empty
                // message is shown as a toast and returns without a dialog, and an empty message
                // gets the timeout toast.
                if ("登陆失败!帐号或密码错误".equals(value)) {
                    dialog = new LoginDaiLiDialog(getContext());
                } else if ("请输入密码".equals(value)) {
                    dialog = new LoginDaiLiDialog(getContext());
                } else {
                    return;
                }
                dialog.init().show();
            } else {
                ToastUtils.show(getContext(), "请求超时");
            }
        }
    }

    @Override
    public void onFinish() {
        // When offline, the retry view is shown; otherwise the loader is replaced by the empty
        // state with the no_data text.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryView();
        } else {
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            tvHite.setText(getContext().getString(R.string.no_data));
        }
    }

    @Override
    public void showError(String url) {
        Log.e("--shareurl--", "url=: " + url);
        WebViewUtils.syncCookie(getBaseContext(), url);// 同步cookie
        webView.loadUrl(url);
    }

    public Bitmap decodeBitmapFile(String path) {
        Bitmap bitmap = null;
        try {
            // Returns null when the file is missing; the stream stays open in imageStream for the
            // caller to close, as onActivityResult does.
            imageStream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(imageStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void showRetryView() {
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button buttonAgain = (Button) include.findViewById(R.id.button_again);
        // Retry shows the loader again and restarts the chain at loadDaili; each call to
        // showRetryView replaces the button's previous listener.
        buttonAgain.setOnClickListener((View view) -> {
            layLoad.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            ((UserInfoPresenter) presenter).loadDaili();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void finishActivity() {
        // The result is set to RESULT_OK before finishing, whatever stage authorization reached.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(view -> new ChangeAvatarDialog(this, webView).show());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The null check keeps a single CommonInteract attached and registered even if initThings
        // runs again.
        if (interactor == null) {
            interactor = new CommonInteract();
            interactor.attachView(this);
            addInteract(interactor);
        }
        initWebView();
        String daili_type = SpUtils.getInstance().getString("daili_type");
        int data_id = SpUtils.getInstance().getInt("is_daili");
        // Only is_daili 1 together with daili_type "1" or "3" starts the agent flow and subscribes
        // to event 61; every other case shows the notice and never loads a page.
        if (data_id == 1 && ("1".equals(daili_type) || "3".equals(daili_type))) {
            ((UserInfoPresenter) presenter).loadDaili();
            addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                if (eventMessage.type == 61) {
                    callbackUrl = eventMessage.message;
                    // The message "close" finishes the screen; any other message becomes
                    // callbackUrl and triggers a new login that passes it in place of the
                    // password.
                    if (!"close".equals(callbackUrl)) {
                        layLoad.setVisibility(View.VISIBLE);
                        ((UserInfoPresenter) presenter).login(username, callbackUrl);
                    } else {
                        finishActivity();
                    }
                }
            }, Throwable::printStackTrace));
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showRetryView();
                return;
            }
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            ToastUtils.show(getContext(), getString(R.string.authorization_only_agent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 carries paths from the picker; 1003 with RESULT_OK is handled as a finished
        // crop, and 1003 with any other result only dismisses the progress dialog.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                // List.toString gives "[a.jpg]", so stripping the brackets yields "a.jpg"; two
                // paths would yield "a.jpg, b.jpg".
                String path = mSelectPath.toString().replace("[", "").replace("]", "");
                DialogUtils.showProgress(getContext(), getString(R.string.load));
                ImageSelectorNewUtils.crop((Activity) getContext(), path, 1, 1, 500, 500, true);
            }
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            DialogUtils.showProgress(getContext(), "上传中");
            Bitmap bitmap = decodeBitmapFile(ImageSelectorNewUtils.cropImagePath);
            try {
                // The stream is closed right after decoding because the Bitmap no longer needs it.
                if (imageStream != null)
                    imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String image = encodeBitmapToBase64(bitmap);
            ((UserInfoPresenter) presenter).uploadImage(image);
        } else if (requestCode == 1003) {
            DialogUtils.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK, removes this activity from App's list and finishes, then still
        // passes the key on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            App.getInstance().removeActivity(DaiLiAuthorizedActivity.this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
