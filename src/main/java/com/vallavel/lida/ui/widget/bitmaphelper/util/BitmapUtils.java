package com.vallavel.lida.ui.widget.bitmaphelper.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.vallavel.lida.ui.widget.bitmaphelper.shape.BitmapShapeOption;

/**
 * Clipping and outline drawing of the shaped bitmaps.
 */
public class BitmapUtils {

    /**
     * Clips the canvas to the path; with hasInverseEvenOdd the outside of the path is kept
     * instead.
     */
    public static void clipPath(Canvas canvas, Path path, BitmapShapeOption option) {
        if (option != null && option.isHasInverseEvenOdd()) {
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        } else {
            path.setFillType(Path.FillType.WINDING);
        }
        canvas.clipPath(path);
    }

    /**
     * Draws the path's outline in the option's stroke colour and width; nothing for a width of 0.
     */
    public static void drawShapeOption(Canvas canvas, Paint paint, Path path, BitmapShapeOption option) {
        if (option == null || option.getStrokeWidth() <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(option.getStrokeColor());
        paint.setStrokeWidth(option.getStrokeWidth());
        canvas.drawPath(path, paint);
    }
}
