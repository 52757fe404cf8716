/*
 * Lets the user write a post, attach either pictures or one video, upload the media, and submit it
 * through ReleaseFindPresenter.recommendFind. In initThings, the intent extras "type" and "image"
 * choose the mode and prefill the media. onActivityResult adds further picks from the picker and
 * the camera. Tapping the title bar's right text starts a chain: local files go to
 * ImageUploadPresenter, the returned strings feed recommendFind, and the presenter's showNotice
 * closes the screen with RESULT_OK. The fields content, imagePath, videoCoverPath and releaseType
 * carry state between these callbacks.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.VideoThumbnailUtil;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ReleaseFindPresenter;
import com.vallavel.lida.ui.mvp.view.NoticeView3;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.view.HotSpotsPicsView;
import com.vallavel.lida.ui.widget.HighEndVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.DialogUtils;

import callback.action.ResultCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReleaseFindActivity extends BaseActivity<ReleaseFindPresenter> implements NoticeView3, ProgressView4 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.hihe_textview)
    TextView hiheTextview;
    @BindView(R.id.hihe_linear)
    LinearLayout hiheLinear;
    @BindView(R.id.pics_rv)
    HotSpotsPicsView picsRecyclerView;
    @BindView(R.id.paly_iv)
    ImageView palyIv;
    @BindView(R.id.palyamin_tv)
    ImageView palyaminTv;
    @BindView(R.id.tv_soundtime)
    TextView tvSoundtime;
    @BindView(R.id.paly_linear)
    LinearLayout palyLinear;
    @BindView(R.id.deletesound_iv)
    ImageView deletesoundIv;
    @BindView(R.id.soundhide)
    LinearLayout soundhide;
    @BindView(R.id.surfaceview)
    HighEndVideoView surfaceview;
    @BindView(R.id.image_bg_black)
    ImageView imageBgBlack;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.linear)
    BaseLinearLayout linear;

    /**
     * Created once in initThings and registered with addInteract. Every upload goes through it,
     * while the final submission goes through the inherited presenter.
     */
    private ImageUploadPresenter uploadPresenter;
    //发布的类型：1 视频 2 图片
    private String releaseType = "";
    /**
     * Holds the "image" extra. In picture mode it is a bracketed, comma-separated list; in video
     * mode it is the local video path, which uploadVideo later replaces with the trimmed upload
     * result.
     */
    private String imagePath;
    /**
     * Copy of picsRecyclerView.count, taken after each picker result.
     */
    private int picCount;
    // 1 图片  2 视频
    private String mediaType = "1";
    /**
     * videoCoverPath is the file showVideo saved the extracted frame to. uploadedUrl keeps the
     * comma-separated result of a picture upload.
     */
    private String videoPath, videoCoverPath, uploadedUrl;

    ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Kept equal to the edit box text on every change. Submit refuses to go on while it is empty.
     */
    String content = "";
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Paths from the latest picker result only. It is cleared at the start of each result because
     * all of its entries are added to the grid, so earlier picks would otherwise be added twice.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * True while no playback is running. It stops a second tap on the play button from restarting
     * the video.
     */
    private boolean canPlay = true;

    /**
     * Runs two uploads in order and then submits: first the file at imagePath, then the cover
     * image. recommendFind runs only when both return text, with the cover as second argument and
     * the video value as third. An empty result at either step just dismisses the wait dialog.
     */
    private void uploadVideo() {
        // Without a saved cover the second upload cannot happen, so it fails before starting the
        // first one.
        if (TextUtils.isEmpty(videoCoverPath)) {
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), getString(R.string.fail));
            return;
        }
        uploadPresenter.upload("video", "2", imagePath, new ResultCallback() {
            public void onResult(String result) {
                if (TextUtils.isEmpty(result)) {
                    DialogUtils.dismiss();
                    return;
                }
                // Drops the last character of the returned string, so a 10-character result keeps
                // its first 9. The trimmed value replaces imagePath.
                imagePath = result.substring(0, result.length() - 1);
                uploadPresenter.upload("recipo", "1", videoCoverPath, new ResultCallback() {
                    public void onResult(String result2) {
                        if (TextUtils.isEmpty(result2)) {
                            DialogUtils.dismiss();
                            return;
                        }
                        String result2Replace = result2.substring(0, result2.length() - 1);
                        presenter.recommendFind(content, result2Replace, imagePath, releaseType);
                    }

                    // The callback interface delivers results through call. It casts the result
                    // and forwards it to onResult, so the result must be a String.
                    @Override
                    public void call(Object o) {
                        onResult((String) o);
                    }
                });
            }

            @Override
            public void call(Object o) {
                onResult((String) o);
            }
        });
    }

    /**
     * Treats imagePath as a list wrapped in one leading and one trailing character. For example,
     * "[a.jpg, b.jpg]" becomes "a.jpg,b.jpg" and then two entries. Each entry is added to the grid
     * and bumps its count, which submit checks later.
     */
    private void showPics() {
        String imgPath = imagePath.substring(1, imagePath.length() - 1).replace(" ", "");
        String[] arr = imgPath.split(",");
        for (int i = 0; i < arr.length; i++) {
            picPaths.add(arr[i]);
        }
        for (String s : picPaths) {
            picsRecyclerView.count++;
            picsRecyclerView.addPic(new Pic(s, 1, 1));
        }
    }

    public ReleaseFindPresenter newPresenter() {
        return new ReleaseFindPresenter();
    }

    /*保存图片到文件*/
    public String saveBitmap(Bitmap bitmap) {
        // Returns "" for a null bitmap, the file path on success, and null when the file cannot be
        // opened or written. uploadVideo treats both "" and null as a missing cover.
        if (bitmap == null)
            return "";
        File sdCardPath = Environment.getExternalStorageDirectory();//SD卡根目录
        // The name is the current millisecond timestamp, so saves made in different milliseconds
        // get different files.
        File file = new File(sdCardPath, System.currentTimeMillis() + ".jpg");//这里可以自由更改文件名
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 90 on the 0–100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                String path = file.toString();
                return path;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, so the stream is closed again even when flush or close threw
                // above.
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Switches the form to video mode. It shows the video frame, hides the picture grid, paints
     * the extracted frame as a still, saves that frame as the cover and arms the play button.
     */
    private void showVideo(String videoPath) {

        // Before the views are bound this field is null; in that case nothing is shown and no
        // cover is saved.
        if (frameVideo == null) {
            return;
        }
        frameVideo.setVisibility(View.VISIBLE);
        picsRecyclerView.setVisibility(View.GONE);
        Bitmap bitmap = VideoThumbnailUtil.extractVideoFrame(videoPath, 1);
        imageBgBlack.setImageBitmap(bitmap);
        //视频截图的保存路径
        videoCoverPath = saveBitmap(bitmap);
        // The first tap hides the still and the play button and starts playback. The completion
        // listener restores both and sets canPlay again, so the still comes back after each play.
        imagePlayer.setOnClickListener(v -> {
            if (canPlay) {
                imageBgBlack.setVisibility(View.GONE);
                imagePlayer.setVisibility(View.INVISIBLE);
                canPlay = false;
                surfaceview.setVideoURI(Uri.parse(videoPath));
                surfaceview.start();
                surfaceview.setOnCompletionListener(mp -> {
                    imageBgBlack.setVisibility(View.VISIBLE);
                    imagePlayer.setVisibility(View.VISIBLE);
                    canPlay = true;
                });

                // Removes the video view's background once the player reports it is prepared.
                surfaceview.setOnPreparedListener(mp -> surfaceview.setBackground(null));
            }

        });
    }

    /**
     * The presenter calls this after the submission. It closes the wait dialog, shows the message
     * and hands RESULT_OK back to the caller before finishing.
     */
    @Override
    public void showNotice(String message) {
        DialogUtils.dismiss();
        ToastUtils.show(getContext(), message);
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // afterTextChanged shows the current character count in hiheTextview.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                content = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hiheTextview.setText(String.valueOf(editable.length()));
            }
        });
        // The wait dialog opens before validation, so each early return below has to dismiss it.
        titleBar.getTvRight().setOnClickListener(v -> {
            DialogUtils.showPleaseWait(getContext());
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), getContext().getString(R.string.cotent_empty_not_permitted));
                DialogUtils.dismiss();
                return;
            }
            if (releaseType.equals("2")) {
                // The grid's count is bumped on each addPic in this class. At zero there are no
                // pictures and the post is refused.
                if (picsRecyclerView.count > 0) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                        Pic pic = picsRecyclerView.getPics().get(i);
                        if (!TextUtils.isEmpty(pic.url)) {
                            // Uploads only pictures whose url does not start with the website
                            // string; urls that already start with it are left out of the upload.
                            if (!pic.url.startsWith(getString(R.string.website))) {
                                paths.add(pic.url);
                            }
                        }
                    }
                    uploadPresenter.uploadFiles("recipo", paths, getContext(), result -> {
                        if (TextUtils.isEmpty(result)) {
                            DialogUtils.dismiss();
                            ToastUtils.show(getContext(), getString(R.string.fail));
                            return;
                        }
                        // The result is a comma-separated list. Its first entry becomes the cover
                        // and the whole list the media: "u1,u2" gives cover "u1", while a single
                        // "u1" serves as both.
                        uploadedUrl = result;
                        String coverPath = result;
                        if (uploadedUrl.contains(",")) {
                            coverPath = uploadedUrl.split(",")[0];
                        }
                        presenter.recommendFind(content, coverPath, uploadedUrl, releaseType);
                    });
                } else {
                    DialogUtils.dismiss();
                    ToastUtils.show(getContext(), getContext().getString(R.string.picture_cannot_empty));
                }
            } else if (releaseType.equals("1")) {
                uploadVideo();
            }
        });
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#94b9c6"));
        // Without extras, releaseType stays "" and neither branch runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //发布的类型：1 视频 2 图片
            releaseType = bundle.getString("type");
            //图片地址
            imagePath = bundle.getString("image");
            if (releaseType.equals("2")) {
                titleBar.setTitle(getString(R.string.find_dialog_recommended));
                if (!TextUtils.isEmpty(imagePath)) {
                    showPics();
                }
            } else if (releaseType.equals("1")) {
                titleBar.setTitle(getString(R.string.with_pat));
                if (!TextUtils.isEmpty(imagePath)) {
                    showVideo(imagePath);
                }
            }
        }
        // The guard keeps a single upload presenter if initThings runs again.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_find;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results land here. A camera result with request code 100 is handled by the
        // else-if further down.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }

            if (selectedPaths.size() != 0) {
                selectedPaths.clear();
            }
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);

            // A single item is classified by the last three characters of its path. jpg or png in
            // the six listed casings counts as a picture. Anything else, such as "x.jpeg" ending
            // in "peg" or "x.mp4", is shown as a video through showVideo.
            if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {

                String str = selectedMedia.get(0).getPath();

                try {
                    String substring = str.substring(str.length() - 3, str.length());
                    if (substring.equals("jpg") || substring.equals("png")
                            || substring.equals("JPG") || substring.equals("PNG")
                            || substring.equals("Jpg") || substring.equals("Png")) {
                        selectedPaths.add(selectedMedia.get(0).getPath());
                        for (String s : selectedPaths) {
                            picsRecyclerView.count++;
                            picsRecyclerView.addPic(new Pic(s, 1, 1));
                        }
                        picCount = picsRecyclerView.count;
                        picsRecyclerView.getPaths();
                        return;
                    } else {
                        mediaType = "2";
                        videoPath = selectedMedia.get(0).getPath();
                        showVideo(videoPath);
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.show(ReleaseFindActivity.this, getString(R.string.rechoose));
                    return;
                }
            } else if (selectedMedia.size() > 1) {
                for (LocalMedia localMedia : selectedMedia) {
                    selectedPaths.add(localMedia.getPath());
                }


            }
            {
                // Reached with several items, or with none. With none, selectedPaths is empty and
                // nothing is added.
                for (String s : selectedPaths) {
                    picsRecyclerView.count++;
                    picsRecyclerView.addPic(new Pic(s, 1, 1));
                }
            }
            picCount = picsRecyclerView.count;
            picsRecyclerView.getPaths();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The camera photo is read from CameraUtil's static photoFile. A null file shows the
            // failure message and adds nothing.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            picsRecyclerView.count++;
            String absolutePath = CameraUtil.photoFile.getAbsolutePath();
            Pic pic = new Pic(absolutePath, 1, 1);
            picsRecyclerView.addPic(pic);
        }
    }
}
