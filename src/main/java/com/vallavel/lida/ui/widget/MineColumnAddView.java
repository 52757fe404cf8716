/*
 * Shows either an audio or a video attachment panel and plays or previews the chosen media.
 * setType picks the visible panel. setSoundData wires a play/pause toggle around a MediaPlayer and
 * a frame animation, and setVideoData loads a thumbnail and wires the preview button. Sources
 * starting with https are handled apart from local paths: remote audio is prepared once up front,
 * local audio is reloaded on each play, and remote video frames are grabbed on a worker thread and
 * posted back through the Handler.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.helper.VideoThumbnailUtil;
import com.vallavel.lida.ui.widget.dialog.MineAvatorSingleDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class MineColumnAddView extends LinearLayout {

    private BaseActivity view;
    private TextView tvAudioStart;
    private TextView tvAudiotitle;
    private TextView tvYulan;
    private TextView tvChange;
    private ImageView imgVideo;
    private LinearLayout linearVideo;
    private LinearLayout linearAudio;
    LinearLayout soundhide;
    TextView tvtimesound;
    LinearLayout palylinear;
    ImageView ivamin;
    ImageView palyiv;
    private MediaPlayer mediaPlayer;
    /**
     * True when the next tap on the play area should start playback and false while playing.
     * Completion, pause and a failed local load set it back to true.
     */
    private boolean flag=true;
    /**
     * Playing indicator. Each play tap replaces it with a fresh drawable, so start() and stop()
     * act on the latest one.
     */
    AnimationDrawable frameAnim;
    /**
     * Frame grabbed by the worker thread in setVideoData and applied by the handler on the
     * handler's thread.
     */
    Bitmap bitmap;
    private LinearLayout hihevideolinear;
    private ImageView videobackiv;
    private FrameLayout fragment;

    public AnimationDrawable getFrameAnim() {
        return frameAnim;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public MineColumnAddView(Context context) {
        this(context, null);
    }

    public MineColumnAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineColumnAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every listener casts the construction context to Activity, so the dialogs need this view to
     * be created inside an Activity.
     */
    private void init(Context context1, AttributeSet attrs, int defStyleAttr) {
        if (context1 instanceof BaseActivity) {
            view = (BaseActivity) context1;
        }
        inflate(getContext(), R.layout.mine_column_add_type, this);
        tvAudioStart = findViewById(R.id.tv_audio_start);
        tvAudiotitle = findViewById(R.id.sound_tv);
        imgVideo = findViewById(R.id.img_video);
        tvYulan = findViewById(R.id.tv_yulan);
        tvChange = findViewById(R.id.tv_change);
        linearVideo = findViewById(R.id.linear_video);
        linearAudio = findViewById(R.id.linear_audio);
        soundhide = findViewById(R.id.soundhide);
        tvtimesound = findViewById(R.id.tv_soundtime);
        palylinear = findViewById(R.id.paly_linear);
        ivamin = findViewById(R.id.palyamin_tv);
        palyiv = findViewById(R.id.paly_iv);
        hihevideolinear = findViewById(R.id.hidden_linear);
        videobackiv=findViewById(R.id.video_backiv);
        fragment=findViewById(R.id.fragment);
        // The audio button opens the dialog in mode "2". The video area and the change button both
        // use mode "3".
        tvAudioStart.setOnClickListener(v -> {
            MineAvatorSingleDialog dialog = new MineAvatorSingleDialog((Activity) context1,"2");
            dialog.show();
        });
        fragment.setOnClickListener(v->{
            MineAvatorSingleDialog dialog = new MineAvatorSingleDialog((Activity) context1,"3");
            dialog.show();
        });
        tvChange.setOnClickListener(v->{
            MineAvatorSingleDialog dialog = new MineAvatorSingleDialog((Activity) context1,"3");
            dialog.show();
        });
    }
    /**
     * Bound to the looper of the thread that builds the view, so the grabbed bitmap is set on the
     * image there rather than on the worker thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 272 equals 0x110, the value the worker in setVideoData sends after trying to
                // grab a frame. A null bitmap leaves the thumbnail unchanged.
                case 272:

                    if (bitmap!=null){

                        videobackiv.setImageBitmap(bitmap);
                    }

                    break;
            }

        }
    };
    /**
     * Path of the saved thumbnail JPEG, which is passed to the preview screen. It is null until a
     * frame has been saved.
     */
    private String videopatnimg;
    //获取网络存储的视频截图
    public Bitmap getNetVideoBitmap(String videoUrl) {
        // Blocks while reading the remote stream, so setVideoData calls it off the main thread. It
        // returns a representative frame, or null when setDataSource rejects the URL with
        // IllegalArgumentException.
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            // The empty header map means no extra request headers are sent.
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            b = retriever.getFrameAtTime(); }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try {
                // Release runs in finally, so the retriever is freed whether or not a frame was
                // obtained.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return b;
    }
    /**
     * Writes the bitmap as a JPEG to the external storage root, named by the current time in
     * milliseconds. It returns the file path, or null if the file can't be opened, flushed or
     * closed.
     */
    public String saveBitmapToSD(Bitmap bitmap) {

        //外部存储根目录
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis()+".jpg");

        try {
            // 获得输出流
            FileOutputStream outStream = new FileOutputStream(file);
            // Quality is 90 out of 100. The stream is flushed and closed before the path is
            // returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            try {
                outStream.flush();
                outStream.close();
                return file.toString();
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException ioException) {
            ioException.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the sound row, sets the toggle back to true and replaces the play listener. url must
     * be non-null because startsWith is called on it.
     */
    public void setSoundData(String url, String timeing) {

        tvAudiotitle.setVisibility(GONE);
        soundhide.setVisibility(VISIBLE);
        flag=true;
        // A given duration is shown as is with two quotes appended. A player is created for a
        // remote URL or when it is null, and prepared asynchronously to read a missing duration.
        if (timeing!=null){
            tvtimesound.setText(timeing+"''");
        }
        if (timeing==null || url.startsWith("https://")) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(mp -> {
                    if (timeing == null) {
                        // getDuration is in milliseconds. For example, 7450 ms floors to 7 and
                        // shows as 07'', while 12300 ms shows as 12''.
                        int time= (int) Math.floor(mp.getDuration()/1000.0);
                        if (time<10){
                            tvtimesound.setText("0"+time+"''");
                        }else {
                            tvtimesound.setText(time+"''");
                        }
                    }
                });
                // Preparing asynchronously keeps the calling thread free. The listener above fills
                // in the duration once the player is ready.
                mediaPlayer.prepareAsync();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // The remote branch reuses the player created above, which this method always creates
        // for a remote URL.
        if (url.startsWith("https://")) {
            palylinear.setOnClickListener(v->{

                // The animation is reloaded and attached on each play tap, so stop() later finds
                // the running one.
                if (flag){
                    flag=false;
                    frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);
                    ivamin.setBackgroundDrawable(frameAnim);
                    try {
                        mediaPlayer.start();
                        palyiv.setImageResource(R.drawable.palystop);
                        start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The completion listener is attached again on each play. It restores the play
                    // icon, sets the toggle back and stops the animation.
                    mediaPlayer.setOnCompletionListener(mp -> {
                        palyiv.setImageResource(R.drawable.paly);
                        flag=true;
                        stop();
                    });
                }else {
                    // Pausing keeps the position, so on this remote branch the next tap resumes
                    // the same player from there.
                    flag=true;
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                        stop();
                        palyiv.setImageResource(R.drawable.paly);
                    }
                }

            });
        }else {

            // Local playback builds a new player on each start tap and prepares it synchronously,
            // so every play starts at the beginning of the file.
            palylinear.setOnClickListener(v->{
                if (flag){
                    flag=false;
                    frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);
                    ivamin.setBackgroundDrawable(frameAnim);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // The previous player, including one made above for a null duration, is
                    // released before being replaced.
                    mediaPlayer=new MediaPlayer();
                    File soundfile=new File(url);
                    try {
                        mediaPlayer.setDataSource(soundfile.getAbsolutePath());
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        if (palyiv != null) {
                            palyiv.setImageResource(R.drawable.palystop);
                        }
                        start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // After a failed load the toggle is set back to true, so the next tap
                        // tries again.
                        flag=true;
                    }
                    mediaPlayer.setOnCompletionListener(mp -> {
                        if (palyiv != null) {
                            palyiv.setImageResource(R.drawable.paly);
                        }
                        flag=true;
                        stop();
                    });
                }else {
                    // The toggle is set back to true even when nothing was playing, so the next
                    // tap starts a fresh player.
                    flag=true;
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                        stop();
                        if (palyiv != null) {
                            palyiv.setImageResource(R.drawable.paly);
                        }
                    }
                }

            });

        }

    }

    /**
     * "2" shows the audio panel and "3" the video panel. Any other value, including null, hides
     * both.
     */
    public void setType(String type) {

        if ("2".equals(type)) {
            linearAudio.setVisibility(VISIBLE);
            linearVideo.setVisibility(GONE);
        } else if ("3".equals(type)) {
            linearVideo.setVisibility(VISIBLE);
            linearAudio.setVisibility(GONE);
        } else {
            linearAudio.setVisibility(GONE);
            linearVideo.setVisibility(GONE);
        }

    }

    /**
     * Hides the placeholder image, shows the video panel and clears the previous thumbnail path
     * before loading. imgurl must be non-null.
     */
    public void setVideoData(Context context, String imgurl) {

            imgVideo.setVisibility(GONE);
            hihevideolinear.setVisibility(VISIBLE);
        videopatnimg = null;
        if (imgurl.startsWith("https://")){
            // Grabbing a remote frame reads over the network, so it runs on a new thread and hands
            // the result to the handler.
            new Thread(){
                @Override
                public void run() {
                    super.run();

                    bitmap=getNetVideoBitmap(imgurl);
                    videopatnimg = bitmap != null ? saveBitmapToSD(bitmap) : null;
                    // Sent even when no frame was obtained. The handler then skips the image.
                    handler.sendEmptyMessage(0x110);
                }
            }.start();
        }else {
            // Local files are read on the calling thread. A null frame clears the thumbnail image
            // and saves nothing.
            Bitmap bitmap=VideoThumbnailUtil.extractVideoFrame(imgurl, MediaStore.Images.Thumbnails.MINI_KIND);
            videobackiv.setImageBitmap(bitmap);
            if (bitmap!=null){
                // The remote branch sets videopatnimg on its worker thread. Until a frame is
                // saved the preview gets null.
                videopatnimg = saveBitmapToSD(bitmap);

            }
        }
        tvYulan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // videopatnimg is read when the tap happens, so a remote thumbnail saved after
                // this listener was set is still passed along.
                ActivityNavigator.startActivityWithBundle(context,VideoPlayActivity.class,new BundleBuilder().put("imagesurl",videopatnimg).put("url",imgurl).getBundle());
            }
        });
    }


    /**
     * Starts the indicator only if one exists and is idle, so repeated calls have no further
     * effect.
     */
    protected void start() {
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
    }

    /**
     * 停止动画
     */
    protected void stop() {

        // Restores the static sound icon only when an animation was actually running.
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
            ivamin.setBackgroundResource(R.drawable.sounda);
        }
    }
}
