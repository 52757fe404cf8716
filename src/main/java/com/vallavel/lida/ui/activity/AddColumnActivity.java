/*
 * Screen for creating or editing a lesson of column type "1", "2" or "3", whose floating label
 * uses the imagetext, audio and video strings. Each lesson has a title, a summary of up to 1000
 * characters, a cover image, rich-text content and two switches. initThings chooses the mode from
 * the intent extras and fills the form from the ColumnManagement being edited or from a stored
 * SpecialColumnUp draft. It also subscribes to RxBus events that deliver the chosen type, media
 * paths and content HTML. The title bar's right button runs publish for a new lesson or save for
 * an edit; both validate the form, upload media through ImageUploadPresenter and call
 * LessonPresenter, except video, which stores a database record and starts a background service.
 * Completion arrives through showColumn, reloadColumn or messageHandler, which post event 2035 or
 * 2036 and close the screen.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import callback.action.ResultCallback;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.LessonPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.ColumnView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.mvp.model.SendChoseType;
import com.vallavel.lida.ui.service.EditSpeceService;
import com.vallavel.lida.ui.service.UpSpceService;
import com.vallavel.lida.ui.widget.MineColumnAddView;
import com.vallavel.lida.ui.widget.dialog.MineAvatorSingleDialog;
import com.vallavel.lida.ui.widget.dialog.MineColumnChooseDialog;
import com.vallavel.lida.ui.widget.ormliteentity.EditSpColumnUp;
import com.vallavel.lida.ui.widget.ormliteentity.SpecialColumnUp;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.db2.DbManager;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ColumnView so the presenter can report a finished add (showColumn) or edit
 * (reloadColumn), and ProgressView4 so it can be attached to the upload presenter.
 */
public class AddColumnActivity extends BaseActivity implements ColumnView, ProgressView4 {
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_contentCount)
    EditText tvContentCount;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.fab)
    FrameLayout fab;
    @BindView(R.id.fabiv)
    ImageView fabiv;
    @BindView(R.id.fabtv)
    TextView fabtv;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_type)
    MineColumnAddView editType;
    @BindView(R.id.chosefra)
    FrameLayout chosefra;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_contentNum)
    TextView tvContentNum;
    @BindView(R.id.read_button)
    SwitchButton readButton;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.imgstart)
    ImageView imgstart;

    String placeholder = "";
    /**
     * Cover image as a local file path or a remote URL; after a draft is restored it is wrapped in
     * square brackets, which the audio branches strip before storing a record. Empty blocks
     * publish and save.
     */
    private String imagePath = null;
    private String audioPath;
    private String videoPath;
    /**
     * Time string shown with the audio through setSoundData; it is reset to null whenever a new
     * audio file is picked here.
     */
    private String addTime;
    /**
     * Last result from PictureSelector; replaced on each media pick, and only a single-item
     * selection is used.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Rich-text body, filled by event 2034 or by the data being edited, and handed to
     * RichTextActivity as "EditContent" when present.
     */
    private String contentHtml = null;
    /**
     * Current type "1", "2" or "3"; publish, save, showColumn, reloadColumn and onStop all branch
     * on it.
     */
    private String columnType;
    private ImageUploadPresenter uploadInteract;


    /**
     * Audio draft inserted by publish before uploading; showColumn deletes it once the add
     * succeeds.
     */
    SpecialColumnUp specialColumn=null;
    /**
     * Audio edit record inserted by save; reloadColumn deletes it once the edit succeeds.
     */
    EditSpColumnUp editSpColumn=null;

    /**
     * Lesson built locally for a video publish and posted with event 2035 when message 272 fires.
     */
    ColumnManagement columnManagement;
    private String columnId;
    /**
     * Lesson being edited, taken from the "item" extra; save writes the new field values into this
     * object so that event 2036 carries the updated lesson.
     */
    private ColumnManagement editingColumn;
    /**
     * List index from the "position" extra, sent back as a string with event 2036.
     */
    private int position;
    /**
     * "-1" in edit mode, otherwise null; the title bar button uses it to choose between publish
     * and save.
     */
    private String editMode;



    /**
     * Shared by the summary's length filter and its overflow check; the counter text hard-codes
     * the same 1000.
     */
    private int maxContentLength = 1000;


    @Override
    protected void initThings(Bundle bundle) {
        // Runs before the extras are read, so a draft accepted in the dialog can later be
        // overwritten by values from the intent.
        showContinueEditDialog();
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#6686a7"));
        scroll.scrollTo(0,0);
        Bundle extras = getIntent().getExtras();
        // Starts the upload service every time the screen opens, not only after a video publish.
        Intent intent = new Intent(this, UpSpceService.class);
        intent.setAction("service.upservice");
        startService(intent);
        // The switches are reset to their defaults first, so the edit-mode values set below win.
        initShowSwitch();
        initReadSwitch();
        //判断编辑模式还是发布
        if (extras != null){
            // The extras must contain "type", because equals is called on it directly; "-1" means
            // edit mode and any other value is a new lesson of that type.
            columnType = extras.getString("type");
            if (columnType.equals("-1")){
                editMode = "-1";
                editingColumn = (ColumnManagement) extras.getSerializable("item");
                position = extras.getInt("position");
                if (editingColumn != null) {
                    columnType = editingColumn.affix_type;
                    imagePath = editingColumn.image;
                    columnId=editingColumn.column_id;

                    // status "0" means hidden and any other value means shown; is_read "1" means
                    // readable. Both fields must be non-null for these checks.
                    if(editingColumn.status.equals("0")){
                        showEnabled=false;
                        switchButton.setChecked(false);
                    }else{
                        showEnabled=true;
                        switchButton.setChecked(true);
                    }

                    if(editingColumn.is_read.equals("1")){
                        readEnabled=true;
                        readButton.setChecked(true);
                    }else{
                        readEnabled=false;
                        readButton.setChecked(false);
                    }

                    // Only audio (type "2") and video (type "3") lessons carry an affix; for type
                    // "1" both paths stay null.
                    if (columnType.equals("2")) {
                        audioPath = editingColumn.affix;
                    }
                    if (columnType.equals("3")) {
                        videoPath = editingColumn.affix;
                    }
                    contentHtml = editingColumn.content;
                }
                fillFromManagement(editingColumn);
            }else {
                // New-lesson mode: the column id comes from the "columnid" extra and the form
                // starts with the requested type.
                columnId = extras.getString("columnid");
                editType.setType(columnType);
                setColumnType(columnType);
            }

        }


        // Event 2033 switches the lesson type. Event 2004 delivers a picked file: a SendChoseType
        // of type "3" sets the audio path and time, and type "2" sets the video path. Event 2034
        // replaces the content HTML. Errors from the stream are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe( eventMessage -> {
            if(2033== eventMessage.type){
                String s = eventMessage.text;
                setEditType(s);
                setColumnType(s);

            }else if(2004== eventMessage.type){
                SendChoseType sendChoseType= (SendChoseType) eventMessage.data;
                if (sendChoseType.type.equals("3")){
                    audioPath=sendChoseType.path;
                    addTime=sendChoseType.time;
                    if (audioPath!=null){
                        editType.setSoundData(audioPath, addTime);
                    }
                }
                if (sendChoseType.type.equals("2")){
                    videoPath=sendChoseType.path;
                    editType.setVideoData(AddColumnActivity.this, videoPath);
                }
            }else if(2034== eventMessage.type){
                contentHtml=eventMessage.text;
            }

        }, Throwable::printStackTrace));

        // The upload presenter is created once, attached to this view and registered with the base
        // activity through addInteract.
        if(uploadInteract == null){
            uploadInteract = new ImageUploadPresenter();
            uploadInteract.attachView(this);
            addInteract(uploadInteract);
        }
    }

    /**
     * Restores an audio draft into the form. The type is forced to "2", the cover path is wrapped
     * as "[path]" (for example "/a.jpg" becomes "[/a.jpg]") while the preview loads the unwrapped
     * URL, and status 0 turns the show switch off.
     */
    private void fillFromSpecialColumn(SpecialColumnUp up) {
        columnId = up.column_id;
        editType.setType("2");
        setColumnType("2");
        // Sets the shared-preference flag "isclicksend" to "1"; nothing on this screen reads it.
        SpUtils.getInstance().putString("isclicksend","1");
        edTitle.setText(up.title);
        imagePath = up.image;
        imagePath = "["+imagePath+"]";
        imgstart.setVisibility(View.GONE);
        ImageLoader.displayImage(getContext(), up.image, imgBg);
        tvContentCount.setText(up.subtitle);
        audioPath = up.affix;
        addTime = up.addtime;
        editType.setSoundData(up.affix,up.addtime);
        contentHtml = up.content;
        if(up.status==0){
            showEnabled=false;
        }else{
            showEnabled=true;
        }
        switchButton.setChecked(showEnabled);

        // Any is_read value other than "0", including null, turns the read switch on.
        if("0".equals(up.is_read)){
            readEnabled=false;
        }else{
            readEnabled=true;
        }
        readButton.setChecked(readEnabled);
    }

    /**
     * Fills the form in edit mode from the given lesson. It relies on initThings having already
     * set columnType, audioPath and videoPath. addTime is still null here, so the audio view
     * receives no time.
     */
    private void fillFromManagement(ColumnManagement editingColumn) {
        if (columnType.equals("2")) {
            editType.setSoundData(audioPath, addTime);
        }
        if (columnType.equals("3")) {
            editType.setVideoData(AddColumnActivity.this, videoPath);
        }
        editType.setType(columnType);
        setColumnType(columnType);
        edTitle.setText(editingColumn.title);
        tvContentCount.setText(editingColumn.subtitle);
        if (!TextUtils.isEmpty(editingColumn.subtitle)){
            // The counter only changes when a subtitle exists; otherwise it keeps its layout text.
            tvContentNum.setText(editingColumn.subtitle.length() + "/1000");
        }
        // With no cover URL, the error background is shown and imagePath stays empty, so saving is
        // blocked until a cover is picked.
        if (!TextUtils.isEmpty(editingColumn.image)) {
            imgstart.setVisibility(View.GONE);
            ImageLoader.displayImage(getContext(), editingColumn.image, imgBg);
        } else {
            imgBg.setBackgroundResource(R.drawable.bg_need_error);
        }
        setColumnType(columnType);
        editType.setType(columnType);
    }

    /**
     * Looks for drafts whose type field is "0". If any exist, it asks whether to continue editing;
     * the dialog appears only in that case.
     */
    private void showContinueEditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String[] types={"0"};
        List<SpecialColumnUp> specialColumnUps= DbHelper.queryByField(SpecialColumnUp.class,"type",types);
        if (specialColumnUps!=null && specialColumnUps.size()>0){
            builder
                    .setTitle(getString(R.string.kindly_reminder))//设置标题
                    .setMessage(R.string.continue_editor)//tips
                    .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {//设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Each draft is marked "1" in the database so it is not offered again,
                            // and then loaded into the form; with several drafts, the last one
                            // loaded stays on screen.
                            for (SpecialColumnUp specialColumnUp : specialColumnUps) {
                                specialColumnUp.type = "1";
                                DbManager.getInstance().update(specialColumnUp);
                                fillFromSpecialColumn(specialColumnUp);
                            }
                        }
                    }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                // Cancelling deletes editSpColumn only if it has been set; no other records are
                // touched.
                if (editSpColumn!=null){ DbHelper.delete(editSpColumn); }
                dialogInterface.dismiss();
            })
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Mirror the two switches and become "1"/"0" strings in publish and save; both start true.
     */
    private boolean showEnabled=true;
    private boolean readEnabled=true;

    /**
     * Sets up the show switch. Its listener is attached only after the toggles run, so those calls
     * do not change showEnabled or show a toast. Later changes update the flag and show a toast
     * that states the new visibility.
     */
    private void initShowSwitch() {
        switchButton.setChecked(true);
        //切换状态
        switchButton.isChecked();
        switchButton.toggle();
        switchButton.toggle(false);
        switchButton.setShadowEffect(true);
        switchButton.setEnabled(true);//设置是否可用
        switchButton.setEnableEffect(true);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showEnabled = isChecked;
                ToastUtils.show(AddColumnActivity.this, showEnabled ? getString(R.string.release_show) : getString(R.string.release_not_show));
            }
        });
    }

    /**
     * Same setup as the show switch, but for the read (probation) flag.
     */
    private void initReadSwitch() {
        readButton.setChecked(true);
        //切换状态
        readButton.isChecked();
        readButton.toggle();
        readButton.toggle(false);
        readButton.setShadowEffect(true);
        readButton.setEnabled(true);//设置是否可用
        readButton.setEnableEffect(true);
        readButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                readEnabled = isChecked;
                ToastUtils.show(AddColumnActivity.this, readEnabled ? getString(R.string.release_probation) : getString(R.string.release_not_probation));
            }
        });
    }

    /**
     * Supplies the presenter returned by createPresenter; publish and save cast the base presenter
     * field back to LessonPresenter.
     */
    public LessonPresenter newPresenter() {
        return new LessonPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_column;
    }

    /**
     * Called by the presenter after a successful add. For audio it deletes the draft inserted by
     * publish, then posts event 2035 with the new lesson, closes the progress dialog and finishes.
     */
    @Override
    public void showColumn(ColumnManagement columnManagement) {
        if (columnType.equals("2")) {
            DbHelper.delete(specialColumn);
        }
        RxBus.getDefault().post(new EventMessage(2035, columnManagement));
        DialogUtils.dismiss();
        DialogUtils.dismiss();
        finish();
    }

    /**
     * Validates title, summary, content and cover in that order and stops at the first empty one
     * with a toast. It then converts the switches to "1"/"0" and sends the lesson by type. Type
     * "1" uploads the cover and then adds the lesson. Type "2" stores a draft, uploads the cover
     * and, if needed, the audio, then adds. Type "3" stores a record, starts the upload service
     * and closes after one second.
     */
    public void publish(String type) {
        String title = edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(this, getString(R.string.titlie_not_empty));
        } else {
            String summary = tvContentCount.getText().toString().trim();
            if (TextUtils.isEmpty(summary)) {
                ToastUtils.show(this, getString(R.string.summary_not_empty));
            } else {
                if (TextUtils.isEmpty(contentHtml)){
                    ToastUtils.show(this, getString(R.string.content_not_empty));
                }else {
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtils.show(this, getString(R.string.covermap_not_empty));
                    } else {
                        String st=showEnabled?"1":"0";
                        String is=readEnabled?"1":"0";
                        if (type.equals("1")) {
                            DialogUtils.showProgress(getContext(), getString(R.string.Uploaded));
                            // The cover is uploaded to the "lesson" folder. An empty result ends
                            // the flow with the progress dialog still showing. Otherwise the last
                            // character of the result is dropped, so a 9-character result becomes
                            // its first 8, and that value is the image argument to addLesson.
                            uploadInteract.upload("lesson", "1", imagePath, (ResultCallback<String>) result -> {
                                if(TextUtils.isEmpty(result))return;
                                String url=result.substring(0,result.length()-1);
                                ((LessonPresenter) presenter).addLesson(columnId, title, summary,
                                        url, "1", st, is, contentHtml, "");
                            });
                        } else if (type.equals("2")) {
                            if(!TextUtils.isEmpty(audioPath)) {
                                DialogUtils.showProgress(getContext(), "上传中...");
                                Log.e("daskdj",""+imagePath);
                                String coverPath = imagePath;
                                // Removes the brackets added when a draft was restored, for
                                // example "[/a.jpg]" becomes "/a.jpg", for the stored draft only;
                                // the upload below still receives imagePath unchanged.
                                if(coverPath.contains("[")){
                                    coverPath = coverPath.replace("[","");
                                }
                                Log.e("daskdj",""+coverPath);
                                if(coverPath.contains("]")){
                                    coverPath = coverPath.replace("]","");
                                }
                                Log.e("daskdj",""+coverPath);
                                // The draft stores the show flag as an int parsed from "1"/"0" and
                                // ends with "0", the same type value that showContinueEditDialog
                                // later queries.
                                specialColumn = new SpecialColumnUp(columnId, title, summary, coverPath, "2", Integer.parseInt(st), is, contentHtml, audioPath, "", addTime,"","0");
                                DbHelper.insert(specialColumn);
                                uploadInteract.upload("lesson", "1", imagePath, (ResultCallback<String>) result -> {
                                    if(TextUtils.isEmpty(result))return;
                                    String imageUrl=result.substring(0,result.length()-1);
                                    // An audio path that is already remote is sent as is; a local
                                    // file is first uploaded to the "video" folder, and the
                                    // trimmed result becomes the audio URL.
                                    if (audioPath.startsWith("https://")){
                                        ((LessonPresenter) presenter).addLesson(columnId, title, summary,
                                                imageUrl, "2", st, is, contentHtml, audioPath);
                                    }else {
                                        uploadInteract.upload("video", "2", audioPath, (ResultCallback<String>) soundResult -> {
                                            if(TextUtils.isEmpty(soundResult))return;
                                            Log.e("daskdj","s:"+soundResult);
                                            String soundUrl=soundResult.substring(0,soundResult.length()-1);
                                            ((LessonPresenter) presenter).addLesson(columnId, title, summary,
                                                    imageUrl, "2", st, is, contentHtml, soundUrl);
                                        });
                                    }

                                });
                            }else {
                                ToastUtils.show(this, getString(R.string.select_the_audio));
                            }

                        } else if (type.equals("3")) {
                            if(!TextUtils.isEmpty(videoPath)){
                                DialogUtils.showMessage(getContext(), R.string.Uploaded);
                                // Video does not wait for an upload callback. The record is stored
                                // and the upload service started, and a local ColumnManagement
                                // marked as just added is sent back after message 272 fires one
                                // second later.
                                DbHelper.insert(new SpecialColumnUp( columnId, title, summary, imagePath, "3", Integer.parseInt(st), is, contentHtml, videoPath, "", "","","0"));
                                Intent intent = new Intent(this, UpSpceService.class);
                                intent.setAction("service.upservice");
                                startService(intent);
                                columnManagement = new ColumnManagement("",title, getString(R.string.just), summary, columnId,  "", "",contentHtml, imagePath, st, videoPath, "3", "", "", "",is);
                                messageHandler.sendEmptyMessageDelayed(272, 1000);
                            }else {
                                ToastUtils.show(this, getString(R.string.select_the_video));
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Only "1", "2" and "3" change columnType and the floating label's icon and text; any other
     * value leaves both unchanged.
     */
    public void setColumnType(String type) {
        switch (type) {
            case "1":
                columnType = "1";
                fab.setVisibility(View.VISIBLE);
                fabiv.setImageResource(R.drawable.bg_circlr_blue);
                fabtv.setText(getString(R.string.imagetext));
                break;
            case "2":
                columnType = "2";
                fab.setVisibility(View.VISIBLE);
                fabiv.setImageResource(R.drawable.bg_circlr_red);
                fabtv.setText(getString(R.string.audio));
                break;
            case "3":
                columnType = "3";
                fab.setVisibility(View.VISIBLE);
                fabiv.setImageResource(R.drawable.bg_circle_black);
                fabtv.setText(getString(R.string.video));
                break;
            default:
                break;
        }

    }

    @Override
    public void initListeners() {
        // Opens the rich-text editor, passing the current content when there is any so it can be
        // edited; the new HTML comes back through event 2034.
        linearEdit.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(contentHtml)) {
                ActivityNavigator.startActivityWithBundle(getContext(), RichTextActivity.class, new BundleBuilder().put("EditContent", contentHtml).getBundle());
            } else {
                ActivityNavigator.startActivity(getContext(), RichTextActivity.class);
            }
        });

        // The length filter already caps the summary at 1000 characters; the watcher below updates
        // the counter and trims input if the previous text was still over the limit.
        tvContentCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContentLength)});
        tvContentCount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvContentNum.setText(String.valueOf(editable.length()) + "/1000");
                selectionStart = tvContentCount.getSelectionStart();
                selectionEnd = tvContentCount.getSelectionEnd();
                // temp is the text before the change. If it was already over the limit, the
                // character just before the cursor is removed and the text is set again with the
                // cursor restored; for example, with the cursor at 1001, the range 1000–1001 is
                // deleted.
                if (temp.length() > maxContentLength) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    tvContentCount.setText(editable);
                    tvContentCount.setSelection(tempSelection);
                }
            }
        });

        // The floating label opens the type chooser; the new type comes back as event 2033. The
        // cover area opens the image-source dialog, whose results arrive in onActivityResult.
        fab.setOnClickListener(view -> new MineColumnChooseDialog(getContext(), "2", null).init().show());
        chosefra.setOnClickListener(view -> new MineAvatorSingleDialog(this, "-1").show());

        titleBar.getTvRight().setOnClickListener(v -> {
            if (TextUtils.isEmpty(editMode)) {
                publish(columnType);
            } else {
                // An edited lesson without a lesson_id cannot be saved, so the user is asked to
                // refresh the upload list instead.
                if (!TextUtils.isEmpty(editingColumn.lesson_id)) {
                    save(columnType);
                } else {
                    ToastUtils.show(this, getString(R.string.upload_list_refresh));
                }
            }
        });
    }

    /**
     * Edit counterpart of publish. It runs the same validation, then writes title, summary,
     * content and both flags into editingColumn before uploading, so the object posted with event
     * 2036 carries the new values. A cover containing "https" is treated as already uploaded.
     * Media already uploaded are reused, and local files are uploaded first.
     */
    private void save(String type) {
        String title = edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(this, getString(R.string.titlie_not_empty));
        } else {
            String summary = tvContentCount.getText().toString().trim();
            if (TextUtils.isEmpty(summary)) {
                ToastUtils.show(this, getString(R.string.summary_not_empty));
            } else {
                if (TextUtils.isEmpty(contentHtml)){
                    ToastUtils.show(this, getString(R.string.content_not_empty));
                }else {
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtils.show(this, getString(R.string.covermap_not_empty));
                    } else {
                        String st=showEnabled?"1":"0";
                        String is=readEnabled?"1":"0";
                        editingColumn.title = title;
                        editingColumn.subtitle = summary;
                        editingColumn.content = contentHtml;
                        editingColumn.status = st;
                        editingColumn.is_read = is;
                        if (type.equals("1")) {
                            editingColumn.affix_type = "1";
                            DialogUtils.showProgress(getContext(), getString(R.string.Uploaded));
                            if(imagePath.contains("https")){
                                ((LessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId, title, summary,
                                        imagePath, "1", st, is, contentHtml, "");
                            }else{
                                uploadInteract.upload("lesson", "1", imagePath, (ResultCallback<String>) result -> {
                                    if(TextUtils.isEmpty(result))return;
                                    String url=result.substring(0,result.length()-1);
                                    // The local copy keeps the full URL made from the fixed prefix
                                    // and the trimmed result, while the presenter receives only
                                    // the trimmed result.
                                    editingColumn.image = "https://oss.example/lesson/"+url;
                                    ((LessonPresenter) presenter).
                                            editLesson(editingColumn.lesson_id, columnId, title, summary,
                                                    url, "1",st,is,
                                                    contentHtml, "");
                                });
                            }

                        } else if (type.equals("2")) {
                            editingColumn.affix_type = "2";
                            if(!TextUtils.isEmpty(audioPath)) {

                                DialogUtils.showProgress(getContext(), "上传中...");
                                Log.e("daskdj",""+imagePath);
                                String coverPath = imagePath;
                                if(coverPath.contains("[")){
                                    coverPath = coverPath.replace("[","");
                                }
                                Log.e("daskdj",""+coverPath);
                                if(coverPath.contains("]")){
                                    coverPath = coverPath.replace("]","");
                                }
                                Log.e("daskdj",""+coverPath);
                                // Same bracket handling as in publish, but the record also carries
                                // the lesson id, so the stored edit refers to the existing lesson.
                                editSpColumn = new EditSpColumnUp(columnId, title, summary, coverPath, "2", Integer.parseInt(st), is, contentHtml, audioPath, "", addTime,editingColumn.lesson_id,"0");
                                DbHelper.insert(editSpColumn);
                                // Four cases depend on whether the cover and the audio are already
                                // remote. A local cover is uploaded first, then a local audio file
                                // is uploaded inside that callback, so editLesson runs only after
                                // every needed upload has finished.
                                if (!imagePath.startsWith("https://")){
                                    if (audioPath.startsWith("https://")){
                                        uploadInteract.upload("lesson", "1", imagePath, (ResultCallback<String>) result -> {
                                            if(TextUtils.isEmpty(result))return;
                                            String url=result.substring(0,result.length()-1);
                                            editingColumn.image = "https://oss.example/lesson/"+url;
                                            ((LessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId, title, summary, url, "2", st, is, contentHtml, audioPath);
                                        });
                                    }else {
                                        uploadInteract.upload("lesson", "1", imagePath, (ResultCallback<String>) result -> {
                                            if(TextUtils.isEmpty(result))return;
                                            String url=result.substring(0,result.length()-1);
                                            editingColumn.image = "https://oss.example/lesson/"+url;
                                            uploadInteract.upload("video", "2", audioPath, (ResultCallback<String>) soundResult -> {
                                                if(TextUtils.isEmpty(soundResult))return;
                                                String soundPath=soundResult.substring(0,soundResult.length()-1);
                                                editingColumn.affix = soundPath;
                                                ((LessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId, title, summary,url, "2",st, is, contentHtml, soundPath);
                                            });
                                        });
                                    }
                                }else{
                                    if (audioPath.startsWith("https://")){
                                        ((LessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId, title, summary,
                                                imagePath, "2", st, is, contentHtml, audioPath);
                                    }else {
                                        uploadInteract.upload("video", "2", audioPath, (ResultCallback<String>) result -> {
                                            if(TextUtils.isEmpty(result))return;
                                            String soundPath=result.substring(0,result.length()-1);
                                            editingColumn.affix = soundPath;
                                            ((LessonPresenter) presenter).
                                                    editLesson(editingColumn.lesson_id, columnId, title, summary,
                                                            imagePath, "2", st, is, contentHtml, soundPath);
                                        });
                                    }
                                }



                            }else {
                                ToastUtils.show(this, getString(R.string.select_the_audio));
                            }




                        } else if (type.equals("3")) {
                            // Video edits are handed to the edit service through the stored
                            // record, with the video path and cover path as they are; completion
                            // is reported through message 273 instead of a presenter callback.
                            editingColumn.affix_type = "3";
                            if(!TextUtils.isEmpty(videoPath)) {
                                DialogUtils.showProgress(getContext(), getString(R.string.Uploaded));
                                editingColumn.image = imagePath;
                                editingColumn.affix = videoPath;
                                DbHelper.insert(new EditSpColumnUp(columnId, title, summary, imagePath,
                                                "3",Integer.parseInt(st), is, contentHtml, videoPath, "", "",editingColumn.lesson_id,"0"));
                                Intent videoIntent = new Intent(this, EditSpeceService.class);
                                videoIntent.setAction("service.editspeceservice");
                                startService(videoIntent);
                                messageHandler.sendEmptyMessageAtTime(273, 1000);
                            }else {
                                ToastUtils.show(this, getString(R.string.select_the_video));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void reloadColumn() {
        if (columnType.equals("2")) {
            DbHelper.delete(editSpColumn);
        }
        RxBus.getDefault().post(new EventMessage(2036, editingColumn, String.valueOf(position)));
        DialogUtils.dismiss();
        finish();
    }

    /**
     * Forwards only "1", "2" or "3" to the type view; other values are ignored.
     */
    public void setEditType(String type) {
        switch (type) {
            case "1":
                editType.setType("1");
                break;
            case "2":
                editType.setType("2");
                break;
            case "3":
                editType.setType("3");
                break;
            default:
                break;
        }
    }
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Created on the main thread as a field initializer, so its messages run there. 272 reports a
     * new video lesson with event 2035, 273 reports an edited one with event 2036, and both close
     * the screen.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:
                    RxBus.getDefault().post(new EventMessage(2035, columnManagement));
                    DialogUtils.dismiss();
                    finish();
                    break;
                case 273:
                    RxBus.getDefault().post(new EventMessage(2036, editingColumn, String.valueOf(position)));
                    DialogUtils.dismiss();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery selection 111: the selected list's string form loses its brackets, for example
        // "[/a.jpg]" becomes "/a.jpg", and is sent to a square 500×500 crop while a loading dialog
        // shows.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            if(imgBg!=null){
                String imagePaths = data.getStringArrayListExtra("select_result").toString().replace("[", "").replace("]", "");
                DialogUtils.showProgress(getContext(),   getString(R.string.load));
                ImageSelectorNewUtils.crop((Activity) getContext(), imagePaths, 1, 1, 500, 500, true);
            }
        }else if (requestCode == 100 && resultCode == RESULT_OK) {
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
            } else {
                imagePath =CameraUtil.photoFile.getAbsolutePath();
                imgstart.setVisibility(View.GONE);
                ImageLoader.loadImage(this, imagePath, imgBg, false);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            //封面图
            if (mediaList.size() != 0) {
                mediaList.clear();
            }
            mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList.size() > 0 && mediaList.size() == 1) {
                imagePath = mediaList.get(0).getPath();
                if (imagePath != null) {
                    imgstart.setVisibility(View.GONE);
                    ImageLoader.loadImage(this, imagePath, imgBg, false);
                }
                DialogUtils.dismiss();
            }
            //录音
        }else if (resultCode == Activity.RESULT_OK && requestCode == 2){
            if (mediaList.size() != 0) {
                mediaList.clear();
            }
            mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList.size() > 0 && mediaList.size() == 1) {
                audioPath = mediaList.get(0).getPath();
                addTime = null;
                if (audioPath == null) {
                    return;
                } else {
                    String soundpath = FileUtils.getFileName(audioPath);
                    Log.e("soundpath", "soundpath=: " + audioPath);
                    Log.e("chosemusic", "ss=: " + soundpath);
                    try {
                        String hz = soundpath.substring(soundpath.length() - 3, soundpath.length());
                        if (hz.equals("mp3") || hz.equals("MP3") || hz.equals("Mp3")) {
                            editType.setSoundData(audioPath, addTime);
                        } else {
                            audioPath = null;
                            ToastUtils.show(this, "仅支持mp3格式的录音");
                            ImagePictureSelectorUtils.choseSound(this);
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            }
            //视频
        }else if (resultCode == Activity.RESULT_OK && requestCode == 188){
            if (mediaList.size() != 0){
                mediaList.clear();
            }
            mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList.size() > 0 && mediaList.size() == 1) {
                videoPath = mediaList.get(0).getPath();
                editType.setVideoData(AddColumnActivity.this, videoPath);
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 272){
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                videoPath = bundle.getString("videourl");
                editType.setVideoData(AddColumnActivity.this, videoPath);
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 273){
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                audioPath = bundle.getString("soundurl");
                addTime = null;
                editType.setSoundData(audioPath, addTime);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (editType != null && "2".equals(columnType)) {
            if (editType.getFrameAnim() != null && editType.getFrameAnim().isRunning()) {
                editType.getFrameAnim().stop();
            }
            if (editType.getMediaPlayer() != null && editType.getMediaPlayer().isPlaying()) {
                editType.getMediaPlayer().pause();
            }
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

}
