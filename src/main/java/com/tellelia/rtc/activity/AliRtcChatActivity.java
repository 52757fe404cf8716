/*
 * Runs an outgoing audio-only call screen. It reads the call details from the launch extras, shows
 * the callee's name and avatar, plays a ring tone, takes the RTC engine singleton and joins the
 * channel with the server-issued auth data. After a successful join it reports 1 to the waiting
 * component call, publishes microphone audio and starts a countdown that closes the screen unless
 * a remote track arrives first. When a remote track arrives, the call counts as answered: the ring
 * and countdown stop and a running call timer starts. Broadcasts from elsewhere can end the
 * screen, and onDestroy broadcasts the elapsed seconds, leaves the channel and releases the ring
 * player and receiver.
 */
package com.tellelia.rtc.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.permission.request.PermissionRequest;
import com.tellelia.rtc.R;
import com.tellelia.rtc.util.RingtonePlayer;
import com.tellelia.ui.mvp.model.RTCAuthBean;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.statusbar.util.StatusBarHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

public class AliRtcChatActivity extends AppCompatActivity  {
    private AliRtcEngine rtcEngine;
    /**
     * Created with the activity and shared by RingtonePlayer.play in initViews and by
     * RingtonePlayer.stop when the call connects and in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    RTCAuthBean authInfo;
    String userId;
    private Uri ringUri;
    private ImageView closeButton;
    private TextView silenceView;
    private TextView speakerPhoneView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView statusView;
    private Chronometer timer;
    private ImageView hangupButton;
    /**
     * Assigned on the UI thread after a successful join, and unsubscribed either when a remote
     * track arrives or by a countdown tick that sees destroyed.
     */
    private Subscription timerSubscription;
    /**
     * Set at the end of onDestroy, so a countdown tick after teardown unsubscribes the countdown.
     */
    private boolean destroyed;
    private CallStateReceiver receiver;
    private RelativeLayout topLayout;
    String avatarUrl;
    /**
     * Becomes true only when a remote track is available, which marks the call as answered.
     */
    private boolean connected;
    private String callId;

    /**
     * Uses the same keys RtcComponent puts in the bundle. It must run before initViews, which
     * shows kfName and avatarUrl, and before initEngine, which reads authInfo and roomId.
     */
    private void readExtras() {
        Bundle bundle = this.getIntent().getExtras();
        userId = bundle.getString("user");
        avatarUrl  = bundle.getString("kf_avatar");
        kfName  = bundle.getString("kf_name");
        roomId  = bundle.getString("room");
        callId =  bundle.getString("call_id");
        authInfo = (RTCAuthBean) bundle.getSerializable("rtcAuthInfo");
    }

    String kfName;
    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        silenceView = (TextView) findViewById(R.id.tv_silence);
        speakerPhoneView = (TextView) findViewById(R.id.tv_speaker_phone);
        avatarView = (ImageView) findViewById(R.id.iv_avater);
        nameView = (TextView) findViewById(R.id.tv_name);
        statusView = (TextView) findViewById(R.id.tv_status);
        timer = (Chronometer) findViewById(R.id.timer);
        hangupButton = (ImageView) findViewById(R.id.iv_hangup);
      topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        StatusBarHelper.setStatusBar(this, 1, topLayout);
        // Close and hang-up only finish the activity, and the leave, ring stop and result
        // broadcast all happen in onDestroy.
        closeButton.setOnClickListener(view -> finish());
        hangupButton.setOnClickListener(view -> finish());
        nameView.setText(kfName);
        ImageLoader.loadAvatar(this, avatarUrl, avatarView);
        // Builds an android.resource URI to the bundled raw ring sound so MediaPlayer can play it
        // by URI.
        ringUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.rtcalert);
        // 播放来电响铃
        RingtonePlayer.play(this, mediaPlayer, ringUri);
    }

    /**
     * The listener and notify objects are registered before joinChannel so the join result reaches
     * onJoinChannelResult. Publishing is then configured and started manually in that callback.
     */
    private void initEngine() {
        rtcEngine = AliRtcEngine.getInstance(this.getApplicationContext());
        rtcEngine.setRtcEngineEventListener(engineEventListener);
        rtcEngine.setRtcEngineNotify(engineNotify);
        rtcEngine.setAutoPublish(false, true);
        joinChannel();
    }

    /**
     * Only the two listed codes show the blocking dialog, and every other error code is ignored.
     */
    private void handleEngineError(int errorCode) {
        switch (errorCode) {
            case 16908812:
            case 33620229:
                showErrorDialog(errorCode);
                break;
        }
    }

    /**
     * Copies the server-issued fields from authInfo.data into the SDK auth object, but the
     * conference id comes from the room extra rather than from the auth bean.
     */
    private void joinChannel() {
        AliRtcAuthInfo authInfo2 = new AliRtcAuthInfo();
        authInfo2.setAppid(authInfo.data.appid);
        authInfo2.setNonce(authInfo.data.nonce);
        authInfo2.setTimestamp(authInfo.data.timestamp);
        authInfo2.setUserId(authInfo.data.userid);
        authInfo2.setGslb(authInfo.data.gslb);
        authInfo2.setToken(authInfo.data.token);
        authInfo2.setConferenceId(roomId);
        rtcEngine.joinChannel(authInfo2, userId);
    }

    /**
     * Wrapped in runOnUiThread so engine callbacks can call it. Confirming calls onBackPressed,
     * which finishes the screen and so runs the onDestroy cleanup.
     */
    private void showErrorDialog(int errorCode) {
        runOnUiThread(() -> new AlertDialog.Builder(AliRtcChatActivity.this)
                .setTitle("ErrorCode : " + errorCode)
                .setMessage("网络超时，请退出房间")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                }).create().show());
    }

    private AliRtcEngineEventListener engineEventListener = new AliRtcEngineEventListener() {

        @Override
        public void onOccurError(int error) {
            // Routes every engine error through the code filter in handleEngineError.
            handleEngineError(error);
        }

        @Override
        public void onOccurWarning(int warning) {
        }

        @Override
        public void onNetworkQualityChanged(AliRtcEngine.AliRtcNetworkQuality quality) {
        }

        @Override
        public void onJoinChannelResult(int result) {
            Log.e("alirtxchat","状态码+"+ result);
            if (result == 0) { //0 加入成功
                Log.e("alirtxchat" , "加入频道");
               runOnUiThread(() -> {
                   // The countdown emits 0 to 58 (take 59) one second apart, and map turns these
                   // into 60 down to 2. For example, emission 30 maps to 30, about thirty seconds
                   // in, and that is when the hint toast is shown.
                   statusView.setText("正在等待对方接受邀请...");
                   // 等待对方接听的倒计时，结束时关闭页面
                   timerSubscription = Observable.interval(0L,1L, TimeUnit.SECONDS)
                           .take(59)
                           .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                           .map(along -> 60 - along)
                           .doOnSubscribe(()->{
                           })
                           .subscribe(new Subscriber() {
                               public void onTick(Long seconds) {
                                   if (destroyed) {
                                       if (timerSubscription != null) {
                                           timerSubscription.unsubscribe();
                                       }
                                   }

                                   // The hint toast fires once, on the tick mapped to 30.
                                   if (seconds == 30) {
                                       ToastUtils.show(AliRtcChatActivity.this,"对方手机可能不在身边，建议稍后再次重试");
                                   }
                               }

                               @Override
                               public void onCompleted() {
                                   // Reached after all 59 emissions only if no remote track
                                   // unsubscribed the countdown first, so an unanswered call
                                   // closes itself.
                                   finish();
                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onNext(Object along) {
                                   // The raw Subscriber receives Object, but map produces Long
                                   // values, so the cast holds.
                                   onTick((Long) along);
                               }
                           });
               });
                // Tells the component caller waiting on callId that the join succeeded (1). The
                // failure branch below reports 0.
                CC.sendCCResult(callId, CCResult.success("rtc_result",1));
            } else {
                CC.sendCCResult(callId, CCResult.success("rtc_result",0));
                runOnUiThread(() -> {
                    statusView.setText("创建聊天失败...");
                    ToastUtils.show(AliRtcChatActivity.this,"创建聊天失败...");
                });
                // On failure the screen finishes and the return skips the publish setup below.
                finish();
                return;
            }
            // This runs after a successful join. It publishes microphone audio only, with no
            // camera, screen or simulcast.
            rtcEngine.configLocalAudioPublish(true);
            rtcEngine.configLocalCameraPublish(false);
            rtcEngine.configLocalScreenPublish(false);
            rtcEngine.configLocalSimulcast(false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            // Starts publishing with the configuration set just above, since auto-publish was
            // turned off in initEngine.
            rtcEngine.publish();
        }


        @Override
        public void onPublishResult(int i, String s) {

        }

        @Override
        public void onSubscribeResult(String s, int i, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack) {

        }

        @Override
        public void onUnsubscribeResult(int i, String s) {

        }

        @Override
        public void onUnpublishResult(int i) {

        }

        @Override
        public void onLeaveChannelResult(int result) {
            // A result of 0 means the channel was left.
            if (result == 0) {   //离开频道
                Log.e("alirtxchat" , "离开频道");
                if (!connected) {
                    runOnUiThread(() -> {
                    });
                }
            }
        }

    };

    private AliRtcEngineNotify engineNotify = new AliRtcEngineNotify() {
        @Override
        public void onRemoteUserOnLineNotify(String s) {

        }
        @Override
        public void onRemoteUserOffLineNotify(String s) {
          runOnUiThread(()->{
          });
        }
        @Override
        public void onRemoteTrackAvailableNotify(String s, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
            // An available remote track is treated as the callee answering the call.
            runOnUiThread(()->{
                    statusView.setText("通话中...");
                    connected = true;
                    timer.setVisibility(View.VISIBLE);
                    // Sets the base to now so the chronometer, and the elapsedSeconds it feeds,
                    // count from zero at answer time.
                    timer.setBase(SystemClock.elapsedRealtime());
                    timer.start();
                    timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                        @Override
                        public void onChronometerTick(Chronometer ch) {
                            // The shown time comes from the chronometer base. onDestroy
                            // broadcasts the same count as "time".
                            elapsedSeconds = (int) ((SystemClock.elapsedRealtime() - ch.getBase()) / 1000);
                            // For example, 75 elapsed seconds are shown as "01:15".
                            ch.setText(formatTime(elapsedSeconds));
                        }
                    });
                RingtonePlayer.stop(mediaPlayer);
                // Stops the countdown so its onCompleted can no longer finish an answered call.
                timerSubscription.unsubscribe();
                });
        }

        @Override
        public void onBye(int i) {

        }

        @Override
        public void onRemoteUserUnPublish(AliRtcEngine aliRtcEngine, String s) {

        }

        @Override
        public void onSubscribeChangedNotify(String s, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
        }

        @Override
        public void onParticipantSubscribeNotify(AliSubscriberInfo[] aliSubscriberInfos, int i) {

        }

        @Override
        public void onParticipantUnsubscribeNotify(AliParticipantInfo[] aliParticipantInfos, int i) {
        }

        @Override
        public void onFirstFramereceived(String s, String s1, String s2, int i) {

        }

    };

    String roomId;

    private int elapsedSeconds = 0;
   /**
    * Drops whole hours with % 3600 and zero-pads minutes and seconds to two digits. For example,
    * 3725 gives 125, which is 2 min and 5 s, so the result is "02:05", and 0 gives "00:00".
    */
   public String formatTime(int akSeconds){
      int mi= akSeconds % 3600;
      int mins = mi/60;
      String fen ;
      if (mins > 9 ) {
          fen = mins+"";
      }else{
          fen  = "0"+mins;
      }
      int ri = mi %60;
      String mis;
      if (ri > 9 ) {
          mis = ri +"";
      }else{
          mis =  "0"+ri;
      }
       return fen +  ":" + mis;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_making_phone);
        // Order matters here: the extras must be read before the views show them and before the
        // engine joins with them. Ringing starts in initViews and the join starts in initEngine.
        readExtras();
        initViews();
        initEngine();
        receiver = new CallStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The close action ends the call from outside, and its isClose extra picks the toast text.
        intentFilter.addAction("com.muxi.ant.webview.closeRtc");
        intentFilter.addAction("com.muxi.ant.webview.rtcBusy");
        registerReceiver(receiver, intentFilter);
        // Recording permission is requested only after the join has started, and a denial finishes
        // the screen, which tears the call down in onDestroy.
        new PermissionRequest(this)
                .request(new String[] {Manifest.permission.RECORD_AUDIO})
                .subscribe(aBoolean -> {
                    if (aBoolean) {

                    }else{
                        finish();
                    }
                });
    }

    /**
     * Ends the call on the close or busy broadcasts registered in onCreate. An isClose missing
     * from the close broadcast defaults to true, which gives the hung-up toast, while false gives
     * the rejected toast.
     */
    class CallStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.muxi.ant.webview.closeRtc":
                    finish();
                    if ( intent.getBooleanExtra("isClose", true) ) {
                        ToastUtils.show(AliRtcChatActivity.this,"对方已挂断");
                    }else{
                        ToastUtils.show(AliRtcChatActivity.this,"对方拒绝了您的语音通话请求");
                    }
                    break;
                case "com.muxi.ant.webview.rtcBusy":
                    finish();
                    ToastUtils.show(AliRtcChatActivity.this,"对方正忙");
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        // The broadcast carries elapsedSeconds, which stays 0 unless the call was answered and the
        // chronometer ticked.
        timer.stop();
        if (this.connected) {

        }

        Intent afterIntent = new Intent();
        afterIntent.setAction("com.muxi.ant.webview.ccToCloseRtc");
        afterIntent.putExtra("time", elapsedSeconds);
        sendBroadcast(afterIntent);
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // Nulled after leaving so the engine is not used again by this instance.
            rtcEngine = null;
        }
        destroyed = true;
        // Stops the ring in case the call was never answered.
        RingtonePlayer.stop(mediaPlayer);
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
