/*
 * Shows a bottom sheet offering four ways to start a post: camera, gallery, text and voice. The
 * constructor stores its options and then builds the sheet in init, so show and dismiss only have
 * an effect when a non-null Activity was given. Each option closes the sheet before acting. Camera
 * goes through a CC component call and, when the result code is zero, opens ReleaseDynamicActivity
 * with video extras. Gallery and voice first pass a permission check on the host BaseActivity, and
 * text opens the same activity with no extras. A type of "1" hides the text and voice options.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.ToastUtils;

/**
 * 发布动态方式选择对话框：拍摄、相册、文字、语音
 *
 */
public class AvatarUploadNewDialog {

    /**
     * Must be a BaseActivity for the gallery and voice options, because their listeners cast it to
     * call checkPer. It is also the target of runOnUiThread for the camera error toast.
     */
    private Activity context;
    private View layout;
    public TextView tvChoosePic, tvCancel, tvTitle, tvsound;
    public LinearLayout tvTakePic;
    private TextView tvText;
    private boolean isCrop;
    private int aspectX = 4;
    private int aspectY = 4;
    private int picX = 600;
    private int picY = 600;
    private boolean isMultiPic = false;
    private int maxCount = 11;
    String type = "0";


    /**
     * All fields are assigned before init() runs, because init reads type to decide which options
     * to hide. isMultiPic is read later, when the gallery option is tapped.
     */
    public AvatarUploadNewDialog(Activity activity, boolean isMultiPic, int maxCount, String type) {
        context = activity;
        this.isMultiPic = isMultiPic;
        this.maxCount = maxCount;
        this.type = type;
        init();
    }

    /**
     * Stays null when init returns early for a null Activity. dismiss and show check for null, so
     * both calls become no-ops in that case.
     */
    private BottomSheetDialog bottomSheetDialog;

    private void init() {
        if (context == null) {
            dismiss();
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.capture_img_new_view, null);
        tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        tvTakePic = (LinearLayout) layout.findViewById(R.id.lay_photo);
        tvChoosePic = (TextView) layout.findViewById(R.id.tv_choose_pic);
        tvText = (TextView) layout.findViewById(R.id.tv_text);
        tvsound = (TextView) layout.findViewById(R.id.tv_choose_sound);
        tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);

        tvTakePic.setOnClickListener(v -> {
            dismiss();
            CC.obtainBuilder("cp_camera").setActionName("ACTION_CAMERA").build().callAsyncCallbackOnMainThread((cc, result) -> {
                // Only a zero result.getCode() reads the "url" and "videotype" strings and opens
                // the editor. Any other value just shows a toast, which is posted through
                // runOnUiThread.
                if (result.getCode() == 0) {
                    String uri = result.getDataItem("url");
                    String videotype = result.getDataItem("videotype");
                    GetAddress(videotype, uri);
                } else {
                    context.runOnUiThread(() -> ToastUtils.show(context, "拍照或拍摄有误"));
                }
            });
        });

        tvChoosePic.setOnClickListener(v -> {
            dismiss();
            ((BaseActivity) context).checkPer(context, () -> {
                // A true isMultiPic picks the multi-item selector, with a toast noting that only
                // one video may be chosen. Otherwise the single-image picker runs. isCrop keeps
                // its default false here, because nothing in this class assigns it.
                if (isMultiPic) {
                    if (context != null) {
                        Log.e("Adasdka", "isMultiPic");
                        ToastUtils.show(context, "注:视频只能选一个");
                        ImagePictureSelectorUtils.multiSelect(context);
                    }
                } else if (context != null) {
                    CameraUtil.selectImage(context, isCrop);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        });

        tvText.setOnClickListener(v -> {
            dismiss();
            if (context != null) {
                ActivityNavigator.startActivity(context, ReleaseDynamicActivity.class);
            }
        });

        tvsound.setOnClickListener(v -> {
            dismiss();
            ((BaseActivity) context).checkPer(context, () -> {
                // Voice only asks for RECORD_AUDIO. The extras type "audio" and selectsound "1"
                // set this launch apart from the text option, which passes no bundle.
                ActivityNavigator.startActivityWithBundle(context, ReleaseDynamicActivity.class, new BundleBuilder().put("type", "audio").put("selectsound", "1").getBundle());

            }, Manifest.permission.RECORD_AUDIO);

        });

        tvCancel.setOnClickListener(v -> dismiss());

        bottomSheetDialog.setContentView(layout);
        // isEmpty guards the equals call against a null type. Any value other than "1" keeps all
        // four options visible.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            tvText.setVisibility(View.GONE);
            tvsound.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without navigating when the Activity is null. Otherwise it forwards both strings as
     * given under the keys videotype and viedeopath, with type set to "video".
     */
    public void GetAddress(String type, String videopath) {
        if (context == null) return;
        ActivityNavigator.startActivityWithBundle(context, ReleaseDynamicActivity.class, new BundleBuilder().put("type", "video").put("videotype", type).put("viedeopath", videopath).getBundle());
    }


    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }
}
