/*
 * Downloads an image into the app cache, copies it into an image file and asks the media scanner
 * to index it. Separately, it requests WeChat payment parameters for an order. The download keeps
 * a progress dialog open from the start until the copy succeeds or fails, then reports the outcome
 * with a toast. The payment call posts the order id, reads a status/info/datas JSON envelope and,
 * only for status "1", parses datas into WeChatPayInfo for the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.WeChatPayView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片下载与微信支付
 */
public class ImageDownloadPresenter extends BasePresenter<WeChatPayView> {
    public void downloadImage(String url) {
        DialogUtils.showProgress(view.getContext(), "下载中");
        // The cache file is named from the current time in milliseconds plus ".png", so downloads
        // started in different milliseconds get different cache files.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(view.getContext().getCacheDir().getAbsolutePath(),
                System.currentTimeMillis() + ".png") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // If the view is detached, the callback returns without touching the view or the
                // dialog.
                if (view == null || view.getContext() == null) {
                    return;
                }
                DialogUtils.dismiss();
                ToastUtils.show(view.getContext(),null,
                        view.getContext().getString(R.string.download_failure));
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // This only forwards to the base class, so the dialog shows no progress figure.
                super.inProgress(progress, total, id);
            }

            @Override
            public void onResponse(File response, int id) {
                saveDownloadedFile(response, id);
            }

            // Copies the cached download into the file from FileUtils.createImageFile. saved
            // becomes true only after both the copy and the scan broadcast finish without an
            // exception.
            public void saveDownloadedFile(File response, int id) {
                if (view == null || view.getContext() == null) {
                    return;
                }
                boolean saved = false;
                try (FileInputStream fuis = new FileInputStream(response.getAbsolutePath())) {
                    // The buffer holds 1024 bytes and each write uses only the len bytes just
                    // read, so a 2500-byte file is copied as 1024, 1024 and 452 bytes before read
                    // returns -1.
                    byte temp[] = new byte[1024];
                    File mSaveFile = FileUtils.createImageFile(view.getContext());
                    // try-with-resources closes the output before the scan request, and closes the
                    // input when the outer block exits.
                    try (FileOutputStream fuos = new FileOutputStream(mSaveFile)) {
                        int len;
                        while ((len = fuis.read(temp)) != -1) {
                            fuos.write(temp, 0, len);
                        }
                    }
                    //scan file
                    view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mSaveFile.getAbsolutePath())));
                    saved = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed on both the success and the failure path once the copy
                // attempt ends.
                DialogUtils.dismiss();
                if (saved) {
                    Toast.makeText(view.getContext().getApplicationContext(), view.getContext().
                            getString(R.string.picture_has_saved), Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.show(view.getContext(),null,
                            view.getContext().getString(R.string.download_failure));
                }
            }
        });
    }
    public void createWeChatPayOrder(String id) {
        final String url = AppConfig.baseUrl + "User/Pay/app_order_pay";
        OkHttpUtils.post().url(url).addParams("order_id", id).build().execute(new StringCallback() {
            // Here id is the int request id given by the callback, and it shadows the order id
            // string of the outer method.
            public void handleResponse(String response, int id) {
                try {
                    JSONObject result = new JSONObject(response);
                    // getString throws JSONException when a key is missing, which skips the rest
                    // of the handling and only prints the stack trace.
                    String status = result.getString("status");
                    String info = result.getString("info");
                    String data = result.getString("datas");
                    // Statuses other than "1", or a detached view, leave the view unchanged.
                    if (status.equals("1") && view != null && view.getContext() != null) {
                        Gson gson = new Gson();
                        WeChatPayInfo payInfo = gson.fromJson(data, WeChatPayInfo.class);
                        view.showPayInfo(payInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors end here with no view update.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }
        });
    }
}
