/*
 * Records a voice clip while a button is held and hands the result on. Pressing starts the
 * AudioRecorder and a level dialog. The recorder's volume callback stores a level and posts to the
 * handler, which refreshes the dialog and updates the elapsed time in recordTime. Unless the
 * screen was opened with an ArticleEditor value, the handler also stops the clip once it passes 14
 * seconds. Releasing keeps clips over 2 seconds, runs processRecording on a background thread,
 * shows complete and cancel, and moves recordState from "1" to "2" until cancel resets it;
 * complete posts the clip on RxBus and, outside editor mode, opens ReleaseDynamicActivity.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.AudioRecorder;
import com.vallavel.lida.ui.helper.TimeFormatter;
import com.vallavel.lida.ui.mvp.model.SendChoseType;
import com.vallavel.lida.ui.mvp.presenter.ProductPresenter;
import com.vallavel.lida.ui.mvp.view.SoundView;
import com.vallavel.lida.ui.widget.popup.AudioRecoderDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;

import java.io.File;

public class SoundActivity extends BaseActivity implements SoundView{
    @BindView(R.id.tv_time)
    TextView tvtime;
    @BindView(R.id.tv_sound)
    TextView tvsound;
    @BindView(R.id.iv_dismiss)
    ImageView ivdismiss;
    @BindView(R.id.lay_body)
    LinearLayout laybody;
    @BindView(R.id.hide_linear)
    LinearLayout hidelin;
    @BindView(R.id.button_voicestart)
    Button buttonstart;
    @BindView(R.id.button_voicestop1)
    Button complete;
    @BindView(R.id.button_voicestop2)
    Button cancel;
    // 开始时间
    private long recordStartTime;
    /**
     * Path the recorder is given at first; complete overwrites it with mp3File, so afterwards it
     * holds the path that is handed on.
     */
    private File amrFile;
    File mp3File;
    /**
     * Written by the recorder's volume callback and read by the handler when it refreshes the
     * dialog.
     */
    int volumeLevel;
    /**
     * Elapsed time as text, parsed as an integer and compared against second limits on release and
     * in checkRecordLength; it is null after a rejected clip or cancel.
     */
    String recordTime;
    private String recordState = "1";//1:未完成录音 2：完成录音
    /**
     * The launching intent's extras; when present, complete adds its values to this same bundle
     * and forwards it.
     */
    Bundle extras;
    private String articleEditor = null;//是否是跳到编辑页面
    private AudioRecoderDialog recordDialog;
    // UI线程的handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x111:
                    // 更新振幅图片
                    recordDialog.setLevel(volumeLevel);
                    // Elapsed milliseconds since ACTION_DOWN set recordStartTime; the formatted
                    // value is what release and complete later read.
                    recordTime = TimeFormatter.formatSeconds(System.currentTimeMillis() - recordStartTime);
                    recordDialog.setTime( System.currentTimeMillis() - recordStartTime);
                    // In editor mode the length limit is skipped, so such recordings are not cut
                    // off at 15 seconds.
                    if(!TextUtils.isEmpty(articleEditor)){
                        return;
                    }
                checkRecordLength(Integer.parseInt(recordTime));

              break;

        }
    }
  };

    /**
     * 录音
     */
    AudioRecorder recorder;

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucent(this, 1, laybody);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sound;
    }

    public ProductPresenter newPresenter() {
        return new ProductPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        buttonstart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true from ACTION_DOWN keeps the rest of the gesture, including
                // ACTION_UP, coming to this listener; other actions return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下录音
                        // In state "2" a finished clip waits for complete or cancel, so pressing
                        // again only shows a toast.
                        if (recordState.equals("1")){
                            recordStartTime = System.currentTimeMillis();
                            //录音
                            recorder.startRecording();
                            //振幅
                            recordDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
                            buttonstart.setBackgroundResource(R.drawable.voiceplay);
                            tvsound.setText(R.string.release_and_stop_recording);
                       }else {
                            ToastUtils.show(SoundActivity.this,getString(R.string.finished_recording));
                        }
                        return true;
                    case MotionEvent.ACTION_UP://放开停止
                        if (recordState.equals("1")){
                            try {
                                // Clips longer than 2 seconds are kept, e.g. recordTime "5" passes
                                // and "2" is rejected. A null or non-numeric recordTime makes
                                // parseInt throw, and the catch block resets the screen exactly as
                                // for a short clip.
                                if(Integer.parseInt(recordTime)>2){
                                    recorder.stopRecording();
                                    // processRecording runs off the UI thread; the screen moves to
                                    // state "2" without waiting for it.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            recorder.processRecording();
                                        }
                                    }.start();
                                    recordDialog.dismiss();
                                    buttonstart.setBackgroundResource(R.drawable.voicestop);
                                    tvsound.setText(R.string.finished_recording_to);
                                    //显示两个按钮
                                    complete.setVisibility(View.VISIBLE);
                                    cancel.setVisibility(View.VISIBLE);
                                    recordState = "2";
                                    // Shorter lengths get a leading zero, so 5 seconds shows as
                                    // 05.
                                    if(Integer.parseInt(recordTime)>10){
                                        tvtime.setText(getString(R.string.current_recording)+recordTime+"''");
                                    }else {
                                        tvtime.setText(getString(R.string.current_recording)+"0"+recordTime+"''");
                                    }
                                }else {
                                    recorder.stopRecording();
                                    recordDialog.dismiss();
                                    // With recordTime cleared, a release that comes before any
                                    // volume message falls into the catch path.
                                    recordTime = null;
                                    tvsound.setText(R.string.hold_recording);
                                    buttonstart.setBackgroundResource(R.drawable.voicestart);
                                    ToastUtils.show(SoundActivity.this,getString(R.string.less_three_seconds));
                                }
                            }catch (Exception e){
                                recorder.stopRecording();
                                recordDialog.dismiss();
                                recordTime = null;
                                tvsound.setText(R.string.hold_recording);
                                buttonstart.setBackgroundResource(R.drawable.voicestart);
                                ToastUtils.show(SoundActivity.this,getString(R.string.less_three_seconds));
                            }
                        }
                        return true;
                }
                return false;
            }
        });
        //点击完成
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From here on amrFile holds the mp3 path, which postRecordEvent and both
                // navigation branches read.
                amrFile = mp3File;
                if (TextUtils.isEmpty(articleEditor)) {
                    // Forwarding the caller's extras keeps whatever it passed besides type, sound
                    // and time. The event is posted and the activity finished before the next
                    // screen starts, and return skips the shared tail below.
                    if(extras!=null){
                        Intent intent = new Intent(SoundActivity.this, ReleaseDynamicActivity.class);
                        extras.putString("type", "audio");
                        extras.putString("sound", amrFile.toString());
                        extras.putString("time",recordTime);
                        intent.putExtras(extras);
                        postRecordEvent();
                        finish();
                        startActivity(intent);
                        return;
                    }else {
                        // Without caller extras a fresh bundle is sent, and control falls through
                        // to post the event and finish.
                        ActivityNavigator.startActivityWithBundle(SoundActivity.this, ReleaseDynamicActivity.class,
                                new BundleBuilder()
                                        .put("type", "audio")
                                        .put("sound", amrFile.toString())
                                        .put("time",recordTime)
                                        .getBundle()
                        );
                    }
                }
                // Also reached in editor mode, where no screen is opened and only the event
                // carries the clip back.
                postRecordEvent();
                finish();
            }
        });
        //点击取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state and UI are reset; no files are deleted here.
                recordState = "1";
                recordTime = null;
                tvsound.setText(getString(R.string.hold_recording));
                tvsound.setVisibility(View.VISIBLE);
                complete.setVisibility(View.INVISIBLE);
                cancel.setVisibility(View.INVISIBLE);
               tvtime.setText(null);
            }
        });
        //点击关闭
        ivdismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sends the clip to RxBus subscribers under event code 2004 as a SendChoseType with type "3";
     * amrFile must already hold the final path and recordTime the length.
     */
    public void postRecordEvent() {
        SendChoseType sendChoseType = new SendChoseType();
        sendChoseType.type = "3";
        sendChoseType.path = amrFile.toString();
        sendChoseType.time = recordTime;
        RxBus.getInstance().post(new EventMessage(2004, sendChoseType));

    }

    /**
     * Called on each volume message; past 14 seconds it performs the same stop and state change as
     * a release, e.g. a time of 15 ends the recording.
     */
    public void checkRecordLength(int time){
        if (time > 14) {
            ToastUtils.show(this, getString(R.string.recordings_fifteen));
            recorder.stopRecording();
            // As on release, the mp3 that complete hands on is written from the stopped recording.
            new Thread(recorder::processRecording).start();
            buttonstart.setBackgroundResource(R.drawable.voicestop);
            recordDialog.dismiss();
            tvsound.setText(getString(R.string.finished_recording_to));
            //显示两个按钮
            complete.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            recordState = "2";
            tvtime.setText(getString(R.string.current_recording)+recordTime+"''");
        }
    }
    @Override
    protected void initThings(final Bundle bundle) {
        // Extras may be absent; then articleEditor stays null and complete takes the fresh-bundle
        // path.
        extras = getIntent().getExtras();
        if (extras != null) {
            try {
              articleEditor = extras.getString("ArticleEditor");
            }catch (Exception e){
                articleEditor=null;
            }
        }

    // Both paths sit at the root of external storage, so every launch reuses the same two files.
    amrFile = new File(Environment.getExternalStorageDirectory() + "/recoder.amr");
    mp3File = new File(Environment.getExternalStorageDirectory() + "/recoder.mp3");

    recordDialog=new AudioRecoderDialog(this);
    recordDialog.setShowAlpha(0.98f);
    recorder=new AudioRecorder(this,String.valueOf(amrFile),String.valueOf(mp3File));
        // The callback only stores the level and posts to the handler, which does the dialog and
        // length work on the thread that created it.
        recorder.setVolumeListener(new AudioRecorder.VolumeListener() {
            @Override
            public void onVolumeChanged(double volume) {
                if (recordDialog != null) {
                    volumeLevel= (int) volume;
                   handler.sendEmptyMessage(0x111);
                }
            }
        });

 }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup keeps it from outliving the activity's window.
        if (recordDialog!=null)
            recordDialog.dismiss();
        finish();
        System.gc();
    }

}
