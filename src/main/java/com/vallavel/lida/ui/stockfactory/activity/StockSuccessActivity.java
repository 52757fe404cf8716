/*
 * Shows the shipment-success image with a QR code and lets the user save a snapshot to the gallery
 * or share it. When the "type" extra is present, initThings asks the presenter for image data,
 * choosing getImgData or getImgDataTo by the "EN" extra, and setImgData later fills the views.
 * Otherwise the "url" extra is loaded directly. Saving and sharing both draw the relative layout
 * into a bitmap with setCreateBitmap and write it as a JPEG with saveBmp2Gallery. That method
 * records uriToImage and then either shows a toast or shares, depending on teil. The isFrist and
 * isFristo flags block repeat taps for 2 seconds.
 */
package com.vallavel.lida.ui.stockfactory.activity;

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
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockSuccessPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockSuccessView;
import com.tellelia.AppManager;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.QrCodeUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 发货成功
 */
public class StockSuccessActivity extends BaseActivity<StockSuccessPresenter> implements StockSuccessView {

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
     * Save-button gate: cleared on tap and set back by a timer after 2000 ms; taps in between only
     * show a toast.
     */
    boolean isFrist = true;
    /**
     * Same 2000 ms gate for the share button.
     */
    boolean isFristo = true;
    private String title;
    String url;
    String urlcode;
    /**
     * The "EN" extra: empty selects getImgData and the ivSs QR view, while non-empty selects
     * getImgDataTo and shows ivOne instead.
     */
    String en;

    @Override
    public StockSuccessPresenter createPresenter() {
        return new StockSuccessPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_success;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        Integer colorInt = Color.parseColor("#00ffffff");
        StatusBarCompat.setStatusBarColor(this, colorInt);

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Posts event 2088 with an empty message on the RxBus as soon as this screen starts, for
        // listeners elsewhere.
        RxBus.getInstance().post(new EventMessage(2088, ""));
        // Used as the chooser title in share.
        title = getString(R.string.prompt_delivery);
        Bundle tBundle = getIntent().getExtras();
        if (tBundle != null) {
            String type = tBundle.getString("type");
            en = tBundle.getString("EN");
            if (!TextUtils.isEmpty(type)) {
                String string = tBundle.getString("order_id");
                // The loading view stays visible until setImgData hides it.
                layLoad.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(en)) {
                    presenter.getImgData(string);
                } else {
                    presenter.getImgDataTo(string);
                }
            } else {
                url = tBundle.getString("url");
                urlcode = tBundle.getString("urlcode");
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.loadImage(StockSuccessActivity.this, url, iv);
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                        }
                    };
                    Timer timer = new Timer();
                    timer.schedule(task, 2000);
                }
            }
        }
    }


    @Override
    public void initListeners() {
        llDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFrist == false) {
                    ToastUtils.show(getContext(), getString(R.string.savepictures));
                    return;
                }
                Timer timer = new Timer();//实例化Timer类
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isFrist = true;
                        // The timer cancels itself after its one run, so its background thread
                        // ends.
                        timer.cancel();
                    }
                }, 2000);
                isFrist = false;
                if (relative != null) {
                    // Files are named "loc" plus the current milliseconds. Teil "1" means save
                    // only and show a toast.
                    saveBmp2Gallery(setCreateBitmap(relative), "loc" + System.currentTimeMillis(), "1");
                }

            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the app checked by WeChatShare.isWeChatInstalled. Without it, a
                // toast is shown and a store page for that package is opened; if nothing can open
                // the store page, the exception is caught.
                if (WeChatShare.isWeChatInstalled(getContext())) {
                    if (isFristo == false) {
                        ToastUtils.show(getContext(), getString(R.string.savepictures));
                        return;
                    }
                    Timer timer = new Timer();//实例化Timer类
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isFristo = true;
                            timer.cancel();
                        }
                    }, 2000);
                    isFristo = false;

                    // A URI from an earlier save is reused, so the existing file is shared without
                    // drawing again. Otherwise the view is saved with teil "2", which then shares.
                    if (uriToImage != null) {
                        share(uriToImage);
                    } else {
                        if (relative != null) {
                            saveBmp2Gallery(setCreateBitmap(relative), "loc" + System.currentTimeMillis(), "2");

                        }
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
            }
        });

        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Set by saveBmp2Gallery after a successful write; null until then.
     */
    private Uri uriToImage;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back removes this screen from AppManager's list and finishes it; false is returned
            // for every key.
            AppManager.getInstance().removeActivity(StockSuccessActivity.this);
            finish();
        }
        return false;
    }


    //将截屏的图片使用io流传入相册中
    public void saveBmp2Gallery(Bitmap bitmap, String fileName, String teil) {
        // Images go to a NEEDFIMAGES folder at the root of external storage, created on first use.
        File file = new File(Environment
                .getExternalStorageDirectory(), "NEEDFIMAGES");
        if (!file.exists()) {
            file.mkdir();
        }
        String dirPath = Environment
                .getExternalStorageDirectory() + "/NEEDFIMAGES/";
        File file2 = null;
        FileOutputStream fos = null;
        try {
            file2 = new File(dirPath, fileName + ".jpg");
            fos = new FileOutputStream(file2);
            // Written at JPEG quality 100, the highest the compressor allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);// 把位图输出到指定的文件中
            fos.flush();
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.dismiss();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uriToImage = FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName()
                                + ".provider",
                        file2);//通过FileProvider创建一个content类型的Uri
            } else {
                uriToImage = Uri.fromFile(file2);
            }
            // The media-scanner broadcast makes the new file show up in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriToImage));
            if (teil.equals("1")) {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), "已保存到相册了");
            } else {
                share(uriToImage);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Opens a progress dialog, which saveBmp2Gallery or share later closes. The bitmap matches the
     * view's current size, so a view not yet laid out (width or height 0) makes createBitmap
     * throw.
     */
    public Bitmap setCreateBitmap(View view) {
        if (getContext() != null) {
            DialogUtils.showProgress(getContext(), getString(R.string.save) + getString(R.string.picture) + getString(R.string.province_luo));
        }
        Bitmap bMap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bMap);
        view.draw(canvas);
        return bMap;
    }

    /**
     * Sends the JPEG to an explicit share component of that messaging package with ACTION_SEND,
     * wrapped in a chooser titled with title; the progress dialog is closed first.
     */
    private void share(Uri imagePath) {
        if (this == null) {
            return;
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imagePath);
        intent.setType("image/jpeg");
        if (this != null) {
            DialogUtils.dismiss();
            startActivity(Intent.createChooser(intent, this.title));
        }
    }

    @Override
    public void setImgData(String str, String urlcodes) {
        url = str;
        urlcode = urlcodes;
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(StockSuccessActivity.this, str, iv);
            Bitmap qrcode;
            if (TextUtils.isEmpty(en)) {
                qrcode = QrCodeUtils.createQrBitmap(urlcode, 100, 100);

                ivSs.setImageBitmap(qrcode);

            } else {
                ivOne.setVisibility(View.VISIBLE);
                ivSs.setVisibility(View.GONE);
                qrcode = QrCodeUtils.createQrBitmap(urlcode, 100, 100);

                ivOne.setImageBitmap(qrcode);

            }
        }
        layLoad.setVisibility(View.GONE);
    }
}
