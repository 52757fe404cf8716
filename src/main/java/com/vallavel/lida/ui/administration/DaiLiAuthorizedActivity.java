/*
 * Runs an agent authorization screen around a JavaScript-bridge WebView. For a user whose saved
 * flags mark them as an agent, initThings asks the AgentPresenter for agent info. showDaili then
 * recovers the password by stripping a key prefix from its Base64-decoded form and logs in.
 * showLogin requests the authorization URL and, if an RxBus action is pending, sends it encoded.
 * Other users see a notice instead, and a lost network shows a retry view that restarts the info
 * load. A picked image is cropped, decoded, Base64-encoded as a JPEG data URI and uploaded.
 */
package com.vallavel.lida.ui.administration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.administration.presenter.AgentPresenter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.view.DailiView;
import com.vallavel.lida.ui.widget.dialog.ChangeAvatarDialog;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.wave.WaveWaveView;
import com.utils.WebViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import wendu.webviewjavascriptbridge.WVJBWebView;

//代理商授权
public class DaiLiAuthorizedActivity extends BaseActivity implements DailiView {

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
     * Set from the agent info in showDaili. It is the key suffix used both by decodeWithKey and by
     * sendEncodedRequest, so sendEncodedRequest relies on showDaili having run first.
     */
    private String apiId;
    /**
     * Holds the message of the last code-61 event. While it is empty, showDaili performs the
     * login; once it is set, showLogin forwards it through sendEncodedRequest.
     */
    private String action;
    /**
     * Set in showDaili and reused as the login name for every event-driven login.
     */
    private String username;
    /**
     * decodeCropImage opens this stream and onActivityResult closes it after the bitmap has been
     * decoded.
     */
    private FileInputStream cropStream;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_authorized;
    }

    public AgentPresenter buildPresenter() {
        return new AgentPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1,layData);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle saveInstanceState) {
        titleBar.setView(this);
        initWebView();
        SpUtils.getInstance();
        String daili_type = SpUtils.getString("daili_type");
        SpUtils.getInstance();
        int isDaiLi = SpUtils.getInt("is_daili");
        //代理商
        if (isDaiLi == 1 && "1".equals(daili_type) ||
                daili_type.equals("3")) {
            ((AgentPresenter) presenter).loadAgentInfo();
            // A code-61 message of "close" finishes the screen with RESULT_OK. Any other message
            // is passed as the password argument to login along with the stored username, and the
            // resulting showLogin then forwards the same value through sendEncodedRequest.
            addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                if (eventMessage.code == 61) {
                    action = eventMessage.message;
                    if (!"close".equals(action)){
                        layLoad.setVisibility(View.VISIBLE);
                        ((AgentPresenter) presenter).login(username, action);
                    }else {
                        finishActivity();
                    }
                }
            }, Throwable::printStackTrace));
        }else {
            // Without a network, the retry view is shown instead of the notice.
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
    public void finishActivity() {
        // RESULT_OK is set before the base finish, so this path reports OK to the caller,
        // including after a "close" event.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeAvatarDialog changeAvatarDialog = new ChangeAvatarDialog(DaiLiAuthorizedActivity.this,webView);
                changeAvatarDialog.show();
            }
        });
    }

    private void initWebView() {
        progressbar1.setMax(100);
        // Loads each navigated URL inside this WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 both the progress bar and the loading layout are hidden. Below 100 only
                // the bar is shown and updated, so layLoad is cleared only when a load completes.
                // The null and context checks keep the callback from touching views after unbind
                // has cleared them.
                if (newProgress == 100) {
                    if (progressbar1 != null && getContext() != null) {
                        progressbar1.setVisibility(View.GONE);
                        layLoad.setVisibility(View.GONE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 carries a list of selected paths. Its toString has brackets, and stripping
        // them leaves the path; with one selection, "[/x/a.jpg]" becomes "/x/a.jpg".
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringArrayListExtra("select_result").toString();
                path = path.replace("[", "").replace("]", "");
                DialogUtils.showProgress(getContext(), getString(R.string.load));
                ImageSelectorNewUtils.crop((Activity) getContext(), path, 1, 1, 500, 500, true);
            }
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            DialogUtils.showProgress(getContext(), "上传中");
            //获取图片路径
            String returnCropPath = ImageSelectorNewUtils.cropImagePath;
            //将图片转换为Bitmap
            Bitmap cropBitmap = decodeCropImage(returnCropPath);
            try {
                // The stream is closed only after decodeStream has read it inside decodeCropImage.
                if (cropStream != null) {
                    cropStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            //将图片转为base64字符串
            String imageData = bitmapToDataUri(cropBitmap);
            ((AgentPresenter) presenter).uploadImage(imageData);
        } else if (requestCode == 1003) {
            DialogUtils.dismiss();
        }
    }

    /**
     * Compresses at JPEG quality 100 and puts a data URI header in front of the Base64 text.
     * Base64.DEFAULT breaks lines every 76 characters, and those breaks stay in the returned
     * string.
     */
    private String bitmapToDataUri(Bitmap image) {
        //将图片转为流
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        //将图片流以字符串形式存储下来
        String newStr = Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);
        String imageDataString = "data:image/jpeg;base64," + newStr;
        return imageDataString;
    }

    @Override
    public void showDaili(Daili daili) {
        // Only the first login uses the stored password; once an event has set action, showDaili
        // no longer logs in.
        if (TextUtils.isEmpty(action)){
            apiId = daili.api_id;
            String password = decodeWithKey(daili.password, apiId);
            username = daili.username;
            ((AgentPresenter) presenter).login(username, password);
        }
    }

    /**
     * Encodes the UTF-8 bytes with NO_WRAP, so the result has no line breaks. Null or empty input,
     * and an encoding failure, all give an empty string.
     */
    public String encodeBase64(String keyText) {
        if (TextUtils.isEmpty(keyText))
            return "";
        try {
            return Base64.encodeToString(keyText.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Base64-decodes encodeText as UTF-8 and drops a leading prefix, made of a fixed literal plus
     * key, by length alone; the prefix text itself is never compared. If the decoded text is not
     * longer than the prefix, the encoded input is returned unchanged, and null input gives an
     * empty string. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is
     * not caught here. Example: with a 15-character prefix and 21 decoded characters, the last 6
     * are returned.
     */
    public String decodeWithKey(String encodeText, String key) {
        if (encodeText != null) {
            try {
                String decodeKeyText = new String(Base64.decode(encodeText.getBytes(), Base64.NO_WRAP), "utf-8");
                String newKeyText = "examplesoft" + key;
                if (newKeyText.length() >= decodeKeyText.length())
                    return encodeText;
                else {
                    String resultText = decodeKeyText.substring(newKeyText.length(), decodeKeyText.length());
                    return resultText;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    @Override
    public void showLogin(MYNCLogin myncLogin) {
        // An id of 1 counts as success. Any other id hides the loader and shows the server
        // message, opening LoginDaiLiDialog for either of two exact message strings, or shows a
        // timeout text when the message is empty.
        if (1 == myncLogin.id) {
            ((AgentPresenter) presenter).loadAuthorizationUrl();
            if (!TextUtils.isEmpty(action)){
                sendEncodedRequest(action);
            }
        } else {
            layLoad.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(myncLogin.messages)) {
                ToastUtils.show(getContext(), myncLogin.messages);
                if ("登陆失败!帐号或密码错误".equals(myncLogin.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                } else if ("请输入密码".equals(myncLogin.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                }
            } else {
                ToastUtils.show(getContext(), getString(R.string.time_out));
            }
        }
    }

    @Override
    public void onFinish() {
        // Without a network this shows the retry view. Otherwise it hides the loader and shows the
        // notice layout with the no-data text.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryView();
            return;
        }
        layLoad.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
        tvHite.setText(getContext().getString(R.string.no_data));
    }

    @Override
    public void showError(String failingUrl) {
        // Calls WebViewUtils.syncCookie for the URL before loading that URL into the WebView.
        WebViewUtils.syncCookie(getBaseContext(), failingUrl);
        webView.loadUrl(failingUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK, calls App's removeActivity and finishes, then still passes the key
        // on to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A missing file returns null and leaves cropStream holding its previous value, since the
     * assignment never happens.
     */
    public Bitmap decodeCropImage(String imagPath) {
        try {
            cropStream = new FileInputStream(imagPath);
            return BitmapFactory.decodeStream(cropStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Swaps the loader for the retry layout. The retry button restores the loader and calls
     * loadAgentInfo again.
     */
    public void showRetryView() {
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button buttonAgain = (Button) include.findViewById(R.id.button_again);
        buttonAgain.setOnClickListener(v -> {
            //走网络重连
            layLoad.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            ((AgentPresenter) presenter).loadAgentInfo();
        });
    }

    /**
     * Builds the same prefix that decodeWithKey strips (the fixed literal plus apiId), appends
     * jsonStr, Base64-encodes the result with NO_WRAP and sends it through changePassword. An
     * empty jsonStr sends nothing.
     */
    private void sendEncodedRequest(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            String keyStr = "examplesoft" + apiId;
            String encode = encodeBase64(keyStr + jsonStr);
            if (encode.contains("\n")) {
                encode = encode.replace("\n", "");
            }
            ((AgentPresenter) presenter).changePassword(encode);
        }
    }

}
