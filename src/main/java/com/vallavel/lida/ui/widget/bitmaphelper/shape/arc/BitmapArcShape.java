/*
 * Cuts a pie-slice shaped piece out of a bitmap into a new ARGB_8888 bitmap. All three public
 * methods delegate to the private clipArcShape, passing either an explicit source rectangle or a
 * centred region scaled from the whole image. That method clips a new canvas to the wedge path,
 * draws the source region into it, then strokes the edge according to the option.
 */
package com.vallavel.lida.ui.widget.bitmaphelper.shape.arc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.vallavel.lida.ui.widget.bitmaphelper.shape.BitmapShapeOption;
import com.vallavel.lida.ui.widget.bitmaphelper.util.BitmapUtils;

class BitmapArcShape implements BitmapArcShapeable {

    @Override
    public Bitmap clipArcShape(Bitmap bitmap, float startAngle, float sweepAngle, Rect srcRect, BitmapShapeOption option) {
        return clipArcShape(bitmap, startAngle, sweepAngle, 1.0f, srcRect, option);
    }

    @Override
    public Bitmap clipArcShapeInCenter(Bitmap bitmap, float startAngle, float sweepAngle, float scaleMax, BitmapShapeOption option) {
        return clipArcShape(bitmap, startAngle, sweepAngle, scaleMax, null, option);
    }

    @Override
    public Bitmap clipArcShapeInCenter(Bitmap bitmap, float startAngle, float sweepAngle, BitmapShapeOption option) {
        return clipArcShapeInCenter(bitmap, startAngle, sweepAngle, 1.0f, option);
    }


    /**
     * 在图片中截取扇形的bitmap
     *
     * @param scaleMax 截取尺寸相对原图的比例，取值 (0, 1]
     */
    private Bitmap clipArcShape(Bitmap bmp, float startAngle, float sweepAngle, float scaleMax, Rect srcRect,
                                BitmapShapeOption option) {
        if (bmp == null) {
            return null;
        }

        Bitmap letterBitmap;

        // 原始尺寸
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        // 截取内容尺寸
        if (scaleMax <= 0 || scaleMax > 1) {
            scaleMax = 1.0f;
        }
        // Example: a 200x100 bitmap at scale 0.5 gives 100x50. An explicit srcRect overrides this
        // and the scale is ignored. If truncation gives 0, such as a 1-pixel side at scale 0.5,
        // createBitmap throws IllegalArgumentException.
        int srcW = (int) (w * scaleMax);
        int srcH = (int) (h * scaleMax);
        if (srcRect != null) {
            srcW = srcRect.width();
            srcH = srcRect.height();
        }

        //新建一个bitmap，保存截出的图形
        letterBitmap = Bitmap.createBitmap(srcW, srcH, Bitmap.Config.ARGB_8888);

        // 以新bitmap创建画布
        Canvas canvas = new Canvas(letterBitmap);

        // Centred source region: for the example, l = (200-100)/2 = 50 and t = (100-50)/2 = 25,
        // giving (50, 25, 150, 75).
        if (srcRect == null) {
            srcRect = new Rect();
            int l = (w - srcW) / 2;
            int t = (h - srcH) / 2;
            srcRect.set(l, t, l + srcW, t + srcH);
        }

        // 结果区域
        Rect dstRect = new Rect();
        dstRect.set(0, 0, srcW, srcH);

        // 截形区域
        Path path = new Path();
        RectF arcRect = new RectF(dstRect);
        // The path starts at the centre, and arcTo with forceMoveTo false adds a line out to the
        // start of the arc. close then returns to the centre, forming the wedge. Angles are in
        // degrees, measured clockwise from the positive x axis.
        path.moveTo(arcRect.centerX(), arcRect.centerY());
        path.arcTo(arcRect, startAngle, sweepAngle, false);
        path.close();

        // 按路径裁剪画布
        BitmapUtils.clipPath(canvas, path, option);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 将原bitmap的图片画到新的画布上
        canvas.drawBitmap(bmp, srcRect, dstRect, paint);

        // 绘制边缘
        BitmapUtils.drawShapeOption(canvas, paint, path, option);

        return letterBitmap;
    }

}
