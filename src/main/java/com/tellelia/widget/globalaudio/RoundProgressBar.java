/*
 * Draws a circular progress ring, or a filled pie in mode 2: a background circle, then an arc from
 * the top sweeping clockwise in proportion to value over max, with a centred percentage label in
 * mode 1. Colours, sizes and mode are read once from styled attributes in the constructor. max
 * starts at 0 and setValue clamps to it, so setMax must come before setValue.
 */
package com.tellelia.widget.globalaudio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.common.library.R;

public class RoundProgressBar extends View {

    private int backColor; //进度条背景色
    private int frontColor; //进度条前色
    private int textColor; //中间进度百分比的字符串的颜色
    private float textSize; //中间进度百分比的字符串的字体大小
    private int textOffset; //默认进度值的y偏移量
    private float borderWidth; //进度条宽度
    private float halfBorderWidth;

    private int startAngle = -90; // 起始角度
    private int max;//进度的最大值
    private int value; //当前进度
    private int mode; //模式
    private boolean filled; //是否为实心

    private Paint.Style style;         //画笔样式，分为两种：
    // 1：STROKE(空心);2:FILL_AND_STROKE(实心)，默认为空心

    private Paint paint; //画笔对象

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        //初始化画笔
        paint = new Paint();

        //获取自定义属性和默认值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        backColor = array.getColor(R.styleable.RoundProgressBar_backColor, Color.WHITE);
        frontColor = array.getColor(R.styleable.RoundProgressBar_frontColor, Color.GRAY);
        textColor = array.getColor(R.styleable.RoundProgressBar_textColor, Color.GRAY);
        textSize = array.getDimension(R.styleable.RoundProgressBar_textSize, getResources().getDimensionPixelSize(R.dimen.round_progress_text_size));
        // Pushes the text baseline down to roughly centre it vertically; textSize 30 gives offset
        // 12.
        textOffset = (int)(textSize * 0.4f);
        borderWidth = array.getDimension(R.styleable.RoundProgressBar_borderWidth, getResources().getDimensionPixelSize(R.dimen.round_progress_border_width));
        halfBorderWidth = borderWidth * 0.5f;
        mode = array.getInteger(R.styleable.RoundProgressBar_mode, 1);
        // Mode 2 fills both the background circle and the arc, which drawArc then closes through
        // the centre.
        filled = mode == 2;
        style = filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE;
        array.recycle();
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is used, so the circle is centred on the point (centre, centre). With
        // width 200 and border 10, centre is 100 and radius is 95, keeping the stroke inside the
        // view.
        int centre = (int) (getWidth() * 0.5f); //获取圆心的坐标

        int radius = (int)(centre - halfBorderWidth); //圆环的半径

        //画进度条背景圆
        paint.setColor(backColor);
        paint.setStyle(style); //设置画笔样式
        paint.setStrokeWidth(borderWidth); //设置圆环的宽度
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        //中间的进度百分比，先画文字再画内容
        int percent = (int)(((float)value * 100f) / (float)max); //中间的进度百分比

        if (mode == 1) {
            // Resets the stroke to a hairline so the ring's border width does not thicken the
            // text.
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
            float textWidth = paint.measureText(percent + getContext().getString(R.string.percent)) * 0.5f; //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(percent + getContext().getString(R.string.percent), centre - textWidth, centre + textOffset, paint); //画出进度百分比
        }

        if (value > 0) {
            paint.setStrokeWidth(borderWidth); //设置圆环的宽度
            paint.setColor(frontColor);  //设置进度的颜色

            RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

            paint.setStyle(style); //设置画笔样式
            // Sweep comes from the truncated percent. For example, value 37 and max 120 give
            // percent 30 and a sweep of 108 degrees, starting at -90, which is the top.
            canvas.drawArc(oval, startAngle, (int)(360 * percent / 100f), filled, paint);  //根据进度画圆弧
        }
    }


    public synchronized void setValue(int newValue) {
        // Clamps to the range 0 to max; postInvalidate lets this be called off the UI thread.
        newValue = Math.max(0, newValue);
        value = Math.min(max, newValue);

        this.postInvalidate();
    }

    public void setMax(int newMax) {
        max = newMax;
    }
}
