/*
 * Runs a voice-recording screen that records audio as one or more MP3 segments on external
 * storage, plays them back and passes the result on to ReleaseDynamicActivity. Each start on the
 * record control creates a new timestamped segment through createRecordFile and starts an
 * MP3Recorder; pausing stops it, so recordedFiles collects the segments in recording order.
 * Playback and completion use a lone segment directly, or join several into one file in
 * mergeRecordings. One Handler drives two one-second ticks, message 0 for recording time and
 * message 1 for playback time, each gated by its own flag. RxBus events with codes 2064 and 2065
 * clear or discard the segments.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.czt.mp3recorder.MP3Recorder;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.CoursePresenter3;
import com.vallavel.lida.ui.mvp.view.PlainLuView;
import com.vallavel.lida.ui.mvp.model.SendChoseType;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.unifeddialog.ActionDialog;
import com.tellelia.widget.unifeddialog.listener.DialogListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SoundDynamicActivity extends BaseActivity implements PlainLuView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ci_time)
    TextView ciTime;
    @BindView(R.id.linear_delete)
    LinearLayout linearDelete;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.linear_play)
    LinearLayout linearPlay;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.linear_complete)
    LinearLayout linearComplete;
    @BindView(R.id.soundclick_tv)
    TextView soundclicktv;
    @BindView(R.id.audition_tv)
    TextView auditiontv;
    @BindView(R.id.sudtion_linear)
    LinearLayout sudtionLinear;
    @BindView(R.id.sudtion_time)
    TextView sudtionTime;

    private MP3Recorder recorder;
    /**
     * True when the next tap on the record control starts a new segment; false while recording, so
     * the same tap pauses instead.
     */
    private boolean readyToRecord = true;
    // 是否试听完成
    private boolean auditionFinished = true;
    /**
     * Gates the playback tick. stopAudition turns it off to drop the pending tick, then turns it
     * back on so the next playback can tick.
     */
    private boolean auditionTimerActive = true;
    // 已经试听的时间
    private int auditionSeconds = 1;
    // 已经录制的时间
    private int recordSeconds = 1;
    // 秒转时间
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    {
        // UTC keeps the local offset out when a duration in milliseconds is formatted as a date,
        // so 75 * 1000 shows as 01:15.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private boolean recordTimerActive = true;

    // 已保存的录音
    List<String> recordedFiles = new ArrayList<>();

    /**
     * The launching Intent's extras, forwarded with sound and time added in finishWithPath.
     */
    Bundle extras;
    // 0: recording timer tick, 1: audition timer tick
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    if (recordTimerActive) {
                        // recordSeconds starts at 1, so the first tick, sent as soon as recording
                        // starts, shows 00:01.
                        ciTime.setText(timeFormat.format(recordSeconds * 1000));
                        stopAtLimit(recordSeconds);
                        // Checked again because stopAtLimit turns the flag off at 15, which skips
                        // both the increment and the next tick.
                        if (recordTimerActive) {
                            recordSeconds++;
                            timerHandler.sendEmptyMessageDelayed(
                                    0, 1000);
                        }
                    }
                    break;
                case 1:
                    if (auditionTimerActive) {
                        sudtionTime.setText(timeFormat.format(auditionSeconds * 1000));
                        // Keeps ticking until stopAudition removes message 1.
                        auditionSeconds++;
                        timerHandler.sendEmptyMessageDelayed(
                                1, 1000);
                    }
                    break;
            }
        }
    };
    MediaPlayer mediaPlayer;
    String fileName;

    /**
     * Deletes every segment file, empties the list and resets the counter and display, but keeps
     * the screen open; run on RxBus code 2064 with value "1".
     */
    public void clearRecording() {
        stopAudition();
        for (String file : recordedFiles) {
            File audioFile = new File(Environment.getExternalStorageDirectory() + "/" + file);
            if (audioFile.exists()) {
                audioFile.delete();

            }
        }
        recordedFiles.clear();

        // Back to the field's starting value, so the next recording shows 00:01 first.
        recordSeconds = 1;
        ciTime.setText(getString(R.string.audio_start_time));

        ToastUtils.show(this, getString(R.string.delete_success));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sound_recorder;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before confirmExit, which may finish at once.
            setResult(RESULT_OK);
            // The key is consumed here; confirmExit either finishes or shows the dialog.
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * =================================监听=======================================
     */


    @Override
    public void initListeners() {

        linearPlay.setOnClickListener(view -> {
            // recordSeconds carries over across segments and is reset only by clearRecording, so
            // once the total reaches 15 no new segment can start.
            if (recordSeconds < 15) {
                if (readyToRecord) {
                    readyToRecord = false;
                    // Playback is stopped so it is not running while a new segment is recorded.
                    stopAudition();
                    createRecordFile();
                    try {
                        recorder.start();
                        soundclicktv.setText(R.string.click_pause);

                        ivPlay.setImageResource(R.drawable.audio_record_pre);

                        recordTimerActive = true;
                        timerHandler.sendEmptyMessage(0);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // createRecordFile already listed the name, so it is removed on failure
                        // and the control returns to its ready state.
                        recordedFiles.remove(fileName);
                        readyToRecord = true;
                    }
                } else {
                    pauseRecording();
                }
            } else {
                ToastUtils.show(this, getString(R.string.recordings_fifteen));
            }
        });

        linearComplete.setOnClickListener(view -> {
            // Toggles playback: it starts if the last playback finished or was stopped, otherwise
            // it stops. Recording is paused first either way.
            if (recordedFiles.size() > 0) {
                pauseRecording();

                if (auditionFinished) {
                    startAudition();
                } else {
                    stopAudition();
                }
            } else {
                ToastUtils.show(this, getString(R.string.not_audition_file));
            }
        });

        // Right title-bar action: pause, stop playback and both timers, then hand the recording on
        // through completeRecording.
        titleBar.getTvRight().setOnClickListener(v -> {
            pauseRecording();

            if (recordedFiles.size() > 0) {
                stopAudition();
                auditionFinished = true;
                recordTimerActive = false;
                timerHandler.removeMessages(0);
                completeRecording();
            } else {
                ToastUtils.show(this, getString(R.string.keep_tape_file));
            }

        });
        // Recording is paused first; a confirmation dialog appears when segments exist, otherwise
        // a notice.
        linearDelete.setOnClickListener(v -> {
            pauseRecording();
            if (recordedFiles.size() > 0) {
                new ActionDialog(SoundDynamicActivity.this, "0", "2", "", "是否删除音频文件？",
                        null, null, "取消", "确定", new DialogListener() {

                });
            } else {
                new ActionDialog(SoundDynamicActivity.this, "0", "1", "", "暂无音频文件",
                        null, null, "确定", "", null);

            }
        });

    }

    /**
     * =================================函数=======================================
     */

    // 放弃录制
    private void discardRecording() {
        // Like clearRecording, but closes the screen afterwards; run on RxBus code 2065 with extra
        // "2" and value "3".
        stopAudition();

        for (String file : recordedFiles) {
            File audioFile = new File(Environment.getExternalStorageDirectory() + "/" + file);
            if (audioFile.exists()) {
                audioFile.delete();
            }
        }
        recordedFiles.clear();

        finishActivity();
    }

    /**
     * Called on each recording tick with the second just shown; at 15 it stops the recorder and
     * the tick and resets the record control.
     */
    public void stopAtLimit(int seconds) {
        if (seconds > 14) {
            ToastUtils.show(this, getString(R.string.recordings_fifteen));
            recordTimerActive = false;
            timerHandler.removeMessages(0);
            recorder.stop();
            ivPlay.setImageResource(R.drawable.audio_record_no);
            soundclicktv.setText(R.string.click_on_the_recording);
        }
    }

    // 完成录制
    public void finishWithPath(String path) {
        // A type-"3" SendChoseType with the path and seconds is posted on RxBus code 2004 before
        // ReleaseDynamicActivity is opened with the same values.
        SendChoseType type = new SendChoseType();
        type.type = "3";
        type.path = path;
        // The tick shows recordSeconds and then adds one, so after pausing at 00:05 this sends
        // "6". After the stop at the limit there is no increment, so it sends "15".
        type.time = String.valueOf(recordSeconds);
        RxBus.getDefault().post(new EventMessage(2004, type));
        // With launch extras, the original bundle is forwarded with sound and time added;
        // otherwise a new bundle holds only those two.
        if (extras != null) {
            Intent intent = new Intent(this, ReleaseDynamicActivity.class);
            extras.putString("sound", path);
            extras.putString("time", String.valueOf(recordSeconds));
            intent.putExtras(extras);
            finish();
            SoundDynamicActivity.this.startActivity(intent);
        } else {
            ActivityNavigator.startActivityWithBundle(this, ReleaseDynamicActivity.class,
                    new BundleBuilder().put("sound", path).put("time", String.valueOf(recordSeconds)).getBundle());
            finish();
        }
    }

    public void completeRecording() {
        // One segment is sent as it is. Several are merged first by mergeRecordings(true), which
        // then calls finishWithPath itself.
        if (recordedFiles.size() == 1) {
            String fileName = Environment.getExternalStorageDirectory() + "/" + recordedFiles.get(0);
            finishWithPath(fileName);
        } else if (recordedFiles.size() > 1) {
            mergeRecordings(true);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#6B848D"));


        Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        extras = getIntent().getExtras();

        // The subscription is handed to addRxBus; a failure in the stream is only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(s -> {
            switch (s.code) {
                case 2065:
                    String type = s.extra;
                    String value = s.value;
                    if (type.equals("1")) {
                        value.equals("3");
                    } else if (type.equals("2")) {
                        if (value.equals("3")) {
                            discardRecording();
                        }
                    }
                    break;
                case 2064:
                    if (s.value.equals("1")) {
                        clearRecording();
                    }
                    break;
            }
        }, Throwable::printStackTrace));

    }

    // 试听录制完成的文件
    public void startAudition() {
        // Any earlier player and pending tick are cleared first, so repeated starts never leave
        // two players running.
        stopAudition();
        auditionTimerActive = true;
        sudtionLinear.setVisibility(View.VISIBLE);
        auditionFinished = false;

        auditiontv.setText(getString(R.string.listening_test));

        ivComplete.setImageResource(R.drawable.audiosound_play_on);

        playAudition();
    }

    /**
     * Works with no player present, since mediaPlayer is checked for null; also resets the
     * playback counter and hides its display.
     */
    public void stopAudition() {
        auditionFinished = true;
        auditiontv.setText(getString(R.string.audition));


        ivComplete.setImageResource(R.drawable.audiosound_play);

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Turning the flag off and removing message 1 ends the tick. The flag is set back on below
        // so the first message of the next playback runs.
        auditionTimerActive = false;
        timerHandler.removeMessages(1);

        sudtionLinear.setVisibility(View.GONE);
        auditionSeconds = 1;
        auditionTimerActive = true;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    // 合并多条录音，然后完成或播放
    public void mergeRecordings(boolean overwritePlay) {
        try {
            // The merged file has a fixed name, so each merge overwrites the one before.
            File mergeFile = new File(Environment.getExternalStorageDirectory() + "/recoder.mp3");

            try (FileOutputStream fop = new FileOutputStream(mergeFile);
                 BufferedOutputStream outputStream = new BufferedOutputStream(fop, 10000)) {
                byte[] buffer = new byte[10000];

                // Joins the segments by appending their raw bytes in list order through a
                // 10000-byte buffer, writing only the count each read returns.
                for (String file : recordedFiles) {
                    String audioFile = Environment.getExternalStorageDirectory() + "/" + file;
                    try (FileInputStream fis = new FileInputStream(audioFile);
                         BufferedInputStream inputStream = new BufferedInputStream(fis, 10000)) {

                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                    }
                }
            }

            // true finishes with the merged file; false plays it as a preview.
            if (overwritePlay) {
                //直接发送广播并退出界面
                finishWithPath(mergeFile.toString());
            } else {
                //播放
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(mergeFile.toString());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            auditionFinished = true;
                        }
                    });
                    // Starts the playback tick once playback has begun.
                    timerHandler.sendEmptyMessage(1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 播放录制完成的文件
    public void playAudition() {

        // One segment plays directly, several are merged and played by mergeRecordings(false), and
        // none shows a notice.
        if (recordedFiles.size() == 1) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(Environment.getExternalStorageDirectory() + "/"
                        + recordedFiles.get(0));
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        auditionFinished = true;
                    }
                });

                timerHandler.sendEmptyMessage(1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (recordedFiles.size() > 1) {
            mergeRecordings(false);
        } else {
            ToastUtils.show(this, getString(R.string.not_recorded));
        }
    }

    // 暂停录音
    public void pauseRecording() {
        // The null check covers the case where nothing has been recorded yet, since the recorder
        // is created only when recording starts.
        readyToRecord = true;
        if (recorder != null) {
            recorder.stop();
        }
        soundclicktv.setText(R.string.click_on_the_recording);
        ivPlay.setImageResource(R.drawable.audio_record_no);

        recordTimerActive = false;
        timerHandler.removeMessages(0);
    }

    // 创建录制文件
    public void createRecordFile() {
        // Names have millisecond resolution and a 24-hour clock.
        fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".mp3";

        // Segments sit at the root of external storage; other methods rebuild this path by joining
        // the storage directory, "/" and the name.
        recorder = new MP3Recorder(new File(Environment.getExternalStorageDirectory(), fileName));
        // Listed before recorder.start runs, so a failed start has to remove it again, as the
        // record handler does.
        recordedFiles.add(fileName);
    }

    public CoursePresenter3 newPresenter() {
        return new CoursePresenter3();
    }

    /**
     * With segments present, recording is paused and a confirmation is shown; otherwise the screen
     * simply finishes.
     */
    public void confirmExit() {
        if (recordedFiles.size() > 0) {
            pauseRecording();
            new ActionDialog(SoundDynamicActivity.this, "0", "2", "", "当前有录音文件，是否删除？",
                    null, null, "取消", "确定", new DialogListener() {

            });
        } else {
            finish();
        }
    }


}
