/*
 * Shows a slide-to-match image captcha and reports a successful match to the rest of the app.
 * After the first layout, initView reads the captcha view's maximum swipe value and getDatas
 * requests an image from the server with it. setImg then loads that image through Glide and cuts a
 * puzzle piece sized from the returned percentage. Releasing the seek bar turns its position into
 * a percentage for matchCaptcha together with phone, type and countryType. On a failed match a new
 * image is fetched, on success an RxBus event is posted and the dialog closes, and network or
 * parse errors toast and dismiss.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.SlideSeekbar;
import com.vallavel.lida.ui.widget.validateimg.SwipeCaptchaView;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateImgDialog extends ToYDialog {
    SwipeCaptchaView mSwipeCaptchaView;
    SlideSeekbar mSeekBar;

    private TextView textview;
    private ImageView closeiv;
    private String phone;
    private String type;
    /**
     * Last seek bar progress, kept so the release handler can turn it into a percentage.
     */
    private double sliding;       //滑块值
    /**
     * Filled from the captcha view's maximum swipe value after layout, not from its width; it is
     * sent as the width parameter and scales the piece.
     */
    private int conwidth;        //控件宽度
    private int conheight;     //控件高度
    /**
     * The three-argument constructor keeps this default of "1".
     */
    private String countryType = "1";

    public ValidateImgDialog(Context context, String phone, String type) {
        super(context);
        this.phone = phone;
        this.type = type;
        setStyle(2);
    }

    public ValidateImgDialog(Context context, String phone, String type, String countryType) {
        super(context);
        this.phone = phone;
        this.type = type;
        this.countryType = countryType;
        setStyle(2);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_validateimg;
    }

    /**
     * Only a response with a non-empty "datas" object holding a non-empty "image" reaches setImg.
     * Any other body, a missing key (JSONException) or a request error ends in setfail, which
     * closes the dialog.
     */
    public void getDatas(int width) {
        OkHttpUtils.get().url(AppConfig.baseUrl + "Verify/getImg")
                .addParams("width", String.valueOf(width))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                setfail();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!TextUtils.isEmpty(object.getString("datas"))) {
                        JSONObject jsonObject = object.getJSONObject("datas");
                        String img = jsonObject.getString("image");
                        int value = jsonObject.getInt("value");
                        if (!TextUtils.isEmpty(img)) {
                            setImg(img, value);
                            return;
                        }
                    }
                    setfail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    setfail();
                }
            }
        });
    }

    @Override
    protected void initView(final View view) {
        mSwipeCaptchaView = view.findViewById(R.id.swipeCaptchaView);
        mSeekBar = view.findViewById(R.id.dragBar);
        textview = view.findViewById(R.id.textview);
        closeiv = view.findViewById(R.id.imageview_close);
        closeiv.setOnClickListener(v -> dismiss());
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(getContext(), !TextUtils.isEmpty(mSwipeCaptchaView.getInfo()) ? mSwipeCaptchaView.getInfo() : view.getContext().getString(R.string.authentication) + view.getContext().getString(R.string.fail), Toast.LENGTH_SHORT).show();
                // The same measured width is reused, so a retry gets a fresh image of the same
                // size, and the bar and hint are reset for the next try.
                getDatas(conwidth);
                mSeekBar.setProgress(0);
                textview.setVisibility(View.VISIBLE);
            }

            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                mSeekBar.setEnabled(false);
                Toast.makeText(getContext(), !TextUtils.isEmpty(mSwipeCaptchaView.getInfo()) ? mSwipeCaptchaView.getInfo() : view.getContext().getString(R.string.authentication) + view.getContext().getString(R.string.success), Toast.LENGTH_SHORT).show();
                // Subscribers listening on RxBus learn of the match before the dialog closes.
                RxBus.getInstance().post(new EventMessage(6, "success"));
                dismiss();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sliding = progress;
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                textview.setVisibility(View.GONE);
                // The bar's maximum is reset on each touch so its progress range always equals the
                // captcha's current swipe range.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // sliding is a double, so this divides in floating point, e.g. progress 300 of max
                // 600 gives 0.5 * 100 = 50, and the result is truncated to an int.
                int result = (int) (sliding / mSwipeCaptchaView.getMaxSwipeValue() * 100);
                mSwipeCaptchaView.matchCaptcha(result, phone, type, countryType);
            }
        });

        // Sizes are zero before layout, so the fetch waits for the first layout pass; the listener
        // removes itself there, so the first image is requested only once.
        mSwipeCaptchaView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mSwipeCaptchaView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        conwidth = mSwipeCaptchaView.getMaxSwipeValue();
                        conheight = mSwipeCaptchaView.getHeight();
                        getDatas(conwidth);
                    }
                });
    }

    public void setImg(String url, final int value) {
        // A null context means the dialog is gone, so no image is loaded.
        if (getContext() == null) return;
        // value is a percentage of the measured size, e.g. conwidth 600, conheight 300 and value
        // 20 give a 120 by 60 piece.
        Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //单位转换像素
                int captchaWidth = (int) (conwidth * value * 0.01);
                int captchaHeight = (int) (conheight * value * 0.01);
                mSwipeCaptchaView.setImageBitmap(resource);
                mSwipeCaptchaView.createCaptcha(captchaWidth, captchaHeight);
            }
        });
    }

    public void setfail() {
        // Same guard as setImg, so a late network callback does nothing once the context is gone.
        if (getContext() == null) return;
        Toast.makeText(getContext(), getContext().getString(R.string.the_network_is_not_good), Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
