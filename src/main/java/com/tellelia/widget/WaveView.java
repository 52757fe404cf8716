/*
 * Fills the area beneath a wave drawn in a fixed colour. onMeasure stores the size and sets the
 * wavelength to half the width, so two full waves span the view; onDraw then rebuilds the path
 * through updatePath on every frame and fills it. The path is the wave curve closed down to the
 * bottom corners, and a Region of the curve at the horizontal centre is kept alongside it.
 */
package com.tellelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.tellelia.common.mvp.BaseActivity;

public class WaveView extends View {

    private BaseActivity host;
    private Path wavePath;
    private Paint paint;
    private Path tempPath;
    private int width = 0, height = 0;
    private int amplitude = 100;//振幅
    private int waveLength = 500;//波长
    private int waveOffset = 550;//偏移量
    private int offsetX = 0;/*扭动的曲线x坐标偏移量*/
    private Region region;


    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Builds the path that onDraw then draws. Each full wave is a crest plus a trough, each
     * half a wavelength wide. With waveLength 500 the control point is 125 px ahead and 100 px off
     * the line, so the curve peaks 50 px above it.
     */
    private void updatePath() {
        wavePath.reset();//重置路径
        int halfWaveLen = waveLength / 2;
        wavePath.moveTo(-waveLength + offsetX, getHeight() / 2 - 20);
        // Starts one wavelength left of the view and runs past the right edge: width 1080 gives
        // waveLength 540 and i = -540, 0, 540, 1080, four waves spanning -540 to 1620.
        for (int i = -waveLength; i < width + waveLength; i += waveLength) {
            wavePath.rQuadTo(halfWaveLen / 2, -amplitude, halfWaveLen, 0);/*第一个控制点与焦点的x差值，第一个控制点与焦点的y轴差值*/
            wavePath.rQuadTo(halfWaveLen / 2, amplitude, halfWaveLen, 0);
        }
        region = new Region();
        // A strip at the horizontal centre: width 1080 gives left (int) 539.9 = 539 and right 540,
        // one pixel wide and twice the view height tall; setPath runs before the closing lines, so
        // the region comes from the wave alone, clipped to that strip.
        Region clip = new Region((int) (width / 2 - 0.1), 0, width / 2, height * 2);
        region.setPath(wavePath, clip);
        // Closing to the bottom corners makes the fill cover everything under the curve.
        wavePath.lineTo(width, height);
        wavePath.lineTo(0, height);
        wavePath.close();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.host = (BaseActivity) context;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ff6977"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(5);
        wavePath = new Path();
        tempPath = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#ff6977"));
        // Builds the path for this frame, then draws it.
        updatePath();
        canvas.drawPath(wavePath, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact size the view measures to its padding only, so wrap_content leaves no
        // room for the wave.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = getPaddingTop() + getPaddingBottom();
        }
        this.width = widthSize;
        this.height = heightSize;
        waveLength = width / 2;
        setMeasuredDimension(widthSize, heightSize);
    }
}
