/*
 * A dialog that shows a QR code for a given URL and lets the user save the dialog's content as an
 * image, then offers a jump to WeChat. initView builds the QR bitmap from the url set in the
 * constructor. ButterKnife injects the annotated views and routes clicks on the save and close
 * views to onViewClicked.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.utils.ImageUtils;
import com.tellelia.utils.QrCodeUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.shapview.RectRelativeLayout;

/**
 * 绑定微信
 */
public class CheckBindWxDialog extends ToDismissAnimDialog {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * The text encoded into the QR code. It is read once in initView, so changing it later does
     * not change the code shown.
     */
    private String url;
    @BindView(R.id.rl_check_Content)
    RectRelativeLayout rlCheckContent;
    @BindView(R.id.tv_save_code)
    TextView tvSaveCode;
    private Bitmap bitmap;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    public CheckBindWxDialog(Context _Context, String url) {
        super(_Context);
        // Style 2 is passed on to the parent dialog; this class does not read it.
        setStyle(2);
        this.url = url;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // 80 dp is converted to pixels for the current screen, for example 240 px at a density of
        // 3.0, and the QR bitmap is generated at that size.
        bitmap = QrCodeUtils.createQrBitmap(url,
                ScreenUtils2.dpToPx(getContext(), 80));
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_check_bind_wx;
    }

    /**
     * 点击事件
     **/
    @OnClick({R.id.tv_save_code, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_code:
                // The whole content container is captured, so the saved image holds the QR code
                // together with everything else that layout draws. The capture replaces the QR
                // bitmap stored in the field.
                bitmap = ImageUtils.captureView(rlCheckContent);
                ImageUtils.saveBitmap(getContext(), bitmap, "loc" + System.currentTimeMillis());
                // After saving, a two-button dialog asks whether to jump to WeChat; its
                // buttonTwoBalck callback performs the launch below.
                new UnifiedDialog(getContext(), "0", "2", "", "保存成功，是否跳转到微信?", null,
                        null, getContext().getString(R.string.cancel),
                        getContext().getString(R.string.determine), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity entity) {
                        // Opens WeChat's launcher activity by explicit component in a new task.
                        // If that app is not installed, nothing is launched.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setAction(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        try {
                            _Dialog.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Target app is not installed; nothing to launch.
                        }
                    }
                }).show();
                break;
        }
    }
}
