/*
 * Composes and publishes a post made of text plus pictures, one video or one audio clip, with an
 * optional location and label. initThings reads the launching intent's "type" extra to prefill
 * media or a topic. Later media and settings arrive through the RxBus subscription,
 * onActivityResult and messageHandler. The shared field sendType picks the upload path when the
 * send icon is tapped: "3" uploads audio, "2" uploads video, and any other value uploads pictures.
 * Each path ends in sendDynamicRequest, which hands the data to ReleaseDynamicPresenter. The
 * sending flag and lastSendTime block repeat sends; sending is cleared on upload failure, in
 * showPickedCondition and in onConditionStart.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ReleaseDynamicPresenter;
import com.vallavel.lida.ui.mvp.view.ConditionPickView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.vallavel.lida.ui.mvp.model.SendChoseType;
import com.vallavel.lida.ui.view.PicsRecyclerViewAndVideo;
import com.vallavel.lida.ui.widget.ConditionLabelView;
import com.vallavel.lida.ui.widgetfile.ReleaseDynamicAudioView;
import com.vallavel.lida.ui.widgetfile.ReleaseDynamicPositionAndLableView;
import com.vallavel.lida.ui.widgetfile.ReleaseDynamicVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.statusbar.util.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态
 */
public class ReleaseDynamicActivity extends BaseActivity<ReleaseDynamicPresenter> implements ConditionPickView , ProgressView4 {



    /**
     * Root layout handed to StatusBarHelper.applyStatusBar in setStatusBar.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    /**
     * Picture grid; every add in this class increments its picCount by hand before calling addPic.
     * A pics list of size 1 counts as "no media" in sendDynamic and onTextChanged.
     */
    @BindView(R.id.pics_rv)
    PicsRecyclerViewAndVideo picsRecyclerView;

    @BindView(R.id.condition_label)
    ConditionLabelView conditionLabel;
    @BindView(R.id.position_lable)
    ReleaseDynamicPositionAndLableView positionLable;
    @BindView(R.id.audio_view)
    ReleaseDynamicAudioView releaseDynamicAudioView;
    @BindView(R.id.video_view)
    ReleaseDynamicVideoView releaseDynamicVideoView;


    /**
     * Bracketed, comma-separated path list from the "image" extra, split by parseImageUrls.
     */
    private String imageUrl;
    private String oneImagePath;
    private String soundPath;
    private String videoPath;
    private String videoUrl;
    /**
     * Shown with two apostrophes appended, e.g. "12" becomes "12''".
     */
    private String soundTime;

    /**
     * Whatever string uploadFiles reports, passed on unchanged as the request's path.
     */
    private String uploadedPicUrl;
    /**
     * Value of the "type" extra; "college" additionally makes a successful publish return
     * RESULT_OK to the caller.
     */
    private String dynamicType;
    private String videoType;
    /**
     * Time of the last accepted send tap, compared against sendIntervalMillis.
     */
    private long lastSendTime;
    private ImageUploadPresenter uploadPresenter;
    /**
     * Copy of the editor text kept by onTextChanged; sendDynamic uses it untrimmed, so whitespace
     * alone counts as content.
     */
    private String currentText;
    private String topic;
    /**
     * When non-empty, sendDynamicRequest switches to addDynamicExtra and passes this id.
     */
    private String activityId;

    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Location fields start as "" and are sent as-is until a location result (request 10005)
     * replaces them.
     */
    String locationName = "";
    private String positionX = "";
    private String positionY = "";
    private String labelName ;
    private Context context;
    /**
     * Latest editor text set by onTextChanged, trimmed in uploadPicsAndSend; setLabelText and
     * buildLabeledContent build the labeled text from it.
     */
    private String typedText;

    /**
     * Called by createPresenter to supply the presenter instance.
     */
    public ReleaseDynamicPresenter newPresenter() {
        return new ReleaseDynamicPresenter();
    }


    /**
     * Clears the send guard and progress dialog on every reply, so a non-"1" status leaves the
     * screen open and lets the user tap send again. Only status "1" finishes the screen.
     */
    @Override
    public void showPickedCondition(Condition condition, int pigOwnerId) {
        sending=false;
        DialogUtils.dismiss();
        String status = condition.status;
        if ("1".equals(status)) {
            if (!TextUtils.isEmpty(dynamicType)) {
                if (dynamicType.equals("college")) {
                    setResult(RESULT_OK);
                }
            }
            finishActivity();
        }
    }

    /**
     * Passes messageHandler so the label view can report the label the user picks.
     */
    @Override
    public void showPickedConditions(ArrayList<ReleaseConditions> pickedConditions) {
        conditionLabel.setData(pickedConditions,messageHandler);
    }

    /**
     * Highlights the whole "#topic#" including both hashes, then appends content unhighlighted.
     * SPAN_EXCLUSIVE_EXCLUSIVE does not grow over text appended at its end. Example: topic "run",
     * content "today" gives "#run#today" with the first five characters colored and the cursor at
     * 10.
     */
    private void setTopicText(String topic, String content) {
        titleBar.setTitle(topic);
        String s = "#" + topic + "#";
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
        builder.setSpan(redSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(content)) {
            builder.append(content);
        }
        editContent.setText(builder);
        int length = editContent.getText().toString().length();
        if (length > 0) {
            editContent.setSelection(length);
        }
    }


    /**
     * Requests labels first, then applies the intent extras. The type checks are separate ifs on
     * distinct values, so at most one branch runs. The uploader is created and attached once; the
     * null check stops a repeat call from making a second one.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        context = this;
        presenter.loadLabels();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dynamicType = bundle.getString("type");
            // The picture branch loads either the "image" list or the single "oneImage" path.
            if (dynamicType.equals("img")) {//选图片发布
                imageUrl = bundle.getString("image");
                oneImagePath = bundle.getString("oneImage");
                handleImageExtras(bundle);
            }
            if (dynamicType.equals("audio")) {
                soundPath = bundle.getString("sound");
                soundTime = bundle.getString("time");
                handleAudioExtras(bundle);
            }
            if (dynamicType.equals("video")) {
                videoType = bundle.getString("videotype");
                handleVideoExtras(bundle);
            }
            if (dynamicType.equals("college")) {
                topic = bundle.getString("topic");
                activityId = bundle.getString("activity_id");
                setTopicText(topic, "");
            }
            // The sign branch prefills topic and content, adds the given picture to both
            // selectedPaths and the grid, and activates the send icon. It also tells
            // MainActivity's static instance to switch to tab 2.
            if (dynamicType.equals("sign")) {
                topic = bundle.getString("topic");
                String content = bundle.getString("content");
                String signPath = bundle.getString("path");
                setTopicText(topic, content);
                selectedPaths.add(signPath);
                picsRecyclerView.picCount++;
                picsRecyclerView.addPic(new Pic(signPath, 1, 1));
                titleBar.getImgRight().setImageResource(R.drawable.ic_send_red);
                MainActivity.instance.setCurrentTab(2);
            }
        }

        // Subscribed before the upload presenter exists; handlers that only add views do not touch
        // uploadPresenter.
        registerRxBus();
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
    }

    /**
     * Only EventMessage code 2004 is handled, and its data must be a SendChoseType. Type "1" adds
     * a picture, "2" shows a video and "3" shows the audio panel. addRxBus hands the subscription
     * to the base class, and errors are only printed.
     */
    private void registerRxBus() {
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(messageEvent -> {
            if (2004 == messageEvent.code) {
                SendChoseType choseType = (SendChoseType) messageEvent.data;
                if (choseType.type.equals("1")) {
                    sendType = "1";
                    addPic(choseType.path);
                }
                if (choseType.type.equals("2")) {
                    sendType = "2";
                    videoPath = choseType.path;
                    showVideo(videoPath);
                }
                if (choseType.type.equals("3")) {
                    soundPath = choseType.path;
                    soundTime = choseType.time;
                    if (soundPath != null) {
                        // This returns from the lambda, so soundPath and soundTime stay updated
                        // while the panel and sendType are left as they were.
                        if (releaseDynamicAudioView==null) return;
                        releaseDynamicAudioView.setVisibility(View.VISIBLE);
                        picsRecyclerView.setVisibility(View.GONE);
                        releaseDynamicAudioView.getTvSoundtime().setText(soundTime + "''");
                        sendType = "3";
                    }
                }
            }

        }, Throwable::printStackTrace));
    }


    /**
     * The "viedeopath" key is read as spelled. videotype "1" treats the file as a picture and "2"
     * as a video. The send icon turns active whenever videotype is present, even for other values.
     */
    private void handleVideoExtras(Bundle bundle) {
        if (videoType != null) {
            if (videoType.equals("1")) {//图片
                sendType = "1";
                addPic(bundle.getString("viedeopath"));
            }
            if (videoType.equals("2")) {//视频
                sendType = "2";
                videoPath = bundle.getString("viedeopath");
                showVideo(videoPath);
            }
            titleBar.getImgRight().setImageResource(R.drawable.ic_send_red);
        }
    }

    /**
     * Shows the audio panel and selects the audio upload path. If "selectsound" is present it also
     * opens SoundDynamicActivity on top of this screen.
     */
    private void handleAudioExtras(Bundle bundle) {
        if (releaseDynamicAudioView != null) {//音频
            releaseDynamicAudioView.setVisibility(View.VISIBLE);
            picsRecyclerView.setVisibility(View.GONE);
            releaseDynamicAudioView.getTvSoundtime().setText(soundTime + "''");
            sendType = "3";
        }
        String select = bundle.getString("selectsound");
        if (select != null) {
            ActivityNavigator.startActivity(context, SoundDynamicActivity.class);
        }
    }

    /**
     * The send icon turns active even when neither "image" nor "oneImage" was supplied.
     */
    private void handleImageExtras(Bundle bundle) {

        if (imageUrl != null) {
            parseImageUrls();
        }
        titleBar.getImgRight().setImageResource(R.drawable.ic_send_red);
        if (oneImagePath != null) {
            picsRecyclerView.picCount++;
            picsRecyclerView.addPic(new Pic(oneImagePath, 1, 1));

        }
    }

    int pendingCount = 0;

    /**
     * Created with no-arg Handler() during activity construction, so it runs on the main thread's
     * looper. It expects the pick in the message's data bundle under "lable_name" and ignores an
     * empty name.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle != null) {
                labelName = bundle.getString("lable_name");
                if (!TextUtils.isEmpty(labelName)) {
                    positionLable.setLable(labelName);
                    setLabelText(labelName);
                }
            }
        }
    };


    /**
     * Swaps the label at the front of the text. If the last '#' sits at index 2 or later,
     * everything up to and including it is replaced by labelName. Example: "#old#hi" with "#new#"
     * has its last '#' at 4, so "#old#" becomes "#new#", giving "#new#hi". Otherwise the label is
     * prefixed, e.g. "hi" becomes "#new#hi". String.replace swaps every occurrence of that prefix,
     * not only the first.
     */
    private void setLabelText(String labelName) {
        String newText = "";
        // This local shadows the field of the same name and reads typedText as it was before any
        // setText below.
        String currentText = typedText;
        SpannableStringBuilder s = null;
        if (!TextUtils.isEmpty(currentText)) {
            int index = currentText.lastIndexOf("#");
            if (index > 1) {
                String content = currentText.substring(0, index + 1);
                newText = currentText.replace(content, labelName);
                if (editContent != null) {
                    editContent.setText(newText);
                    s = new SpannableStringBuilder(editContent.getText().toString());
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
                    s.setSpan(redSpan, 0, labelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } else {
                s = buildLabeledContent(labelName);
            }
        } else {
            s = buildLabeledContent(labelName);
        }
        if (editContent != null) {
            editContent.setText(s);
        }
        // Each setText above fires the TextWatcher, which has already replaced typedText with the
        // new content, so this puts the cursor at the end of the new text.
        if (!TextUtils.isEmpty(typedText)) {
            int length = typedText.length();
            if (length > 0) {
                editContent.setSelection(length);
            }
        }

    }

    /**
     * Builds labelName followed by the old typedText. It reads typedText before setLabelText calls
     * setText, so the text is not yet replaced.
     */
    private SpannableStringBuilder buildLabeledContent(String labelName) {
        String text = labelName;
        if (!TextUtils.isEmpty(typedText)) {
            text = labelName + typedText;
        }
        SpannableStringBuilder s = null;
        s = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.bg_button_red));
        // only the label itself is highlighted
        s.setSpan(redSpan, 0, labelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }


    /**
     * Expects a form like "[/a/1.jpg, /a/2.jpg]". It drops the first and last characters, removes
     * every space (also inside paths), and splits on commas into "/a/1.jpg" and "/a/2.jpg". The
     * second loop adds every entry held in imagePaths to the grid.
     */
    private void parseImageUrls() {
        String paths = imageUrl.substring(1, imageUrl.length() - 1);
        paths = paths.replace(" ", "");
        String[] array = paths.split(",");
        for (int i = 0; i < array.length; i++) {
            imagePaths.add(array[i]);
        }
        for (String s : imagePaths) {
            picsRecyclerView.picCount++;
            picsRecyclerView.addPic(new Pic(s, 1, 1));

        }

    }

    /**
     * Hides the picture grid while a video is shown. The string setVideoPath returns goes in
     * videoUrl, which uploadVideoAndSend uploads as its second file.
     */
    private void showVideo(String videoPath) {
        if (releaseDynamicVideoView==null) return;
        releaseDynamicVideoView.setVisibility(View.VISIBLE);
        picsRecyclerView.setVisibility(View.GONE);
        videoUrl = releaseDynamicVideoView.setVideoPath(videoPath);
    }


    /**
     * Picks out picture urls that are non-empty and do not start with the R.string.website prefix,
     * and uploads only those. An empty upload result dismisses the progress dialog and clears the
     * send guard.
     */
    private void uploadPicsAndSend() {
        typedText = editContent.getText().toString().trim();
        if (picsRecyclerView.getPicsAdapter() != null) {
            if (picsRecyclerView.getPicsAdapter().data.size() > 0) {
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                    Pic pic = picsRecyclerView.getPics().get(i);
                    if (!TextUtils.isEmpty(pic.url) && !pic.url.startsWith(getString(R.string.website))) {
                        images.add(pic.url);
                    }
                }
               if (images!=null&&images.size()>0){
                   uploadPresenter.uploadFiles("twitter", images, getContext(), new Action1<String>() {
                       @Override
                       public void call(String pics) {
                           if (TextUtils.isEmpty(pics)) {
                               DialogUtils.dismiss();
                               sending = false;
                               return;
                           }
                           uploadedPicUrl = pics;
                           sendDynamicRequest(typedText, uploadedPicUrl, "", locationName, positionX, positionY, "", sendType);
                       }
                   });
                   // This return stops the text-only request below from also firing once the
                   // upload has started.
                   return;
               }
            }
        }
        // Reached when nothing needs uploading; it sends an empty path and an empty communityType.
        sendDynamicRequest(typedText, "", "", locationName, positionX, positionY, "", "");

    }


    /**
     * Paths from the most recent picker result; each new result clears them first.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Request 188 carries picker results, 100 a camera photo, 10005 a location and 1600 a label.
     * Only RESULT_OK is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() != 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            titleBar.getImgRight().setImageResource(R.drawable.ic_send_red);
            // A single pick is sorted by the lowercased text after its last '.', e.g. "/d/a.JPG"
            // gives "jpg". Pictures join the grid and video extensions switch to the video path.
            // Other extensions show a toast. Any exception, such as a null path, shows the
            // rechoose toast. Every outcome of this branch returns.
            if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                String path = selectedMedia.get(0).getPath();
                try {
                    String array[] = path.split("\\.");
                    String extension = array[array.length - 1].toLowerCase();
                    //如果选择的文件是图片
                    if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg") || extension.equals("gif")) {//如果上传的是图片
                        selectedPaths.add(selectedMedia.get(0).getPath());
                        for (String selectedPath : selectedPaths) {//添加到recyclerview
                            picsRecyclerView.picCount++;
                            picsRecyclerView.addPic(new Pic(selectedPath, 1, 1));
                        }
                        return;
                    }
                    //如果选择的文件是视频
                    if (extension.equals("avi") || extension.equals("rmvb") || extension.equals("rm") || extension.equals("mp4")) {
                        sendType = "2";
                        videoPath = selectedMedia.get(0).getPath();
                        showVideo(videoPath);

                        return;
                    } else if (extension.equals("bmp") || extension.equals("tif")) {
                        ToastUtils.show(getContext(), "上传图片格式不对,请修改格式后再上传");
                        return;

                    } else {
                        ToastUtils.show(getContext(), "上传w问价格式不支持,请修改格式后再上传");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.show(ReleaseDynamicActivity.this, getString(R.string.rechoose));
                    return;
                }
            }
            // Multiple picks are all added as pictures with no extension check.
            if (selectedMedia.size() > 1) {//如果选择的是多张图片
                for (LocalMedia media : selectedMedia) {
                    selectedPaths.add(media.getPath());
                }
            }
            for (String selectedPath : selectedPaths) {
                picsRecyclerView.picCount++;
                picsRecyclerView.addPic(new Pic(selectedPath, 1, 1));
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The camera path reads the static CameraUtil.photoFile and shows a failure message
            // when it is null.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            picsRecyclerView.picCount++;
            String absolutePath = CameraUtil.photoFile.getAbsolutePath();
            picsRecyclerView.addPic(new Pic(absolutePath, 1, 1));
        } else if (resultCode == RESULT_OK && requestCode == 10005) {//位置选择回调
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                locationName = bundle.getString("province_name");
                positionX = bundle.getString("position_x");
                positionY = bundle.getString("position_y");
                positionLable.setPosition(locationName);
            }
        } else if (requestCode == 1600 && resultCode == RESULT_OK) {
            Bundle data1 = data.getExtras();
            if (data1 != null) {
                String lableName = data1.getString("lable_name");
                if (TextUtils.isEmpty(lableName)) return;
                // "#-1#" is mapped to an empty label before it is applied.
                if (lableName.equals("#-1#")) {
                    lableName = "";
                }
                labelName = lableName;
                positionLable.setLable(labelName);
                setLabelText(labelName);
            }
        }
    }

    /**
     * Returns quietly when the grid field is null, as it is after the binding's unbind.
     */
    public void addPic(String path) {
        if (picsRecyclerView == null) return;
        picsRecyclerView.picCount++;
        picsRecyclerView.addPic(new Pic(path, 1, 1));
    }

    /**
     * Set by sendDynamic. Cleared on empty content, on upload failure and by the presenter
     * callbacks.
     */
    boolean sending = false;

    /**
     * Wires the location and label pickers (request codes 10005 and 1600), the send icon, the
     * audio and video panels and the word-count watcher.
     */
    @Override
    public void initListeners() {
        if (positionLable != null) {
            positionLable.getLinearPosition().setOnClickListener(view->{
                    ActivityNavigator.startActivityForResult(ReleaseDynamicActivity.this,
                            MyPositionActivity.class, 10005);
            });
        }
        positionLable.getLinearLable().setOnClickListener(view->{
                ActivityNavigator.startActivityForResult((Activity) getContext(),
                        ReleaseConditionClassActivity.class, 1600);
        });
        titleBar.getImgRight().setOnClickListener(view->{
                MobclickAgent.onEvent(getContext(), "Need_Dynamic0");
                long currentTimeMillis = System.currentTimeMillis();
                // A tap is accepted only when more than 2000 ms have passed since the last
                // accepted tap, no send is in progress and the text is within the limit. Example:
                // accepted at 10000 ms, then tapped at 11500 ms, gives 1500, which is not over
                // 2000, so it is rejected. The over-limit toast takes priority over the repeat
                // toast.
                if ((currentTimeMillis - lastSendTime) > sendIntervalMillis && !sending&&!overWordLimit) {//防止快速点击多次发送
                    sendDynamic(currentTimeMillis);
                } else {
                    if (overWordLimit){
                        ToastUtils.show(getContext(),"字数超过限制");
                    }else {
                        ToastUtils.show(getContext(),"请勿重复点击");
                    }

                }
        });
        releaseDynamicAudioView.getLayPaly().setOnClickListener(view->{
                    releaseDynamicAudioView.togglePlay(soundPath);
        });
        releaseDynamicAudioView.getImgDelete().setOnClickListener(view->{
                // Deleting audio or video only hides the panel and falls back to the picture path.
                // soundPath and videoPath keep their values.
                sendType = "1";
                releaseDynamicAudioView.setVisibility(View.GONE);
                picsRecyclerView.setVisibility(View.VISIBLE);
        });
        releaseDynamicVideoView.getTvDel().setOnClickListener(view-> {
                sendType = "1";
                releaseDynamicVideoView.setVisibility(View.GONE);
                picsRecyclerView.setVisibility(View.VISIBLE);
        });
        editContent.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence charSequence;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s.toString();
                typedText = s.toString();
                // The send icon is active when there is text or the pics list size is anything but
                // 1.
                if (!TextUtils.isEmpty(currentText) || picsRecyclerView.getPics().size() != 1) {
                    titleBar.getImgRight().setImageResource(R.drawable.ic_send_red);
                } else {
                    titleBar.getImgRight().setImageResource(R.drawable.ic_send_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int content = maxWordCount - s.length();
                selectionStart = editContent.getSelectionStart();
                selectionEnd = editContent.getSelectionEnd();
                //如果等于超过最大值
                if (charSequence.length() > maxWordCount) {
                    tvWordNum.setVisibility(View.VISIBLE);
                    Log.e("ADSafas", "" + charSequence.length());
                    tvWordNum.setText("-" + (charSequence.length() - maxWordCount));
                    overWordLimit = true;//标记字数已经超过最大值
                    titleBar.getImgRight().setImageResource(R.drawable.ic_send_gray);//使发送按钮变成不可用状态
                } else {//如果字数没超过最大值
                    overWordLimit = false;//标记字数是否最大
                    tvWordNum.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The guard and lastSendTime are set before any check. After the empty-content return, another
     * tap within 2000 ms is still rejected.
     */
    private void sendDynamic(long sendTime) {
        sending = true;
        lastSendTime = sendTime;
        DialogUtils.showProgress(getContext(), getString(R.string.issue));
        if (TextUtils.isEmpty(currentText) && picsRecyclerView.getPics().size() == 1) {
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), "请输入内容");
            sending = false;
            titleBar.getImgRight().setImageResource(R.drawable.ic_send_gray);
            return;
        }
        if (sendType.equals("3")) {//如果选择的是音频
            uploadAudioAndSend();
            return;
        }
        if (sendType.equals("2")) {//如果选择的是视频
            uploadVideoAndSend();
            return;
        }

        //判断是否有图片,有则先上传图片
        uploadPicsAndSend();
    }

    /**
     * Uploads soundPath and drops the last character of the returned string before using it as
     * audioPath. soundPath itself is replaced by that value.
     */
    private void uploadAudioAndSend() {
        uploadPresenter.upload("video", sendType, soundPath, new Action1<String>() {
            @Override
            public void call(String path) {
                if (TextUtils.isEmpty(path)) {
                    DialogUtils.dismiss();
                    sending = false;
                    return;
                }
                soundPath = path.substring(0, path.length() - 1);
                sendDynamicRequest(typedText, "", "", locationName, positionX, positionY, soundPath, sendType);
            }
        });
    }

    /**
     * Runs two chained uploads: the video file first, then videoUrl. Each result loses its last
     * character. The video result goes in audioPath and the second result in path. A failure at
     * either step dismisses the dialog and clears the guard.
     */
    public void uploadVideoAndSend() {
        uploadPresenter.upload("video", sendType, videoPath, new Action1<String>() {
            @Override
            public void call(String videoPath) {
                if (TextUtils.isEmpty(videoPath)) {
                    DialogUtils.dismiss();
                    sending = false;
                    return;
                }
                // Qualified because the callback parameter shadows the videoPath field.
                ReleaseDynamicActivity.this.videoPath = videoPath.substring(0, videoPath.length() - 1);
                uploadPresenter.upload("twitter", "1", videoUrl, new Action1<String>() {
                    @Override
                    public void call(String videoCover) {
                        if (TextUtils.isEmpty(videoCover)) {
                            DialogUtils.dismiss();
                            sending = false;
                            return;
                        }
                        videoCover =videoCover.substring(0,videoCover.length() - 1);
                        sendDynamicRequest(typedText, videoCover, "", locationName, positionX, positionY, ReleaseDynamicActivity.this.videoPath, sendType);

                    }
                });
            }
        });
    }

    /**
     * Word limit checked in afterTextChanged; the overWordLimit flag below blocks sending.
     */
    private int maxWordCount = 1000;
    /**
     * Minimum gap in milliseconds between two accepted send taps.
     */
    private int sendIntervalMillis = 2000;
    boolean overWordLimit = false;


    /**
     * Presenter callback that re-enables sending.
     */
    @Override
    public void onConditionStart() {
        sending=false;
    }

    private boolean enabled = true;
    /**
     * Starts as "1", which selects the picture upload path in sendDynamic.
     */
    private String sendType = "1";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_conditions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Applies the helper to the root layout, then sets a status bar color whose alpha byte is 00.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.applyStatusBar(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * Every send path ends here. Without an activityId the request goes through addDynamic. With
     * one, it goes through addDynamicExtra, which gets "" where the cover would go and gets the id
     * as well.
     */
    public void sendDynamicRequest(String text, String path, String videocover, String position, String positionX,
                                   String positionY, String audioPath, String communityType) {
        if (TextUtils.isEmpty(activityId)) {
            presenter.addDynamic(text, path, videocover, position, positionX, positionY, audioPath, communityType);
        } else {
            presenter.addDynamicExtra(text, path, "", position, positionX, positionY, audioPath, communityType, activityId);
        }
    }

}
