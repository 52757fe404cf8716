/*
 * Publishes a video post with a text. A video path arrives from the picker result, from an RxBus
 * event or from the dialog flow. showVideoThumbnail stores the path, shows a frame from the video
 * and saves that frame as a JPEG for the cover. On submit the video is uploaded, then the cover,
 * and then RecommendPresenter.addRecommend sends the text with both URLs. showStatus ends the
 * screen. RecommendPresenter comes from createPresenter, and ImageUploadPresenter is built and
 * attached in initThings.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.VideoThumbnailUtil;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.RecommendPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.view.StatusView3;
import com.vallavel.lida.ui.widget.dialog.WithTheBeatDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;

import callback.action.ResultCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WithTheBeatActivity extends BaseActivity implements ProgressView4, StatusView3 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.iv_fee1)
    ImageView ivFee1;
    @BindView(R.id.iv_fee2)
    ImageView ivFee2;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.diah_ed)
    EditText diahEd;
    @BindView(R.id.dish_add_content)
    EditText dishAddContent;
    /**
     * Read from the intent extra "type". The value "1" opens WithTheBeatDialog as soon as the
     * screen starts.
     */
    private String type;

    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * An empty videoPath means no video is chosen. The fee click, submit and delete all test it.
     * thumbPath is the path of the saved cover frame, which is "" or null when saving fails.
     */
    String videoPath, thumbPath;
    /**
     * Created once in initThings and registered with addInteract next to the main presenter.
     */
    private ImageUploadPresenter uploadPresenter;
    /**
     * Runs the uploads one after another. The cover upload starts inside the video callback, and
     * addRecommend runs inside the cover callback, because it needs both URLs. An empty result at
     * either step stops the chain without a message.
     */
    private void uploadVideoAndRecipe() {
        uploadPresenter.upload("video", "2", videoPath, new ResultCallback() {
            @Override
            public void call(Object o) {
                onResult((String) o);
            }

            public void onResult(String s) {
                if (TextUtils.isEmpty(s))
                    return;
                // The last character of the result is dropped. For example, a 5-character result
                // keeps its first 4.
                String videoUrl = s.substring(0, s.length() - 1);

                //上传食谱封面图片
                uploadPresenter.upload("recipo", "1", thumbPath, new ResultCallback() {
                    @Override
                    public void call(Object o) {
                        onResult((String) o);
                    }

                    public void onResult(String s) {
                        if (TextUtils.isEmpty(s))
                            return;
                        String recipeUrl = s.substring(0, s.length() - 1);
                        // 上传
                        ((RecommendPresenter) presenter).addRecommend(diahEd.getText().toString(),recipeUrl, videoUrl, "1");
                    }
                });
            }
        });
    }

    @Override
    public void showStatus(String message) {
        // Reached when the post is done: closes the progress dialog, shows the message, sets
        // RESULT_OK and finishes.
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
        llFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when no video is chosen. Once a video is set, a tap does
                // nothing.
                if (TextUtils.isEmpty(videoPath)) {
                    WithTheBeatDialog withTheBeatDialog = new WithTheBeatDialog(getContext());
                    withTheBeatDialog.show();
                }
            }
        });
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video is checked first, then the text in diahEd. Only when both are present
                // does the upload chain start.
                if (TextUtils.isEmpty(videoPath)) {
                    ToastUtils.show(getContext(), getString(R.string.upload_the_video));
                } else {
                    if (!TextUtils.isEmpty(diahEd.getText().toString())) {
                        DialogUtils.showProgress(getContext(), getString((R.string.issue)));
                        //上传视频
                        uploadVideoAndRecipe();
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.enter_idea));
                    }
                }
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete clears videoPath and the images but keeps thumbPath. Submit stays blocked
                // until a new video sets both values again.
                if (!TextUtils.isEmpty(videoPath)) {
                    videoPath = null;
                    ivFee1.setImageBitmap(null);
                    ivFee2.setImageResource(R.drawable.dish_shape);
                    tvDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#94B9C6"));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        // The guard keeps this a single upload presenter per activity instance.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        if ("1".equals(type)) {
            WithTheBeatDialog withTheBeatDialog = new WithTheBeatDialog(getContext());
            withTheBeatDialog.show();
        }
        // The subscription is held through addRxBus. Only events of type 2075 are used, and their
        // content is passed to showVideoThumbnail as the video path.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.type == 2075) {
                        showVideoThumbnail(eventMessage.content);
                    }
                }));
    }

    public RecommendPresenter newPresenter() {
        return new RecommendPresenter();
    }

    /**
     * 向文件写入数据
     */
    public String saveBitmapToFile(Bitmap bmp) {
        // Returns "" for a null bitmap, null if the file cannot be opened or written, and
        // otherwise the path. Each file goes in the external storage root, named by the current
        // millisecond, at JPEG quality 90.
        if(bmp == null)
            return "";
        File file = Environment.getExternalStorageDirectory();

        file = new File(file, System.currentTimeMillis()+".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            try {
                fos.flush(); // 刷新缓冲到文件
                fos.close();
                return file.toString();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showVideoThumbnail(String video) {
        videoPath = video;
        // videoPath is stored even when the views are unbound. The thumbnail, thumbPath and delete
        // button change only while ivFee1 is bound.
        if (ivFee1 != null) {
            ivFee1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap bitmap = VideoThumbnailUtil.extractVideoFrame(video, 1);
            ivFee1.setImageBitmap(bitmap);
            thumbPath = saveBitmapToFile(bitmap);
            ivFee2.setImageResource(R.drawable.ic_play);
            tvDel.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is read, and only when exactly one item is
        // picked. Two or more items are ignored without a message.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0) {
                if (selectedMedia.size() == 1) {
                    String pictureUrl = selectedMedia.get(0).getPath();
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        showVideoThumbnail(pictureUrl);
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.failed_to_select));
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_with_the_beat;
    }
}
