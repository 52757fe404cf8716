/*
 * Shows a QR-code camera scanner inside fl_my_container and hands the decoded text back to the
 * caller as an activity result, either from the live camera or from an image picked in the
 * gallery. Both paths build the same result: RESULT_OK, with CodeUtils.RESULT_TYPE set to success
 * or failure and CodeUtils.RESULT_STRING holding the text or an empty string, then finish. The iv1
 * button toggles the camera light through CodeUtils, but only if initThings found the flash
 * feature among the system features.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ScanningPresenter;
import com.vallavel.lida.ui.mvp.view.ScanningView;
import com.vallavel.lida.ui.widget.utils.ImageUtil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanningActivity extends BaseActivity implements ScanningView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    /**
     * true means the light is off and the next tap turns it on; it starts true, so the first tap
     * enables the light.
     */
    private boolean torchOn = true;
    private CameraManager cameraManager = null;
    private Camera camera = null;
    /**
     * Set in initThings from the system feature list. It stays false when FEATURE_CAMERA_FLASH is
     * absent, and the light button then only shows a toast.
     */
    private boolean hasFlash = false;

    public ScanningPresenter newPresenter() {
        return new ScanningPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                innerIntent.setType("image/*");
                // 1235 is the request code that onActivityResult matches to recognise this
                // picker's reply.
                startActivityForResult(innerIntent, 1235);
            }
        });
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断有无闪光灯
                if (!hasFlash) {
                    ToastUtils.show(getContext(), "抱歉，您的手机不支持手电筒");
                    return;
                }
                //选择是否打开闪光灯
                if (torchOn) {
                    torchOn = false;
                    iv1.setImageResource(R.drawable.scanning_off);
                    CodeUtils.isLightEnable(true);
                } else {
                    torchOn = true;
                    iv1.setImageResource(R.drawable.scanning_open);
                    CodeUtils.isLightEnable(false);
                }
            }
        });
    }

    /**
     * The annotation only informs lint; the runtime SDK check below still guards the CameraManager
     * lookup, so older devices skip it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        //当版本大于5.0的时候才执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        }
        // Checks every feature the system reports; any entry named FEATURE_CAMERA_FLASH sets
        // hasFlash, and nothing here resets it to false.
        FeatureInfo[] features = getPackageManager().getSystemAvailableFeatures();

        //判断是否有闪光灯
        for (FeatureInfo info : features) {
            if (PackageManager.FEATURE_CAMERA_FLASH.
                    equals(info.name)) {
                hasFlash = true;
            }

        }
        /**
         * 执行扫面Fragment的初始化操作
         */
        CaptureFragment fragment = new CaptureFragment();
        //为了获取到布局给fragment传递一个布局id
        CodeUtils.setFragmentArgs(fragment, R.layout.my_camera);
        //隐式传递解析结果
        fragment.setAnalyzeCallback(resultCallback);
        // Replaces whatever fl_my_container holds with the scanner fragment; commit schedules the
        // transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();

    }

    /**
     * A field initializer runs at construction, so this is already non-null when initThings hands
     * it to the fragment. A failed decode still returns RESULT_OK, so callers must read
     * RESULT_TYPE to tell success from failure.
     */
    CodeUtils.AnalyzeCallback resultCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on data alone: a null intent, as the picker returns when cancelled,
        // shows a toast and leaves the scanner open.
        if (requestCode == 1235) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // The content Uri is turned into a file path before decoding. Any exception
                    // from this or from analyzeBitmap is printed, and the activity stays open
                    // without setting a result.
                    String path = ImageUtil.getImageAbsolutePath(this, uri);
                    // Uses the same result layout as resultCallback, so the caller handles gallery
                    // and camera results the same way.
                    CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                            bundle.putString(CodeUtils.RESULT_STRING, result);
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
                            bundle.putString(CodeUtils.RESULT_STRING, "");
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scanning;
    }
}
