package com.vallavel.lida.ui.widget.validateimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tellelia.cons.AppConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.Random;

import okhttp3.Call;

/**
 * Slider captcha picture. createCaptcha cuts a piece of the given size out of the picture at a
 * random place in its right half and leaves a dark hole there; setCurrentSwipeValue moves the
 * piece from the left edge. matchCaptcha asks the server ("Verify/checkImg") whether the piece,
 * at the given percent of the swipe range, sits in the hole, and tells the OnCaptchaMatchCallback;
 * getInfo then holds the server's message.
 */
public class SwipeCaptchaView extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    private Bitmap piece;
    private int pieceWidth;
    private int pieceHeight;
    private int holeLeft;
    private int holeTop;
    private int swipeValue;
    private String info;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
        holePaint.setColor(Color.argb(160, 0, 0, 0));
        piecePaint.setStyle(Paint.Style.STROKE);
        piecePaint.setColor(Color.WHITE);
        piecePaint.setStrokeWidth(2);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        this.onCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    /**
     * How far the piece can travel: the view width less the piece width (the whole width before a
     * piece is cut).
     */
    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceWidth);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    /**
     * The message of the last server answer, or null.
     */
    public String getInfo() {
        return info;
    }

    public void createCaptcha(int width, int height) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        Drawable drawable = getDrawable();
        if (viewWidth <= 0 || viewHeight <= 0 || width <= 0 || height <= 0 || !(drawable instanceof BitmapDrawable)) {
            return;
        }
        pieceWidth = Math.min(width, viewWidth / 2);
        pieceHeight = Math.min(height, viewHeight);
        holeLeft = viewWidth / 2 + random.nextInt(Math.max(1, viewWidth / 2 - pieceWidth));
        holeTop = random.nextInt(Math.max(1, viewHeight - pieceHeight));
        // The piece is what the picture shows at the hole, as drawn at the view's size.
        Bitmap scaled = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), viewWidth, viewHeight, true);
        piece = Bitmap.createBitmap(scaled, holeLeft, holeTop, pieceWidth, pieceHeight);
        swipeValue = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null) {
            return;
        }
        canvas.drawRect(holeLeft, holeTop, holeLeft + pieceWidth, holeTop + pieceHeight, holePaint);
        Rect dst = new Rect(swipeValue, holeTop, swipeValue + pieceWidth, holeTop + pieceHeight);
        canvas.drawBitmap(piece, null, dst, null);
        canvas.drawRect(dst, piecePaint);
    }

    /**
     * Sends the piece's place (percent of the swipe range) with the phone, the code type and the
     * country type; the answer's status 1 is a match.
     */
    public void matchCaptcha(int percent, String phone, String type, String countryType) {
        OkHttpUtils.post().url(AppConfig.baseUrl + "Verify/checkImg")
                .addParams("value", String.valueOf(percent))
                .addParams("phone", phone == null ? "" : phone)
                .addParams("type", type == null ? "" : type)
                .addParams("country_type", countryType == null ? "" : countryType)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                info = null;
                failed();
            }

            @Override
            public void onResponse(String response, int id) {
                boolean ok = false;
                try {
                    JSONObject object = new JSONObject(response);
                    info = object.optString("msg", null);
                    ok = object.optInt("status", 0) == 1;
                } catch (Exception e) {
                    info = null;
                }
                if (ok) {
                    if (onCaptchaMatchCallback != null) {
                        onCaptchaMatchCallback.matchSuccess(SwipeCaptchaView.this);
                    }
                } else {
                    failed();
                }
            }
        });
    }

    private void failed() {
        setCurrentSwipeValue(0);
        if (onCaptchaMatchCallback != null) {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }
}
