/*
 * Pages through full-size images from a URL list. Each page shows the image, a 1-based "n/total"
 * counter and a download button, and tapping the frame finishes the hosting Activity. A download
 * goes saveImage, then downloadImage, then saveDownloadedFile. OkHttpUtils writes the image to a
 * cache file, and a background thread copies it into a new image file and broadcasts a media scan.
 * The main looper then closes the progress dialog and shows a toast.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.DragImageView;
import com.tellelia.utils.ImageFileUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class LookBigPagerAdapter extends PagerAdapter {

    private List<String> urls;
    private Context context;

    public LookBigPagerAdapter(List<String> urls,Context context) {
        this.urls = urls;
        this.context = context;
    }

    /**
     * 保存图片
     */
    private void saveImage(String url) {
        // With no context, nothing is shown or fetched.
        if (context==null)return;
        DialogUtils.showProgress(context, context.getString(R.string.saving));
        downloadImage(context, url);
    }

    public void downloadImage(Context context, String url) {
        // A URL without the substring "http" makes no request. The progress dialog opened by
        // saveImage is closed and a failure toast is shown instead.
        if (!url.contains("http") && !url.contains("https")){
            DialogUtils.dismiss();
            ToastUtils.show(context,context.getString(R.string.download_failure));
            return;
        }
        // The download goes to the cache directory as the current time in milliseconds plus
        // ".png", so each save writes a new cache file.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png") {


            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request, the dialog is closed and a failure toast is shown.
                if (context==null)return;
                DialogUtils.dismiss();

                ToastUtils.show(context.getApplicationContext(),null,context.getString(R.string.download_failure));
            }

            @Override
            public void onResponse(File response, int id) {
                saveDownloadedFile(response, id);
            }

            public void saveDownloadedFile(final File file, int id) {
                if (context==null)return;
                // The copy runs on a new thread because it is blocking file I/O.
                new Thread(() -> {
                    boolean saved = false;
                    try (FileInputStream inputStream = new FileInputStream(file.getAbsolutePath())) {
                        // Copies in 1024-byte chunks until read returns -1, writing only the count
                        // read each time so the last partial chunk is not padded.
                        byte[] buffer = new byte[1024];
                        int byteCount;

                        // ImageFileUtils supplies the destination image file.
                        File picFile = ImageFileUtils.createDefaultImageFile(context);

                        try (FileOutputStream outputStream = new FileOutputStream(picFile)) {
                            while ((byteCount = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, byteCount);
                            }
                        }

                        //最后通知图库更新
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picFile.getAbsolutePath())));
                        // Set only after the copy and the broadcast finish. Any exception on the
                        // way leaves it false.
                        saved = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Once the copy finishes, the dialog closes and a toast reports the outcome.
                    final boolean ok = saved;
                    // Posted to the main looper because the dialog and the toasts must be touched
                    // on the UI thread, not the copy thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        DialogUtils.dismiss();
                        if (ok) {
                            Toast.makeText(context.getApplicationContext(), context.getString(R.string.picture_has_saved), Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtils.show(context.getApplicationContext(), null, context.getString(R.string.download_failure));
                        }
                    });
                }).start();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Only delegates to the base class, with no progress shown.
                super.inProgress(progress, total, id);
            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            // Removes the page view that instantiateItem added, which is also the key object
            // passed in here.
            container.removeView((View) object);


    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own root view, as instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, then attached through container.addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.lookbigview,null);

        DragImageView imageView = view.findViewById(R.id.iv);
        TextView tvOne = view.findViewById(R.id.tv_one);
        TextView tvTwo = view.findViewById(R.id.tv_two);
        ImageView downButton = view.findViewById(R.id.img_down);
        FrameLayout f1 = view.findViewById(R.id.fl);
        ImageLoader.loadImage(context,urls.get(position),imageView);

        // The counter is 1-based, so position 0 of five URLs shows "1" and "/5".
        tvOne.setText(String.valueOf(position+1));
        tvTwo.setText("/"+urls.size());

        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps this page's position and saves that URL.
                saveImage(urls.get(position));
            }
        });

        // Tapping the frame casts the context to Activity and finishes it, so the context must be
        // an Activity.
        f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context ==null)return;
                ((Activity)context).finish();
            }
        });

        container.addView(view);
        return view;
    }
}
