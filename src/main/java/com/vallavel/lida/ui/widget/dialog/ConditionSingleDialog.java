/*
 * Bottom sheet offering to take a photo or pick an image. It reuses the ids tv_attention and
 * tv_report from its layout as the camera and gallery buttons. Each choice closes the sheet and
 * hands off to CameraUtil.takePhoto or ImageSelectorNewUtils.singleSelect with the hosting
 * activity, so any result comes back to that activity and not to this class.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter.ConditionPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.CameraUtil;

public class ConditionSingleDialog {


    /**
     * The camera path casts this to BaseActivity, so a host of any other Activity type throws
     * ClassCastException on that tap.
     */
    private Activity context;

    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private TextView tvCamera, tvImage, tvCancel;
    ConditionPresenter conditionDetailPresenter;
    TwitterPresenter2 presenter;

    String user_id, twitter_id, name, talkName, content;
    int is_friend;


    public ConditionSingleDialog(Activity context) {
        this.context = context;
        init();
    }




    //初始化拍照的弹出框
    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_condition_single, null);
        bottomSheetDialog.setContentView(layout);

        tvCamera = (TextView) layout.findViewById(R.id.tv_attention);
        tvImage = (TextView) layout.findViewById(R.id.tv_report);
        tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);

        // The sheet is dismissed first; checkPer is asked for camera and both storage permissions,
        // and takePhoto runs only through its callback.
        tvCamera.setOnClickListener(view -> {
             dismiss();
            ((BaseActivity)context).checkPer(context, () ->  {CameraUtil.takePhoto(context, true);},
                    android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        tvImage.setOnClickListener(view -> {
            dismiss();
            // Gallery selection starts with no permission check in this class.
            ImageSelectorNewUtils.singleSelect(context, false);
        });
        // Cancel only closes the sheet.
        tvCancel.setOnClickListener(v -> dismiss());

    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    public void show() {
        if (bottomSheetDialog != null) bottomSheetDialog.show();
    }
}
