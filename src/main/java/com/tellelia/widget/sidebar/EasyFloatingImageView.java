/*
 * Image view that draws its drawable through a BitmapShader, filling either a circle or a rounded
 * rectangle chosen by type. init reads the type and corner radius from attributes; onMeasure makes
 * the view square for the circle type and records the diameter, and onSizeChanged sets the
 * rectangle for the rounded type. Each onDraw rebuilds the shader through updateShader, which
 * turns the drawable into a bitmap and scales it to cover the shape, then draws that shape with
 * the shaded paint. The type and radius are saved to and restored from a Bundle.
 */
package com.tellelia.widget.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.widget.res.R;

public class EasyFloatingImageView extends AppCompatImageView {

    private DisplayMetrics displayMetrics;
    // 2601: rounded rectangle, 2602: circle
    private int type;
    protected float borderRadius;
    protected RectF rect;
    protected int circleRadius;
    private int diameter;
    private Matrix matrix;
    private Paint paint;

    public EasyFloatingImageView(Context context) {
        super(context);
        init(context, null);
    }

    public EasyFloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EasyFloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Bitmaps of a BitmapDrawable are used directly. Any other drawable is rendered into a new
     * ARGB bitmap at its intrinsic size, or at the view size when the intrinsic size is unknown,
     * and never smaller than 1x1.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
        // A retryCount of 1 allows one garbage collection and retry after an OutOfMemoryError.
        Bitmap bitmap = createBitmapSafely(w, h, Bitmap.Config.ARGB_8888, 1);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Bitmap bitmap = drawableToBitmap(drawable);
        // CLAMP repeats the edge pixels wherever the shape reaches past the scaled bitmap.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        switch (type) {
            case 2602:
                // For the circle, the shorter bitmap side is scaled to the diameter; a 400x300
                // bitmap with diameter 150 gets scale 0.5, so a 200x150 image covers the circle
                // from the top-left.
                int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
                scale = diameter * 1.0f / bSize;
                break;
            case 2601:
                // For the rounded type, the larger ratio makes the bitmap cover both dimensions. A
                // 300x200 view with a 100x100 bitmap gives 3.0, and because the matrix only
                // scales, the overflow is cut off at the right and bottom.
                float widthScale = getWidth() * 1.0f / bitmap.getWidth();
                float heightScale = getHeight() * 1.0f / bitmap.getHeight();
                scale = Math.max(widthScale, heightScale);
                break;
        }

        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
    }

    private void init(Context context, AttributeSet attrs) {
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);

        displayMetrics = getResources().getDisplayMetrics();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyFloatingImageView);

        // Any value other than 2602 is stored as 2601.
        int _type = typedArray.getInt(R.styleable.EasyFloatingImageView_easyFloatingImageType, 2602);
        type = (_type == 2602 ? 2602 : 2601);

        // The 6dp default is converted to pixels with the display density.
        borderRadius = typedArray.getDimension(R.styleable.EasyFloatingImageView_easyFloatingBorderRadius, dpToPx(6));
        typedArray.recycle();
    }

    public float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Recurses once per remaining retry and prints each OutOfMemoryError; returns null when the
     * retries run out.
     */
    public Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        updateShader();
        switch (type) {
            case 2602:
                // The circle is centered at (radius, radius), which fills the square set in
                // onMeasure.
                canvas.drawCircle(circleRadius, circleRadius, circleRadius, paint);
                break;

            case 2601:
                canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller measured side becomes both dimensions; a 300x200 measure gives a 200x200
        // view with radius 100.
        if (type == 2602) {
            diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            circleRadius = diameter / 2;
            setMeasuredDimension(diameter, diameter);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The parent's state is read back from the key that onSaveInstanceState writes, and
            // the type is mapped the same way as in init.
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            type = bundle.getInt("state_type", 2602) == 2602 ? 2602 : 2601;
            // If the key is missing, Bundle.getFloat returns 0.
            borderRadius = bundle.getFloat("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", parcelable);
        bundle.putInt("state_type", type);
        bundle.putFloat("state_border_radius", borderRadius);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // rect is only set here, for every type so a later switch to 2601 finds it, and spans the
        // whole view, ignoring padding.
        rect = new RectF(0, 0, getWidth(), getHeight());
    }

    public void setBorderRadius(int radius) {
        // The argument is in dp, and the view is redrawn only when the pixel value changes.
        float borderRadian = dpToPx(radius);
        if (borderRadius != borderRadian) {
            borderRadius = borderRadian;
            invalidate();
        }
    }

    /**
     * requestLayout makes onMeasure run again, so the square size and diameter follow the new
     * type. The value is stored as given.
     */
    public void setImageType(int type) {
        if (this.type != type) {
            this.type = type;
            requestLayout();
        }
    }
}
