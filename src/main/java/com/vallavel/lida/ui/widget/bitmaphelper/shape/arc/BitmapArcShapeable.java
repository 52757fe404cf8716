package com.vallavel.lida.ui.widget.bitmaphelper.shape.arc;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.vallavel.lida.ui.widget.bitmaphelper.shape.BitmapShapeOption;

/**
 * description: 扇形
 */

public interface BitmapArcShapeable {

    /**
     * 指定原始图像的扇形
     *
     * @param bmp        原始图像
     * @param startAngle 起始角度
     * @param sweepAngle 绘制角度
     */
    Bitmap clipArcShape(Bitmap bmp, float startAngle, float sweepAngle, Rect srcRect, BitmapShapeOption option);

    /**
     * 同轴扇形
     *
     * @param bmp        原始图像
     * @param startAngle 起始角度
     * @param sweepAngle 绘制角度
     * @param scaleMax   截取尺寸比例
     */
    Bitmap clipArcShapeInCenter(Bitmap bmp, float startAngle, float sweepAngle, float scaleMax, BitmapShapeOption option);

    /**
     * 同轴扇形
     *
     * @param bmp        原始图像
     * @param startAngle 起始角度
     * @param sweepAngle 绘制角度
     */
    Bitmap clipArcShapeInCenter(Bitmap bmp, float startAngle, float sweepAngle, BitmapShapeOption option);
}
