package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch-off cover: a grey layer over whatever lies beneath, which the finger wipes away. Once
 * more than half of it is wiped, the rest disappears and the OnCompleteListener is told, once.
 */
public class CardScratchView extends View {

    public interface OnCompleteListener {
        void complete();
    }

    private static final float COMPLETE_RATIO = 0.5f;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cover;
    private Canvas coverCanvas;
    private boolean completed;
    private OnCompleteListener onCompleteListener;
    private float lastX;
    private float lastY;

    public CardScratchView(Context context) {
        this(context, null);
    }

    public CardScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !completed) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            coverCanvas.drawColor(Color.parseColor("#C0C0C0"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!completed && cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed || coverCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                coverCanvas.drawPath(path, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                coverCanvas.drawPath(path, erasePaint);
                checkWiped();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Counts the wiped share on a coarse grid of the cover.
     */
    private void checkWiped() {
        int width = cover.getWidth();
        int height = cover.getHeight();
        int step = Math.max(1, Math.min(width, height) / 30);
        int total = 0;
        int wiped = 0;
        for (int x = 0; x < width; x += step) {
            for (int y = 0; y < height; y += step) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) {
                    wiped++;
                }
            }
        }
        if (total > 0 && wiped > total * COMPLETE_RATIO) {
            completed = true;
            invalidate();
            if (onCompleteListener != null) {
                onCompleteListener.complete();
            }
        }
    }
}
