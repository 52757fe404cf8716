/*
 * Shows the result screen after a shipment order: an image loaded from a URL and a QR code built
 * from a code string, with one button to save the composed layout as a JPEG and another to share
 * it. The image and code arrive either ready-made in the launch extras, or, when a "type" extra is
 * present, through a presenter request, and showPair puts them on screen. Saving and sharing both
 * snapshot the relative layout with captureView and write it with saveBitmap. The last argument of
 * saveBitmap decides whether to end with a toast or hand the new file to shareToWeChat. fileUri
 * keeps the last saved file, so a later share reuses it.
 */
package com.vallavel.lida.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tellelia.AppManager;
import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.PlantSuccessPresenter;
import com.vallavel.lida.ui.mvp.view.TwoTextView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.QrCodeUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe  代发货成功后的界面
 */

public class PlantSuccessActivity extends BaseActivity<PlantSuccessPresenter> implements TwoTextView {
    /**
     * Value of the "EN" extra. Only its emptiness matters: it picks the presenter call that loads
     * data and the image view that shows the QR code.
     */
    String language;
    String url;
    /**
     * Last image URL and QR text, set either from the "url" and "urlcode" extras or by showPair.
     */
    String urlCode;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_ss)
    ImageView ivSs;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.lay_load)
    LoadAnimView layLoad;
    /**
     * Click throttles. Each is cleared on a click and set back by a Timer two seconds later, so a
     * second tap within that time only shows a toast.
     */
    boolean saveEnabled = true;
    boolean shareEnabled = true;
    private String chooserTitle;
    /**
     * Uri of the most recently saved JPEG. Once set, the share button reuses it instead of
     * capturing again. It is a content Uri on API 24 and above and a file Uri below.
     */
    private Uri fileUri;

    @Override
    public void showPair(String url, String code) {
        this.url = url;
        this.urlCode = code;
        // An empty url draws nothing, but the loading view is hidden in every case. Both branches
        // build a 100 by 100 QR bitmap from code; a non-empty language shows ivOne and hides ivSs
        // instead of filling ivSs.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(this, url, iv);
            Bitmap bitMap;
            if (TextUtils.isEmpty(language)) {
                bitMap = QrCodeUtils.createQrBitmap(code, 100, 100);
                ivSs.setImageBitmap(bitMap);
            } else {
                ivOne.setVisibility(View.VISIBLE);
                ivSs.setVisibility(View.GONE);
                bitMap = QrCodeUtils.createQrBitmap(code, 100, 100);
                ivOne.setImageBitmap(bitMap);
            }
        }
        layLoad.setVisibility(View.GONE);
    }

    @Override
    public PlantSuccessPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {
        // Save path: captureView snapshots the layout and opens a progress dialog, then saveBitmap
        // with "1" writes the file and ends with a toast.
        llDown.setOnClickListener(v -> {
            if (!saveEnabled) {
                ToastUtils.show(getContext(), getString(R.string.savepictures));
                return;
            }
            // The Timer runs on its own thread and sets the flag back 2000 ms later, whether or
            // not saving has finished by then.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    saveEnabled = true;
                }
            }, 2000);
            saveEnabled = false;
            // The millisecond timestamp in the name gives each save its own file instead of
            // overwriting the last one.
            if (relative != null)
                saveBitmap(captureView(relative), "loc" + System.currentTimeMillis(), "1");

        });
        llShare.setOnClickListener(v -> {
            // If the check fails, a toast is shown and the store page for that package is opened;
            // a missing store app is caught and ignored.
            if (WeChatShare.isWeChatInstalled(getContext())) {
                if (!shareEnabled) {
                    ToastUtils.show(getContext(), getString(R.string.savepictures));
                    return;
                }
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        shareEnabled = true;
                    }
                }, 2000);
                shareEnabled = false;
                // A file saved earlier is shared directly. Otherwise saveBitmap with "2" captures
                // and saves first, then calls shareToWeChat itself.
                if (fileUri != null) {
                    shareToWeChat(fileUri);
                } else {
                    if (relative != null)
                        saveBitmap(captureView(relative), "loc" + System.currentTimeMillis(), "2");
                }

            } else {
                ToastUtils.show(getContext(), getString(R.string.version_low));
                Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store link; the toast above already informs the user.
                }
            }
        });
        titleBar.getImgLeft().setOnClickListener(onClick -> {
            finish();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(PlantSuccessActivity.this);
        // Posts event 2088 on the bus; PlantThreeStepActivity finishes itself when it receives
        // that code.
        RxBus.getDefault().post(new EventMessage(2088, ""));
        chooserTitle = getString(R.string.prompt_delivery);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String str = b.getString("type");
            language = b.getString("EN");
            // A non-empty "type" means the image must be fetched for "order_id", and the loading
            // view stays up until showPair hides it. An empty language calls loadShareImageTo,
            // otherwise loadShareImage.
            if (!TextUtils.isEmpty(str)) {
                String orderId = b.getString("order_id");
                layLoad.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(language)) {
                    presenter.loadShareImageTo(orderId);
                } else {
                    presenter.loadShareImage(orderId);
                }
            } else {

                // Here the URL comes ready in the extras. Only the main image is loaded on this
                // path; no QR bitmap is drawn.
                url = b.getString("url");
                urlCode = b.getString("urlcode");
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.loadImage(this, url, iv);
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                        }
                    };
                    timer.schedule(timerTask, 2000);
                }
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity both through AppManager and directly. Returning false leaves
        // every key, back included, unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
            finish();
        }
        return false;
    }

    public PlantSuccessPresenter buildPresenter() {
        return new PlantSuccessPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_success;
    }

    private void shareToWeChat(Uri uri) {
        if (this == null) {
            return;
        }
        Log.e("-devtag--", "urlpath=: " + uri);
        Intent intent = new Intent();
        // The intent targets one explicit component of that package and carries the image as
        // EXTRA_STREAM with type image/jpeg. The progress dialog opened by captureView is closed
        // before the chooser appears.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        if (this != null) {
            DialogUtils.dismiss();
            startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }

    public Bitmap captureView(View view) {
        // Opens the progress dialog that saveBitmap or shareToWeChat closes later. The bitmap
        // takes the view's current size, so a view that is not yet laid out, with width or height
        // 0, makes createBitmap throw.
        if (getContext() != null) {
            DialogUtils.showProgress(getContext(), (getString(R.string.save) + getString(R.string.picture) + getString(R.string.province_luo)));
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setOffsetView(PlantSuccessActivity.this, 1, ll);
        // The colour "#00ffffff" has zero alpha, so the status bar is drawn fully transparent.
        StatusBarCompat.setStatusBarColor(PlantSuccessActivity.this, Color.parseColor("#00ffffff"));
    }

    public void saveBitmap(Bitmap bitmap, String name,String load) {
        // Files go to a NEEDFIMAGES folder at the root of external storage; mkdir creates only
        // that single level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "NEEDFIMAGES");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String path = Environment.getExternalStorageDirectory() + "/" + "NEEDFIMAGES" + "/";
        FileOutputStream fos = null;
        File file = null;
        try {
            file = new File(path, name + ".jpg");
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e("-devtag--", "222222222 ");
            e.getStackTrace();
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), "保存失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        try {
            // 最后通知图库更新
            if (Build.VERSION.SDK_INT >= 24) {
                fileUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);//通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法跨应用访问)
            } else {
                fileUri = Uri.fromFile(file);
            }
            Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);
            // load "1", used by the save button, ends with a toast. Any other value, such as the
            // share path's "2", goes on to share the new file.
            if (load.equals("1")){
                DialogUtils.dismiss();
                ToastUtils.show(getContext(),"已保存到相册了");
            }else {
                shareToWeChat(fileUri);
            }
        } catch (Exception e) {
            Log.e("-devtag--", "saveBitmap: " + e);
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), "保存失败");
        }
    }
}
