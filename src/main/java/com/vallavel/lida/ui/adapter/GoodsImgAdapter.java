/*
 * Shows image URLs in a RecyclerView, each stretched to the screen width with its height kept in
 * proportion. createHolder inflates item_good_img. bindHolder tags ivImg with the row's URL and
 * fetches the image as a Bitmap through Glide. When the bitmap arrives, showBitmap sizes the view
 * from its dimensions and then loads the URL into it with ImageLoader. The tag is the state shared
 * between bind and callback.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vallavel.lida.R;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GoodsImgAdapter extends BaseAdapter {
    public GoodsImgAdapter(Context ctx) {
        super(ctx);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_good_img, parent, false);
        return new VHolder(v);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        final VHolder imgHolder = (VHolder) holder;
        final String url = (String) data.get(position);
        // Storing the URL under the iv_img key lets the asynchronous callback tell whether this
        // holder still belongs to the same row.
        imgHolder.ivImg.setTag(R.id.iv_img, url);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    public void showBitmap(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // If the holder was rebound to another URL before this bitmap arrived, the
                        // result is dropped so it cannot resize the wrong row.
                        if (!url.equals(imgHolder.ivImg.getTag(R.id.iv_img))) return;
                        int imgHeight = resource.getHeight();
                        int imgWidth = resource.getWidth();

                        android.view.ViewGroup.LayoutParams lp = imgHolder.ivImg.getLayoutParams();
                        WindowManager wm = (WindowManager) context
                                .getSystemService(Context.WINDOW_SERVICE);
                        int sWidth = wm.getDefaultDisplay().getWidth();// 屏幕宽度
                        // 宽度拉伸或压缩倍数
                        double sb = Double.valueOf(sWidth) / Double.valueOf(imgWidth);
                        // Locale.US fixes '.' as the decimal separator, so Double.valueOf can
                        // parse the two-decimal string back on any device locale.
                        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        String dstr = decimalFormat.format(sb);// format 返回的是字符串
                        sb = Double.valueOf(dstr);
                        // Example: a 1080px screen and a 720px-wide bitmap give 1.5, formatted as
                        // "1.50", so a 400px-high bitmap becomes 150 * 400 / 100 = 600px. A
                        // 700px-wide bitmap gives 1.542857, rounded to 1.54, and the height
                        // becomes 154 * 400 / 100 = 616px.
                        int sHeight = (int) (sb * 100) * imgHeight / 100;// 实际高度
                        lp.height = sHeight;
                        lp.width = sWidth;
                        Log.e("height", imgHeight + "px");
                        imgHolder.ivImg.setLayoutParams(lp);
                        // The second load fills the view after its size is set; the Bitmap fetched
                        // above is used only for its dimensions.
                        ImageLoader.loadImage(context, url, imgHolder.ivImg);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        showBitmap(resource, transition);
                    }
                });

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
