/*
 * Bottom sheet offering to take a photo or pick images. Taking a photo closes the sheet and hands
 * CameraUtil.takePhoto to the host BaseActivity's checkPer, together with the camera and both
 * storage permissions. Picking closes the sheet and opens the image selector with maxSelect as its
 * limit. The photo option casts the context, so the host must be a BaseActivity. Callers must
 * invoke show() to display the sheet.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.CameraUtil;

//拍照、选择图片弹窗
public class FindUploadNewDialog {
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    public TextView tvTitle;
    public LinearLayout tvTakePic;
    public TextView tvChoosePic;
    public TextView tvsound;
    public TextView tvCancel;
    private Activity context;
    /**
     * Limit passed to the image selector: 9 unless the second constructor supplies another value.
     */
    int maxSelect=9;
    private boolean isCrop;




    public FindUploadNewDialog(Activity context) {
        this.context = context;
        init();
    }
    public FindUploadNewDialog(Activity context,int maxSelect) {
        this.context = context;
        this.maxSelect = maxSelect;
        init();
    }

    /**
     * A null context leaves the sheet unbuilt, so show and dismiss do nothing.
     */
    private void init() {
        if (context == null) {
            dismiss();
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.capture_img_find_view, null);
        tvTakePic =  layout.findViewById(R.id.lay_photo);
        tvChoosePic =  layout.findViewById(R.id.tv_choose_pic);
        tvCancel =  layout.findViewById(R.id.tv_cancel);
        tvTakePic.setOnClickListener(v -> {
            // The sheet closes before the permission check and camera launch.
            dismiss();
            ((BaseActivity) context).checkPer(context,
                    () -> CameraUtil.takePhoto(
                            context,
                            true),
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        });
        tvChoosePic.setOnClickListener(v -> {
            dismiss();
            // Passes maxSelect as the selection limit; the other arguments are fixed values.
            ImagePictureSelectorUtils.radioSelectTaking(context, maxSelect, 2, false, 188);
        });
        tvCancel.setOnClickListener(v -> dismiss());

        bottomSheetDialog.setContentView(layout);


    }

    public void dismiss() {
        // The null check covers the case where init returned early on a null context.
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }


    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

}
