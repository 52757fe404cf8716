/*
 * Records audio as a series of MP3 segment files on external storage, and lets the user play them
 * back, delete them or submit them. Each start tap makes a new timestamped segment with its own
 * MP3Recorder and adds its name to recordFiles. Playback and submit use the only segment directly,
 * or first join all segments into recoder.mp3. One Handler drives two one-second tickers, what 0
 * for recording and what 1 for playback, and each runs only while its flag is set. Delete and exit
 * confirmations come back as RxBus events 2064 and 2065, which the subscription in initThings
 * handles.
 */
package com.vallavel.lida.ui.activity;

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
import com.vallavel.lida.ui.mvp.model.SendChoseType;
import com.vallavel.lida.ui.mvp.presenter.ShopPresenter;
import com.vallavel.lida.ui.mvp.view.SoundRecorderView;
import com.vallavel.lida.ui.widget.dialog.PromptNoDisapperDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.unifeddialog.ActionDialog;
import com.tellelia.widget.unifeddialog.listener.DialogListener;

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

public class SoundRecorderActivity extends BaseActivity implements SoundRecorderView {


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
    @BindView(R.id.sudtion_linear)
    LinearLayout sudtionLinear;
    @BindView(R.id.sudtion_time)
    TextView sudtionTime;
    @BindView(R.id.soundclick_tv)
    TextView soundclicktv;
    @BindView(R.id.audition_tv)
    TextView auditiontv;


    //试听是否在进行
    private boolean auditionRunning = true;
    //	用来记录已经试听多少秒了
    private int auditionSeconds = 1;

    //缓存录音文件名称
    String audioFileName;
    /**
     * Replaced on every createRecordSegment, so stopRecording only ever stops the most recent
     * segment's recorder.
     */
    private MP3Recorder mp3Recorder;
    //录音是否准备好了,(结束录音或者没有开始录音,都等于准备好录了)
    private boolean readyToRecord = true;
    //试听是否停止了
    private boolean auditionStopped = true;
    //用来记录已经录音多少秒了
    private int recordSeconds = 1;
    //格式化,用来把秒数转换成指定格式的文本
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // UTC keeps the local zone offset out when a millisecond count is formatted as a Date, so
        // 75 seconds gives 75000 ms and "01:15". Because mm is the minute of the hour, the display
        // wraps after 59:59, so 3600 seconds shows "00:00".
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    //录音计时器是否在运行
    private boolean recordTimerRunning = true;
    //用来存放录音文件名称的集合
    List<String> recordFiles = new ArrayList<String>();
    //试听播放器
    MediaPlayer mediaPlayer;

    //录音和试听计时器
    Handler timerHandler = new Handler() {

        // Each message posts itself again one second later while its flag is true. Clearing the
        // flag or calling removeMessages ends the chain.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The first tick is sent with no delay, so recording shows 00:01 at once.
                    // After the display reaches 00:05, recordSeconds is 6.
                    if (recordTimerRunning) {
                        //把需要格式化的秒数放进去,单位毫秒
                        String recordTime = timeFormat.format(recordSeconds * 1000);
                        ciTime.setText(recordTime);
                        // recordSeconds is not reset when recording stops, so the count carries on
                        // across segments until deleteAllRecordings sets it back to 1.
                        recordSeconds++;
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    // This is the playback ticker. stopAudition resets auditionSeconds to 1, so
                    // each playback starts again at 00:01.
                    if (auditionRunning) {
                        String auditionTime = timeFormat.format(auditionSeconds * 1000);
                        sudtionTime.setText(auditionTime);
                        auditionSeconds++;
                        timerHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }


    };


    /**
     * 删除所有临时录音片段
     */
    private void deleteAllRecordings() {
        // Playback is stopped and its panel hidden before the segment files are removed.
        stopAudition();
        for (String file : recordFiles) {
            // Names are stored relative to the external storage root, the same way
            // createRecordSegment creates the files.
            File recordFile = new File(Environment
                    .getExternalStorageDirectory() + "/" + file);
            // A name whose file is already gone is skipped.
            if (recordFile.exists()) {
                recordFile.delete();
            }
        }
        // Emptying the list makes playback, submit and exit behave as if nothing had been
        // recorded.
        recordFiles.clear();
        //录制计时器重置回初始状态
        recordSeconds = 1;
        ciTime.setText(R.string.audio_start_time);
        ToastUtils.show(this, getString(R.string.delete_success));

    }

    /**
     * 结束页面，并删除录音
     */
    private void deleteAndFinish() {
        // Deletes segments the same way deleteAllRecordings does, but does not reset the timer or
        // show a toast, because the page is closing.
        stopAudition();
        for (String file : recordFiles) {
            File recordFile = new File(Environment
                    .getExternalStorageDirectory() + "/" + file);
            if (recordFile.exists()) {
                recordFile.delete();
            }
        }
        recordFiles.clear();
        finishActivity();

    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        // Called from the record toggle, audition, done, delete, exit and onStop, so it must work
        // when nothing is recording. mp3Recorder is null until the first segment is made.
        readyToRecord = true;
        if (mp3Recorder != null) {
            mp3Recorder.stop();
        }
        soundclicktv.setText(R.string.click_on_the_recording);
        ivPlay.setImageResource(R.drawable.audio_record_no);
        recordTimerRunning = false;
        // Dropping the pending tick freezes the display at its last value. recordTimerRunning
        // being false also stops any tick already queued.
        timerHandler.removeMessages(0);
    }

    /**
     * 发送录音片段
     */
    public void sendRecordResult(String file) {
        // The result is sent as type "3" with the file path and recordSeconds as its time, posted
        // as RxBus event 2004. The page then closes with a plain finish().
        SendChoseType sendChoseType = new SendChoseType();
        sendChoseType.type = "3";
        sendChoseType.path = file;
        sendChoseType.time = String.valueOf(recordSeconds);
        // 录音片段发送列表页面
        RxBus.getInstance().post(new EventMessage(2004, sendChoseType));

        finish();
    }

    // 合并录制片段
    public void mergeRecordings(boolean send) {
        // Concatenates the segment bytes into recoder.mp3 at the storage root, overwriting any
        // earlier merge. The merged file is then either submitted or played, depending on send.
        try {
            File copyFile = new File(Environment
                    .getExternalStorageDirectory()
                    + "/"
                    + "recoder.mp3");
            FileOutputStream fos = new FileOutputStream(copyFile);
            BufferedOutputStream bos = new BufferedOutputStream(
                    fos, 10000);
            int i = 0;
            for (String file : recordFiles) {
                String fileName = Environment.getExternalStorageDirectory() + "/" + file;
                FileInputStream fis = new FileInputStream(fileName);
                // The buffer is sized from available() to hold the file in one read. Each read's
                // buffer is then written out whole.
                byte[] data = new byte[fis.available()];

                // 第一个片段完整写入,之后的片段跳过开头6个字节
                if (i == 0) {
                    while (fis.read(data) != -1) {
                        bos.write(data);
                    }
                } else {
                    // Each read of a later segment writes data.length minus 6 bytes starting at
                    // offset 6. A 1000-byte segment therefore adds 994 bytes.
                    while (fis.read(data) != -1) {
                        bos.write(data, 6, data.length - 6);
                    }
                }
                i++;
            }
            // Closing the buffered stream flushes it, so the whole merged file is on disk before
            // it is sent or played.
            bos.close();
            fos.close();
            // 发送录音结果
            if (send) {
                sendRecordResult(copyFile.toString());
            } else {
                // In playback mode the merged file is prepared synchronously, started, and ends
                // through stopAudition when it completes.
                mediaPlayer = new MediaPlayer();
                try {
                    // 录音合并之后开始播放
                    mediaPlayer.setDataSource(copyFile.toString());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer
                            .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    stopAudition();
                                }
                            });
                    // This starts the playback ticker with no delay.
                    timerHandler.sendEmptyMessage(1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            // A failed merge is only logged, so nothing is sent or played.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //提交录音
    public void submitRecording() {
        // A single segment is sent as it is, several are merged first, and an empty list does
        // nothing here.
        if (recordFiles.size() == 1) {
            String file = recordFiles.get(0);
            sendRecordResult(Environment.getExternalStorageDirectory() + "/" + file);
        } else if (recordFiles.size() > 1) {
            mergeRecordings(true);
        }
    }

    // 停止播放录音
    public void stopAudition() {
        // Resets the toggle, the label, the icon and the ticker so the next audition tap starts
        // fresh.
        auditionStopped = true;

        auditiontv.setText(getString(R.string.audition));
        ivComplete.setImageResource(R.drawable.audiosound_play);
        if (mediaPlayer != null) {
            // Stops the player only if one has been created. It is null until the first playback.
            mediaPlayer.stop();
        }
        auditionRunning = false;
        timerHandler.removeMessages(1);
        //播放录音的页面要隐藏
        sudtionLinear.setVisibility(View.GONE);
        //上次停止的时候auditionRunning肯定是为false,所以下次播放的时候要定义为true,否则handler又不会调用剩余的方法了
        auditionSeconds = 1;
        auditionRunning = true;
    }

    /**
     * 开始回听录音
     */
    public void startAudition() {
        // 进行回听它
        auditionRunning = true;
        // The panel is shown and auditionStopped is cleared before playback starts. If playback
        // then fails, the toggle still reads as playing.
        sudtionLinear.setVisibility(View.VISIBLE);
        auditionStopped = false;
        auditiontv.setText(R.string.listening_test);
        ivComplete.setImageResource(R.drawable.audiosound_play_on);
        playAudition();
    }


    public void playAudition() {
        // One segment is played straight from its file. Several segments go through
        // mergeRecordings(false). With none, a toast is shown.
        if (recordFiles.size() == 1) {
            //	如果只有一个文件,那么就不用合并了,直接就可以播放了,如果录了多条,就要合并了
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(Environment
                        .getExternalStorageDirectory()
                        + "/"
                        + recordFiles.get(0));
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopAudition();
                            }
                        });
                // The ticker starts right after start(), so the display counts from 00:01.
                timerHandler.sendEmptyMessage(1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (recordFiles.size() > 1) {
            mergeRecordings(false);
        } else {
            ToastUtils.show(this, getString(R.string.not_recorded));
        }
    }

    /**
     * 创建录音片段
     */
    public void createRecordSegment() {
        // The file name is the current time to the second plus ".mp3". Each call adds one name to
        // recordFiles and makes a new recorder for that file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMddhhmmss");
        Date curData = new Date();
        audioFileName = simpleDateFormat.format(curData) + ".mp3";
        mp3Recorder = new MP3Recorder(new File(Environment.getExternalStorageDirectory(),
                audioFileName));
        recordFiles.add(audioFileName);
    }


    /**
     * 退出页面
     */
    public void confirmExit() {
        // With segments present, recording is stopped before the confirmation dialog is shown.
        // Without any, the page closes at once.
        if (recordFiles.size() > 0) {
            stopRecording();
            // Its 确定 posts event 2065 ("4", "2"), which deletes the recordings and closes the page.
            new PromptNoDisapperDialog(this, "audio_close", "4").show();
        } else {
            finishActivity();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sound_recorder;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);
        // This colours the right-hand title text, which acts as the done button wired in
        // initListeners.
        titleBar.getTvRight().setTextColor(Color.parseColor("#6B848D"));
        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);


        // Confirmation dialogs answer through this subscription, not through callbacks.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(eventBean -> {
                    // Event 2064 with data "2" is the delete confirmation.
                    if (eventBean.code == 2064) {
                        if (eventBean.data.equals("2")) {
                            deleteAllRecordings();
                        }
                    } else if (eventBean.code == 2065) {
                        // For event 2065, extra holds which button was pressed and data holds the
                        // dialog type. Only button "2" on type "4" acts, deleting everything and
                        // closing the page.
                        String click = eventBean.extra;
                        String type = (String) eventBean.data;
                        if (click.equals("1")) {
                            if (type.equals("4")) {
                            }
                        } else if (click.equals("2")) {
                            if (type.equals("4")) {
                                deleteAndFinish();
                            }
                        }
                    }
                }, Throwable::printStackTrace));


    }


    @Override
    protected void onResume() {

        super.onResume();


    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Recording ends whenever the activity stops being visible, so no segment keeps recording
        // in the background.
        stopRecording();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // RESULT_OK is set before the exit confirmation, even if the user later cancels it.
            setResult(RESULT_OK);
            // The key is consumed here; confirmExit either finishes or asks first.
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public ShopPresenter newPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void initListeners() {

        linearPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readyToRecord makes this one control act as a start/stop toggle. True means the
                // next tap starts a new segment.
                if (readyToRecord) {
                    // Any playback is stopped first, so recording and playback never run together.
                    stopAudition();
                    readyToRecord = false;
                    createRecordSegment();
                    try {
                        // If start throws, readyToRecord stays false and the new name stays in
                        // recordFiles, so the next tap goes to stopRecording.
                        mp3Recorder.start();
                        ivPlay.setImageResource(R.drawable.audio_record_pre);
                        soundclicktv.setText(R.string.click_pause);
                        recordTimerRunning = true;

                        timerHandler.sendEmptyMessage(0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    stopRecording();
                }
            }
        });
        //试听键
        linearComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording is stopped before playback, so the recorder is no longer writing when
                // its file is read or merged.
                if (recordFiles.size() > 0) {
                    stopRecording();
                    // auditionStopped makes this control toggle between starting and stopping
                    // playback.
                    if (auditionStopped) {
                        startAudition();
                    } else {
                        auditionStopped = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                        }
                        stopAudition();
                    }
                } else {
                    ToastUtils.show(SoundRecorderActivity.this, getString(R.string.not_audition_file));
                }
            }
        });
        //完成
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording is stopped before the check, so a segment still recording is included
                // in the submit.
                stopRecording();
                if (recordFiles.size() > 0) {
                    stopAudition();
                    auditionStopped = true;
                    recordTimerRunning = false;
                    timerHandler.removeMessages(0);
                    submitRecording();
                } else {
                    ToastUtils.show(SoundRecorderActivity.this, getString(R.string.keep_tape_file));
                }
            }
        });
        //删除
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recording is stopped before the delete confirmation. The actual deletion waits
                // for event 2064.
                stopRecording();
                if (recordFiles.size() > 0) {
                    // Its 确定 posts event 2064 ("2"), which deletes the recordings.
                    new PromptNoDisapperDialog(SoundRecorderActivity.this, "audio_delete", "2").show();

                } else {
                    // With no segments, an ActionDialog is built with the message "no audio file
                    // yet" and a single confirm label.
                    new ActionDialog(SoundRecorderActivity.this, "0", "1", "",
                            "暂无音频文件", null, null, "确定", "",
                            null);
                }

            }
        });

        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back image exits the same way as the back key, but without
                // setting a result.
                confirmExit();

            }
        });


    }


}
