/*
 * Edits one column's settings. It reads column_id from the launching Intent and asks
 * ColumnEditPresenter to load the details, which arrive in showColumnEdit and fill the title,
 * price, description, visibility switch and background image. Title and price are changed in
 * HyperLinkActivity and come back through onActivityResult, and so does a newly picked background
 * image, whose local path is kept in selectedImagePath. The fields written by these callbacks and
 * by the listeners are the state that the save button reads. Saving uploads the picked image
 * through ImageUploadPresenter first, if there is one, and then calls modifyColumn; otherwise it
 * sends the image value from the loaded data.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.ColumnEditData;
import com.vallavel.lida.ui.mvp.presenter.ColumnEditPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.ColumnEditView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.widget.common.ArrowRightView;
import com.vallavel.lida.ui.widget.dialog.MineAvatorSingleDialog;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.suke.widget.SwitchButton;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * description:     专栏编辑数据
 */
public class ColumnEditDataActivity extends BaseActivity implements View.OnTouchListener, ColumnEditView, ProgressView4 {
    @BindView(R.id.av_title)
    ArrowRightView avTitle;
    @BindView(R.id.av_price)
    ArrowRightView avPrice;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_content_count)
    EditText tvCon;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Starts as the Intent extra and is replaced by the loaded data; it is sent with every save
     * and with both HyperLinkActivity launches.
     */
    private String columnId;
    private String columnName;
    /**
     * Held as the bare value; the 积分 suffix is added only to the label each time it is shown.
     */
    private String price;
    /**
     * Image value from the loaded data, sent on save when no new image was picked.
     */
    private String imageRemote;
    private String description;
    private String imagePath;
    /**
     * Opened by decodeBitmap and left open; the crop branch of onActivityResult closes it after
     * the bitmap is decoded.
     */
    private FileInputStream imageStream;
    private Bitmap bitmap;
    private ImageUploadPresenter uploadPresenter;
    private ArrayList<String> imagePaths;
    /**
     * Local path of a newly chosen image; when it is non-empty, saving uploads it before
     * modifyColumn.
     */
    private String selectedImagePath;
    /**
     * 选取图片结果的集合
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();


    /**
     * 判断是否能滚动输入框
     *
     * @param editText
     * @return 是否可以滚动
     */
    private boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // The range is the text layout height minus the visible content height. For example, a
        // layout of 600 px in a 400 px view with 20 px top and bottom padding gives 600 - 360 =
        // 240.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Text that exactly fits cannot scroll. Shorter text gives a negative range, so scrollY 0
        // fails both tests below and the result is also false.
        if (scrollRange == 0) {
            return false;
        }
        // True unless the view sits at an end. With a range of 240, scrollY 0 gives true through
        // the second test, and scrollY 239 gives true through the first.
        return ((scrollY > 0) || (scrollY < scrollRange - 1));
    }

    public ColumnEditPresenter newPresenter() {
        return new ColumnEditPresenter();
    }

    @Override
    public void showColumnEdit(ColumnEditData columnEditData) {
        // The name and id replace the values held before, so later title edits and saves use the
        // loaded ones.
        columnName = columnEditData.name;
        columnId = columnEditData.column_id;
        avTitle.setSubTitle(columnName);

        price = columnEditData.price;
        avPrice.setSubTitle(price + "积分");

        description = columnEditData.desc;
        tvCon.setText(columnEditData.desc);
        // The counter shows characters used out of 1000, e.g. a 12-character description gives
        // "12/1000".
        tvContentNum.setText(columnEditData.desc.length() + "/1000");

        // Status "0" turns the switch on, matching the switch listener that maps on to "0" and off
        // to "1".
        if ("0".equals(columnEditData.status)) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }

        this.imageRemote = columnEditData.image_r;
        // The image field chooses what is displayed, while image_r is what the save sends back.
        if (!TextUtils.isEmpty(columnEditData.image)) {
            ImageLoader.loadImage(getContext(), columnEditData.image, imgBg);
        } else {
            imgBg.setBackgroundResource(R.drawable.bg_need_error);
        }
    }

    @Override
    public void showEditMessage(String message) {
        // Closes the wait dialog opened before modifyColumn, shows the result and leaves the
        // screen.
        DialogUtils.dismiss();
        ToastUtils.show(getContext(), message);
        finishActivity();
    }


    /**
     * 从文件读取图片
     */
    public Bitmap decodeBitmap(String path) {
        Bitmap bt = null;
        try {
            // A missing file is caught and null is returned. On success, closing imageStream is
            // left to the caller.
            imageStream = new FileInputStream(path);
            bt = BitmapFactory.decodeStream(imageStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bt;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {
        tvCon.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // contentText is what the save sends as the description, and it is filled only
                // through this watcher.
                contentText = s.toString();
                if (!TextUtils.isEmpty(contentText)) {
                    if (TextUtils.isEmpty(description)) {
                        tvContentNum.setText(s.length() + "/1000");
                    } else {
                        // The counter shows the current text length. countInitialized marks the
                        // first edit after loading a description.
                        if (!countInitialized) {
                            start = start + description.length();
                            tvContentNum.setText(s.length() + "/1000");
                            countInitialized = true;
                        } else {
                            tvContentNum.setText(s.length() + "/1000");
                        }
                    }
                } else {
                    // Empty text resets the counter to "0/1000".
                    tvContentNum.setText("0/1000");
                }
            }
        });

        //标题
        avTitle.setOnClickListener(view -> {
            // Request code 668 is matched in onActivityResult, which takes the new title from the
            // "name" extra.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), HyperLinkActivity.class, new BundleBuilder().put("type", "1").put("column_id", columnId).put("author_name", columnName)
                    .getBundle(), 668);
        });

        //积分
        avPrice.setOnClickListener(view -> {
            // Request code 5349 is matched in onActivityResult, which takes the new value from the
            // "price" extra.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), HyperLinkActivity.class, new BundleBuilder().put("type", "2").put("column_id", columnId).put("price", price)
                    .getBundle(), 5349);

        });

        //背景图片
        imgBg.setOnClickListener(view -> {
            new MineAvatorSingleDialog(ColumnEditDataActivity.this, "-1").show();
        });

        //保存
        titleBar.getTvRight().setOnClickListener(view -> {
            // A picked image must be uploaded before the column can refer to it; without one, the
            // loaded remote image value is sent unchanged.
            if (!TextUtils.isEmpty(this.selectedImagePath)) {
                // The upload result arrives through Action1.call, which casts it to String and
                // hands it to onUploaded.
                uploadPresenter.upload("lesson", "1", selectedImagePath, new Action1() {
                    public void onUploaded(String result) {
                        // An empty upload result ends the save with no dialog and no message.
                        if (TextUtils.isEmpty(result)) return;
                        //去掉最后一个字符
                        String src = result.substring(0, result.length() - 1);
                        // The wait dialog is closed in showEditMessage once the presenter reports
                        // back.
                        DialogUtils.showPleaseWait(getContext());
                        ((ColumnEditPresenter) presenter).modifyColumn(columnId, columnName, contentText, src, imagePath, price, switchStatus);
                    }

                    @Override
                    public void call(Object o) {
                        onUploaded((String) o);
                    }
                });

            } else {
                ((ColumnEditPresenter) presenter).modifyColumn(columnId, columnName, contentText, imageRemote, imagePath, price, switchStatus);
            }
        });

        // Keeps switchStatus in step with the switch: checked gives "0", unchecked gives "1", the
        // default.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            switchStatus = isChecked ? "0" : "1";
        });
    }

    /**
     * Latest editor text, sent as the description on save; it stays "" until the watcher fires.
     */
    String contentText = "";
    boolean countInitialized = false;
    String switchStatus = "1";//专栏状态 0正常展示 1 隐藏

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#6686A7"));


        // Without extras, columnId stays null and is passed to loadColumnDetails as it is.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.columnId = bundle.getString("column_id");

        }

        ((ColumnEditPresenter) presenter).loadColumnDetails(columnId);
        // The upload presenter is created only once. It is attached to this activity as its
        // progress view and registered through addInteract.
        if (null == uploadPresenter) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }

        // Routes touches on the description editor to onTouch so that it can scroll inside the
        // scrolling layout.
        tvCon.setOnTouchListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so this branch expects the title editor to return an
        // Intent.
        if (resultCode == RESULT_OK && requestCode == 668) {
            Bundle cusResult = data.getExtras();
            if (cusResult == null) {
                return;
            }
            columnName = cusResult.getString("name");
            avTitle.setSubTitle(columnName);
        } else if (resultCode == RESULT_OK && requestCode == 5349) {
            Bundle cusResult = data.getExtras();
            if (cusResult == null) {
                return;
            }
            price = cusResult.getString("price");
            avPrice.setSubTitle(price + "积分");
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The camera branch reads the file from the static CameraUtil.photoFile and reports
            // failure when no file was recorded.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            selectedImagePath = CameraUtil.photoFile.getAbsolutePath();
            imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(getContext(), selectedImagePath, imgBg);
            DialogUtils.dismiss();
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            //裁剪完成，读取裁剪后的图片
            String path = ImageSelectorNewUtils.cropImagePath;
            // decodeBitmap leaves imageStream open, so the stream is closed after the bitmap has
            // been displayed.
            bitmap = decodeBitmap(path);
            imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgBg.setImageBitmap(bitmap);
            DialogUtils.dismiss();
            try {
                if (imageStream != null) {
                    imageStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            imagePaths = new ArrayList<>();
            imagePaths.add(path);
            // The cropped file becomes the image to upload on the next save.
            selectedImagePath = path;
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            // Only a result with exactly one picked item is applied; any other count leaves the
            // current image unchanged.
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }

            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0 && (selectedMedia.size() == 1)) {
                LocalMedia media = selectedMedia.get(0);
                selectedImagePath = media.getPath();
                if (selectedImagePath != null) {
                    ImageLoader.loadLocalImage(this, selectedImagePath, imgBg, false);
                }
                DialogUtils.dismiss();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //解决Edittext滑动嵌套滚动冲突
        if (v.getId() == R.id.tv_content_count) {
            // While the text can scroll, the parent is told not to intercept, so vertical drags
            // move the text instead of the page. ACTION_UP lifts the block again.
            if (isEditTextScrollable(tvCon)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText handle the event itself as usual.
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_column_edit;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the ll layout and sets its colour fully
        // transparent (alpha 00).
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
