/*
 * Wraps a BottomSheetDialog that lets the user capture or pick media and then routes the outcome.
 * The constructor builds the sheet and wires all four buttons at once; show and dismiss act only
 * on that sheet. Taking a picture with mediaType "1" calls the cp_camera component and posts the
 * returned path and type on RxBus through sendMediaResult; other types go through a permission
 * check to CameraUtil.takePhoto. The album and sound buttons close the sheet first, then run
 * permission-gated pickers or open SoundDynamicActivity. The Activity passed in must be a
 * BaseActivity, since the listeners cast it to call checkPer.
 */
package com.vallavel.lida.ui.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.SoundDynamicActivity;
import com.vallavel.lida.ui.mvp.model.SendChoseType;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterNewSaleDialog;
import com.vallavel.lida.ui.widget.dialog.ApplyEnNewSaleDialog;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;

public class CaptureImgDialog {
    private BottomSheetDialog bottomSheet;
    private View contentView;
    public TextView tvTitle, tvTakePic, tvChoosePic, tvCancel, tvChooseSound;
    private Activity activity;
    private boolean needsSettingsJump;
    private int photoColumns = 4;
    private int videoColumns = 4;
    private int maxWidth = 600;
    private int maxHeight = 600;
    private boolean multiSelect = false;
    private int maxSelectCount = 9;
    String mediaType = "1";
    /**
     * Public and recomputed on each multi-select album pick when mediaType is not "1", from the
     * picture list of whichever sale dialog is open; if neither is open it keeps its last value,
     * starting at 9.
     */
    public int remainingCount = 9;

    /**
     * Builds the sheet right away. mediaType must be non-null because initViews and the click
     * listeners call equals on it.
     */
    public CaptureImgDialog(Activity activity, boolean multiSelect, int maxSelectCount, String mediaType) {
        this.activity = activity;
        this.multiSelect = multiSelect;
        this.maxSelectCount = maxSelectCount;
        this.mediaType = mediaType;
        initViews();
    }

    private void initViews() {
        // With no activity nothing is built: bottomSheet and the TextView fields stay null, and
        // show and dismiss then do nothing.
        if (activity == null) {
            return;
        }
        bottomSheet = new BottomSheetDialog(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
            (Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.capture_img_view, null);
        // Setting the content first gives contentView a parent, whose background the next line
        // makes transparent, so only the inflated layout's own background is drawn.
        bottomSheet.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        tvTitle = contentView.findViewById(R.id.tv_title);
        tvTakePic = contentView.findViewById(R.id.tv_take_pic);
        tvChoosePic = contentView.findViewById(R.id.tv_choose_pic);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvChooseSound = contentView.findViewById(R.id.tv_choose_sound);
        Log.e("ASfafjk", "type:" + mediaType);
        // Only types other than "1" swap the two labels for the camera and album strings; for "1"
        // the layout's own texts stay.
        if (!mediaType.equals("1")) {
            tvTakePic.setText(activity.getString(R.string.camera));
            tvChoosePic.setText(activity.getString(R.string.album));
        }
        tvTakePic.setOnClickListener(view -> {
            if (mediaType.equals("1")) {
                // Asynchronous call to the camera component; the result arrives in onResult below,
                // not on this click.
                CC.obtainBuilder("cp_camera").setContext(activity).setActionName("ACTION_CAMERA").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // When getCode() returns 0, "url" and "videotype" are read and posted. Any
                        // other value shows an error toast and closes the sheet.
                        if (result.getCode() == 0) {
                            activity.runOnUiThread(() -> {
                                String path = result.getDataItem("url");
                                String type = result.getDataItem("videotype");
                                sendMediaResult(type, path);
                                dismiss();
                            });
                        } else {
                            activity.runOnUiThread(() -> ToastUtils.show(activity, "拍照或拍摄有误"));
                            dismiss();
                        }
                    }
                });
            } else {
                ((BaseActivity) activity).checkPer(activity, () -> {
                    // Runs only once checkPer has the camera and storage permissions; the dismiss
                    // below runs as soon as checkPer returns, without waiting for the grant.
                    CameraUtil.takePhoto(activity, true);
                }, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
                dismiss();
            }

        });
        tvChoosePic.setOnClickListener(view -> {
            // The sheet is closed before the permission request, so it is already gone whatever
            // the user answers.
            dismiss();
            ((BaseActivity) activity).checkPer(activity, () -> {
                if (multiSelect) {
                    if (this.activity != null) {
                        Activity selectActivity = this.activity;
                        int count;
                        // For "1" the limit is maxSelectCount from the constructor, shown after a
                        // toast; other types use the remaining picture slots.
                        if (mediaType.equals("1")) {
                            ToastUtils.show(this.activity, "注:视频只能选一个");
                            count = maxSelectCount;
                        } else {
                            // ApplyAfterNewSaleDialog wins when both are open. Example: 3 paths
                            // already in its list gives 9 - 3 = 6 slots.
                            if (ApplyAfterNewSaleDialog.dialog != null && ApplyAfterNewSaleDialog
                                .dialog.picsRv != null) {
                                PicsRecyclerViewAndVideo picsRecyclerView = ApplyAfterNewSaleDialog
                                    .dialog.picsRv;
                                remainingCount = 9 - picsRecyclerView.getPaths().size();
                            } else if (ApplyEnNewSaleDialog.dialog != null &&
                                ApplyEnNewSaleDialog.dialog.picsRv != null) {
                                PicsRecyclerViewAndVideo picsRecyclerView = ApplyEnNewSaleDialog
                                    .dialog.picsRv;
                                remainingCount = 9 - picsRecyclerView.getPaths().size();
                            }
                            count = remainingCount;
                        }
                        ImagePictureSelectorUtils.multiSelect2(
                            selectActivity, count);
                    }
                } else {
                    if (this.activity != null) {
                        // Single-pick path; needsSettingsJump is passed through to CameraUtil as
                        // it stands.
                        CameraUtil.selectImage(this.activity, needsSettingsJump);
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        });
        tvChooseSound.setOnClickListener(view -> {
            dismiss();
            ((BaseActivity) activity).checkPer(activity, () -> {
                // Opened only after the record-audio permission is granted through checkPer.
                ActivityNavigator.startActivity(activity, SoundDynamicActivity.class);
            }, Manifest.permission.RECORD_AUDIO);
        });
        tvCancel.setOnClickListener(view -> dismiss());
    }

    public void show() {
        if (bottomSheet != null) {
            bottomSheet.show();
        }
    }

    /*发送到eventbus*/
    public void sendMediaResult(String type, String path) {
        // Without an activity the event is not posted. Otherwise the path and type go into a
        // SendChoseType with time null, wrapped in an EventMessage with code 2004 on the RxBus
        // singleton for subscribers of that code.
        if (activity == null) {
            Log.e("--shy--", "content");
            return;
        }
        SendChoseType sendChoseType = new SendChoseType();
        sendChoseType.type = type;
        sendChoseType.path = path;
        sendChoseType.time = null;
        RxBus.getInstance().post(new EventMessage(2004, sendChoseType));
    }

    /**
     * Does nothing when initViews returned early and bottomSheet is null.
     */
    public void dismiss() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }
}
