/*
 * Hosts a bridged WebView for shop and course pages and connects their calls to native payment,
 * sharing, photo pickers and upload, QR scanning, audio and video playback, and notification
 * settings. initThings starts everything: it finds views, and when the device is online it runs
 * initWebView (settings, clients, first load, toolbar flags from the URL query), a connectivity
 * receiver, an RxBus subscription and the named bridge handlers, in that order, because the
 * handlers need the WebView that initWebView assigns. A page calls a handler by name; the handler
 * keeps its response callback in a field, and the answer comes back later from onActivityResult,
 * an RxBus event or an upload callback. One main-thread Handler, shared by all parts, drives the
 * progress bar, the title, single-photo uploads, the audio timer and the closing of the wait
 * dialog.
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
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.presenter.ShopPayPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.view.WeChatPayResultView;
import com.vallavel.lida.ui.mvp.model.DataBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.model.WxsubjectEntity;
import com.vallavel.lida.ui.widget.MyLinearLayout;
import com.vallavel.lida.ui.widget.WebHeadView;
import com.vallavel.lida.ui.widget.WebviewErrorView;
import com.vallavel.lida.ui.widget.dialog.ShareWebDialog;
import com.vallavel.lida.ui.widget.dialog.SingleCameraOrPhotoDialog;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.vallavel.lida.ui.widget.utils.GoSystemSettingUtils;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.vallavel.lida.ui.widget.utils.InitWebInfoUtils;
import com.vallavel.lida.ui.widget.utils.WebInterUtils;
import com.vallavel.lida.ui.widget.utils.WebViewCommonView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.permission.request.PermissionRequest;
import com.tellelia.cons.AppConfig;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionSettingsNavigator;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.utils.WebViewUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import callback.action.ResultCallback;
import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Implements ProgressView4 and WeChatPayResultView so the attached presenters can report back to
 * it, and OnClickListener for the nav_back button that bindNavBack wires up.
 */
public class WeviewbShopActivity extends BaseActivity implements View.OnClickListener, ProgressView4, WeChatPayResultView {

    private ProgressBar progressBar;
    private WVJBWebView webView;
    private WebHeadView headView;
    private TextView agentText;
    private LinearLayout noNetLayout;
    /**
     * Comes from the intent extra "type"; when it is "2" or "3", initWebView adds "uid=<userId>"
     * to the first URL it loads.
     */
    private String type = "";
    private String userId = "";
    /**
     * These toolbar-menu switches hold the strings "0" or "1" and are handed as they are to
     * ShareWebDialog. parseShareParams sets them again for every URL it parses, so they always
     * describe the most recent URL.
     */
    private String refreshFlag = "0";
    private String openFlag = "0";
    private String copyFlag = "0";
    /**
     * Becomes "1" for course-site URLs or hash routes, and nothing sets it back; while it is "1",
     * chooseFile opens the single-image picker instead of the multi-image one.
     */
    private String collegeFlag = "0";
    String shareSwitch;
    /**
     * The openWeChatSubscribe handler fills these; they are read again when the subscription event
     * arrives, to build the reply sent to subscribeCallback.
     */
    int scene;
    String reserved;
    String templateId;
    String goodsId;
    private ExoUserPlayer videoPlayer;
    private FrameLayout videoFrame;
    private FrameLayout audioFrame;
    private AnimationDrawable animation;
    private MediaPlayer mediaPlayer;
    TextView hintText;
    private MyLinearLayout baseLayout;
    /**
     * Holds a pending file-chooser callback; only one of the two fields is normally set.
     * onActivityResult and onResume each answer it once and then null it.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;

    /**
     * Saved bridge response callbacks, one for each kind of asynchronous request. A later request
     * of the same kind overwrites the earlier one, so only the newest page request gets an answer.
     */
    WVJBWebView.WVJBResponseCallback payCallback, cameraCallback, shareCallback, scanCallback, subscribeCallback, systemMessageCallback;
    private WebviewErrorView errorView;
    private VideoPlayerView videoPlayerView;
    private ImageView closeVideoImage;
    private ImageView gifImage;
    private SeekBar audioSeekBar;
    private ImageView closeAudioImage;
    private TextView startTimeText;
    private TextView endTimeText;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 273:
                    //加载网页中
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 274:
                    //加载完成
                    if(progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    break;
                case 275:
                    //修改网页标题
                    headView.getTvTitle().setText(pageTitle);
                    break;
                case 304:
                    //返回
                    webView.goBack();
                    break;

                case 5:
                    // The message comes from SingleCameraOrPhotoDialog, which got this Handler in
                    // the openCamera handler; its bundle holds one file path under "url", and that
                    // path is uploaded as a one-element list.
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        String url = bundle.getString("url");
                        ArrayList<String> list = new ArrayList<>();
                        list.add(url);
                        //上传照片
                        if(!TextUtils.isEmpty(module)){
                            uploadPresenter.uploadFiles(module, list, getContext(), new ResultCallback<String>() {
                                @Override
                                public void call(String s) {
                                    // An empty upload result is dropped and the page gets no
                                    // reply.
                                    if (TextUtils.isEmpty(s)) {
                                        return;
                                    }
                                    cameraCallback.onResult(s);
                                }
                            });
                        }

                    }
                    break;
                case 12345:

                    // The tick reschedules itself only while audio plays. pauseAudio removes it,
                    // and once onPause or the close button sets audioStopped, the next tick falls
                    // through into the 666 branch and only closes the wait dialog.
                    if(!audioStopped){
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();
                        // Compares whole seconds. For example, with duration 185400 ms and
                        // position 185020 ms, 185 >= 185, so playback is treated as finished and
                        // paused.
                        if((currentPosition / 1000) >= (duration / 1000)){
                            if(animation != null){
                                animation.stop();
                            }
                            pauseAudio();
                        } else {
                            // Adds one second to the label, so position 65300 ms is shown as
                            // "01:06"; the seek bar gets the raw millisecond position, which
                            // matches the max set from the duration.
                            startTimeText.setText(timeFormat.format(currentPosition + 1000));
                            audioSeekBar.setProgress(currentPosition);
                            handler.sendEmptyMessageDelayed(12345, 1000);
                        }
                        break;
                    }
                    //音频已停止时落入下一分支
                case 666:
                    DialogUtils.dismiss();
                    break;
            }
        }
    };
    /**
     * Stays null when the activity started offline; showNetError's retry uses that to decide
     * whether the full initThings still has to run.
     */
    ConnectionReceiver connectionReceiver;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }

    /**
     * Both lists are reused for every picker result and cleared before new paths are added; they
     * feed the uploads and handleFileResult.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private ImageUploadPresenter uploadPresenter;
    /**
     * Set once openSystemMessage sends the user to notification settings; nothing clears it, so
     * every later onResume reports the current notification state again.
     */
    boolean waitingSystemMessage = false;
    private void initViews() {
        // showNetError uses noNetLayout and agentText, so these lookups must run before any
        // network check; the bottom bar is always hidden.
        noNetLayout = (LinearLayout) findViewById(R.id.nolinear);
        errorView = (WebviewErrorView) findViewById(R.id.webview_error);
        agentText = (TextView) findViewById(R.id.tv_daili);
        hintText = (TextView) findViewById(R.id.tv);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        baseLayout = (MyLinearLayout) findViewById(R.id.baselinear);
        bottomLayout.setVisibility(View.GONE);

        videoFrame = (FrameLayout) findViewById(R.id.frame_video);
        closeVideoImage = (ImageView) findViewById(R.id.img_close);
        audioFrame = (FrameLayout) findViewById(R.id.frame_audio);
        closeAudioImage = (ImageView) findViewById(R.id.img_close_audio);
        gifImage = (ImageView) findViewById(R.id.image_gif);
        audioSeekBar = (SeekBar) findViewById(R.id.progressbar);
        startTimeText = (TextView) findViewById(R.id.tv_startTime);
        endTimeText = (TextView) findViewById(R.id.tv_audio_end_time);
        videoPlayerView = (VideoPlayerView) findViewById(R.id.exo_play_context_id);
    }

    /**
     * 调起微信支付后通知网页支付结果
     */
    private void callPayCallback(int code) {
        int sdkVersion = android.os.Build.VERSION.SDK_INT; //获取系统的SDK版本

        if (webView == null || this == null) {
            return;
        }

        // Below KitKat, WebView has no evaluateJavascript, so the call goes through a javascript:
        // URL. payOrderId is inserted without quotes, e.g. id "1024" and code 0 give
        // openPayCallback(1024,0). Only JsBridge.openPay sets payOrderId.
        if (sdkVersion < android.os.Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:openPayCallback(" + payOrderId + "," + code + ")");
        } else {
            webView.evaluateJavascript("javascript:openPayCallback(" + payOrderId + "," + code + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Filled by onReceivedTitle and shown by message 275.
     */
    private String pageTitle;

    /**
     * Registers every named native action a page can call through the bridge. Handlers that parse
     * JSON use org.json getString/getInt, which throw when a key is missing, so one missing field
     * stops that handler with only a printed stack trace. Actions that answer later keep the
     * callback in a field.
     */
    private void registerJsHandlers() {

        webView.registerHandler("saveParameter", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Stores "close" under "closeMessage" in shared preferences and gives the page no
                // reply.
                SpUtils.getInstance().put("closeMessage", "close");
            }
        });

        //js消息
        webView.registerHandler("openSystemMessage", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // The reply is deferred: onResume checks waitingSystemMessage and answers
                // systemMessageCallback once the user comes back from the settings screen.
                waitingSystemMessage = true;
                GoSystemSettingUtils.goMessageSetting(getContext());
                systemMessageCallback = callback;
            }
        });

        //检查是否打开通知
        webView.registerHandler("checkSystemMessage", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Answered at once with whether notifications are enabled.
                boolean b = WebViewCommonView.checkMessage(getContext());
                callback.onResult(b);
            }
        });

        //微信订阅消息
        webView.registerHandler("openWeChatSubscribe", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // The callback is kept before parsing; the answer arrives as an RxBus event in
                // initThings and is built from the fields set below.
                subscribeCallback = callback;
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    // All four keys are needed; if one is missing, subscribeMessage is never
                    // called and the page waits without an answer.
                    goodsId = jsonObject.getString("goods_id");
                    scene = jsonObject.getInt("scene");
                    templateId = jsonObject.getString("template_id");
                    reserved = jsonObject.getString("reserved");

                    WeChatShare.subscribeMessage(getContext(), templateId, reserved, scene);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //清除缓存和历史
        webView.registerHandler("refreshWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Switches to no-cache loading for the rest of this WebView's life and wipes
                // cache, back history and form data; the page gets no reply.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
            }
        });

        //播放视频
        webView.registerHandler("PlayVideo", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Shows a wait dialog and queues message 666 to close it after 1.5 s, while the
                // separate video activity starts.
                DialogUtils.showPleaseWait(getContext());
                handler.sendEmptyMessageDelayed(666,1500);
                Log.d("wvjsblog", "PlayVideo: "+data.toString());
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    // videoName must be present for parsing to succeed but is not used; the image
                    // and link go to VideoPlayActivity as "imagesurl" and "url".
                    String videoName = jsonObject.getString("videoName");
                    String videoImage = jsonObject.getString("videoImage");
                    String videoLink = jsonObject.getString("videoLink");

                    ActivityNavigator.startActivityWithBundle(WeviewbShopActivity.this,
                            VideoPlayActivity.class,
                            new BundleBuilder().put("imagesurl",videoImage).put("url",videoLink).getBundle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //显示或隐藏标题栏
        webView.registerHandler("setStatusBar", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "setStatusBar: "+data.toString());
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    // The header is shown only when "show" is exactly the string "true"; bgcolor
                    // and textcolor must be present, or the visibility is not changed.
                    String show = jsonObject.getString("show");
                    String bgcolor = jsonObject.getString("bgcolor");
                    String textcolor = jsonObject.getString("textcolor");

                    if(show.equals("true")){
                        headView.setVisibility(View.VISIBLE);
                    } else {
                        headView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //播放音乐
        webView.registerHandler("playMusic", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "playMusic: "+data.toString());
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    String musicName = jsonObject.getString("musicName");
                    String musicImage = jsonObject.getString("musicImage");
                    String musicLink = jsonObject.getString("musicLink");

                    // Only musicLink is used; it plays in the in-page audio panel and replaces any
                    // track already playing.
                    playAudio(musicLink);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //客服
        webView.registerHandler("CustomerService", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    // Opens the given URL in a separate WebviewActivity with an empty title.
                    String ul = jsonObject.getString("url");

                    ActivityNavigator.startActivityWithBundle(getContext(),
                            WebviewActivity.class,
                            new BundleBuilder().put("from",ul).put("title","").getBundle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //播放视频
        webView.registerHandler("playVideo", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "playVideo: "+data.toString());
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    String videoName = jsonObject.getString("videoName");
                    String videoImage = jsonObject.getString("videoImage");
                    String videoLink = jsonObject.getString("videoLink");
                    // Unlike "PlayVideo", this plays inline in the video frame above the page
                    // instead of starting another activity.
                    playVideo(videoLink, videoImage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //打开相机
        webView.registerHandler("openCamera", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "openCamera: "+data.toString());
                // Kept before parsing, so any later picker or upload result for this request can
                // answer the page.
                cameraCallback = callback;
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    String type = jsonObject.getString("type");
                    // Kept in a field because the uploads in the Handler and in onActivityResult
                    // skip their work while it is empty.
                    module = jsonObject.getString("module");
                    String max = jsonObject.getString("max");

                    // Giving the dialog this Handler lets it post message 5 with a captured photo
                    // path; max and type are passed as strings.
                    new SingleCameraOrPhotoDialog((Activity) getContext(), max, type, handler).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On bad JSON a dialog without the Handler still opens, but module is not
                    // reset, so uploads use the module from an earlier openCamera call.
                    new SingleCameraOrPhotoDialog((Activity) getContext()).show();

                }


            }
        });

        //支付
        webView.registerHandler("openPay", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "openPay: "+data.toString());
                // The pay result is routed to this callback by the RxBus subscription in
                // initThings (codes 2072 and 69).
                payCallback = callback;

                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    String order_id = jsonObject.getString("orderid");

                    // When WeChat is missing, the user gets a toast and the app-store page, and
                    // the handler returns without ever answering payCallback.
                    if (!WeChatShare.isWeChatInstalled(getContext())) {
                        DialogUtils.dismiss();
                        ToastUtils.show(getContext(), getString(R.string.version_low));
                        Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (getContext() != null) {
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app can open the store link; the toast above already informs the user.
                            }
                        }
                        return;
                    }
                    ((ShopPayPresenter)presenter).requestWxPay(order_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //关闭页面
        webView.registerHandler("closeWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "closeWin: "+data.toString());
                // Ends the activity at once; the page gets no reply.
                finish();
            }
        });

        //分享
        webView.registerHandler("openShare", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "openShare: "+data.toString());
                shareCallback = callback;
                String s=data.toString();
                try {
                    JSONObject jsonObject=new JSONObject(s);

                    String shareType = jsonObject.getString("shareType");
                    String shareTitle = jsonObject.getString("shareTitle");
                    String shareImage = jsonObject.getString("shareImage");
                    String shareContent = jsonObject.getString("shareContent");
                    String shareLink = jsonObject.getString("shareLink");

                    // The "1" and the share fields go to the dialog; when sharing succeeds, RxBus
                    // event 14 answers shareCallback with "1".
                    WeChatShareDialog dialog = new WeChatShareDialog((Activity) getContext(), "1",  shareLink, shareTitle, shareContent, shareImage);
                    dialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //扫码
        webView.registerHandler("openScan", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.d("wvjsblog", "openScan: "+data.toString());
                // The scan result comes back in onActivityResult under request code 3000, which
                // sends it to scanCallback as JSON.
                Intent intent = new Intent(getApplication(), CaptureActivity.class);
                startActivityForResult(intent, 3000);
                scanCallback = callback;
            }
        });
    }


    private String module = "";
    @SuppressLint("WrongViewCast")
    private void initWebView() {
        bindNavBack();

        headView = (WebHeadView) findViewById(R.id.webheadView);
        webView = (WVJBWebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar1);

        // Shared web setup runs first; the settings below may then override some of its values.
        InitWebInfoUtils.initWeb(getContext(), headView, webView, progressBar);

        progressBar.setMax(100);

        //title 返回键
        headView.getImageBack().setOnClickListener(v -> {
            if (webView != null & webView.canGoBack()) {
                // If the page has history, the header back button goes back, and it first marks
                // order-detail and pay pages so that the next URL load the page starts is blocked
                // in handleNavigation. The emption check comes later, so its result wins when both
                // match.
                String weChatPayOrder = "//" + AppConfig.host + "/H5/wxpay.html?order_id";
                String orderDetail = "//" + AppConfig.host + "/H5/shop/#/order-detail/";
                if (webView.getUrl().contains(orderDetail) || webView.getUrl().contains(weChatPayOrder)) {
                    inOrderDetail = true;
                }
                String emption = "//" + AppConfig.host + "/H5/shop/#/emption/";
                if (webView.getUrl().contains(emption)) {
                    inOrderDetail = false;
                }
               webView.goBack();

            } else {
                finish();
            }
        });

        //初始化webview配置
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);   //设置支持Flash
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);

        // Pages always load from the network, and refreshWin also relies on this mode.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        webSettings.setDatabaseEnabled(true);

        int version = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());
        // Adds app and device fields straight after the stock user agent, with no space, e.g.
        // "...Safari/537.36type/android;app_version_code/57;..." for version code 57.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "type/android;" +
                "app_version_code/" + version + ";" +
                "app_version_name/" + AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()) + ";" +
                "phone_brand/" + android.os.Build.BRAND + ";" +
                "phone_model/" + android.os.Build.MODEL + ";" +
                "system_version_code/" + android.os.Build.VERSION.SDK_INT + ";" +
                "system_version_name/" + android.os.Build.VERSION.RELEASE);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // A fixed 100% text zoom keeps page layout the same whatever font scale the system uses.
        webSettings.setTextZoom(100);

        // One bridge object is exposed under two global names, so scripts calling window.Android
        // or window.need reach the same methods.
        final JsBridge jsBridge = new JsBridge();
        webView.addJavascriptInterface(jsBridge, "Android");
        webView.addJavascriptInterface(jsBridge, "need");

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets some HTTP sub-resources load inside HTTPS
            // pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(false);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without an extras bundle, url stays "" and that empty string is what gets loaded.
            url = bundle.getString("from");
            Log.e("--webshop-", "ufromrl="+url);

            // App H5 pages load without the progress bar: updateProgress then does nothing, but
            // onPageLoaded still sends its hide message.
            if (url.contains("https://app.shopvendor.example/H5")) {
                useProgressBar = false;
            }
            if (url.contains("college.shopvendor.example")) {
                collegeFlag = "1";
            }
            String domain = WebViewUtils.getDomain(url);

            // Cookies are synced only when the extracted domain exactly equals one of these two
            // hosts; subdomains do not match.
            if (domain.equals("partnerstore.example") || domain.equals("shopvendor.example")){
                WebViewUtils.syncCookie(getBaseContext(), url);
            }

            type = bundle.getString("type");
            // Needs headView, so it must come after the findViewById above.
            parseShareParams(url);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From Marshmallow on, the request-based overload below reports failures, so this
                // older callback returns early and each failure shows the error view only once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showLoadError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                }

                // Failed sub-resources such as images are ignored; only a failed main document
                // replaces the page with the error view.
                if (request.isForMainFrame()) {
                    showLoadError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, so the resource fails instead of
                // loading insecurely.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("--77-", "url="+ url);

                //解析分享设置参数
                parseShareParams(url);
                // Besides the course host, these hash routes also switch chooseFile to
                // single-image selection.
                if (url.contains("college.shopvendor.example") || url.contains("#/setImage") || url.contains("#/correctInfo") || url.contains("#/exerciseDetail")){
                    collegeFlag = "1";
                }

                // Checked before the scheme handling below, so a blocked navigation or the
                // poptoroot URL never loads.
                boolean handleNav = handleNavigation(url, view);
                if (handleNav){
                    return handleNav;
                }

                if (url.contains("intent://")) {
                    return true;
                }

                // The WeChat pay scheme is handed to an external app and never loaded in the
                // WebView.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    WeviewbShopActivity.this.startActivity(intent);

                    return true;
                }

                WebView.HitTestResult hitTestResult = view.getHitTestResult();

                // The count only goes up, so hasNavigated becomes true on the first URL that gets
                // this far.
                navigateCount++;
                if (navigateCount > 0) {
                    hasNavigated = true;
                }

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    WeviewbShopActivity.this.startActivity(intent);
                } else if ((url.startsWith("http:") || url.startsWith("https:")) && hitTestResult == null) {
                    DialogUtils.dismiss();
                    view.loadUrl(url);
                }

                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The JavaScript result is confirmed straight away, so the script goes on while
                // the dialog is still shown. The key listener consumes every key, including back,
                // and the dialog is not cancelable, so only its button closes it.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), null);
                //屏蔽keycode等于84之类的按键
                b.setOnKeyListener((dialog, keyCode, event) -> true);
                //禁止响应按back键的事件
                b.setCancelable(false);
                AlertDialog dialog = b.create();
                dialog.show();
                result.confirm();// 没有绑定按钮事件，直接confirm
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Confirm and the neutral cancel button each settle the JsResult once; with every
                // key consumed, back cannot close the dialog.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                //对话框标题为  “” ，正文为message
                b.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //点击“确认”后，结果返回给Web的JS
                        result.confirm();
                    }
                }).setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //点击“取消”后，结果返回给Web的JS
                        result.cancel();
                    }
                });
                //对话框取消后，结果返回给Web的JS
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                //屏蔽keycode等于84之类的按键，否则按键后会关闭此对话框
                b.setOnKeyListener((dialog, keyCode, event) -> true);
                AlertDialog dialog = b.create();
                dialog.show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                // No text field is shown: the user can only confirm or cancel, and
                // result.confirm() is called without a typed value.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNeutralButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                //屏蔽keycode等于84之类的按键
                b.setOnKeyListener((dialog, keyCode, event) -> {
                    return true;
                });
                AlertDialog dialog = b.create();
                dialog.show();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden and set back to 0; any lower value goes to
                // updateProgress, which may ignore it.
                if (newProgress == 100) {
                    onPageLoaded();
                } else {
                    updateProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                pageTitle = title;
                // Stores the title first, because message 275 reads the field and does not take
                // the title as an argument.
                handler.sendEmptyMessage(275);
            }

            // 扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These openFileChooser overloads carry no @Override; only older WebView versions
                // call them, and newer ones call onShowFileChooser.
                fileCallback = uploadMsg;
                chooseFile();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

                fileCallback = uploadMsg;
                chooseFile();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                chooseFile();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true promises the WebView that fileCallbackArray will be answered;
                // onActivityResult or onResume does that.
                fileCallbackArray = filePathCallback;
                chooseFile();
                return true;
            }

        });

        if (!TextUtils.isEmpty(type) && (type.equals("2") || type.equals("3"))) {
            if (url.contains("?")) {
                webView.loadUrl(url + "&uid=" + userId);
            } else {
                webView.loadUrl(url + "?uid=" + userId);
            }
        } else {
            webView.loadUrl(url);
        }

        //关闭
        headView.getIvClose().setOnClickListener(v -> finish());

        headView.getIvShare().setOnClickListener(v -> {
            // Builds the same uid URL as the first load, but from the original url and whatever
            // the type; the current flags decide which menu entries the dialog offers.
            String shareUrl;
            if (url.contains("?")) {
                shareUrl = url + "&uid=" + userId;
            } else {
                shareUrl = url + "?uid=" + userId;
            }
            ShareWebDialog dialog = new ShareWebDialog(
                    WeviewbShopActivity.this,
                    shareUrl,
                    headView.getTvTitle().getText().toString().trim(),
                    refreshFlag,
                    openFlag,
                    shareSwitch,
                    copyFlag);

            dialog.show();
        });
    }

    private void showLoadError() {
        // The refresh button hides the error view and runs initWebView again, which reloads url
        // from the start.
        webView.removeAllViews();
        errorView.setVisibility(View.VISIBLE);
        errorView.getRectRefresh().setOnClickListener(view -> {
            errorView.setVisibility(View.GONE);
            initWebView();
        });
    }

    /**
     * Returns true when the navigation should be blocked. The poptoroot URL closes the activity;
     * otherwise, a flag set by a back press from an order-detail or pay page blocks exactly one
     * navigation and is then cleared.
     */
    private boolean handleNavigation(String url, WebView view) {

        if (url.contains("app.shopvendor.example/poptoroot")) {
            finishActivity();
            return true;
        }

        if (!inOrderDetail) {
            return false;
        }

        // Cleared here, so only the first navigation after that back press is blocked.
        inOrderDetail = false;

        return true;
    }

    private boolean useProgressBar = true;
    /**
     * updateProgress does nothing for pages where initWebView turned the bar off; onPageLoaded
     * always sends the hide message.
     */
    private void updateProgress(int newProgress) {
        if (useProgressBar) {
            handler.sendEmptyMessage(273);
            progressBar.setProgress(newProgress);
        }
    }

    private void onPageLoaded() {
        //进度条的隐藏
        handler.sendEmptyMessage(274);
        // Setting the bar back to 0 means the next page load starts from empty.
        progressBar.setProgress(0);
    }

    private void chooseFile() {
        // The picker opens only after READ_EXTERNAL_STORAGE is granted; if it is refused, checkPer
        // opens app settings and the chooser callback waits until onResume answers it with an
        // empty Uri. The selector is launched from a new thread.
        checkPer(WeviewbShopActivity.this, collegeFlag.equals("1") ? () -> {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImagePictureSelectorUtils.radioSelect(WeviewbShopActivity.this);
                }
            }).start();
        } : () -> {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImagePictureSelectorUtils.multiSelect(WeviewbShopActivity.this);
                }
            }).start();
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    /**
     * Registered only when the activity started online, and unregistered in onDestroy.
     */
    public class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Errors are swallowed, so a broadcast arriving when the WebView cannot reload is
                // ignored.
                webView.clearCache(true);
                webView.reload();
            } catch (Exception e){

            }

            abortBroadcast();
        }
    }

    /**
     * Methods called synchronously from page scripts via window.Android or window.need; WebView
     * runs them on a background thread, not the UI thread.
     */
    public class JsBridge {

        @JavascriptInterface
        public String user_name() {
            // The three getters return values from the locally stored user info, so they need that
            // info to be present.
            String userName = UserInfo.getLocalInfo().getUserName();

            return userName;
        }

        @JavascriptInterface
        public String user_avatar() {
            String userAvatar = UserInfo.getLocalInfo().getUserAvatar();

            return userAvatar;
        }

        @JavascriptInterface
        public String uid() {
            String uid = UserInfo.getLocalInfo().user_id;

            return uid;
        }

        @JavascriptInterface
        public void toast(String msg) {
            Toast.makeText(WeviewbShopActivity.this, msg, Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void setNoti(int msg) {
            // Writes the page's value into MineFragment's menuStyle; onDestroy sets it back to 1.
            MineFragment.getInstance().menuStyle = msg;
        }

        @JavascriptInterface
        public void closeActivity() {
            finishActivity();
        }

        @JavascriptInterface
        public void openPay(String orderId) {
            // Storing the id first lets callPayCallback report a result for this order when no
            // bridge payCallback is set.
            payOrderId = orderId;

            ((ShopPayPresenter)presenter).requestWxPay(orderId);
        }
    }

    /**
     * The first URL to load, taken from the "from" extra; the header share button and the uid URL
     * are built from it.
     */
    private String url = "";

    boolean hasNavigated = false;
    int navigateCount = 0;

    /**
     * Takes everything after the first "?" (the whole string if there is none), splits it on "&"
     * and returns the first part that contains name anywhere, with "name=" removed.
     * "a?isShareN=0&x=1" with "isShareN" gives "0"; no match gives null. Values are not
     * URL-decoded.
     */
    public static String getQueryParam(String url, String name) {
        String params = url.substring(url.indexOf("?") + 1);

        String[] args = params.split("&");

        for (String param : args) {
            if (param.contains(name)) {
                String value = param.replace(name + "=", "");
                return value;
            }
        }

        return null;
    }
    //解析分享设置
    public void parseShareParams(String url) {

        Map<String,String> paramsMap = new HashMap<>();

        //获取屏蔽控件标志量
        String isShowNeed = getQueryParam(url, "isShowN");
        // These fields get raw query values first; the checks below replace missing ones with "1".
        shareSwitch = getQueryParam(url, "isShareN");
        String isCloseNeed = getQueryParam(url, "isCloseN");
        refreshFlag = getQueryParam(url, "isRefreshN");
        openFlag = getQueryParam(url, "isOpenN");
        copyFlag = getQueryParam(url, "isCopyN");

        if (!TextUtils.isEmpty(isShowNeed)) {
            paramsMap.put("isShowNeed", isShowNeed);
        }

        // Unlike the other flags, a missing isCloseN hides the close icon instead of falling back
        // to a default.
        if (TextUtils.isEmpty(isCloseNeed)) {
            headView.getIvClose().setVisibility(View.GONE);
        } else {
            paramsMap.put("isCloseNeed", isCloseNeed);
        }

        if (TextUtils.isEmpty(shareSwitch)) {
            shareSwitch = "1";
        } else {
            paramsMap.put("isShareNeed",shareSwitch);
        }

        if (TextUtils.isEmpty(refreshFlag)) {
            refreshFlag = "1";
        } else {
            paramsMap.put("isRefreshNeed", refreshFlag);
        }

        if (TextUtils.isEmpty(copyFlag)) {
            copyFlag = "1";
        } else {
            paramsMap.put("isCopyN", copyFlag);
        }

        if (TextUtils.isEmpty(openFlag)) {
            openFlag = "1";
        } else {
            paramsMap.put("isOpenNeed", openFlag);
        }

        // Each flag found in the query goes to applyNavConfig. HashMap order is unspecified, but
        // every key changes its own state, and the share-icon check below runs last and overrides
        // what isShareNeed set.
        if (paramsMap.size() > 0) {
            Iterator iter = paramsMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                applyNavConfig(key, value);
            }

            // The share/more icon hides only when all four menu entries are "0". Example:
            // "?isShareN=0&isRefreshN=0" gives share 0, refresh 0, copy 1, open 1, so the icon
            // stays visible.
            if (refreshFlag.equals("0") && openFlag.equals("0") && shareSwitch.equals("0") && copyFlag.equals("0")) {
                headView.getIvShare().setVisibility(View.GONE);
            } else {
                headView.getIvShare().setVisibility(View.VISIBLE);
            }
        } else {
            // With none of the flags in the query, the header is shown and every menu entry is
            // enabled.
            headView.setVisibility(View.VISIBLE);
            refreshFlag = "1";
            openFlag = "1";
            copyFlag = "1";
        }
    }


    /**
     * 获取右上角更多提示选择状态
     */
    public void applyNavConfig(String isNeed, String type) {
        // Only "0" and "1" change anything; any other value for a key leaves that state as it is.
        if (isNeed.equals("isShowNeed")) {
            switch (type) {
                case "0":
                    headView.setVisibility(View.GONE);
                    break;
                case "1":
                    headView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        if (isNeed.equals("isCloseNeed")) {
            switch (type) {
                case "0":
                    headView.getIvClose().setVisibility(View.GONE);
                    break;
                case "1":
                    headView.getIvClose().setVisibility(View.VISIBLE);
                    break;
            }
        }

        //点击“分享”
        if (isNeed.equals("isShareNeed")) {
            // Sets the share-icon visibility, but when parseShareParams calls this, its later
            // all-zero check decides the final visibility.
            switch (type) {
                case "0":
                    shareSwitch = "0";
                    headView.getIvShare().setVisibility(View.GONE);
                    break;
                case "1":
                    shareSwitch = "1";
                    headView.getIvShare().setVisibility(View.VISIBLE);
                    break;
            }
        }
        //刷新当前页面
        if (isNeed.equals("isRefreshNeed")) {
            switch (type) {
                case "0":
                    refreshFlag = "0";
                    break;
                case "1":
                    refreshFlag = "1";
                    break;
            }
        }

        if (isNeed.equals("isOpenNeed")) {
            switch (type) {
                case "0":
                    openFlag = "0";
                    break;
                case "1":
                    openFlag = "1";
                    break;
            }
        }

        //复制链接
        if (isNeed.equals("isCopyN")){
            switch (type) {
                case "0":
                    copyFlag = "0";
                    break;
                case "1":
                    copyFlag = "1";
                    break;
            }
        }
    }

    /**
     * Set only by JsBridge.openPay; callPayCallback inserts it into the JavaScript call.
     */
    String payOrderId;
    @Override
    public void showPayResult(WeChatPayInfo result) {
        // Reached after ShopPayPresenter.requestWxPay succeeds; the pay outcome comes back as an
        // RxBus event handled in initThings.
        WeChatShare.pay(getContext(), result);
    }

    /**
     * createPresenter returns this object, and the openPay paths cast presenter to
     * ShopPayPresenter because of that.
     */
    public ShopPayPresenter createPayPresenter() {
        return new ShopPayPresenter();
    }

    public void showNetError() {
        agentText.setText(getString(R.string.request_timeout_and_check_net));
        noNetLayout.setVisibility(View.VISIBLE);
        Button button = (Button) findViewById(R.id.button_again);
        button.setOnClickListener(v -> {
            noNetLayout.setVisibility(View.GONE);
            // If the device is still offline, the message shows again. If the activity started
            // offline, the receiver, RxBus subscription and bridge handlers never ran, so the full
            // initThings runs; otherwise reloading the WebView is enough.
            if (!NetworkUtils.isConnected(WeviewbShopActivity.this)) {
                noNetLayout.setVisibility(View.VISIBLE);
            } else if (connectionReceiver == null) {
                initThings(null);
            } else {
                initWebView();
            }
        });
    }

    @Override
    public void checkPer(Activity activity, PermissionCallback permissionCallback, String... permission) {
        // The activity argument is used only to open settings when permission is refused; the
        // request itself always uses this activity.
        new PermissionRequest(WeviewbShopActivity.this).request(permission).subscribe(granted -> {
            if (granted) {
                permissionCallback.onGranted();
            } else {
                PermissionSettingsNavigator.openSettings(activity);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return createPayPresenter();
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so page swipes stay inside the WebView.
        return false;
    }

    protected void bindNavBack() {
        ((ImageView) findViewById(R.id.nav_back)).setOnClickListener(this);
    }

    boolean audioStopped = false;

    @Override
    public void initListeners() {
        // Closing the video hides its frame and destroys the player; the null reference tells
        // onBackPressed that no video is open.
        closeVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoPlayerView != null){
                    videoFrame.setVisibility(View.GONE);
                }
                if (videoPlayer != null){
                    videoPlayer.onDestroy();
                    videoPlayer = null;
                }
            }
        });

        gifImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The GIF toggles playback. startAudio needs a prepared player, so tapping before
                // a track has been prepared cannot resume anything.
                if(!audioPaused){
                    pauseAudio();
                } else {
                    startAudio();
                }
            }
        });

        closeAudioImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping and releasing sets audioStopped first, so a tick still queued ends the
                // timer loop instead of querying the released player.
                pauseAudio();
                if(mediaPlayer != null){
                    audioStopped = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                audioFrame.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The payment events below are ignored unless stored paytype is still 2, the value this
        // screen writes at start.
        SpUtils.put("paytype",2);
        initViews();
        userId = SpUtils.getInstance().getString("user_id");

        // Offline, only the retry view appears; the WebView, receiver, subscription and bridge
        // handlers wait for showNetError's retry.
        if (!NetworkUtils.isConnected(this)) {
            showNetError();
        } else {
            initWebView();

            IntentFilter intentFilter = new IntentFilter();
            // The receiver listens only for this literal action string.
            intentFilter.addAction("android.net.conn.CHANGE");
            connectionReceiver = new ConnectionReceiver();
            registerReceiver(connectionReceiver, intentFilter);

            addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                if (eventMessage.code == 2072){

                    if (SpUtils.getInt("paytype") != 2){
                        return;
                    }

                    // The event data is expected to be an Integer result code, and it goes to the
                    // page unchanged.
                    Integer code = (Integer) eventMessage.data;

                    // Without a bridge callback, the result goes to the page's global
                    // openPayCallback function together with payOrderId.
                    if(payCallback == null){
                        callPayCallback(code);

                        return;
                    }

                    try {
                        payCallback.onResult(code);
                    } catch (Exception e){

                    }
                } else if (eventMessage.code == 69){

                    // This branch reports a fixed code 0 instead of reading the event data.
                    if (SpUtils.getInt("paytype") != 2){
                        return;
                    }

                    if(payCallback == null){
                        callPayCallback(0);

                        return;
                    }


                    try {
                        payCallback.onResult(0);
                    } catch (Exception e){

                    }
                } else if (eventMessage.code == 14){
                    // The share result is always "1".
                    if(shareCallback == null || getContext() == null){
                        return;
                    }

                    shareCallback.onResult("1");

                } else if (eventMessage.code == 2043){//微信订阅消息回调
                    try {
                        // The reply joins the event's text and extra with reserved, templateId and
                        // scene from the last openWeChatSubscribe call and is sent as Gson JSON;
                        // any exception is swallowed.
                        DataBean bean = new DataBean(eventMessage.text,reserved,templateId,eventMessage.extra,scene);
                        WxsubjectEntity wxsubjectEntity = new WxsubjectEntity(bean);
                        String json = new Gson().toJson(wxsubjectEntity);

                        if(subscribeCallback == null){
                            return;
                        }
                        subscribeCallback.onResult(json);

                    } catch (Exception e){

                    }
                }
            }));

            // Has to follow initWebView, which assigns the WebView these handlers are registered
            // on.
            registerJsHandlers();

            WebInterUtils.setData(webView, getContext());

            // Created only once, even when initThings runs again from the network retry.
            if(uploadPresenter == null){
                uploadPresenter = new ImageUploadPresenter();
                uploadPresenter.attachView(this);
                addInteract(uploadPresenter);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo-picker result: the selection either goes to a bridge upload (when openCamera set
        // cameraCallback and no file chooser is pending) or is handed to the pending file chooser.
        if (resultCode == RESULT_OK && requestCode == 188) {
            DialogUtils.showPleaseWait(getContext());
            // 图片选择结果回调
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() != 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null) {
                //上传
                Log.e("afskfa", "--selectList--"+selectedMedia);
                // The bridge path applies only while no file chooser is waiting, so an input
                // element's chooser always gets the selection.
                if (null != cameraCallback && fileCallback == null && fileCallbackArray == null) {
                    for(int i=0;i<selectedMedia.size();i++){
                        selectedPaths.add(selectedMedia.get(i).getPath());
                    }
                    Log.e("afskfa", "--pathList--"+selectedPaths);
                    if(!TextUtils.isEmpty(module)){
                        uploadPresenter.uploadFiles(module, selectedPaths, getContext(), new ResultCallback<String>() {
                            @Override
                            public void call(String s) {
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                boolean dataUrl = false;
                                // The page is answered only when no comma-separated part of the
                                // upload result contains "data"; otherwise the wait dialog stays
                                // and the page gets nothing.
                                String[] list = s.split(",");
                                for(int i=0; i<list.length;i++){
                                    if(list[i].contains("data")){
                                        dataUrl = true;
                                    }
                                }
                                Log.e("afskfa", "--s--"+s);
                                if(!dataUrl){
                                    DialogUtils.dismiss();
                                    cameraCallback.onResult(s);
                                }
                            }
                        });
                    }
                } else {
                    DialogUtils.dismiss();
                    if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                        String imagePath = selectedMedia.get(0).getPath();
                        try {
                            // A path shorter than three characters makes substring throw, which
                            // ends with the re-choose toast and no answer to the chooser.
                            String s = imagePath.substring(imagePath.length() - 3, imagePath.length());
                            if (s.equals("jpg") || s.equals("png") || s.equals("JPG") || s.equals("PNG") || s.equals("Jpg") || s.equals("Png")) {
                                selectedPaths.add(selectedMedia.get(0).getPath());
                            } else {
                                String imgPath = selectedMedia.get(0).getPath();
                                selectedPaths.add(imgPath);
                            }
                        } catch (Exception e) {
                            String string = getString(R.string.rechoose);
                            ToastUtils.show(this, string);
                            return;
                        }
                    } else if (selectedMedia.size() > 1) {
                        for (LocalMedia localMedia : selectedMedia) {
                            String path = localMedia.getPath();
                            selectedPaths.add(path);
                        }
                    }

                    // The chooser callbacks are tried in order: the array form gets every
                    // collected path through handleFileResult, the single form gets only the first
                    // path.
                    if (fileCallback == null && fileCallbackArray == null) {
                        return;
                    }

                    if (fileCallbackArray != null) {
                        handleFileResult(requestCode, resultCode, data);
                        return;
                    }

                    if (fileCallback != null && selectedPaths!=null && selectedPaths.size()>0) {
                        File file = new File(selectedPaths.get(0));
                        fileCallback.onReceiveValue(Uri.fromFile(file));
                        fileCallback = null;
                    }
                }
            } else {
                String string = getString(R.string.rechoose);
                ToastUtils.show(this, string);
            }
        } else if(resultCode == RESULT_OK && requestCode == 3){//单选
            DialogUtils.showPleaseWait(getContext());
            // 图片选择结果回调
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() > 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // Single-choice result: the one path is uploaded for openCamera, or otherwise passed
            // to the pending chooser callback.
            if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                String imagePath = selectedMedia.get(0).getPath();
                selectedPaths.add(imagePath);
                //上传
                if (null != cameraCallback) {
                    // Without a module name there is no upload, so the wait dialog shown above
                    // stays open.
                    if(!TextUtils.isEmpty(module)){
                        uploadPresenter.uploadFiles(module, selectedPaths, getContext(), new ResultCallback<String>() {
                            @Override
                            public void call(String s) {
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                cameraCallback.onResult(s);
                            }
                        });
                    }
                } else {
                    if (fileCallback == null && fileCallbackArray == null) {
                        return;
                    }

                    if (fileCallbackArray != null) {
                        handleFileResult(requestCode, resultCode, data);
                        return;
                    }

                    if (fileCallback == null) {
                        return;
                    }

                    File file = new File(imagePath);
                    fileCallback.onReceiveValue(Uri.fromFile(file));
                    fileCallback = null;
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // 视频选择结果回调
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if(selectedMedia.size() > 0){
                if(selectedMedia.size() == 1){
                    String videoPath = selectedMedia.get(0).getPath();
                    if(TextUtils.isEmpty(videoPath)){
                        String s = getString(R.string.select_the_video);
                        ToastUtils.show(this, s);
                        return;
                    }
                    DialogUtils.showMessage(getContext(), R.string.Uploaded);
                    //上传
                    uploadVideo(videoPath);
                }

            }
        } else if(requestCode == 3000){
            if(null != data){
                Bundle bundle = data.getExtras();
                if(bundle == null){
                    return;
                }
                if(bundle.getInt("result_type") == 1){
                    String result = bundle.getString("result_string");
                    String type = "text";
                    if(result.contains("http")){
                        type = "url";
                    }
                    String value = result;
                    List<HashMap<String, String>> list = new ArrayList<>();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("value", value);
                    list.add(map);

                    String s = new Gson().toJson(map);
                    Log.e("wvjsblog", "json:" + s);

                    // Assumes openScan stored scanCallback before the scanner started.
                    scanCallback.onResult(s);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == 111){
            DialogUtils.showPleaseWait(getContext());
            // 图片选择结果回调
            if (selectedMedia.size() !=0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() > 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
            // The list's toString without brackets becomes one entry, e.g. ["/a.jpg", "/b.jpg"]
            // gives "/a.jpg, /b.jpg"; for a single path that is just the path.
            String substring = select_result.toString().replace("[", "").replace("]", "");
            //上传
            if(cameraCallback != null){
                ArrayList<String> list = new ArrayList<>();
                list.add(substring);
                if(!TextUtils.isEmpty(module)){
                    uploadPresenter.uploadFiles(module, list, getContext(), new ResultCallback<String>() {
                        @Override
                        public void call(String s) {
                            if (TextUtils.isEmpty(s)) {
                                return;
                            }
                            DialogUtils.dismiss();
                            cameraCallback.onResult(s);
                        }
                    });
                }
            } else {
                // For the file-chooser path, a result is passed on only when exactly one item came
                // back.
                if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                    String imagePath = selectedMedia.get(0).getPath();
                    select_result.add(imagePath);
                    if (fileCallback == null && fileCallbackArray == null) {
                        return;
                    }

                    if (fileCallbackArray != null) {
                        handleFileResult(requestCode, resultCode, data);
                        return;
                    }

                    if (fileCallback == null) {
                        return;
                    }

                    File file = new File(imagePath);
                    fileCallback.onReceiveValue(Uri.fromFile(file));
                    fileCallback = null;
                }
            }
        }
    }

    private void uploadVideo(String videoPath) {
        uploadPresenter.upload("video", "2", videoPath, new ResultCallback<String>() {
            @Override
            public void call(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                s.substring(0, s.length() - 1);
                uploadPresenter.upload("twitter", "1", "", new ResultCallback<String>() {
                    @Override
                    public void call(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        s.substring(0, s.length() - 1);
                    }
                });
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(int requestCode, int resultCode, Intent data) {
        // The WebView expects one answer per chooser request; the callback is nulled after
        // answering so onResume does not answer it a second time.
        if(fileCallbackArray == null){
            return;
        }

        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            // Each collected path becomes a file Uri, so two paths give a two-element array; a
            // result code other than RESULT_OK sends null, which the WebView treats as a cancelled
            // choice.
            if (selectedPaths != null) {
                int index = 0;
                results = new Uri[selectedPaths.size()];
                for (String s : selectedPaths) {
                    results[index++] = Uri.fromFile(new File(s));
                }
            }else{
                results = new Uri[]{Uri.parse("")};
            }
        }


        fileCallbackArray.onReceiveValue(results);
        fileCallbackArray = null;
    }

    @Override
    public void onBackPressed() {
        // While a video player exists, back never reaches the default handling: it is passed to
        // the player, and the activity closes only when the player reports it handled the press.
        if (videoPlayer != null) {
            if (videoPlayer.onBackPressed()) {
                videoPlayer.onDestroy();
                finish();
            }
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Resources are released before the WebView is torn down; audioStopped is set first so a
        // queued tick does not touch the released player.
        if(mediaPlayer != null){
            audioStopped = true;
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (videoPlayer != null) {
            videoPlayer.onDestroy();
            videoPlayer = null;
        }

        if (payCallback != null){
            payCallback = null;
        }

        // Puts MineFragment's menuStyle back to 1 whatever the page set through setNoti.
        MineFragment.getInstance().menuStyle = 1;

        if (webView != null) {
            // The WebView loads a blank page and clears history and cache, then is removed from
            // its parent before destroy; after that, webView is null, which other methods check.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        // Unregistering errors are swallowed, e.g. when the receiver was never registered.
        if (connectionReceiver != null) {
            try {
                unregisterReceiver(connectionReceiver);
            } catch (Exception e) {

            }
        }

        if(systemMessageCallback != null){
            systemMessageCallback = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the WebView is gone, any key closes the activity.
        if (webView == null) {
            if (payCallback != null){
                payCallback = null;
            }
            finish();
            return true;
        }

        // Back with web history goes back a page. On the demo page the activity is also asked to
        // finish, and order-detail and pay pages set the one-time navigation block, as the header
        // back button does.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
            if(webView != null){
                String page = "https://college.shopvendor.example/m/demo";
                if(webView.getUrl().contains(page)){
                    finishActivity();
                }
                String weChatPayOrder = "//" + AppConfig.host + "/H5/wxpay.html?order_id";
                String orderDetail = "//" + AppConfig.host + "/H5/shop/#/order-detail/";
                if (webView.getUrl().contains(orderDetail) || webView.getUrl().contains(weChatPayOrder)) {
                    inOrderDetail = true;
                }
                String emption = "//" + AppConfig.host + "/H5/shop/#/emption/";
                if (webView.getUrl().contains(emption)) {
                    inOrderDetail = false;
                }
               webView.goBack();
                return true;
            }
        }else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }




    @Override
    public void onPause() {
        super.onPause();

        // The audio keeps its state, but the timer loop stops at its next tick.
        audioStopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reset ValueCallback
        if (fileCallbackArray != null){
            // Answers any chooser request still pending with an empty Uri so the page is not left
            // waiting; onActivityResult runs before onResume and normally answers and nulls these
            // first.
            Uri[] results = {Uri.parse("")};
            fileCallbackArray.onReceiveValue(results);
            fileCallbackArray = null;
        }
        if (fileCallback != null){
            fileCallback.onReceiveValue(Uri.parse(""));
            fileCallback = null;
        }

        // Reports the notification state on every resume after openSystemMessage, not only on the
        // first return from settings.
        if(waitingSystemMessage && systemMessageCallback != null){
            boolean b = WebViewCommonView.checkMessage(getContext());
            systemMessageCallback.onResult(b);
        }


    }


    /**
     * Formats in UTC, so a millisecond count prints as elapsed minutes and seconds, e.g. 125000
     * gives "02:05"; minutes wrap after an hour, so 3725000 also gives "02:05".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    //暂停音乐
    public void pauseAudio() {
        // removeCallbacksAndMessages(null) clears every pending message on the shared Handler, not
        // just the audio tick, including a queued wait-dialog dismissal.
        audioPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (animation != null) {
                animation.stop();
            }
            handler.removeCallbacksAndMessages(null);
        }
    }

    boolean audioPaused = false;
    /**
     * Needs the player already prepared and the animation set, as playAudio's prepared listener
     * ensures; the first tick is sent at once.
     */
    private void startAudio() {
        audioPaused = false;
        audioStopped = false;
        mediaPlayer.start();
        animation.start();

        handler.sendEmptyMessage(12345);
    }
    private void playAudio(String url) {
        audioFrame.setVisibility(View.VISIBLE);
        // The GIF view's drawable must be an AnimationDrawable; this cast fails otherwise.
        animation = (AnimationDrawable) gifImage.getDrawable();
        try {
            // Before a new track, the old player is released and its tick removed so two timers
            // never run together.
            if (mediaPlayer != null) {
                handler.removeMessages(12345);
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                int duration = mp.getDuration();
                Log.e("aksd", "duration: "+duration);
                // The end label shows the raw duration in milliseconds, e.g. "185400", not mm:ss.
                endTimeText.setText(duration+"");
                audioSeekBar.setMax(duration);
                startAudio();
            });
            // Preparing asynchronously keeps the UI responsive; playback starts from the prepared
            // listener, not here.
            mediaPlayer.prepareAsync();
        }
        catch(IOException e){
            e.printStackTrace();
            Log.e("aksd", "IOException");
        }
    }

    private void playVideo(String videoLink, String videoImage) {
        videoFrame.setVisibility(View.VISIBLE);
        videoShowing = true;
        videoPlayerView.setVisibility(View.VISIBLE);
        // The returned player is stored so the close button, back press and onDestroy can release
        // it.
        videoPlayer = WebViewCommonView.getVideoManager(videoPlayerView, videoLink);
    }

    boolean videoShowing = false;

    /**
     * Set by the back paths when leaving an order-detail or pay page; handleNavigation blocks one
     * navigation and clears it.
     */
    boolean inOrderDetail = false;
    int navMode = 0;

    boolean showTitle = true;
}
