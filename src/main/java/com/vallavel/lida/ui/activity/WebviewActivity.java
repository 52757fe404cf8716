/*
 * Hosts a web page in a bridged WebView and lets the page use native features. JavaScript handlers
 * on the WVJBWebView and a JsBridge object answer page requests for user data, media playback,
 * photo and file picking, uploads, scanning, payment, sharing and status bar colour. A request
 * that expects an answer stores its response callback in a field; the answer is sent later from
 * onActivityResult, a presenter view method such as showRtcAuth, or an RxBus event. initThings
 * runs its steps in a fixed order: views, receivers, the user id, initWebView (which assigns
 * webView and loads the URL), then the JS handlers and the upload presenter. Query flags in each
 * loaded URL decide which header buttons show, and a main-thread Handler runs UI updates, the
 * audio progress tick and delayed dialog dismissal.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.Base64;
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

import callback.action.ResultCallback;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.DataBean;
import com.vallavel.lida.ui.mvp.model.GetUserInfoSeesion;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.RoomInfo;
import com.vallavel.lida.ui.mvp.model.SendTimeToService;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.model.WxsubjectEntity;
import com.vallavel.lida.ui.mvp.presenter.AccountPresenter2;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.PaymentView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.widget.MyLinearLayout;
import com.vallavel.lida.ui.widget.WebHeadView;
import com.vallavel.lida.ui.widget.WebviewErrorView;
import com.vallavel.lida.ui.widget.dialog.ChangeAvatarDialog;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.vallavel.lida.ui.widget.dialog.ShareWebDialog;
import com.vallavel.lida.ui.widget.dialog.SingleCameraOrPhotoDialog;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.vallavel.lida.ui.widget.utils.GoSystemSettingUtils;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.vallavel.lida.ui.widget.utils.InitWebInfoUtils;
import com.vallavel.lida.ui.widget.utils.NavigationBar;
import com.vallavel.lida.ui.widget.utils.OpenNotifitionUtils;
import com.vallavel.lida.ui.widget.utils.WebInterUtils;
import com.vallavel.lida.ui.widget.utils.WebViewCommonView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.permission.request.PermissionRequest;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.ui.mvp.model.RTCAuthBean;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.MessageUtils;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionSettingsNavigator;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.statusbar.util.StatusBarHelper;
import com.utils.WebViewUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Implements ProgressView4 and PaymentView so the presenters can call back into the screen:
 * showLoading, hideLoading, showError, showDaili, showMyncLogin, showRtcAuth and showPayInfo are
 * those callbacks. presenter is cast to AccountPresenter2 throughout because createPresenter
 * returns that type.
 */
public class WebviewActivity extends BaseActivity implements View.OnClickListener, ProgressView4, PaymentView {

    private WebHeadView headView;
    private WVJBWebView webView;
    private ProgressBar progressBar;
    /**
     * Start URL from the launching intent's "from" extra. initWebView may append a session pair to
     * it; the uid pair is added only to the string handed to loadUrl or the share dialog, never
     * stored here.
     */
    private String fromUrl = "";
    /**
     * Single-Uri callback from the older openFileChooser hooks; uploadCallbacks below is the array
     * form from onShowFileChooser. Each is answered once and then set to null, either in
     * onActivityResult or, if still pending, in onResume.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbacks;
    /**
     * Written by onReceivedTitle and read by Handler case 275, which puts it in the header on the
     * main thread.
     */
    private String pageTitle;
    // 表示是否请求跳转
    boolean hasNavigated = false;
    // 跳转次数
    int navCount = 0;
    /**
     * Value of the intent's "type" extra; "2" or "3" makes initWebView append the uid to the
     * loaded URL.
     */
    private String pageType = "";

    private WebviewErrorView errorView;
    private LinearLayout noNetLayout;
    private String userId = "";
    /**
     * Header flags kept as the strings "0" or "1". applyUrlParams fills them from the current
     * URL's query and defaults missing ones to "1", and the share button passes them to
     * ShareWebDialog. shareFlag holds the isRefreshNeed value, not the share setting.
     */
    private String shareFlag = "0";
    private String openFlag = "0";
    private String refreshFlag = "0";
    /**
     * "1" makes selectImage open a single-image picker; any other value opens multi-select.
     * initWebView and shouldOverrideUrlLoading only ever set it to "1", so once a matching host or
     * route is seen it stays single-select for the rest of the activity.
     */
    private String pickMode = "0";
    int retryCount = 0;
    /**
     * Response callback kept by the openSystemMessage handler; onResume answers it with
     * checkNotificationState while awaitingSettings is true.
     */
    WVJBWebView.WVJBResponseCallback sysMessageCallback;
    /**
     * Set when the user goes back from an order-detail or payment page on the app host.
     * shouldInterceptUrl then swallows exactly one URL and clears the flag.
     */
    boolean backToOrderFlag = false;
    int unusedCounter = 0;
    boolean unusedFlag = true;
    /**
     * Built in initWebView as the "captcha" extra plus "type=error" or "type=success";
     * shouldInterceptUrl consults them only when captchaEnabled is true.
     */
    String captchaErrorUrl = "";
    String captchaSuccessUrl = "";
    private boolean captchaEnabled = false;

    /**
     * Response callbacks kept from bridge calls so that results arriving later (RxBus events,
     * activity results, presenter callbacks) can be sent back to the page that asked. onDestroy
     * sets them back to null.
     */
    WVJBWebView.WVJBResponseCallback payCallback = null;
    WVJBWebView.WVJBResponseCallback unusedCallback = null;
    WVJBWebView.WVJBResponseCallback uploadResultCallback = null;
    WVJBWebView.WVJBResponseCallback shareCallback = null;
    WVJBWebView.WVJBResponseCallback scanCallback = null;
    WVJBWebView.WVJBResponseCallback wxPayCallback = null;
    WVJBWebView.WVJBResponseCallback rtcCallback = null;
    WVJBWebView.WVJBResponseCallback unusedCallback2 = null;

    /**
     * False when the start URL contains a fixed H5 address. updateProgress then neither shows nor
     * advances the bar, while hideProgress still runs on completion.
     */
    private boolean progressEnabled = true;
    /**
     * True when the start URL contains "my-power-attoney". It switches the header share button to
     * ChangeAvatarDialog and makes request 111 crop the image instead of uploading it.
     */
    private boolean myPowerFlag=false;
    private RtcCloseReceiver rtcReceiver;
    /**
     * Room data copied from RoomInfo by the RTC bridge handler. It is sent to requestRtcAuth and
     * then passed again as component params in showRtcAuth.
     */
    private String roomName;
    private String channelName;
    private String kfAvatar;
    private String kfName;
    /**
     * Set in showDaili and reused by RxBus event 61, which logs in again with this name and a new
     * password.
     */
    private String agentName;
    /**
     * Order number from JsBridge.openPay. callPayCallback inserts it unquoted into the
     * openPayCallback script call.
     */
    String payOrderId;
    /**
     * Data URI of the last cropped avatar, made in the 1003 result branch. showMyncLogin uploads
     * it again after a login.
     */
    String avatarBase64=null;
    /**
     * Holds the isShareN query value ("0" or "1", default "1") and is passed to ShareWebDialog.
     */
    String shareUrl;

    /**
     * Created when the activity is constructed, so it runs on the main thread. Bridge handlers,
     * upload callbacks and progress code post to it by message code. Case 12345 reposts itself
     * every second while audio plays.
     */
    @SuppressLint("HandlerLeak")
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 273 shows the progress bar (posted by updateProgress), 274 hides it (posted by
                // hideProgress), and 275 copies pageTitle into the header title.
                case 273:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 274:
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    break;
                case 275:
                    headView.getTvTitle().setText(pageTitle);
                    break;
                // Message 5 carries one local image path in its "url" bundle entry. The path is
                // uploaded under the module saved by openCamera, and a non-empty returned URL goes
                // to uploadResultCallback. Nothing is uploaded when module is empty.
                case 5:
                    Bundle data = msg.getData();
                    if (data == null) {
                        return;
                    }
                    String imgmsg = data.getString("url");
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(imgmsg);
                    if(!TextUtils.isEmpty(module)){
                        interactor.uploadFiles(module, pathList, getContext(), new ResultCallback<String>() {
                            @Override
                            public void call(String imageurl) {
                                if (TextUtils.isEmpty(imageurl)) {
                                    return;
                                }
                                Log.e("","uploadImage:" + imageurl);
                                uploadResultCallback.onResult(imageurl);
                            }
                        });
                    }
                    break;
                // Lets code that is not on the main thread ask the WebView to go back in history.
                case 304:
                    webView.goBack();
                    break;
                // Audio tick. It compares whole seconds, so a track of 62 900 ms counts as
                // finished once the position reaches 62 000 ms (62 >= 62). Until then it shows the
                // position plus one second, moves the seek bar, whose max is the duration in ms,
                // and reposts itself after 1000 ms.
                case 12345:
                    if (!paused) {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();
                        if(currentPosition/1000>= duration/1000){
                            if(audioAnimation!=null){
                                audioAnimation.stop();
                            }
                            pauseAudio();
                        }else {
                            tvStartTime.setText(timeFormat.format((currentPosition+1000)));
                            audioSeekBar.setProgress(currentPosition);
                            handler.sendEmptyMessageDelayed(12345,1000);
                        }
                        break;
                    }
                    // while paused, falls through and dismisses the dialog
                case 666:
                    DialogUtils.dismiss();
                    break;
            }
        }
    };
    /**
     * Registered only when initThings gets past the network check, which is why onDestroy tests it
     * for null and guards the unregister.
     */
    private CacheClearReceiver cacheReceiver;
    /**
     * True stops the 12345 tick loop at its next run. It is set by onPause, onDestroy and closing
     * the audio panel, and cleared by startAudio.
     */
    boolean paused = false;
    /**
     * Set by openSystemMessage and not cleared anywhere in this class, so each later onResume
     * answers sysMessageCallback again.
     */
    boolean awaitingSettings = false;
    SimpleDateFormat timeFormat =new SimpleDateFormat("");
    private MediaPlayer mediaPlayer;
    /**
     * Upload module name taken from openCamera's JSON. Every upload path here returns early or
     * skips the upload when it is empty.
     */
    private String module="";
    /**
     * Subscription request data kept by openWeChatSubscribe. RxBus event 2043 combines it with the
     * received open id and answers subscribeCallback.
     */
    WVJBWebView.WVJBResponseCallback subscribeCallback;
    String goodsId;
    int scene;
    String templateId;
    String reserved;

    /**
     * Splits everything after the first "?" on "&" and returns the first pair whose text contains
     * param, with "param=" removed. For example, "h?a=1&isShareN=0" with "isShareN" gives "0".
     * Without a "?", indexOf returns -1 and the whole URL is scanned. Matching is by substring,
     * not by exact key. Returns null when no pair matches.
     */
    public static String getQueryParam(String url, String param) {
        url = url.substring(url.indexOf("?") + 1);
        String[] split = url.split("&");
        for (String str : split) {
            if (str.contains(param)) {
                return str.replace(param + "=", "");
            }
        }
        return null;
    }

    //支付结果
    private void callPayCallback(int code) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:openPayCallback(" + payOrderId + "," + code + ")");
        } else {
            webView.evaluateJavascript("javascript:openPayCallback(" + payOrderId + "," + code + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (uploadCallbacks == null) return;

        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (filePaths != null) {
                results = new Uri[filePaths.size()];
                int q = 0;
                for (String path : filePaths) {
                    results[q] = Uri.fromFile(new File(path));
                    q++;
                }
            } else {
                results = new Uri[]{Uri.parse("")};
            }
        }
        uploadCallbacks.onReceiveValue(results);
        uploadCallbacks = null;
    }

    /**
     * Returns true to stop the WebView loading url. A fixed pop-to-root URL closes the activity.
     * In captcha mode the error URL is swallowed and the success URL ends the activity with
     * RESULT_OK. Otherwise a pending backToOrderFlag swallows one URL. view is not read.
     */
    private boolean shouldInterceptUrl(String url, WebView view) {
        if (url.contains("need.quansuwangluo.com/poptoroot")) {
            finishActivity();
            return true;
        } else{
            //处理 人机验证
            if (captchaEnabled) {
                Log.e("-9999--","resultErrorUrl=: "+captchaErrorUrl);
                Log.e("-9999--","url=: "+url);
                Log.e("-9999--","resultSuccessUrl=: "+captchaSuccessUrl);

                if (url.contains(captchaErrorUrl)) {
                    return true;
                }
                if (url.contains(captchaSuccessUrl)) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
            }

            // Cleared here so that only the first URL after leaving an order or payment page is
            // blocked.
            if (backToOrderFlag) {
                backToOrderFlag = false;
                return true;
            }
            return false;
        }
    }

    /**
     * Posts 273 to show the bar and sets its value. i is the WebView's progress below 100, because
     * 100 goes to hideProgress instead.
     */
    private void updateProgress(int i) {
        if (progressEnabled) {
            handler.sendEmptyMessage(273);
            progressBar.setProgress(i);
        }
    }

    /**
     * Shows the audio panel and takes the AnimationDrawable from gifImage, so that image must hold
     * one. Any existing player is released after its pending ticks are removed, then a new one is
     * prepared synchronously from the URL. Its duration in milliseconds becomes the end label and
     * the seek bar maximum, so tick positions map straight onto the bar. An IOException leaves the
     * panel shown without playback.
     */
    private void playAudio(String audioUrl) {
        audioFrame.setVisibility(View.VISIBLE);
        audioAnimation = (AnimationDrawable) gifImage.getDrawable();

        try {
            if (mediaPlayer != null) {
                handler.removeMessages(12345);
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            Log.e("aksd","duration: "+duration);
            tvAudioEndTime.setText(duration + "");
            audioSeekBar.setMax(duration);
            startAudio();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads videoUrl through interactor.upload. After a non-empty result it drops the last
     * character of the returned string and issues a second upload with an empty path, whose result
     * is trimmed the same way.
     */
    private void uploadVideo(String videoUrl){
        interactor.upload("video", "2", videoUrl,new ResultCallback<String>() {
            @Override
            public void call(String imageurl) {
                if (TextUtils.isEmpty(imageurl)) {
                    return;
                }
                imageurl=imageurl.substring(0,imageurl.length()-1);
                interactor.upload("twitter", "1","", new ResultCallback<String>() {
                    @Override
                    public void call(String imageurl) {
                        if (TextUtils.isEmpty(imageurl)) {
                            return;
                        }
                        imageurl=imageurl.substring(0,imageurl.length()-1);
                    }
                });
            }
        });
    }

    /**
     * Created and attached at the end of initThings, so it is still null when initThings returned
     * early at the network check.
     */
    private ImageUploadPresenter interactor;

    /**
     * Local paths from the last picker result. They are cleared before each fill and read by
     * handleFileChooserResult; selectList holds the matching LocalMedia items from
     * PictureSelector.
     */
    ArrayList<String> filePaths = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Shows the video frame and builds videoManager from WebViewCommonView with the first
     * argument; the playVideo handler passes the video link there. videoimg is not used. Once
     * videoManager is non-null, onBackPressed follows its own path.
     */
    private void showVideo(String videoname, String videoimg) {
        videoFrame.setVisibility(View.VISIBLE);
        videoShown = true;
        // 视频地址“ url”;
        videoPlayerView.setVisibility(View.VISIBLE);
        videoManager = WebViewCommonView.getVideoManager(videoPlayerView, videoname);
    }

    /**
     * Drives the gif tap toggle in initListeners: true after pauseAudio, false after startAudio.
     */
    boolean audioPaused = false;

    /**
     * Clears both pause flags before starting, so the 12345 tick posted at the end keeps
     * rescheduling. audioAnimation must already have been set by playAudio.
     */
    private void startAudio() {
        audioPaused = false;
        paused = false;
        mediaPlayer.start();

        audioAnimation.start();
        // 每1秒钟更新一次时间
        handler.sendEmptyMessage(12345);
    }

    /**
     * Stream opened by loadImageFile and closed by the 1003 branch of onActivityResult after the
     * bitmap is decoded.
     */
    private FileInputStream imageStream;
    private boolean videoShown=false;
    private ExoUserPlayer videoManager;
    // 视频框架
    private FrameLayout videoFrame;
    private FrameLayout audioFrame;
    private ImageView closeVideoImage;
    private ImageView gifImage;
    private ImageView closeAudioImage;
    private VideoPlayerView videoPlayerView;
    private SeekBar audioSeekBar;
    private AnimationDrawable audioAnimation;
    private TextView tvStartTime,tvAudioEndTime;
    private TextView tvTip;
    private LineView lineView;
    TextView titleView;
    private MyLinearLayout baseLinear;

    /**
     * Binds the layout's own widgets. It runs first in initThings so that showNetError finds tvTip
     * and noNetLayout even when the WebView is never set up. Header, WebView and progress bar are
     * bound later in initWebView.
     */
    private void initViews() {
        noNetLayout = (LinearLayout) findViewById(R.id.nolinear);
        errorView=(WebviewErrorView)findViewById(R.id.webview_error);
        baseLinear = (MyLinearLayout) findViewById(R.id.baselinear);
        tvTip = (TextView) findViewById(R.id.tv_daili);
        titleView = (TextView) findViewById(R.id.tv);
        videoFrame = (FrameLayout) findViewById(R.id.frame_video);
        closeVideoImage = (ImageView) findViewById(R.id.img_close);
        audioFrame = (FrameLayout) findViewById(R.id.frame_audio);
        closeAudioImage = (ImageView) findViewById(R.id.img_close_audio);
        gifImage = (ImageView) findViewById(R.id.image_gif);
        audioSeekBar = (SeekBar) findViewById(R.id.progressbar);
        tvStartTime = (TextView) findViewById(R.id.tv_startTime);
        tvAudioEndTime = (TextView) findViewById(R.id.tv_audio_end_time);
        videoPlayerView = (VideoPlayerView) findViewById(R.id.exo_play_context_id);
        lineView = (LineView) findViewById(R.id.line);
        NavigationBar.initNavigationBar(getContext(),titleView);
    }

    /**
     * Registers the named handlers the page calls through the bridge. Handlers that answer later
     * store their response callback in a field; the answer comes from onActivityResult, a
     * presenter callback or an RxBus event. Handlers that parse JSON print and skip on
     * JSONException, so one missing key cancels the whole request. This must run after
     * initWebView, which assigns webView.
     */
    private void registerJsHandlers() {
        // Ends the activity with RESULT_OK, the same outcome as a captcha success URL.
        webView.registerHandler("sendCodeSuccess", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Answers at once with the Gson form of a GetUserInfoSeesion built from a stored value.
        webView.registerHandler("GetUserInfo", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                String userId = SpUtils.get("");
                GetUserInfoSeesion getUserInfoSeesion =new GetUserInfoSeesion(userId);
                String json=new Gson().toJson(getUserInfoSeesion);
                jsCallback.onResult(json);
            }
        });

        // Stores closeMessage as "close". checkNotificationState then reports false until a higher
        // message code resets it to "open".
        webView.registerHandler("saveParameter", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                SpUtils.open();
                SpUtils.put("closeMessage","close");
            }
        });

        // Opens the system notification settings and keeps the callback; the answer is sent from
        // onResume when the user comes back.
        webView.registerHandler("openSystemMessage", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                Log.e("asdaskd","openSystemMessage");
                awaitingSettings = true;
                GoSystemSettingUtils.goMessageSetting(getContext());
                sysMessageCallback = jsCallback;
            }
        });

        //超级搜索
        webView.registerHandler("superSearch", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                Log.e("","handler: ");
                ActivityNavigator.startActivityWithBundle(getContext(), SearchAllDataActivity.class,new BundleBuilder()
                        .put("type","2")
                        .getBundle());
            }

        });
        //缓存清除
        webView.registerHandler("refreshWin", new WVJBWebView.WVJBHandler() {
            // Switches the WebView to no-cache and clears cache, history and form data without
            // reloading the page.
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
            }
        });

        webView.registerHandler("PlayVideo", new WVJBWebView.WVJBHandler() {
            // Shows a wait dialog and schedules its dismissal through message 666 after 1500 ms,
            // then opens VideoPlayActivity with the image and link. videoName is read but not
            // passed on.
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                DialogUtils.showPleaseWait(getContext());
                handler.sendEmptyMessageDelayed(666,1500);
                Log.d("", "PlayVideo: "+data.toString());
                String s = data.toString();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String videoname = jsonObject.getString("videoName");
                    String videoimg = jsonObject.getString("videoImage");
                    String url = jsonObject.getString("videoLink");
                    ActivityNavigator.startActivityWithBundle(WebviewActivity.this, VideoPlayActivity.class,new BundleBuilder()
                            .put("imagesurl", videoimg)
                            .put("url", url)
                            .getBundle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //状态栏
        webView.registerHandler("setStatusBar", new WVJBWebView.WVJBHandler() {
            // show equal to "true" shows the header; any other value hides it. bgcolor goes to
            // Color.parseColor, which throws IllegalArgumentException for an unparseable value,
            // and only JSONException is caught here. textcolor is read but not applied.
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                Log.d("", "setStatusBar: "+data.toString());
                String s = data.toString();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String show = jsonObject.getString("show");
                    String bgcolor = jsonObject.getString("bgcolor");
                    String textcolor = jsonObject.getString("textcolor");

                    if(show.equals("true")){
                        headView.setVisibility(View.VISIBLE);
                    }else {
                        headView.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(bgcolor)){
                        StatusBarCompat.setStatusBarColor(WebviewActivity.this, Color.parseColor(bgcolor));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //播放音频
        webView.registerHandler("playMusic", new WVJBWebView.WVJBHandler() {
            // Only musicLink is used: it goes to playAudio. Name and image are read but not shown.
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                Log.d("", "playMusic: "+data.toString());
                String s = data.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String name = jsonObject.getString("musicName");
                    String img = jsonObject.getString("musicImage");
                    String url = jsonObject.getString("musicLink");
                    playAudio(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //播放视频
        webView.registerHandler("playVideo", new WVJBWebView.WVJBHandler() {
            // Shows the inline player through showVideo, passing the link as the first argument.
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                Log.d("", "playVideo: "+data.toString());
                String s = data.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String videoname = jsonObject.getString("videoName");
                    String videoimg = jsonObject.getString("videoImage");
                    String url = jsonObject.getString("videoLink");
                    showVideo(url, videoimg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("openCamera", new WVJBWebView.WVJBHandler() {
            // Keeps the callback for the upload result, saves module, and opens
            // SingleCameraOrPhotoDialog with max, type and the Handler. The uploaded URL comes
            // back through Handler case 5 or onActivityResult. If the JSON is bad, a default
            // dialog opens instead.
            @Override
            public void handler(Object obj, WVJBWebView.WVJBResponseCallback imageurl) {
                Log.d("", "openCamera: "+obj.toString());
                uploadResultCallback = imageurl;
                String s = obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("type");
                    module = jsonObject.getString("module");
                    String s2 = jsonObject.getString("max");
                    new SingleCameraOrPhotoDialog((Activity) getContext(),s2,data,handler).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new SingleCameraOrPhotoDialog((Activity) getContext()).show();
                }
            }
        });

        webView.registerHandler("openPay", new WVJBWebView.WVJBHandler() {
            // Keeps payCallback and asks the presenter for pay info for orderid; url is read but
            // not used. Unlike JsBridge.openPay, payOrderId is not set here. The result comes back
            // through RxBus events 2072 or 69.
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback payback) {
                Log.d("", "openPay: "+o.toString());
                payCallback = payback;
                String s = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("url");
                    String orderid = jsonObject.getString("orderid");
                    ((AccountPresenter2) presenter).getPayInfo(orderid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("closeWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback payback) {
                Log.d("", "closeWin: "+o.toString());
                finish();
            }
        });

        // Posts RxBus event 668 before finishing, so listeners elsewhere learn that this screen
        // closed through the page.
        webView.registerHandler("BackAp", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback payback) {
                RxBus.getDefault().post(new EventMessage(668, ""));
                finish();
            }
        });

        webView.registerHandler("openShare", new WVJBWebView.WVJBHandler() {
            // shareType is read, but the dialog always gets "1". Completion arrives as RxBus event
            // 14, which answers this callback with "1".
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback shareback) {
                Log.d("", "openShare: "+o.toString());
                shareCallback = shareback;
                String s = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("shareType");
                    String title = jsonObject.getString("shareTitle");
                    String img = jsonObject.getString("shareImage");
                    String content = jsonObject.getString("shareContent");
                    String link = jsonObject.getString("shareLink");
                    new WeChatShareDialog((Activity) getContext(),"1",link,title,content,img).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("openScan", new WVJBWebView.WVJBHandler() {
            // The scan result comes back in onActivityResult with request code 3000, which answers
            // scanCallback.
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback scanback) {
                Log.d("", "openScan: "+o.toString());
                Intent intent = new Intent(getApplication(), CaptureActivity.class);
                startActivityForResult(intent, 3000);
                scanCallback = scanback;
            }
        });

        webView.registerHandler("openWxPay", new WVJBWebView.WVJBHandler() {
            // Payment through the presenter's requestWxPay. Results reach wxPayCallback through
            // RxBus events 2072 or 69 only when payCallback is null.
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wxback) {
                wxPayCallback = wxback;
                String s = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String orderid = jsonObject.getString("order_id");
                    String msg = jsonObject.getString("msg");
                    String url = jsonObject.getString("url");
                    ((AccountPresenter2) presenter).requestWxPay(url,orderid,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("openWeChatSubscribe", new WVJBWebView.WVJBHandler() {
            // Keeps goods id, scene, template and reserved for RxBus event 2043. scene is read
            // with getInt, so a non-numeric value throws JSONException and nothing is requested.
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback subscback) {
                subscribeCallback = subscback;
                String s = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    goodsId = jsonObject.getString("goods_id");
                    scene = jsonObject.getInt("scene");
                    templateId = jsonObject.getString("template_id");
                    reserved = jsonObject.getString("reserved");
                    WeChatShare.subscribeMessage(getContext(),templateId,reserved,scene);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback rtcback) {
                Log.e("----",o.toString());
                rtcCallback = rtcback;
                String s=o.toString();
                RoomInfo roomInfo = new Gson().fromJson(s, RoomInfo.class);
                DialogUtils.showPleaseWait(WebviewActivity.this);
                roomName = roomInfo.getData().getName();
                channelName = roomInfo.getData().getChannel_id();
                kfAvatar = roomInfo.getData().getKf_avatar();
                kfName = roomInfo.getData().getKf_name();
                ((AccountPresenter2) presenter).requestRtcAuth(roomName,channelName);
            }
        });

        webView.registerHandler("closeRtc", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback backRtc) {
                // Broadcasts a close request; the isClose extra is added only when the page sent a
                // Boolean.
                Intent intent = new Intent();
                intent.setAction("");
                if(o instanceof Boolean){
                    intent.putExtra("isClose",((Boolean) o).booleanValue());
                }
                sendBroadcast(intent);
            }
        });

        webView.registerHandler("", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback backUnusedRtc) {
                sendBroadcast(new Intent(""));
            }
        });

        webView.registerHandler("changeBgColor", new WVJBWebView.WVJBHandler() {
            // With type "img", the image is loaded as a bitmap through Glide, Palette picks its
            // light vibrant swatch for the status bar, and the divider line is hidden once a
            // palette exists. Any other type parses data directly as a colour.
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback jsCallback) {
                String s = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String type = jsonObject.optString("type");
                    String data = jsonObject.optString("data");
                    if(TextUtils.equals("img",type)){
                        Glide.with(WebviewActivity.this).asBitmap().load(data)
                                .into(new SimpleTarget<Bitmap>(){
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        if(bitmap!=null){
                                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                                                @Override
                                                public void onGenerated(@Nullable Palette palette) {
                                                    if(palette!=null){
                                                        Palette.Swatch lightVibrantSwatch = palette.getLightVibrantSwatch();
                                                        if(lightVibrantSwatch!=null){
                                                            StatusBarCompat.setStatusBarColor(WebviewActivity.this, lightVibrantSwatch.getRgb());
                                                        }
                                                        lineView.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                    }else {
                        StatusBarCompat.setStatusBarColor(WebviewActivity.this, Color.parseColor(data));
                    }
                }  catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @SuppressLint("WrongViewCast")
    private void initWebView() {
        initNavBack();
        headView=findViewById(R.id.webheadView);
        webView=findViewById(R.id.webview);
        progressBar = (ProgressBar)findViewById(R.id.progressbar1);
        InitWebInfoUtils.initWeb(getContext(), headView, webView,progressBar);
        //设置Webview的进度条最大值
        progressBar.setMax(100);

        // Goes back in WebView history when possible, otherwise finishes. Order-detail and payment
        // pages set backToOrderFlag; the emption page is checked second, so it clears the flag.
        headView.getImageBack().setOnClickListener((v)->{
            if (webView!=null&webView.canGoBack()) {
                if(webView.getUrl().contains("//"+ AppConfig.host+"/H5/shop/#/order-detail/") || webView.getUrl().contains("//"+ AppConfig.host+"/H5/wxpay.html?order_id")){
                    backToOrderFlag = true;
                }

                if(webView.getUrl().contains("//"+ AppConfig.host+"/H5/shop/#/emption/")){
                    backToOrderFlag = false;
                }

                webView.goBack();
            }else {
                finish();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);

        // Appends "key/value" pairs separated by ";" to the default agent: app version code and
        // name, device brand and model, SDK level and release. For example,
        // "type/android;app_version_code/12;...;system_version_name/10".
        int versionCode = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());
        String ua = webSettings.getUserAgentString();
        String append_ua = "type/android;" +
                "app_version_code/" + versionCode + ";" +
                "app_version_name/" + AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()) + ";" +
                "phone_brand/" + Build.BRAND + ";" +
                "phone_model/" + Build.MODEL + ";" +
                "system_version_code/" + Build.VERSION.SDK_INT + ";" +
                "system_version_name/" + Build.VERSION.RELEASE;
        String new_ua = ua + append_ua;
        webSettings.setUserAgentString(new_ua);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //setLoadWithOverviewMode(true)表示将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);

        // The same bridge object is exposed under two names, so page scripts can call either
        // global.
        JsBridge jsBridge = new JsBridge();
        webView.addJavascriptInterface(jsBridge, "Android");
        webView.addJavascriptInterface(jsBridge, "need");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromUrl = bundle.getString("from");
            boolean hideTitle = bundle.getBoolean("hideTitle");
            if (hideTitle) {
                headView.setVisibility(View.GONE);
            }

            // Both check URLs are built by plain appending: a captcha value of "x?" gives
            // "x?type=error" and "x?type=success".
            String captcha = bundle.getString("captcha");

            if (!TextUtils.isEmpty(captcha)) {
                captchaErrorUrl = captcha + "type=error";
                captchaSuccessUrl = captcha + "type=success";
                captchaEnabled = true;
            }

            // For one host, a PHPSESSID in the URL is saved. A URL without one gets the saved
            // value appended as "&PHPSESSID=...", so the same session carries across launches.
            if (fromUrl.contains("webapp.quansuwangluo.com")) {
                if (fromUrl.contains("PHPSESSID")) {//如果url中有PHPSESSID，就保存下来，如果已经有过PHPSESSID
                    String sessId = getQueryParam(fromUrl, "PHPSESSID");
                    SpUtils.put("PHPSESSID", sessId);
                } else if (!TextUtils.isEmpty(SpUtils.get("PHPSESSID"))) {
                    fromUrl += "&PHPSESSID=" + SpUtils.get("PHPSESSID");
                }
            }
            if (fromUrl.contains("https://need.quansuwangluo.com/H5")) {
                progressEnabled = false;
            }
            if(fromUrl.contains("my-power-attoney")){
                myPowerFlag = true;
            }

            if(fromUrl.contains("college.quansuwangluo.com")){
                pickMode = "1";
            }

            // Cookies are synced only when WebViewUtils.getDomain returns one of two listed
            // domains.
            String parameterFrom = WebViewUtils.getDomain(fromUrl);
            Log.e("","" + parameterFrom);
            if (parameterFrom.equals("mayinongchang.net") || parameterFrom.equals("quansuwangluo.com")) {
                WebViewUtils.syncCookie(getBaseContext(), fromUrl);
            }

            pageType=bundle.getString("type");
            // Applies the start URL's query flags before anything loads, so the header starts in
            // the state the URL asks for.
            applyUrlParams(fromUrl);
            Log.e("--77-","from="+fromUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return;
                    }
                    showErrorView();
                }

                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (request.isForMainFrame()) {
                            showErrorView();// 显示错误页面
                        }
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e("--77-","url="+url);
                    applyUrlParams(url);
                    if (url.contains("college.quansuwangluo.com")||url.contains("#/setImage")||url.contains("#/correctInfo")||url.contains("#/exerciseDetail")){
                        pickMode="1";
                    }

                    boolean result = shouldInterceptUrl(url, view);
                    if (result) {
                        return result;
                    } else {
                        if (url.contains("intent://")) {
                            return true;
                        } else if (url.startsWith("weixin://wap/pay?")) {//微信支付
                            // Payment-scheme URLs are opened in the external app through
                            // ACTION_VIEW and are not loaded in the WebView. startActivity throws
                            // ActivityNotFoundException when no installed app handles the scheme.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                            return true;
                        } else {
                            WebView.HitTestResult result1 = view.getHitTestResult();
                            // Counts navigations that reach this point and marks hasNavigated.
                            navCount += 1;
                            if (navCount > 0) {
                                hasNavigated = true;
                            }
                            if (url.startsWith("")) {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(i);
                            } else if (url.startsWith("http:") || url.startsWith("https:") ) {
// 正常页面跳转逻辑
                                if(result1==null){
                                    DialogUtils.dismiss();
                                    view.loadUrl(url);
                                }
                            }
                            return false;
                        }
                    }
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(webView.getContext());
                    localBuilder.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), null);
                    localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            return true;
                        }
                    });
                    localBuilder.setCancelable(false);
                    localBuilder.create().show();
                    jsResult.confirm();
                    return true;
                }

                @Override
                public boolean onJsConfirm(WebView webView, String url, String message, final JsResult jsResult) {
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(webView.getContext());
                    localBuilder.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                            jsResult.confirm();
                        }
                    }).setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                            jsResult.cancel();
                        }
                    });
                    localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface paramAnonymousDialogInterface) {
                            jsResult.cancel();
                        }
                    });
                    localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            return true;
                        }
                    });
                    localBuilder.create().show();
                    return true;
                }

                @Override
                public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult jsResult) {
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(webView.getContext());
                    localBuilder.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                            jsResult.confirm();
                        }
                    }).setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                            jsResult.cancel();
                        }
                    });
                    localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface paramAnonymousDialogInterface) {
                            jsResult.cancel();
                        }
                    });
                    localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            return true;
                        }
                    });
                    localBuilder.create().show();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    super.onProgressChanged(webView, newProgress);
                    if (newProgress == 100) {
                        hideProgress();

                    } else {
                        updateProgress(newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    pageTitle = title;
                    handler.sendEmptyMessage(275);
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                    uploadCallbacks = valueCallback;
                    selectImage();
                    return true;
                }

                // Older WebViews call these hidden hooks by name, so they carry no @Override. All
                // of them store the single-Uri callback and open the same picker.
                public void openFileChooser(ValueCallback<Uri> valueCallback) {
                    uploadCallback = valueCallback;
                    selectImage();
                }

                public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                    uploadCallback = valueCallback;
                    selectImage();
                }

                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    uploadCallback = valueCallback;
                    selectImage();
                }
            });
            // For types "2" and "3" the uid is appended with "?" or "&" depending on the existing
            // query: "h/p" becomes "h/p?uid=42" and "h/p?a=1" becomes "h/p?a=1&uid=42".
            if (!TextUtils.isEmpty(pageType) && (pageType.equals("2") || pageType.equals("3"))) {
                if (fromUrl.contains("?")) {
                    webView.loadUrl(fromUrl + "&uid=" + userId);
                } else {
                    webView.loadUrl(fromUrl + "?uid=" + userId);
                }
            } else {
                webView.loadUrl(fromUrl);
            }
            headView.getIvClose().setOnClickListener((view)->{
                finish();
            });
            // On pages flagged by myPowerFlag, the share button opens the avatar dialog. Otherwise
            // it shares the start URL with uid, the current title and the four header flags.
            headView.getIvShare().setOnClickListener((view)->{
                if(myPowerFlag){
                    new ChangeAvatarDialog(this,webView).show();
                    return;
                }
                String url=null;
                if(fromUrl.contains("?")){
                    url=fromUrl+"&uid="+userId;
                }else {
                    url=fromUrl+"?uid="+userId;
                }
                new ShareWebDialog(this,url,headView.getTvTitle().getText().toString().trim(),shareFlag,openFlag,shareUrl,refreshFlag).show();
            });



        }
    }

    /**
     * Clears the WebView's child views and shows the error panel. Its refresh button hides the
     * panel and reruns initWebView, which re-adds the JS interfaces and clients and reloads
     * fromUrl from the intent.
     */
    private void showErrorView() {
        webView.removeAllViews();
        errorView.setVisibility(View.VISIBLE);
        errorView.getRectRefresh().setOnClickListener((v)->{
            errorView.setVisibility(View.GONE);
            initWebView();
        });
    }

    /**
     * Posts 274 to hide the bar and resets its value, so the next load starts from 0.
     */
    private void hideProgress() {
        handler.sendEmptyMessage(274);
        progressBar.setProgress(0);
    }

    /**
     * Requests storage read permission through checkPer. Once granted, it starts the picker on a
     * new thread: single-select when pickMode is "1", multi-select otherwise. The result arrives
     * in onActivityResult.
     */
    private void selectImage() {
        checkPer(this, (pickMode.equals("1") ? (() -> new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImagePictureSelectorUtils.radioSelect(WebviewActivity.this);
                    }
                }).start()
        ) : (() -> new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImagePictureSelectorUtils.multiSelect(WebviewActivity.this);
                    }
                }).start()
        )), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Gives the answer for openSystemMessage. A saved messageCode of 0 counts as unset and is
     * initialised to the current code. The closeMessage status is read before being reset to
     * "open" when the current code is higher. The result starts as the inverse of whether
     * notifications are enabled, becomes false when the status read was "close", and becomes true
     * when the saved and current codes differ, storing the new code. Example: enabled, status
     * "open", equal codes gives false.
     */
    private boolean checkNotificationState() {
        boolean bool = OpenNotifitionUtils.isNotificationEnabled(getApplicationContext());
        int messageCode = MessageUtils.getMessageCode(getContext());

        SpUtils.open();
        int openCode = SpUtils.getInt("messageCode");
        if(openCode==0){
            SpUtils.open();
            SpUtils.put("messageCode",messageCode);
            openCode = messageCode;
        }
        SpUtils.open();
        String status = SpUtils.getString("closeMessage", "open");

        if(messageCode>openCode){
            SpUtils.open();
            SpUtils.put("closeMessage","open");
        }

        if (bool == false) {
            bool = true;
        } else{
            bool = false;
        }
        if(!TextUtils.isEmpty(status)&&status.equals("close")){
            bool = false;
        }

        if(openCode!=messageCode){
            openCode = messageCode;
            bool = true;
            SpUtils.open();
            SpUtils.put("messageCode",openCode);
        }

        return bool;
    }

    /**
     * Does nothing without a player. removeCallbacksAndMessages(null) drops every pending message
     * on the shared Handler, not only the audio tick; a 666 dismissal posted by PlayVideo is
     * dropped too.
     */
    public void pauseAudio() {
        audioPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if(audioAnimation!=null){
                audioAnimation.stop();
            }
            handler.removeCallbacksAndMessages(null);
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void toast(String text) {
            Toast.makeText(WebviewActivity.this, text, Toast.LENGTH_LONG).show();
        }


        @JavascriptInterface
        public void closeActivity() {
            finishActivity();
        }
        @JavascriptInterface
        public void againBindId(String response) {
            Log.e("Asaf","againBindId:" + response);
        }

        /**
         * Writes menuStyle on the MineFragment instance; onDestroy sets it back to 1.
         */
        @JavascriptInterface
        public void setNoti(int style) {
            MineFragment.getInstance().menuStyle = style;
        }

        /**
         * Records the order so callPayCallback can report this order's result through
         * openPayCallback when no bridge pay callback is set.
         */
        @JavascriptInterface
        public void openPay(String orderNo) {
            payOrderId = orderNo;
            ((AccountPresenter2) presenter).getPayInfo(orderNo);
        }

        /**
         * These getters return values from the local user info synchronously to the calling
         * script.
         */
        @JavascriptInterface
        public String uid() {
            return UserInfo.getLocalInfo().user_id;
        }

        @JavascriptInterface
        public String user_avatar() {
            return UserInfo.getLocalInfo().getUserAvatar();
        }

        @JavascriptInterface
        public String user_name() {
            return UserInfo.getLocalInfo().getUserName();
        }

    }

    @Override
    public void showDaili(Daili daili) {
        agentName = daili.agent_name;
        String Y_getApiId = daili.api_id;
        String Y_getPwd = daili.password;
        String pass = decodeToken(Y_getPwd, Y_getApiId);
        agentName = daili.username;
        ((AccountPresenter2) presenter).loginDaili(agentName, pass);
    }

    @Override
    public void showMyncLogin(MYNCLogin login) {
        if(avatarBase64 !=null){
            ((AccountPresenter2) presenter).uploadAvatar( avatarBase64);
        }else{
            ToastUtils.show(getContext(),"请重新选择头像进行上传");
        }
    }

    @Override
    public void showRtcAuth(RTCAuthBean rtc) {
        CC.obtainBuilder("")
                .setActionName("")
                .addParam("result",rtc)
                .addParam("room",channelName)
                .addParam("user",roomName)
                .addParam("kf_avatar",kfAvatar)
                .addParam("kf_name",kfName)
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        if(rtcCallback!=null){
                            int data = (Integer) result.getDataItem("rtc_result");
                            switch (data){
                                case 0:
                                case 1:
                                    rtcCallback.onResult(result.getDataItem("rtc_result"));
                                    break;
                            }
                        }
                    }

                });
    }
    @Override
    public void showPayInfo(WeChatPayInfo weChatPayInfo) {
        WeChatShare.pay(getContext(),weChatPayInfo);
    }

    /**
     * Reads header flags from url's query: shareUrl from isShareN, shareFlag from isRefreshN, the
     * close flag from isCloseN. A missing close flag hides the close icon; the other missing flags
     * default to "1". Present values go through applyPageSetting, then the share icon hides only
     * when all four flags are "0". When no flag is present, the header is shown and three flags
     * reset to "1".
     */
    public void applyUrlParams(String url) {
        Map<String, String> webParams = new HashMap<>();
        String isShowNeed = getQueryParam(url, "");
        shareUrl = getQueryParam(url, "isShareN");
        String isCloseNeed = getQueryParam(url, "isCloseN");
        shareFlag = getQueryParam(url, "isRefreshN");
        openFlag = getQueryParam(url, "");
        refreshFlag = getQueryParam(url, "");

        if (!TextUtils.isEmpty(isShowNeed)) {
            webParams.put("isShowNeed", isShowNeed);
        }

        if (TextUtils.isEmpty(isCloseNeed)) {
            headView.getIvClose().setVisibility(View.GONE);
        } else {
            webParams.put("isCloseNeed", isCloseNeed);
        }

        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "1";
        } else {
            webParams.put("isShareNeed", shareUrl);
        }

        if (TextUtils.isEmpty(shareFlag)) {
            shareFlag = "1";
        } else {
            webParams.put("isRefreshNeed", shareFlag);
        }

        if (TextUtils.isEmpty(refreshFlag)) {
            refreshFlag = "1";
        } else {
            webParams.put("", refreshFlag);
        }

        if (TextUtils.isEmpty(openFlag)) {
            openFlag = "1";
        } else {
            webParams.put("isOpenNeed", openFlag);
        }

        if (webParams.size() > 0) {
            // HashMap order is not fixed, but each key changes different state, so the order of
            // applyPageSetting calls does not matter.
            for (Map.Entry<String, String> entry : webParams.entrySet()) {
                applyPageSetting(entry.getKey(), entry.getValue());
            }
            if (shareFlag.equals("0") && openFlag.equals("0") && shareUrl.equals("0") && refreshFlag.equals("0")) {
                headView.getIvShare().setVisibility(View.GONE);
            } else {
                headView.getIvShare().setVisibility(View.VISIBLE);
            }
        } else {
            headView.setVisibility(View.VISIBLE);
            shareFlag = "1";
            openFlag = "1";
            refreshFlag = "1";
        }

    }

    /**
     * Keeps the stream in imageStream so the caller can close it after decoding. Returns null when
     * the file is missing; BitmapFactory.decodeStream also returns null for data it cannot decode.
     */
    public Bitmap loadImageFile(String imagePath) {
        Bitmap image;
        try {
            imageStream = new FileInputStream(imagePath);
            image = BitmapFactory.decodeStream(imageStream);
            return image;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public AccountPresenter2 createPresenterInstance() {
        return new AccountPresenter2();
    }

    /**
     * Maps each query key to header visibility or a flag field. Values other than "0" and "1" are
     * ignored, so the previous state stays.
     */
    public void applyPageSetting(String key, String value) {
        if (key.equals("isShowNeed")) {
            switch (value) {
                case "0":
                    headView.setVisibility(View.GONE);
                    break;
                case "1":
                    headView.setVisibility(View.VISIBLE);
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
            }
        }

        if (key.equals("isShareNeed")) {
            switch (value) {
                case "0":
                    shareUrl = "0";
                    headView.getIvShare().setVisibility(View.GONE);
                    break;
                case "1":
                    shareUrl = "1";
                    headView.getIvShare().setVisibility(View.VISIBLE);
                    break;
            }
        }

        if (key.equals("isRefreshNeed")) {
            switch (value) {
                case "0":
                    shareFlag = "0";
                    break;
                case "1":
                    shareFlag = "1";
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
            }
        }
        if (key.equals("")) {
            switch (value) {
                case "0":
                    refreshFlag = "0";
                    break;
                case "1":
                    refreshFlag = "1";
                    break;
            }
        }
    }

    /**
     * Base64-decodes token as UTF-8 and drops a prefix whose length is a fixed marker's length
     * plus Y_apiId's length; an api id of "123" drops the marker plus 3 characters. A null token
     * gives "". Malformed Base64 throws IllegalArgumentException, and a decoded string shorter
     * than the prefix throws StringIndexOutOfBoundsException; neither is caught here.
     */
    public String decodeToken(String token, String Y_apiId) {
        if (token != null) {
            try {
                String t_hc = new String(Base64.decode(token.getBytes(), Base64.NO_WRAP), "utf-8");
                String Y_s = "tellelia" + Y_apiId;
                t_hc = t_hc.substring(Y_s.length(), t_hc.length());
                return t_hc;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Retry hides the panel, shows it again if still offline, and otherwise recreates the activity
     * so that initThings runs in full.
     */
    public void showNetError() {
        tvTip.setText(getString(R.string.request_timeout_and_check_net));
        noNetLayout.setVisibility(View.VISIBLE);
        Button button=(Button)findViewById(R.id.button_again);
        button.setOnClickListener((view)->{
            noNetLayout.setVisibility(View.GONE);
            if (!NetworkUtils.isConnected(WebviewActivity.this)) {
                noNetLayout.setVisibility(View.VISIBLE);
                return;
            }
            recreate();
        });
    }

    @Override
    public void checkPer(final Activity activity, PermissionCallback permissionRequestCallback, String... permissions) {
        new PermissionRequest(this).permissions(permissions)
                .request((granted) -> {
                    if (granted) {
                        permissionRequestCallback.onGranted();
                    } else {
                        PermissionSettingsNavigator.start(activity);
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return createPresenterInstance();
    }

    /**
     * Routes the nav_back image to onClick, which finishes the activity.
     */
    protected void initNavBack() {
        ((ImageView) findViewById(R.id.nav_back)).setOnClickListener(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return App.getInstance().swipeBackEnabled;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片/视频选择结果回调
            DialogUtils.showPleaseWait(getContext());
            if (selectList.size() != 0) {
                selectList.clear();
            }

            if (filePaths.size() != 0) {
                filePaths.clear();
            }

            selectList = PictureSelector.obtainMultipleResult(intent);

            if(selectList!=null){
                Log.e("","--selectList--"+selectList);
            }else {
                ToastUtils.show(this,getString(R.string.rechoose));
                return;
            }

            // Uploads all picked paths in one call. The result is forwarded only when none of its
            // comma-separated parts contains "data"; an empty module returns before uploading.
            if (uploadResultCallback != null) {
                for (int i = 0; i < selectList.size(); i++) {
                    String compressPath;
                    compressPath = selectList.get(i).getPath();
                    filePaths.add(compressPath);
                }
                Log.e("","--pathList--"+filePaths);
                if(TextUtils.isEmpty(module)){
                    return;
                }
                interactor.uploadFiles(module, filePaths,getContext(), new ResultCallback<String>() {
                        @Override
                        public void call(String result) {
                            if (TextUtils.isEmpty(result)) {
                                return;
                            }
                            String[] split = result.split(",");
                            boolean flag=false;
                            for(int i=0;i<split.length;i++){
                                if(split[i].contains("data")){
                                    flag=true;
                                }
                            }

                            Log.e("",""+result);
                            if(flag==false){
                                DialogUtils.dismiss();
                                uploadResultCallback.onResult(result);
                            }
                        }
                    });
            } else {
                // The last three characters are checked as an image extension, and the path is
                // added either way. A path shorter than three characters throws inside substring,
                // and the user is asked to choose again.
                if (selectList.size() > 0 && selectList.size() == 1) {
                    try {
                        String compressPath;
                        compressPath=selectList.get(0).getPath();
                        String gifpath = compressPath.substring(compressPath.length()-3,compressPath.length());
                        if(gifpath.equals("jpg")||gifpath.equals("png")||gifpath.equals("JPG")||gifpath.equals("PNG")||gifpath.equals("Jpg")||gifpath.equals("Png")){
                            compressPath=selectList.get(0).getPath();
                            filePaths.add(compressPath);
                        }else {
                            String url=selectList.get(0).getPath();
                            filePaths.add(url);
                        }
                    }catch (Exception e){
                        ToastUtils.show(this,getString(R.string.rechoose));
                        return;
                    }
                } else if (selectList.size() > 1) {
                    for (LocalMedia localMedia : selectList) {
                        filePaths.add(localMedia.getPath());
                    }
                }

                if (uploadCallback == null && uploadCallbacks == null) {
                    return;
                }

                // Prefers the array callback. The single-Uri callback receives only the first
                // path.
                if (uploadCallbacks != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                    DialogUtils.dismiss();
                } else if (uploadCallback != null && filePaths != null && filePaths.size() > 0) {
                    File mFile = new File(filePaths.get(0));
                    Uri uri = Uri.fromFile(mFile);
                    uploadCallback.onReceiveValue(uri);
                    uploadCallback = null;
                    DialogUtils.dismiss();
                } else {
                    DialogUtils.dismiss();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            DialogUtils.showPleaseWait(getContext());
            if (selectList.size() != 0) {
                selectList.clear();
            }
            if (filePaths.size() > 0) {
                filePaths.clear();
            }
            selectList = PictureSelector.obtainMultipleResult(intent);

            if (selectList.size() > 0 && selectList.size() == 1) {
                String url = selectList.get(0).getPath();
                filePaths.add(url);
                if (uploadResultCallback != null) {
                    if (TextUtils.isEmpty(module)) {
                        return;
                    }
                    interactor.uploadFiles(module, filePaths, getContext(), new ResultCallback<String>() {
                        @Override
                        public void call(String imageurl) {
                            if (TextUtils.isEmpty(imageurl)) {
                                return;
                            }
                            DialogUtils.dismiss();
                            uploadResultCallback.onResult(imageurl);
                        }
                    });
                } else {
                    if (uploadCallback == null && uploadCallbacks == null) {
                        return;
                    }
                    if (uploadCallbacks != null) {
                        handleFileChooserResult(requestCode, resultCode, intent);
                    } else if (uploadCallback != null) {
                        File mFile = new File(url);
                        Uri uri = Uri.fromFile(mFile);
                        uploadCallback.onReceiveValue(uri);
                        uploadCallback = null;
                    }
                    DialogUtils.dismiss();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            if (selectList.size() != 0) {
                selectList.clear();
            }
            selectList = PictureSelector.obtainMultipleResult(intent);
            if (selectList.size() > 0 && selectList.size() == 1) {
                String videoUrl=selectList.get(0).getPath();
                if (!TextUtils.isEmpty(videoUrl)) {
                    DialogUtils.showMessage(getContext(),R.string.Uploaded);
                    uploadVideo(videoUrl);
                }else{
                    ToastUtils.show(this,getString(R.string.select_the_video));
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 111) {
            // Without myPowerFlag, the select_result list is turned into one string by stripping
            // brackets: ["/a.jpg"] gives "/a.jpg", while two entries give "/a.jpg, /b.jpg" and are
            // uploaded as a single path.
            if (!myPowerFlag) {
                DialogUtils.showPleaseWait(getContext());
                if (selectList.size() != 0) {
                    selectList.clear();
                }
                if (filePaths.size() > 0) {
                    filePaths.clear();
                }
                selectList = PictureSelector.obtainMultipleResult(intent);
                ArrayList<String> pictures = intent.getStringArrayListExtra("select_result");

                String imagepath = pictures.toString().replace("[", "").replace("]", "");
                if (uploadResultCallback != null) {
                    ArrayList<String> imagelist = new ArrayList<>();
                    imagelist.add(imagepath);
                    if(!TextUtils.isEmpty(module)){
                        interactor.uploadFiles(module, imagelist,getContext(), new ResultCallback<String>() {
                            @Override
                            public void call(String imageurl) {
                                if (TextUtils.isEmpty(imageurl)) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                uploadResultCallback.onResult(imageurl);
                            }
                        });
                    }
                } else {
                    if (selectList.size() > 0 && selectList.size() == 1) {
                        String url=selectList.get(0).getPath();
                        pictures.add(url);

                        if (uploadCallback == null && uploadCallbacks == null) {
                            return;
                        }

                        if (uploadCallbacks != null) {
                            handleFileChooserResult(requestCode, resultCode, intent);
                        } else if (uploadCallback != null) {
                            File mFile = new File(url);
                            Uri uri = Uri.fromFile(mFile);
                            uploadCallback.onReceiveValue(uri);
                            uploadCallback = null;
                        }
                    }
                }
            } else {
                // For the avatar flow, the chosen image is cropped at a 1:1 aspect to 500 by 500;
                // the 1003 branch then reads ImageSelectorNewUtils.cropImagePath.
                String s = intent.getStringArrayListExtra("select_result").toString().replace("[", "").replace("]", "");
                DialogUtils.showProgress(getContext(),getString(R.string.load));
                ImageSelectorNewUtils.crop((Activity) getContext(),s,1,1,500,500,true);
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // Crops the photo stored in CameraUtil.photoFile the same way; a missing file shows a
            // failure message instead.
            String s = null;
            if(CameraUtil.photoFile ==null){
                show(getString(R.string.fail));
                return;
            }
            s = CameraUtil.photoFile.getAbsolutePath();
            ImageSelectorNewUtils.crop((Activity) getContext(),s,1,1,500,500,true);
        } else if (resultCode == RESULT_OK && requestCode == 1003) {
            // Decodes the cropped file, closes its stream, encodes it as a JPEG data URI and
            // uploads it as the avatar. showMyncLogin may upload the same value again.
            DialogUtils.showProgress(getContext(), "");
            Bitmap image = loadImageFile(ImageSelectorNewUtils.cropImagePath);
            try {
                if(imageStream !=null){
                    imageStream.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            avatarBase64 = bitmapToDataUri(image);

            ((AccountPresenter2) presenter).uploadAvatar( avatarBase64);

        } else if (requestCode == 3000) {
            if (intent != null) {
                Bundle data = intent.getExtras();
                if (data != null) {
                    int type = data.getInt("result_type");
                    if (type == 1) {
                        String value = data.getString("result_string");
                        String txtvalue = "text";
                        if(value.contains("http")){
                            txtvalue = "url";
                        }
                        List<HashMap<String,String>> list=new ArrayList<>();
                        HashMap<String,String> hashMap=new HashMap<>();
                        hashMap.put("type",txtvalue);
                        hashMap.put("value",value);
                        String json=new Gson().toJson(hashMap);
                        Log.e("","json:"+json);
                        list.add(hashMap);
                        scanCallback.onResult(json);
                    }
                }
            }
        } else if (requestCode == 1003) {
            DialogUtils.dismiss();
        }
    }

    /**
     * Quality 100 JPEG. Base64.DEFAULT inserts line breaks every 76 characters, and these end up
     * inside the data URI.
     */
    private String bitmapToDataUri(Bitmap bitmap){
        ByteArrayOutputStream out =new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
        byte[] bytes = out.toByteArray();
        return "data:image/jpeg;base64,"+ Base64.encodeToString(bytes, Base64.DEFAULT);
    }
    @Override
    public void onBackPressed() {
        if (videoManager != null) {
            if (videoManager.onBackPressed()) {
                videoManager.onDestroy();
                finish();
            }
        } else {
            super.onBackPressed();
        }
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
        try {
            unregisterReceiver(rtcReceiver);
        } catch (Exception e) {

        }
        if(mediaPlayer!=null){
            paused = true;
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        MineFragment.getInstance().menuStyle = 1;
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (cacheReceiver != null) {
            try {
                unregisterReceiver(cacheReceiver);
            } catch (Exception ex) {

            }
        }
        if (payCallback != null) {
            payCallback = null;
        }
        if (unusedCallback != null) {
            unusedCallback = null;
        }
        if (uploadResultCallback != null) {
            uploadResultCallback = null;
        }
        if (shareCallback != null) {
            shareCallback = null;
        }
        if (scanCallback != null) {
            scanCallback = null;
        }
        if (rtcCallback != null) {
            rtcCallback = null;
        }
        if (unusedCallback2 != null) {
            unusedCallback2 = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            finish();
            return true;
        } else {
            if (App.getInstance().imageWatcher!=null&&App.getInstance().imageWatcher.isShowing()) {
                return false;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                if (webView != null) {
                    if(webView.getUrl().contains("https://college.quansuwangluo.com/m/demo")){
                        finishActivity();
                    }

                    if (webView.getUrl().contains("//"+AppConfig.host+"/H5/shop/#/order-detail/") || webView.getUrl().contains("//"+AppConfig.host+"/H5/wxpay.html?order_id")) {
                        backToOrderFlag = true;
                    }
                    if (webView.getUrl().contains("//"+AppConfig.host+"/H5/shop/#/emption/")) {
                        backToOrderFlag = false;
                    }

                    webView.goBack();
                    return false;
                } else {
                    return false;
                }

            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * The time extra defaults to 0, and any non-zero value marks the session closed; for example,
     * time 30 gives isClose true. The Gson JSON of SendTimeToService is passed inside single
     * quotes to the page's ccTocloseRtc function for the registered action.
     */
    class RtcCloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean isClose= false;
            int time = intent.getIntExtra("time", 0);
            if (time!=0) {
                isClose = true;
            }

            SendTimeToService timeService =new SendTimeToService(isClose,time);
            String json = new Gson().toJson(timeService);
            switch (action){
                case "":
                    webView.loadUrl("javascript:ccTocloseRtc('"+json+"')");
                    break;
            }
        }
    }

    /**
     * Clears the cache and reloads, ignoring failures such as a WebView already destroyed.
     * abortBroadcast stops ordered delivery to lower-priority receivers.
     */
    public class CacheClearReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                webView.clearCache(true);
                webView.reload();
            } catch (Exception ignored) {
            }
            abortBroadcast();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("-77777--", "onPause");
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (uploadCallbacks != null) {
            Uri[] results = new Uri[]{Uri.parse("")};

            uploadCallbacks.onReceiveValue(results);
            uploadCallbacks = null;
        }
        if (uploadCallback != null) {
            Uri[] results = new Uri[1];
            results[0] = Uri.parse("");
            uploadCallback.onReceiveValue(results[0]);
            uploadCallback = null;
        }
        if (awaitingSettings && sysMessageCallback != null) {
            boolean bool = checkNotificationState();
            sysMessageCallback.onResult(bool);
        }
    }

    /**
     * Layout used by BaseActivity for this screen.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        if (webView != null) {
            Log.e("","");
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        Log.e("","------- ");
        super.onSwipeBackLayoutExecuted();
    }

    @Override
    public void showLoading() {
        if (webView!=null&&this != null) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.reload();
            DialogUtils.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        ((AccountPresenter2) presenter).requestDaili();
    }

    @Override
    public void showError() {
        new LoginDaiLiDialog(getContext(),"1").init().show();
    }

    @Override
    public void initListeners() {
        closeVideoImage.setOnClickListener((v)->{
            if(videoPlayerView!=null){
                videoFrame.setVisibility(View.GONE);
            }
        });

        gifImage.setOnClickListener((view)->{
            if(audioPaused ==false){
                pauseAudio();
            }else {
                startAudio();
            }
        });

        closeAudioImage.setOnClickListener((v)->{
            pauseAudio();
            if (mediaPlayer != null) {
                paused = true;
                mediaPlayer.stop();
                mediaPlayer = null;
            }
            audioFrame.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        SpUtils.put("paytype",3);

        initViews();
        // Registered before the network check, so onDestroy always has this receiver to
        // unregister.
        rtcReceiver = new RtcCloseReceiver();
        IntentFilter rtc = new IntentFilter();
        rtc.addAction("");
        registerReceiver(rtcReceiver, rtc);

        SpUtils.open();
        // Read before initWebView, because the uid is appended when the page is loaded and shared.
        userId = SpUtils.get("user_id");

        // When offline, only the retry panel is set up: no WebView, cache receiver, RxBus
        // subscription, bridge handlers or upload presenter. The retry button recreates the
        // activity.
        if (!NetworkUtils.isConnected(this)) {
            showNetError();
            return;
        }

        initWebView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CHANGE");
        cacheReceiver = new CacheClearReceiver();
        registerReceiver(cacheReceiver, filter);
        // One subscription dispatches events by code to the stored bridge callbacks.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe((msg) -> {
            Object data=null;
            // Payment result: payCallback is answered first, then wxPayCallback, and otherwise the
            // page's openPayCallback script function.
            if (msg.code == 2072) {
                if (SpUtils.getInt("paytype") != 3) {
                    return;
                }
                int payCode = (int) msg.data;
                if (payCallback != null) {
                    payCallback.onResult(payCode);
                } else if (wxPayCallback != null) {
                    data = payCode;
                    wxPayCallback.onResult(data);
                } else
                    callPayCallback(payCode);
            } else if (msg.code == 69) {
                if (SpUtils.getInt("paytype") != 3) {
                    return;
                }
                if (payCallback != null) {
                    payCallback.onResult(0);
                } else if (wxPayCallback != null) {
                    ToastUtils.show(getContext(), "" + 0);
                    data = 0;
                    wxPayCallback.onResult(data);
                } else
                    callPayCallback(0);
            } else if (msg.code == 14) {
                if (shareCallback != null&&getContext()!=null) {
                    shareCallback.onResult("1");
                }
            } else if (msg.code==61){
                String video = msg.text;
                if(!video.equals("close")){
                    ((AccountPresenter2) presenter).loginDaili(agentName, video);
                }
            } else if (msg.code == 2043){
                try {
                    String openId = msg.text;
                    String goodId = msg.extra;
                    DataBean dataBean = new DataBean(openId, reserved,templateId,goodId,scene);
                    WxsubjectEntity entity = new WxsubjectEntity(dataBean);
                    String json = new Gson().toJson(entity);
                    if(subscribeCallback!=null){
                        subscribeCallback.onResult(json);
                    }
                }catch (Exception e) {
                }
            }
        }));

        //javascript 注册操作
        registerJsHandlers();
        // Runs after the bridge handlers are registered on the same WebView.
        WebInterUtils.setData(webView, getContext());
        // The upload presenter is created once, attached to this view and registered with the base
        // class for cleanup.
        if (interactor == null) {
            interactor = new ImageUploadPresenter();
            interactor.attachView(this);
            addInteract(interactor);
        }

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setMode(this,1,baseLinear);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
