// Stand-in for GestureLockView (com.wangnan.library), which no registry serves: the painter that
// draws the nine points, the touched ones and the path.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Painter {
    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint press = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Painter() {
        normal.setStyle(Paint.Style.STROKE);
        normal.setStrokeWidth(4f);
        normal.setColor(0xFFCCCCCC);
        press.setStyle(Paint.Style.FILL);
        press.setColor(0xFFFF6876);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(8f);
        line.setColor(0xFFFF6876);
    }

    public void drawNormalPoint(Canvas canvas, float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, normal);
    }

    public void drawPressPoint(Canvas canvas, float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, normal);
        canvas.drawCircle(x, y, radius / 3f, press);
    }

    public void drawLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        canvas.drawLine(startX, startY, endX, endY, line);
    }
}
