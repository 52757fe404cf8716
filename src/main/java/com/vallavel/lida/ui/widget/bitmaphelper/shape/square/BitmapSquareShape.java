/*
 * Copies a square region of a bitmap into a new ARGB_8888 bitmap and then draws the shape options
 * along its edge. The three public entry points all lead into one private worker. The centre
 * variants pass no source rectangle, and the rectangle variant passes a percentage of 1. The
 * worker takes the smaller side as the square's size and makes it even, centres a source rectangle
 * when none is given, and draws the source into the new bitmap. It then hands a square path to
 * BitmapUtils.drawShapeOption for the border.
 */
package com.vallavel.lida.ui.widget.bitmaphelper.shape.square;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.vallavel.lida.ui.widget.bitmaphelper.shape.BitmapShapeOption;
import com.vallavel.lida.ui.widget.bitmaphelper.util.BitmapUtils;

/**
 * 生成一个正方形的图片
 *
 */
class BitmapSquareShape implements BitmapSquareShapeable {

    @Override
    public Bitmap clipSquareShapeInCenter(Bitmap bitmap, BitmapShapeOption bitmapShapeOption) {
        // A percentage of 1 keeps the whole shorter side, so the square is as large as the image
        // allows.
        return this.clipSquareShapeInCenter(bitmap, 1, bitmapShapeOption);
    }

    @Override
    public Bitmap clipSquareShape(Bitmap bitmap, Rect srcRect, BitmapShapeOption bitmapShapeOption) {
        // A non-null srcRect replaces the percentage-based size, so the 1 passed here only matters
        // when srcRect is null, which gives a centred full-size crop.
        return this.clipSquareShape(bitmap, 1, srcRect, bitmapShapeOption);
    }

    @Override
    public Bitmap clipSquareShapeInCenter(Bitmap bitmap, float percentage, BitmapShapeOption bitmapShapeOption) {
        return this.clipSquareShape(bitmap, percentage, null, bitmapShapeOption);
    }

    //根据比例，从中心裁剪一个正方形图片，也可根据指定坐标裁剪一个正方形图片
    private Bitmap clipSquareShape(Bitmap bitmap, float percentage, Rect srcRect, BitmapShapeOption bitmapShapeOption) {

        if (bitmap == null) {
            return null;

        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // Zero, negative and above-one values fall back to 1, so the crop is never empty or larger
        // than the image.
        if (percentage <= 0 || percentage > 1) {

            percentage = 1;
        }

        int percentW = (int) (width * percentage); //截屏宽度
        int percentH = (int) (height * percentage); //截屏高度

        //srcRect不为空，宽高根据srcRect尺寸裁剪
        if (srcRect != null) {
            percentW = srcRect.width();
            percentH = srcRect.height();
        }

        //小于宽高，取宽高中最小的值作为裁剪后的宽高
        final int clipSize = percentW < percentH ? percentW : percentH;

        //设置保留宽度
        percentW = clipSize / 2 * 2;
        // Integer division drops one from odd sizes: a 301 by 400 crop gives clipSize 301 and a
        // 300 by 300 output bitmap.
        percentH = clipSize / 2 * 2;

        Bitmap clipBitmap = Bitmap.createBitmap(percentW, percentH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipBitmap);

        if (srcRect == null) {

            srcRect = new Rect();
            // Centres the square, for example a 1000x800 image at percentage 0.5 gives 500x400,
            // square 400, left (1000-400)/2 = 300 and top (800-400)/2 = 200.
            int left = (width - percentW) / 2;
            int top = (height - percentH) / 2;
            int right = left + percentW;
            int bottom = top + percentH;
            srcRect.set(left, top, right, bottom);
        }

        //截取
        Rect dstRect = new Rect();
        dstRect.set(0, 0, percentW, percentH);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // drawBitmap scales srcRect into dstRect, so a caller's non-square rect such as 300x200 is
        // squeezed into a 200x200 output.
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        //根据属性绘制正方形边框
        Path path = new Path();
        // The path traces the full output square, so the border follows its outer edges.
        path.addRect(new RectF(dstRect), Path.Direction.CW);
        BitmapUtils.drawShapeOption(canvas, paint, path, bitmapShapeOption);

        return clipBitmap;
    }
}
