/*
 * Custom view that draws a scrolling red sine wave along its bottom edge. onSizeChanged samples
 * one sine period across the width into wavePoints, one value per pixel column. Each onDraw draws
 * one vertical line per column, rotates the list by pointsPerFrame values and invalidates, so the
 * wave keeps moving. drawWave needs onSizeChanged to have built wavePoints first.
 */
package com.tellelia.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 波浪正弦曲线
 */
public class WaveWaveView extends View {
    private Paint paint;
    private List<Float> wavePoints; //波浪点集合
    private List<Float> movedPoints = new ArrayList<>(); //波浪移动到的点
    private DrawFilter drawFilter;//画布过滤器
    private int viewWidth;
    private int viewHeight;
    private int amplitude = 23; //波浪振幅
    private float waveStep; //角频率
    private int pointsPerFrame = 3;

    public WaveWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#F92F22"));
        //抗锯齿
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public void drawWave(Canvas canvas) {
        for (int i = 0; i < wavePoints.size(); i++) {
            float y = wavePoints.get(i);
            // Column i is filled from viewHeight - y - 2*amplitude down to the bottom; with
            // amplitude 23, y = 23 puts the top 69 px above the bottom and y = -23 puts it 23 px
            // above.
            canvas.drawLine(i, viewHeight - y - amplitude * 2, i, viewHeight, paint);
        }
        // Move the first pointsPerFrame samples to the end of the list, so the next frame shows
        // the curve shifted left by that many pixels.
        movedPoints.clear();
        int moved = 0;
        Iterator<Float> iterator = wavePoints.iterator();
        while (iterator.hasNext()) {
            movedPoints.add(iterator.next());
            iterator.remove();
            if (++moved == pointsPerFrame) {
                break;
            }
        }
        wavePoints.addAll(movedPoints);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        drawWave(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        // One period spans the whole width: 360 px gives about 0.01745 rad per column, with the
        // peak at column 90.
        waveStep = (float) (2 * Math.PI / this.viewWidth);
        wavePoints = new ArrayList<>();
        for (int i = 0; i < viewWidth; i++) {
            float y = (float) (0 + amplitude * Math.sin(waveStep * i));
            wavePoints.add(y);
        }
    }
}
