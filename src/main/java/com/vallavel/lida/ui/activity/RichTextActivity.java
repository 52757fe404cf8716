/*
 * Hosts a RichEditor for writing HTML, with a panel of actions for inserting a gallery or camera
 * image, a link, a text color or a heading size, and posts the finished HTML over RxBus when the
 * complete button is pressed. initThings loads any starting HTML from the intent extras. It starts
 * a KeyboardPopupWindow, whose height reports size the action panel and set keyboardShowing. It
 * also subscribes to RxBus events of types 2032 and 2037, which insert a link or set the text
 * color. Picked or captured images come back through onActivityResult and are sent to
 * ImageUploadPresenter, and the upload result is inserted as an image.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.KeyboardHeightListener;
import com.vallavel.lida.ui.helper.KeyboardPopupWindow;
import com.vallavel.lida.ui.mvp.presenter.TextPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.view.SilentJView;
import com.vallavel.lida.ui.widget.dialog.ChoseColorDialog;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.jrummyapps.android.colorpicker.ColorPickerDialogListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityHelper;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.utils.richeditor.RichEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RichTextActivity extends BaseActivity implements KeyboardHeightListener,
        SilentJView, ProgressView4 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.fl_action)
    FrameLayout flAction;
    @BindView(R.id.iv_action_insert_pic)
    ImageView ivActionInsertPic;
    @BindView(R.id.iv_action_insert_takepic)
    ImageView ivActionInsertTakepic;
    @BindView(R.id.iv_action_insert_color)
    ImageView ivActionInsertColor;
    @BindView(R.id.iv_action_insert_size)
    ImageView ivActionInsertSize;
    @BindView(R.id.iv_action_insert_link)
    ImageView ivActionInsertLink;

    @BindView(R.id.action_heading1)
    Button actionHeading1;
    @BindView(R.id.action_heading2)
    Button actionHeading2;
    @BindView(R.id.action_heading3)
    Button actionHeading3;
    @BindView(R.id.action_heading4)
    Button actionHeading4;
    @BindView(R.id.action_heading5)
    Button actionHeading5;
    @BindView(R.id.action_heading6)
    Button actionHeading6;
    @BindView(R.id.hihe_bar)
    HorizontalScrollView hiheBar;

    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.action_heading7)
    Button actionHeading7;
    @BindView(R.id.complete_tv)
    TextView completetv;
    private KeyboardPopupWindow lifecyclePresenter;
    /**
     * True while the last reported keyboard height was positive; the insert buttons read it to
     * decide whether to hide the keyboard first.
     */
    private boolean keyboardShowing;
    private ImageUploadPresenter uploadPresenter;
    /**
     * The editor's latest HTML. It is seeded from the EditContent extra, replaced on every text
     * change and posted by the complete button, and stays null until one of those sets it.
     */
    private String htmlContent = null;
    /**
     * 从gallery获取的信息
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private SharedPreferences preferences;
    private HashMap<String, String> paramMap = new LinkedHashMap<>();
    private boolean pending = false;
    int mode = 0;

    /**
     * 选择颜色
     */
    private ColorPickerDialogListener colorPicker = new ColorPickerDialogListener() {
        @Override
        public void onColorSelected(int dialogId, int color) {
        }

        @Override
        public void onDialogDismissed(int dialogId) {
        }
    };

    /**
     * 选择颜色
     */
    private void showColorDialog() {
        // Only shows the dialog; a text color is applied when an event of type 2037 reaches the
        // subscription in initThings.
        ChoseColorDialog cd = new ChoseColorDialog(this);
        cd.show();
    }

    /**
     * Supplies the main presenter through createPresenter; image uploads use a separate
     * ImageUploadPresenter created in initThings.
     */
    public TextPresenter buildPresenter() {
        return new TextPresenter();
    }

    private int step = 1;

    /**
     * 设置标题文字的大小
     */
    public void applyFontSize(int step) {
        // Closes the heading-size bar opened by the size button, so every heading button press
        // also dismisses it, then passes the step (1 to 7 from the heading buttons) unchanged to
        // editor.setFontSize.
        if (hiheBar != null) {
            hiheBar.setVisibility(View.GONE);
        }
        editor.setFontSize(step);
    }

    /**
     * Any non-zero height leaves flAction laid out but invisible, with its height set to
     * ScreenUtils2.dp2px of the reported value, e.g. a report of 300 sets the height to
     * ScreenUtils2.dp2px(this, 300). A zero height takes the else branch.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        keyboardShowing = height > 0;
        if (height != 0) {
            flAction.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = flAction.getLayoutParams();
            layoutParams.height = ScreenUtils2.dp2px(this, height);
            flAction.setLayoutParams(layoutParams);
        } else {
            // On a zero height the panel becomes GONE, unless it is currently VISIBLE, in which
            // case it stays shown.
            if (flAction.getVisibility() != View.VISIBLE) {
                flAction.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Maps the codes "1" through "8" to fixed colors via Color.parseColor, e.g. "3" sets
     * parseColor("#D0384F"). Any other string, including an empty one, hits default and leaves the
     * color unchanged. A null txt throws, because a Java switch on a null String does.
     */
    public void applyTextColor(String txt) {
        switch (txt) {
            case "1":
                editor.setTextColor(Color.parseColor("#6686A7"));
                break;
            case "2":
                editor.setTextColor(Color.parseColor("#E48392"));
                break;
            case "3":
                editor.setTextColor(Color.parseColor("#D0384F"));
                break;
            case "4":
                editor.setTextColor(Color.parseColor("#000000"));
                break;
            case "5":
                editor.setTextColor(Color.parseColor("#F8E71C"));
                break;
            case "6":
                editor.setTextColor(Color.parseColor("#417505"));
                break;
            case "7":
                editor.setTextColor(Color.parseColor("#9013FE"));
                break;
            case "8":
                editor.setTextColor(Color.parseColor("#50E3C2"));
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rich_text;
    }

    @Override
    public void initListeners() {
        // Each insert action first hides the keyboard if it is showing, then hands its action and
        // permission list to checkPer. onActivityResult reads request code 3 as the media picker
        // result.
        ivActionInsertPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardShowing) {
                    ActivityHelper.hideKeyboard(RichTextActivity.this);
                }
                checkPer(RichTextActivity.this, () -> ImagePictureSelectorUtils.radioSelect(RichTextActivity.this),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA});

            }
        });
        ivActionInsertTakepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardShowing) {
                    ActivityHelper.hideKeyboard(RichTextActivity.this);
                }
                // onActivityResult reads the captured photo under request code 100, taking the
                // file from CameraUtil.photoFile.
                checkPer(RichTextActivity.this, () -> CameraUtil.takePhoto(RichTextActivity.this, true),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
        // Only reveals the heading bar; applyFontSize hides it again once a size is chosen.
        ivActionInsertSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hiheBar != null) {
                    hiheBar.setVisibility(View.VISIBLE);
                }
            }
        });
        ivActionInsertColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardShowing) {
                    ActivityHelper.hideKeyboard(RichTextActivity.this);
                }
                showColorDialog();
            }
        });
        // A link is inserted only when an event of type 2032 arrives at the subscription in
        // initThings.
        ivActionInsertLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardShowing) {
                    ActivityHelper.hideKeyboard(RichTextActivity.this);
                }
                ActivityNavigator.startActivity(getContext(), HyperLinkActivity.class);
            }
        });
        // The seven heading buttons pass 1 through 7 to applyFontSize.
        actionHeading1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFontSize(1);
            }
        });
        actionHeading2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFontSize(2);
            }
        });
        actionHeading3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFontSize(3);
            }
        });
        actionHeading4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFontSize(4);
            }
        });
        actionHeading5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFontSize(5);
            }
        });
        actionHeading6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFontSize(6);
            }
        });
        actionHeading7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFontSize(7);
            }
        });
        completetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning a null or empty value into "" keeps the posted message non-null, e.g.
                // when the screen opened with no extras and nothing was typed.
                if (TextUtils.isEmpty(htmlContent)) {
                    htmlContent = "";
                }
                // Event type 2034 carries the HTML to any RxBus subscriber. The keyboard is hidden
                // before the activity finishes.
                RxBus.getDefault().post(new EventMessage(2034, htmlContent));
                KeyboardUtils.hideKeyboard(titleBar);
                finish();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        preferences = getSharedPreferences("com.iflytek.setting",
                MODE_PRIVATE);
        // Editor height 200, font size 15 and padding 10 on each side are set before any content
        // is loaded.
        editor.setEditorHeight(200);
        editor.setEditorFontSize(15);
        editor.setPadding(10, 10, 10, 10);
        Bundle bundle = getIntent().getExtras();
        // With any extras present, the EditContent string (null if that key is absent) becomes
        // both htmlContent and the editor's HTML, and no placeholder is set; only a launch with no
        // extras shows the placeholder.
        if (bundle != null) {
            String text = bundle.getString("EditContent");
            htmlContent = text;
            editor.setHtml(text);
        } else {
            editor.setPlaceholder(getString(R.string.input_content));
        }

        lifecyclePresenter = new KeyboardPopupWindow(this);
        // Posting queues showPopup to run later on the UI thread instead of during initThings.
        flContainer.post(new Runnable() {
            @Override
            public void run() {
                lifecyclePresenter.showPopup();
            }
        });
        ActivityHelper.init(this);

        // The subscription is handed to addRxBus. Type 2032 passes extra and then message to
        // insertLink, and type 2037 passes message to applyTextColor. Other types are ignored, and
        // errors are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            if (event.type == 2032) {
                String name = event.message;
                String content = event.extra;
                editor.insertLink(content, name);
            } else if (event.type == 2037) {
                String color = event.message;
                applyTextColor(color);
            }
        }, Throwable::printStackTrace));

        // Keeps htmlContent in step with the editor so the complete button posts the current HTML.
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                htmlContent = text;
            }
        });
        // Creates, attaches and registers the upload presenter only if none exists yet.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; request code 3 is the media picker, 100 is the camera, and
        // any other code is ignored.
        if (resultCode == RESULT_OK) {//相册返回图片数据
            if (requestCode == 3) {
                // 把选择的对象保存
                if (selectedMedia.size() != 0) {
                    // Empties the previous selection before the field is replaced by the picker's
                    // new list.
                    selectedMedia.clear();
                }
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (selectedMedia.size() <= 0) {
                    return;
                }


                // An upload runs only when exactly one item was picked; with none or several the
                // method returns and nothing is inserted.
                if (selectedMedia.size() != 1) {
                    return;
                }
                String compressImagePath = selectedMedia.get(0).getPath();

                // The progress dialog stays up until the callback runs; an empty upload result
                // only dismisses it.
                DialogUtils.showProgress(getContext(), getString(R.string.upload_the_picture));
                uploadPresenter.upload("lesson", "1", compressImagePath, new rx.functions.Action1<String>() {
                    @Override
                    public void call(String urlContent) {
                        if (TextUtils.isEmpty(urlContent)) {
                            DialogUtils.dismiss();
                            return;
                        }
                        // The last character of the returned name is dropped before the name is
                        // appended to a fixed base address, e.g. an 8-character result contributes
                        // its first 7 characters. The image is then inserted with the default
                        // picture string as its text.
                        String url = "http://storage.example/lesson/" + urlContent.substring(0, urlContent.length() - 1);
                        editor.insertImage(url, getString(R.string.default_picture));
                        DialogUtils.dismiss();
                    }
                });
            } else if (requestCode == 100) {//拍照返回结果
                // Without a photo file, the failure message is shown and nothing is uploaded.
                if (CameraUtil.photoFile == null) {
                    show(getString(R.string.fail));
                    return;
                }
                String cameraPath = CameraUtil.photoFile.getAbsolutePath();
                DialogUtils.showProgress(getContext(), getString(R.string.upload_the_picture));
                uploadPresenter.upload("lesson", "1", cameraPath, new rx.functions.Action1<String>() {
                    @Override
                    public void call(String urlContent) {
                        if (TextUtils.isEmpty(urlContent)) {
                            DialogUtils.dismiss();
                            return;
                        }
                        // Same trimming and insertion as the gallery path.
                        String url = "http://media.example/lesson/" + urlContent.substring(0, urlContent.length() - 1);
                        editor.insertImage(url, getString(R.string.default_picture));
                        DialogUtils.dismiss();
                    }
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard popup started in initThings.
        lifecyclePresenter.hidePopup();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keyboard reports reach this activity only between onResume and onPause, so a paused
        // activity gets no height changes.
        lifecyclePresenter.setKeyboardListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecyclePresenter.setKeyboardListener(RichTextActivity.this);
    }
}
