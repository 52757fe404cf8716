/*
 * Offers three ways to start a new post: recording with the camera component, writing text, or
 * picking media from the gallery. A background area just closes the dialog. The camera path calls
 * the "cp_camera" component asynchronously; on result code 0 it forwards the returned url and
 * videotype to GetAddress, which opens ReleaseDynamicActivity with them in a bundle. The gallery
 * path asks the host BaseActivity for storage, audio and camera permissions, then launches a
 * multi-select or single-image picker depending on isMultiPic. Each option dismisses the dialog
 * right after starting its action.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.billy.cc.core.component.CC;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.ToastUtils;

public class ReleaseDynamicDialog extends DynamicYDialog {
    /**
     * With the values set here, isCrop is false and isMultiPic is true, so the gallery option
     * takes the multi-select branch.
     */
    private boolean isCrop, isMultiPic = true;
    private int maxCount = 11;
    private LinearLayout linearlayout, layChoose, layWrite, layCamera;

    public ReleaseDynamicDialog(Context context) {
        super(context);
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        linearlayout = (LinearLayout) view.findViewById(R.id.linear);
        layChoose = (LinearLayout) view.findViewById(R.id.lay_choose);
        layWrite = (LinearLayout) view.findViewById(R.id.lay_write);
        layCamera = (LinearLayout) view.findViewById(R.id.lay_camera);

        // dismiss() runs as soon as callAsync returns, before the camera result arrives. The
        // callback therefore works through getContext() rather than the dialog's views.
        layCamera.setOnClickListener(v -> {

            CC.obtainBuilder("cp_camera")
                    .setActionName("ACTION_CAMERA").build().callAsync((cc, result) -> {
                // Any nonzero code shows an error toast instead. The toast is posted with
                // runOnUiThread, which requires the dialog's context to be an Activity.
                if (result.getCode() == 0) {
                    String path = (String) result.getDataItem("url");
                    GetAddress((String) result.getDataItem("videotype"), path);
                } else {
                    ((Activity)getContext()).runOnUiThread(() -> {
                        ToastUtils.show(getContext(),"拍照或拍摄有误");
                    });
                }
            });
            dismiss();
        });
        layWrite.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), ReleaseDynamicActivity.class);
            dismiss();
        });

        layChoose.setOnClickListener(v -> {
            ((BaseActivity) getContext()).checkPer((Activity) getContext(), () -> {
                if (isMultiPic) {//多选
                      if (getContext() != null) {
                        Log.e("Adasdka","isMultiPic");
                        // Warns the user that only one video can be chosen, then opens the
                        // multi-select picker.
                        ToastUtils.show(getContext(),"注:视频只能选一个");
                        ImagePictureSelectorUtils.multiSelect(getContext());
                    }
                } else {//单选
                    if (getContext() != null) {
                        CameraUtil.selectImage((Activity) getContext(), isCrop);
                    }
                }

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            dismiss();
        });

        linearlayout.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void GetAddress(String type, String videoPath) {
        if (getContext() == null) return;
        // The bundle marks the post as "video" and passes the camera's videotype and file path
        // under the keys written here. Renaming a key means changing it wherever
        // ReleaseDynamicActivity reads it.
        ActivityNavigator.startActivityWithBundle(getContext(), ReleaseDynamicActivity.class, new BundleBuilder()
                .put("type", "video")
                .put("videotype", type)
                .put("viedeopath", videoPath)
                .getBundle());
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_release_dynamic;
    }

}
