/*
 * Runs the screen for writing a post with text, pictures, a video or a sound clip, or a comment on
 * an existing post when a post id arrives in the intent extras. Input reaches it through intent
 * extras, RxBus events, activity results and a text watcher that keeps content in step with the
 * text field. A tap on the title bar's right button validates the text. It uploads any local media
 * through ImageUploadPresenter and then calls ConditionPresenter2.addContent2, or addComment in
 * comment mode. showCondition then ends the flow and closes the screen when the status is "1". The
 * fields contentType, content and submitting are shared by all of these paths and decide which
 * branch a submit takes.
 */
package com.vallavel.lida.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.VideoThumbnailUtil;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ConditionPresenter2;
import com.vallavel.lida.ui.mvp.view.ConditionView2;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.vallavel.lida.ui.mvp.model.SendChoseType;
import com.vallavel.lida.ui.view.PicsRecyclerViewAndVideo;
import com.vallavel.lida.ui.widget.ConditionLabelView;
import com.vallavel.lida.ui.widget.HighEndVideoView;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * des：发布动态
 */

public class ReleaseConditionsActivity extends BaseActivity implements TextWatcher, ConditionView2 , ProgressView4 {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.hihetv)
    TextView hihetv;
    @BindView(R.id.image_position)
    ImageView imagePosition;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.linear_position)
    LinearLayout linearPosition;
    @BindView(R.id.condition_label)
    ConditionLabelView conditionLabel;
    @BindView(R.id.linear)
    BaseLinearLayout linear;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pic_recyclerView)
    PicsRecyclerViewAndVideo picsRecyclerView;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.video_bg_black)
    ImageView imageBgBlack;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.surview)
    HighEndVideoView surview;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.deteteiv)
    ImageView deletesound;
    @BindView(R.id.palylinear)
    LinearLayout palylinear;
    @BindView(R.id.palyiv)
    ImageView palyiv;
    @BindView(R.id.ivamin)
    ImageView ivamin;
    @BindView(R.id.deletetv)
    TextView detevideo;
    @BindView(R.id.linearsound)
    LinearLayout soundhide;
    @BindView(R.id.tvtimesound)
    TextView tvtimesound;

    /**
     * Replaced with a new animation on each play tap. The start and stop helpers only act when it
     * is non-null.
     */
    AnimationDrawable soundAnimation;

    /**
     * Topic id from the extras. It is normalised from null to "" before most addContent2 calls,
     * and a non-empty value triggers the default topic text.
     */
    private String typeId = "";
    private String topicName = "";
    private String objId = "";
    private String taskId = "";
    String placeholderText = "";
    ArrayList<String> imagePaths= new ArrayList<>();
    private String locationText = "";
    private String locationName;
    private String locationDetail;
    String provinceId = "";
    String provinceName = "";
    private String positionX = "";
    private String positionY = "";
    /**
     * Set only by RxBus event 30. On submit it overwrites positionX and positionY, index 0 giving
     * X and index 1 giving Y.
     */
    private double[] coordinates;
    /**
     * Set only by RxBus event 35 and read straight into positionX and positionY.
     */
    private double[] selectedCoordinates;
    private MediaPlayer mediaPlayer;//播放音乐
    /**
     * True when the next tap on the sound row should start playback, false when it should stop it.
     */
    private boolean readyToPlay = true;//声音状态
    /**
     * Chooses the submit branch: "3" uploads soundPath, "2" uploads the video and its thumbnail,
     * and any other value takes the picture and text path.
     */
    private String contentType = "1";
    private String defaultVideoOutput = "/mnt/sdcard/videokit/out.mp4";
    /**
     * Character limit enforced by the second text watcher in initListeners.
     */
    private int maxLength = 1000;
    /**
     * Taps on the publish button within this many milliseconds of the last accepted tap are
     * rejected.
     */
    private int clickIntervalMs = 2000;
    private long lastClickTime;
    /**
     * True from an accepted publish tap until an upload callback fails, the content check fails,
     * or showCondition runs. While true, further taps are refused.
     */
    boolean submitting = false;

    private String videoPath;
    private String videoThumbnailPath;
    private String videoType;
    private String soundPath;
    private String soundTime;
    /**
     * True when the video preview is idle. It goes false when playback starts and true again on
     * completion, so taps during playback are ignored.
     */
    private boolean videoReady = true;
    private String twitterId;
    /**
     * Last text seen by onTextChanged. Submit, label insertion and cursor placement read this
     * value, not the EditText itself.
     */
    private String content;
    private String imageList;
    private String oneImage;
    /**
     * Result of the batch picture upload, passed to addContent2 as the image argument.
     */
    private String uploadedPath;
    /**
     * Copy of the picture list's count taken after each gallery pick.
     */
    private int picCount;
    private String labelName;

    /**
     * Created once in initThings, attached to this view and registered with addInteract, so each
     * submit reuses the same instance.
     */
    private ImageUploadPresenter uploadPresenter;
    private Context context;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_conditions;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the root layout so the content can draw beneath
        // it.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        // The leading 00 is the alpha byte, so the status bar colour is fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void onConditionEmpty() {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including programmatic setText calls, so content always mirrors the
        // field after any label or topic insertion.
        content = s.toString();
    }

    //返回 一个conditionPresenter
    @Override
    public BasePresenter createPresenter() {
        // The base class keeps this as presenter. Every later cast to ConditionPresenter2 depends
        // on this factory returning that type.
        return newReleasePresenter();
    }

    /**
     * Public factory used by createPresenter. An override must still return a ConditionPresenter2,
     * or the casts in the submit handler fail.
     */
    public ConditionPresenter2 newReleasePresenter() {
        return new ConditionPresenter2();
    }

    /**
     * Bumps the list's count before adding, the same order every other add site uses. It returns
     * quietly if the view is not bound.
     */
    public void addPicture(String path) {
        if (picsRecyclerView == null) {
            return;
        }
        picsRecyclerView.count += 1;
        picsRecyclerView.addPic(new Pic(path,1,1));
    }

    @Override
    public void showConditionList(ArrayList<ReleaseConditions> data) {
        // Hands the label list loaded by the presenter to the label widget.
        conditionLabel.setData(data);
    }

    /**
     * The type argument is ignored. Both outcomes close the progress dialog and clear submitting.
     * Only status "1" closes the screen, so on any other status the user can tap publish again.
     */
    @Override
    public void showCondition(Condition condition,int type) {
        submitting = false;
        if ("1".equals(condition.status)) {
            DialogUtils.dismiss();
            finishActivity();
        } else {
            DialogUtils.dismiss();
        }
    }

    @Override
    public void initListeners() {
        // The activity is the first of two watchers on this field. This one only copies the text
        // into content.
        editContent.addTextChangedListener(this);
        if (linearPosition != null) {
            linearPosition.setOnClickListener(v -> {
                // The chosen place comes back through onActivityResult under request code 10005.
                ActivityNavigator.startActivityForResult(this, MyPositionActivity.class,
                        10005);
            });
        }

        titleBar.getTvRight().setOnClickListener(v -> {
            // The analytics event is sent before the double-tap guard, so rejected taps are
            // counted too.
            MobclickAgent.onEvent(getContext(), "Need_Dynamic0");

            long curClickTime = System.currentTimeMillis();
            // Example: an accepted tap at t=10000 sets lastClickTime, and a tap at t=11500 is
            // refused because 1500 <= 2000. lastClickTime starts at 0, so the first tap always
            // passes the time test.
            if (curClickTime - lastClickTime <= clickIntervalMs || submitting) {
                DialogUtils.showPleaseWait(getContext());
                ToastUtils.show(getContext(), getString(R.string.in_the_release));
                return;
            }
            submitting = true;
            lastClickTime = curClickTime;

            // Rebuilds the place label from event 30's name and detail. The addContent2 calls
            // below receive provinceName and the coordinates, not this label.
            if (locationName != null && locationDetail != null) {
                locationText = locationName + "·" + locationDetail;
            }
            // Event 30 coordinates take priority over values set by event 35 or by request 10005.
            // For example, {31.2, 121.5} gives positionX "31.2" and positionY "121.5".
            if (coordinates != null) {
                positionX = String.valueOf(coordinates[0]);
                positionY = String.valueOf(coordinates[1]);
            }
            // 评论
            if (twitterId != null) {
                // Comment mode skips the content length check and all uploads. submitting stays
                // true until showCondition clears it and closes this dialog through
                // DialogUtils.dismiss.
                DialogUtils.showProgress(getContext(), getString(R.string.issue));
                ((ConditionPresenter2) presenter).addComment(twitterId, content);
                return;
            }
            //进度条 发表
            Dialog dialog = DialogUtils.showProgress(getContext(), getString(R.string.issue));
            // content is only written by onTextChanged. It is null until the field has changed at
            // least once. Null, empty and one-character content are all rejected here.
            if (content == null || content.length() < 2) {
                // Closes the progress dialog opened just above before showing the notice, and
                // clears submitting so the user can retry.
                dialog.dismiss();
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "1",
                        "", getString(R.string.content_less_two_words), null, "",
                        getContext().getString(R.string.ensure), null, null);
                unifiedDialog.show();
                submitting = false;
                return;
            }

            // Sound post: the clip at soundPath is uploaded first. addContent2 runs only from the
            // upload callback, and an empty result closes the dialog and unlocks submitting.
            if (contentType.equals("3")) {
                uploadPresenter.upload("video", contentType, soundPath, path -> {
                    if (TextUtils.isEmpty(path)) {
                        dialog.dismiss();
                        submitting = false;
                        return;
                    }
                    // Drops the last character of the returned path. For example, a 20-character
                    // result keeps its first 19. soundPath then holds the uploaded path, which is
                    // what addContent2 receives.
                    soundPath = path.substring(0, path.length() - 1);
                    ((ConditionPresenter2) presenter).addContent2(content, "", typeId,
                            provinceName, positionX, positionY,
                            soundPath, contentType, objId, taskId);
                });
                return;
            }

            if (contentType.equals("2")) { // 要上传
                // The video path reports failure through DialogUtils.dismiss, because it does not
                // receive this dialog.
                uploadVideoThenRelease();
                return;
            }

            // Only pictures whose url does not start with the website string are uploaded. If
            // every picture already has such a url, srcPaths is empty and the final addContent2
            // runs with an empty image argument.
            if (picsRecyclerView.getPicsAdapter() != null
                    && picsRecyclerView.getPicsAdapter().data.size() > 0) {
                ArrayList<String> srcPaths = new ArrayList<>();
                for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                    Pic pic = (Pic) picsRecyclerView.getPics().get(i);
                    if (!TextUtils.isEmpty(pic.url)) {
                        if (!pic.url.startsWith(getString(R.string.website))) {
                            srcPaths.add(pic.url);
                        }
                    }
                }
                if (srcPaths != null && srcPaths.size() > 0) {
                    // A single upload call carries the whole batch. Its callback receives one path
                    // string, which is passed to addContent2 unchanged.
                    uploadPresenter.uploadFiles("twitter", srcPaths, getContext(), path -> {
                        if (TextUtils.isEmpty(path)) {
                            dialog.dismiss();
                            submitting = false;
                            return;
                        }
                        uploadedPath = path;
                        // extras.getString returns null when the key is absent, so typeId is set
                        // to "" before it is sent.
                        if (typeId == null) {
                            typeId = "";
                        }
                        ((ConditionPresenter2) presenter).addContent2(content, uploadedPath, typeId, provinceName,
                                positionX, positionY, "", contentType, objId, taskId);
                    });
                    return;
                } else {
                    if (typeId == null) {
                        typeId = "";
                    }
                }
            } else if (typeId == null) {
                typeId = "";
            }
            ((ConditionPresenter2) presenter).addContent2(content, "", typeId, provinceName,
                    positionX, positionY, "", "", objId, taskId);
        });
        palylinear.setOnClickListener((View v) -> {
            // readyToPlay changes on taps and when a start fails. Completion just restores the icon
            // and animation.
            if (readyToPlay) {
                // A fresh frame animation is loaded for every playback and set as the icon
                // background, so the stop helper can reset it later.
                soundAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);
                ivamin.setBackgroundDrawable(soundAnimation);
                readyToPlay = false;
                // Releases any player from an earlier playback before creating a new one, so only
                // one player holds the file at a time.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                File file = new File(soundPath);
                try {
// 设置数据源
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    // Synchronous prepare on a local file. A failure is caught below and only
                    // resets readyToPlay, so the next tap tries again.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    if (palyiv != null) {
                        palyiv.setImageResource(R.drawable.palystop);
                    }
                    startSoundAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                    readyToPlay = true;
                }

                // The listener is attached after start and set again on every playback. It
                // restores the play icon and stops the animation.
                mediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
                    if (palyiv != null) {
                        palyiv.setImageResource(R.drawable.paly);
                    }
                    stopSoundAnimation();
                });
            } else {
                // Stop branch: the flag is reset first. The player is stopped and the icon
                // restored only if it is still playing.
                readyToPlay = true;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    stopSoundAnimation();
                    if (palyiv != null) {
                        palyiv.setImageResource(R.drawable.paly);
                    }
                }
            }
        });
        /**
         * 删除声音
         */
        deletesound.setOnClickListener((View v) -> {
            // Only the type and visibility change and soundPath is kept. With contentType at "1",
            // submit takes the picture and text path and no longer uploads the sound.
            contentType = "1";
            soundhide.setVisibility(View.GONE);
            picsRecyclerView.setVisibility(View.VISIBLE);
        });
        /**
         * 删除视频
         */
        detevideo.setOnClickListener((View v) -> {
            // As with sound, videoPath and the thumbnail path stay set. contentType "1" stops
            // submit from uploading them.
            contentType = "1";
            frameVideo.setVisibility(View.GONE);
            picsRecyclerView.setVisibility(View.VISIBLE);
        });

        editContent.addTextChangedListener(new TextWatcher() {
            // The CharSequence from beforeTextChanged, compared against maxLength after the edit.
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A local copy of the activity's limit, which shadows the field name inside this
                // anonymous class.
                int maxLength = ReleaseConditionsActivity.this.maxLength;
                int length = s.length();

                // The counter shows the current length after every edit, including programmatic
                // ones.
                hihetv.setText(String.valueOf(s.length()));

                selectionStart = editContent.getSelectionStart();
                selectionEnd = editContent.getSelectionEnd();

                // 超出字数上限时删掉刚输入的字符
                if (previousText.length() > maxLength) {
                    // Removes the character just before the cursor. For example, with the cursor
                    // at 1001 the range [1000, 1001) is deleted. setText then fires both watchers
                    // again, so content and the counter match the trimmed text.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    editContent.setText(s);
                    // The cursor position saved before setText is restored, because setText moves
                    // the cursor.
                    editContent.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // context is kept for launching SoundDynamicActivity from the extras branch below.
        titleBar.setView(this);
        context = this;
        ((ConditionPresenter2) presenter).loadLabels();

        // Without extras the screen opens as an empty new post. Every key read below may be absent
        // and then yields null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            twitterId = "";
            typeId = "";
            editContent.setText("");
            imageList = "";
            oneImage = "";
            topicName = "";
            // A non-null twitter_id switches the screen to comment mode: labels and pictures are
            // hidden and submit calls addComment.
            twitterId = extras.getString("twitter_id");
            typeId = extras.getString("type_id");
            topicName = extras.getString("name");
            objId = extras.getString("objId");
            taskId = extras.getString("taskid");
            imageList = extras.getString("image");
            // The image extra is a bracketed, comma-separated list of paths, parsed by
            // loadImageList.
            if (imageList != null) {
                loadImageList();
            }
            oneImage = extras.getString("oneImage");
            if (oneImage != null) {
                picsRecyclerView.count += 1;
                picsRecyclerView.addPic(new Pic(oneImage, 1, 1));
            }
            if (twitterId != null) {
                conditionLabel.setVisibility(View.GONE);
                picsRecyclerView.setVisibility(View.GONE);
                titleBar.setTitle(getString(R.string.to_comment));
            }

            // A non-empty topic id pre-fills the text with the highlighted topic tag.
            if (typeId != null && !TextUtils.isEmpty(typeId)) {
                setDefaultTopic();
            }
            // A sound extra shows the sound row, hides the picture list and sets contentType to
            // "3". For example, a time of "12" shows as 12''.
            soundPath = extras.getString("sound");
            soundTime = extras.getString("time");
            if (soundPath != null) {
                soundhide.setVisibility(View.VISIBLE);
                picsRecyclerView.setVisibility(View.GONE);
                tvtimesound.setText(soundTime + "''");
                contentType = "3";
            }

            // Video type "1" adds the path as a picture and "2" shows it as a video preview. The
            // extra key viedeopath is used exactly as spelled.
            videoType = extras.getString("videotype");
            if (videoType != null) {
                if (videoType.equals("1")) {
                    contentType = "1";
                    addPicture(extras.getString("viedeopath"));
                }
                if (videoType.equals("2")) {
                    contentType = "2";
                    videoPath = extras.getString("viedeopath");
                    showVideoPreview(videoPath);
                }

            }

            // If a selectsound extra is present, the sound screen opens right away on top of this
            // one.
            if (extras.getString("selectsound") != null) {
                ActivityNavigator.startActivity(context, SoundDynamicActivity.class);
            }
        }
        // Posts event 17 with the final typeId, which may be null or "" when no topic was passed.
        RxBus.getInstance().post(new EventMessage(17, typeId));

        //监听消息
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(msg -> {
            //判断消息类型
            if(msg.code == 35){
                // Event 35 carries two strings and a double array. For example, {31.2, 121.5}
                // gives positionX "31.2". Only provinceName is shown and sent.
                provinceId = msg.firstText;
                provinceName = msg.secondText;
                selectedCoordinates = (double[]) msg.payload;
                locationText = provinceId + "·" + provinceName;
                positionX = String.valueOf(selectedCoordinates[0]);
                positionY = String.valueOf(selectedCoordinates[1]);
                if (imagePosition != null) {
                    imagePosition.setImageResource(R.drawable.ic_map_red);
                }
                if (provinceName != null) {
                    tvPosition.setText(provinceName);
                }
            }else if(msg.code == 30){
                // Event 30 stores the coordinates and names but leaves positionX and positionY
                // alone. Those are copied from coordinates at submit time.
                coordinates = (double[]) msg.payload;
                locationName = msg.firstText;
                locationDetail = msg.secondText;
                // The label joins the new name with the detail the event carries.
                tvPosition.setText(locationName + "·" + locationDetail);
            }else if (2004 == msg.code){
                // Event 2004 carries the user's media choice. Types "1", "2" and "3" mean picture,
                // video and sound, mirroring the extras handling in this method.
                SendChoseType type= (SendChoseType) msg.payload;
                if (type.type.equals("1")) {
                    contentType = "1";
                    addPicture(type.path);
                }
                if (type.type.equals("2")) {
                    contentType = "2";
                    videoPath = type.path;
                    showVideoPreview(videoPath);
                }
                if (type.type.equals("3")) {
                    soundPath =type.path;
                    soundTime = type.time;
                    if (soundPath != null) {
                        // Returns early if the view is not bound, leaving contentType unchanged.
                        if (soundhide == null) {
                            return;
                        }
                        soundhide.setVisibility(View.VISIBLE);
                        picsRecyclerView.setVisibility(View.GONE);
                        tvtimesound.setText(soundTime + "''");
                        contentType = "3";
                    }
                }
            }
        }, Throwable::printStackTrace));


        // Sets the publish button colour at setup.
        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.line_color_favorable));
        // The guard keeps initThings from creating a second upload presenter.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册，相机的回调
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // Both lists are emptied before a new pick, so earlier picks are not added
                        // to the picture list again.
                        if (selectedMedia.size() != 0) {
                            selectedMedia.clear();
                        }
                        if (selectedPaths.size() != 0) {
                            selectedPaths.clear();
                        }
                        selectedMedia = PictureSelector.obtainMultipleResult(data);
                        // Single pick: the type is decided by extension. For example, IMG_1.JPG
                        // splits to "JPG", then "jpg", which is treated as a picture. Any
                        // extension that is not a listed image type, or a path with no dot, goes
                        // to the video branch.
                        if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                            String path = selectedMedia.get(0).getPath();
                            try {
                                String[] suffixs = path.split("\\.");
                                String suffix = suffixs[suffixs.length - 1].toLowerCase();
                                if (suffix.equals("jpg") || suffix.equals("png") ||
                                        suffix.equals("jpeg") || suffix.equals("gif")) {
                                    selectedPaths.add(selectedMedia.get(0).getPath());
                                    for (String photo : selectedPaths) {
                                        picsRecyclerView.count += 1;
                                        picsRecyclerView.addPic(new Pic(photo,1,1));
                                    }
                                    picCount = picsRecyclerView.count;
                                    // The return value is not used.
                                    picsRecyclerView.getPaths();
                                } else if (suffix.equals("bmp") || suffix.equals("tif")) {
                                    ToastUtils.show(getContext(), "上传图片格式不对," +
                                            "请修改格式后再上传");
                                } else {
                                    contentType = "2"; // 视频
                                    videoPath = selectedMedia.get(0).getPath();
                                    showVideoPreview(videoPath);
                                }
                            } catch (Exception e) {
                                ToastUtils.show(this, getString(R.string.rechoose));
                            }
                            return;
                        }
                        // Multi-pick: every path is added as a picture with no extension check.
                        if (selectedMedia.size() > 1) {
                            for (LocalMedia media : selectedMedia) {
                                selectedPaths.add(media.getPath());
                            }
                        }
                        for (String photo : selectedPaths) {
                            picsRecyclerView.count += 1;
                            picsRecyclerView.addPic(new Pic(photo,1,1));
                        }
                        // picCount follows the list's running count, not just this pick.
                        picCount = picsRecyclerView.count;
                        picsRecyclerView.getPaths();

                        break;
                }
                break;
        }

        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Request 100 is the camera. The photo file comes from CameraUtil's static
                    // field, and a null file shows a failure message.
                    if (CameraUtil.photoFile == null) {
                        show(getString(R.string.fail));
                        return;
                    }

                    picsRecyclerView.count+= 1;
                    String aPath = CameraUtil.photoFile.getAbsolutePath();
                    picsRecyclerView.addPic(new Pic(aPath,1,1));
                }
                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    String imgUrl = CameraUtil.imageSavePath;
                }
                break;
            case 10005:
                if (resultCode == RESULT_OK) {
                    // Request 10005 is the place picker. Its coordinates arrive as strings and are
                    // stored without conversion.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        provinceId = bundle.getString("province_id");
                        provinceName = bundle.getString("province_name");
                        positionX = bundle.getString("position_x");
                        positionY = bundle.getString("position_y");
                        locationText = provinceId + "·" + provinceName;
                        if (imagePosition != null) {
                            imagePosition.setImageResource(R.drawable.ic_map_red);
                        }
                        if (provinceName != null) {
                            tvPosition.setText(provinceName);
                        }
                    }
                }
                break;
            case 1600:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Request 1600 returns a label, read under the key lable_name as spelled.
                        labelName = bundle.getString("lable_name");
                        String contentTopic = null;
                        if (labelName != null) {
                            if (!TextUtils.isEmpty(content)) {
                                contentTopic = labelName + content;
                            } else {
                                contentTopic = labelName;
                            }
                        }
                        // topicLabel starts at the first '#'. For example, "ab#Run#" gives
                        // "#Run#".
                        int index = labelName.indexOf("#");
                        String topicLabel = labelName.substring(index);
                        // With existing text the label is merged in by insertTopicTag. With no
                        // text, the full label becomes the highlighted text.
                        if (!TextUtils.isEmpty(content)) {
                            insertTopicTag(topicLabel);
                        } else {
                            if (editContent != null) {
                                setHighlightedText(contentTopic);
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * Replaces an existing leading tag or prepends the label. Both branches highlight the first
     * labelName.length() characters and move the cursor to the end.
     */
    private void insertTopicTag(String labelName) {
        String originalContent = content;
        int index = originalContent.lastIndexOf("#");
        // Example: "#Old#hello" has its last '#' at 4, so the prefix "#Old#" is replaced and the
        // text becomes "#New#hello". A last '#' at index 0 or 1, or none at all, falls to the
        // prepend branch.
        if (index > 1) {
            String lastLabel = originalContent.substring(0, index + 1);
            String newContentTopic = originalContent.replace(lastLabel, labelName);
            if (editContent == null) {
                return;
            }
            editContent.setText(newContentTopic);
            SpannableStringBuilder style = new SpannableStringBuilder(editContent.getText().toString());
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6977")), 0,
                    labelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editContent.setText(style);
            // content already holds the new text here, because setText fired onTextChanged, so the
            // cursor lands at the end.
            int length = content.length();
            if (length > 0) {
                editContent.setSelection(length);
            }
        } else {
            // Example: content "hi" with label "#Run#" becomes "#Run#hi", with characters 0 to 5
            // highlighted and the cursor at 7.
            String combinedContent = labelName + originalContent;
            SpannableStringBuilder style = new SpannableStringBuilder(combinedContent);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6977")), 0,
                    labelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (editContent == null) {
                return;
            }
            editContent.setText(style);
            if (combinedContent == null) {
                return;
            }
            int length = combinedContent.length();
            if (length > 0) {
                editContent.setSelection(length);
            }
        }
    }

    /**
     * Sets the plain text first, then sets it again wrapped with a span over its first
     * text.length() characters. The second setText refreshes content through the watcher before
     * the cursor is placed.
     */
    private void setHighlightedText(String text) {
        editContent.setText(text);
        Editable editable = editContent.getText();
        String contentTopic = editable.toString();
        SpannableStringBuilder style = new SpannableStringBuilder(contentTopic);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6977")),
                0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (editContent != null) {
            editContent.setText(style);
        }
        int length = content.length();
        if (length > 0) {
            editContent.setSelection(length);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the sound player, if one was created, before the activity is torn down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the video frame in place of the picture list. The thumbnail is saved to a file so
     * uploadVideoThenRelease can upload it with the video.
     */
    private void showVideoPreview(String videoPath) {
        if (frameVideo == null) {
            return;
        }
        frameVideo.setVisibility(View.VISIBLE);
        picsRecyclerView.setVisibility(View.GONE);
        Bitmap bitmap = VideoThumbnailUtil.extractVideoFrame(videoPath, 1);
        imageBgBlack.setImageBitmap(bitmap);
        videoThumbnailPath = saveBitmap(bitmap);
        // A new click listener is attached for each preview, and it plays the latest path passed
        // in.
        imagePlayer.setOnClickListener((View v) -> {
            if (videoReady) {
                imageBgBlack.setVisibility(View.GONE);
                imagePlayer.setVisibility(View.INVISIBLE);
                videoReady = false;
                surview.setVideoURI(Uri.parse(videoPath));
                surview.start();
                // Completion brings back the thumbnail and play icon and re-arms videoReady.
                surview.setOnCompletionListener((MediaPlayer mp) -> {
                    imageBgBlack.setVisibility(View.VISIBLE);
                    imagePlayer.setVisibility(View.VISIBLE);
                    videoReady = true;
                });
                surview.setOnPreparedListener((MediaPlayer mp) -> {
                    surview.setBackground(null);
                });
            }
        });
    }

    /**
     * Example: topicName "Run" gives the title "Run" plus the punch string, and the text "#Run"
     * plus the punch string plus "#", all highlighted. The cursor is placed at the end.
     */
    private void setDefaultTopic() {
        titleBar.setTitle(topicName + getString(R.string.punch_the_clock));
        String contentTopic = "#" + topicName + getString(R.string.punch_the_clock) + "#";
        SpannableStringBuilder style = new SpannableStringBuilder(contentTopic);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6977")), 0,
                contentTopic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editContent.setText(style);
        int length = editContent.getText().toString().length();
        if (length > 0) {
            editContent.setSelection(length);
        }
    }

    private void loadImageList() {
        // Drops the first and last character, removes spaces and splits on commas. For example,
        // "[a.jpg, b.jpg]" becomes two paths, "a.jpg" and "b.jpg".
        String[] imageNetPaths = imageList.substring(1, imageList.length() - 1).replace(" ", "").split(",");
        for (int i = 0; i < imageNetPaths.length; i++) {
            String netPath = imageNetPaths[i];
            imagePaths.add(netPath);
        }
        // Adds every entry of imagePaths, which is only filled here, to the picture list.
        for (String photo : imagePaths) {
            picsRecyclerView.count += 1;
            picsRecyclerView.addPic(new Pic(photo,1,1));
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to the external storage root, named by the current
     * milliseconds. It returns "" for a null bitmap and null if the write fails.
     */
    public String saveBitmap(Bitmap bm) {
        if (bm == null) {
            return "";
        }
        File tmpDir = Environment.getExternalStorageDirectory();
        File img = new File(tmpDir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(img);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                return img.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 开始播放动画
    protected void startSoundAnimation() {
        // The isRunning guard means repeated calls do not restart a running animation.
        if (soundAnimation != null && !soundAnimation.isRunning()) {
            soundAnimation.start();
        }
    }

    // 停止播放动画
    protected void stopSoundAnimation() {
        // Also resets the icon background to the static sound drawable, replacing the animation
        // until the next play.
        if (soundAnimation != null && soundAnimation.isRunning()) {
            soundAnimation.stop();
            if (ivamin != null) {
                ivamin.setBackgroundResource(R.drawable.sounda);
            }
        }
    }

    private int counter = 0;
    /**
     * Replaced with the picker's result list on each gallery pick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * Chains two uploads: the video first, then the thumbnail saved by showVideoPreview.
     * addContent2 receives the thumbnail as the image and the video path as the media. Either
     * failure closes the dialog and clears submitting.
     */
    public void uploadVideoThenRelease() {
        uploadPresenter.upload("video", contentType, videoPath, path -> {
            if (TextUtils.isEmpty(path)) {
                DialogUtils.dismiss();
                submitting = false;
                return;
            }
            // Drops the last character of the returned path, as the sound upload does. videoPath
            // then holds the uploaded path.
            videoPath = path.substring(0, path.length() - 1);
            Log.e("-ssss--", "viedoimgpath=: " + videoPath);
            uploadPresenter.upload("twitter", "1",
                    videoThumbnailPath, path1 -> {
                if (TextUtils.isEmpty(path1)) {
                    DialogUtils.dismiss();
                    submitting = false;
                    return;
                }
                String viedeoImagePath = path1.substring(0, path1.length() - 1);
                Log.e("-qqqq--", "viedoimgfistpath=: " + viedeoImagePath);
                ((ConditionPresenter2) presenter).addContent2(content, viedeoImagePath, typeId,
                        provinceName, positionX, positionY,
                        videoPath, contentType, objId, taskId);
            });
        });
    }

}
