package com.tellelia.utils;

import android.graphics.Color;

/**
 * 颜色透明度
 * Each method returns the colour with its alpha replaced by alpha (0 transparent to 255 opaque,
 * clamped).
 */
public class ColorUtils2 {

    public static int withAlpha(int color, float alpha) {
        int a = Math.max(0, Math.min(255, Math.round(alpha)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int withAlphaValue(int color, float alpha) {
        return withAlpha(color, alpha);
    }

    public static int getColorWithAlpha(int color, float alpha) {
        return withAlpha(color, alpha);
    }

    public static int colorWithAlpha(int color, float alpha) {
        return withAlpha(color, alpha);
    }

    public static int changeAlpha(int color, float alpha) {
        return withAlpha(color, alpha);
    }

    public static int applyAlpha(int color, float alpha) {
        return withAlpha(color, alpha);
    }
}
