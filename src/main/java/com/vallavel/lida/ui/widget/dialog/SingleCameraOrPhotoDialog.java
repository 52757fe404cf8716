/*
 * Presents a bottom sheet with camera, gallery and cancel options, each of which first dismisses
 * the sheet. The camera option calls the cp_camera component asynchronously. On success it
 * forwards the returned url to an optional Handler as message what 5 with a "url" string extra; on
 * failure it shows a toast. The gallery option checks storage and camera permissions through the
 * hosting BaseActivity, then opens a single-image, multi-image or video picker according to type
 * and num. show and dismiss act on the sheet built in init, which every constructor calls last.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;

/**
 * 单选图片相册或摄像头弹窗
 *
 * 接口回调-handler
 */
public class SingleCameraOrPhotoDialog {
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private Activity context;
    private TextView tvCamera;
    private TextView tvImage;
    private TextView tvCancel;
    /**
     * The defaults, type "image" with num "1", give a single-image picker; type and num must not
     * be null, since init calls equals on them.
     */
    private String type = "image";
    private String num = "1";
    /**
     * Upper limit for multi-select, set from num just before the permission check; the callback
     * reads this field when it runs.
     */
    int maxCount = 9;
    Handler handler;


    public SingleCameraOrPhotoDialog(Activity context){
        this.context = context;
        init();
    }

    public SingleCameraOrPhotoDialog(Activity context , String num , String type){
        this.context = context;
        this.num = num ;
        this.type = type;
        init();
    }

    public SingleCameraOrPhotoDialog(Activity context , String num , String type , Handler handler){
        this.context = context;
        this.num = num ;
        this.type = type;
        this.handler = handler;
        init();
    }





    private void init(){
        //获取bottomSheet
        bottomSheetDialog = new BottomSheetDialog(context);
        //加载dialog的view
        layout = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_condition_single, null);
        bottomSheetDialog.setContentView(layout);
        tvCamera = (TextView) layout.findViewById(R.id.tv_attention);
        tvImage = (TextView) layout.findViewById(R.id.tv_report);
        tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener((View v) -> {
            dismiss();
            // The result arrives in a callback, where code 0 counts as success and any other code
            // as failure.
            CC.obtainBuilder("cp_camera").setActionName("ACTION_CAMERA").build().callAsync(new IComponentCallback() {
                @Override
                public void onResult(CC cc, CCResult result) {
                    if(result.getCode() == 0){
                        String path = (String)result.getDataItem("url");
                        String videoType = (String) result.getDataItem("videotype");
                        Message message = new Message();
                        message.what = 5;
                        Bundle bundle = new Bundle();
                        bundle.putString("url",path);
                        message.setData(bundle);
                        // the handler is only set by the four-argument constructor
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }else {
                        // runOnUiThread makes the toast run on the main thread, whichever thread
                        // delivers the result.
                        context.runOnUiThread(() -> {
                            ToastUtils.show(context,"拍照或拍摄有误");
                        });
                    }
                }
            });
        });

        tvImage.setOnClickListener((View v) -> {
            dismiss();
            // Any type other than "image" or "video" only dismisses the sheet.
            if(type.equals("image")){
                // The context must be a BaseActivity, because each branch casts it to one to run
                // the permission check; the picker opens only from that check's callback.
                if(num.equals("1")){
                    ((BaseActivity) context).checkPer(context, (PermissionCallback) () -> {
                        ImageSelectorNewUtils.singleSelect(context,false);
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }else {
                    // An empty num falls back to 9, and num "4" allows 4 picks; a num that is not
                    // a decimal integer makes Integer.parseInt throw NumberFormatException.
                    maxCount = !TextUtils.isEmpty(num) ? Integer.parseInt(num) : 9;
                    ((BaseActivity) context).checkPer(context, (PermissionCallback) () -> {
                        ImagePictureSelectorUtils.multiSelect(context , maxCount);
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }


            }else if(type.equals("video")){
                ((BaseActivity) context).checkPer(context, (PermissionCallback) () -> {
                    ImagePictureSelectorUtils.choseVideo( context , 16 );
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        });

        tvCancel.setOnClickListener((View v) -> {
            dismiss();
        });

    }

    /**
     * Called by all three options before they act, so the sheet is closed whether or not the
     * chosen action succeeds.
     */
    public void dismiss(){
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }



    public void show(){
        if(bottomSheetDialog != null){
            bottomSheetDialog.show();
        }
    }

}
