package com.vallavel.lida.ui.widget.bitmaphelper.shape.square;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.vallavel.lida.ui.widget.bitmaphelper.shape.BitmapShapeOption;

/**
 * 生成一个正方形的图片
 *
 */
public interface BitmapSquareShapeable {

    /**
     * 从中心开始，裁剪正方形
     *
     * @param bitmap            原图
     */

    Bitmap clipSquareShapeInCenter(Bitmap bitmap, BitmapShapeOption bitmapShapeOption);

    /**
     * 裁剪正方形
     *
     * @param bitmap            原图
     * @param srcReact          从原图中，裁剪的矩形区域。传入null时，就是从中心开始裁剪{@link #clipSquareShapeInCenter(Bitmap, BitmapShapeOption)}
     * @param bitmapShapeOption 图片的参数
     */

    Bitmap clipSquareShape(Bitmap bitmap, Rect srcReact, BitmapShapeOption bitmapShapeOption);

    /**
     * 比例裁剪
     *
     * @param bitmap            原图
     * @param percentage        从原图中，裁剪的比例。 0 < percentage <= 1
     * @param bitmapShapeOption 图片的参数
     */


    Bitmap clipSquareShapeInCenter(Bitmap bitmap, float percentage, BitmapShapeOption bitmapShapeOption);
}
