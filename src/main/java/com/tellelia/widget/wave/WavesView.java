/*
 * Draws a circle or square filled with two translucent, layered sine waves. Once the view has a
 * nonzero size, initShader paints the waves a single time into a bitmap wrapped in a BitmapShader.
 * onDraw maps that bitmap through shaderMatrix, so the ratio setters change only the matrix and
 * never the bitmap. Nothing is drawn until setShowWave(true) has been called and initShader has
 * run.
 */
package com.tellelia.widget.wave;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public class WavesView extends View {
    public final static int frontColorDefault = Color.parseColor("#28FFFFFF");
    public final static int backColorDefault = Color.parseColor("#3CFFFFFF");
    public final static ShapeType defaultShape = ShapeType.CIRCLE;
    private float waveAmplitude;
    private float waveWidth;
    private float waterLevel;// 水位
    private double angularFrequency; //角频率
    private float amplitudeRatio = 0.05f; //振幅比例
    private float waveLengthRatio = 1f; //波长比例
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio = 0f; //默认不动，可设置成0~1
    private BitmapShader waveShader; //Bitmap形成Shader
    private Matrix shaderMatrix;//对Bitmap进行变换的矩阵
    private Paint wavePaint; //波浪画笔
    private int frontColor = frontColorDefault; //前层水波纹颜色
    private int backColor = backColorDefault;//后层水波纹颜色
    private ShapeType shapeType = defaultShape;
    private Paint borderPaint;
    private boolean showWave;

    public WavesView(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化画笔和矩阵
     */
    private void init() {
        //初始化matrix
        shaderMatrix = new Matrix();
        //初始化画笔
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true); //抗锯齿
    }

    /**
     * 初始化Shader,放在onSizeChanged中,
     * 在初始化的时候 ，某些值（getWidth()和getHeight)获取的值会是0
     */
    private void initShader() {
        // The bitmap uses fixed defaults: one sine period per width, amplitude 5% and water line
        // at 50% of the height, so a 200×200 view gives a curve between y 90 and 110.
        angularFrequency = 2 * Math.PI / getWidth();
        waveAmplitude = getHeight() * 0.05f;
        waterLevel = getHeight() * 0.5f;
        waveWidth = getWidth();
        //初始化bitmap
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //初始化画笔
        Paint bitmapPaint = new Paint();
        bitmapPaint.setStrokeWidth(2); //线条宽度
        bitmapPaint.setAntiAlias(true); //抗锯齿

        // waveY gets these width + 1 entries, so the modulo in the back-layer loop stays within
        // it.
        int width = getWidth() + 1;
        int height = getHeight() + 1;

        float[] waveY = new float[width];
        bitmapPaint.setColor(frontColor);
        //遍历x，获取对应的每一个y
        for (int i = 0; i < width; i++) {
            double angle = i * angularFrequency;
            float y = (float) (waterLevel + waveAmplitude * Math.sin(angle));
            //绘制一像素的线条
            canvas.drawLine(i, y, i, height, bitmapPaint);
            waveY[i] = y;
        }

        bitmapPaint.setColor(backColor);
        // 绘制后层水波纹
        int wave2Shift = (int) (waveWidth / 4);
        // The back layer reads the front curve a quarter width ahead, a quarter-period shift: with
        // width 200, wave2Shift is 50 and column 180 reads waveY[230 % 201], i.e. waveY[29].
        for (int i = 0; i < width; i++) {
            canvas.drawLine(i, waveY[(i + wave2Shift) % width], i, height, bitmapPaint);
        }

        //初始化shader
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        // The shader repeats the bitmap horizontally, so shifts and stretches wrap the wave, and
        // CLAMP extends its edge rows when the matrix moves it vertically.
        wavePaint.setShader(waveShader);
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showWave && waveShader != null) {
            //恢复Shader
            if (wavePaint.getShader() == null) {
                // The hidden branch below detaches the shader, so it is reattached here once the
                // wave is shown again.
                wavePaint.setShader(waveShader);
            }

            //前一个参数按波长比例横向拉伸
            //后一个参数按振幅比例（相对默认的0.05）决定图形在y轴的拉伸比例
            shaderMatrix.setScale(waveLengthRatio / 1, amplitudeRatio / 0.05f, 0, waterLevel);
            // The scale above pivots on the water line, so amplitudeRatio 0.1 doubles the wave
            // height. This translation moves the water line by (0.5 - waterLevelRatio) * height:
            // on a 200 px view, 0.7 moves it from y 100 to 60, leaving 70% filled from the bottom.
            shaderMatrix.postTranslate(waveShiftRatio * getWidth(), (0.5f - waterLevelRatio) * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);

            // Without borderPaint the stroke width is 0, so no border is drawn and the fill
            // reaches the view edges.
            float strokeWidth = borderPaint == null ? 0 : borderPaint.getStrokeWidth();
            switch (shapeType) {
                case CIRCLE:
                    if (strokeWidth > 0) {
                        // A border radius of (width - stroke)/2 - 1 keeps the stroke inside the
                        // view, while the wave circle is inset by the whole stroke; both radii use
                        // the width only.
                        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - strokeWidth) / 2f - 1f, borderPaint);
                    }
                    float radius = getWidth() / 2f - strokeWidth;
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wavePaint);
                    break;
                case SQUARE:
                    if (strokeWidth > 0) {
                        canvas.drawRect(
                                strokeWidth / 2f,
                                strokeWidth / 2f,
                                getWidth() - strokeWidth / 2f - 0.5f,
                                getHeight() - strokeWidth / 2f - 0.5f, borderPaint);
                    }
                    canvas.drawRect(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth, wavePaint);
                    break;
            }
        } else {
            wavePaint.setShader(null);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //size 发生改变时更新波形图
        if (w > 0 && h > 0) {
            // Bitmap.createBitmap rejects zero sizes, so the shader is rebuilt only for a real
            // size, each time replacing the bitmap with one matching it.
            initShader();
        }
    }

    // 下面是set方法

    /**
     * 设置波峰差值
     *
     * @param amplitudeRatio default 0.05
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        // Redraws only on change; onDraw divides this by 0.05, so the default leaves the amplitude
        // as painted in the bitmap.
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    /**
     * 设置形状
     */
    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * 显示波浪
     */
    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
    }

    /**
     * 设置当前水位位置
     *
     * @param waterLevelRatio default 0.5
     */
    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    /**
     * 设置波浪长度
     *
     * @param waveLengthRatio default 1.0
     */
    public void setWaveLengthRatio(float waveLengthRatio) {
        // Unlike the other ratio setters this does not invalidate, so the change shows on the next
        // draw.
        this.waveLengthRatio = waveLengthRatio;
    }

    /**
     * 设置波浪水平方向移动
     *
     * @param waveShiftRatio default 0.0
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        // With waveLengthRatio 1, a shift of 1 moves one full width, which the repeating shader
        // shows as no shift.
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    // 波浪显示的形状
    public enum ShapeType {
        CIRCLE, SQUARE
    }
}
