/*
 * Holds one category-style record as public string fields, plus getColor, which builds a new
 * Drawable on every call.
 */
package com.vallavel.lida.ui.mvp.model;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AnswerComment {
    public String cat_id;
    public String image;
    public String name;
    public String pid;
    public String status;
    public String subtitle;
    public String sort;
    public String bg_color;


    /**
     * Each call creates a new anonymous Drawable whose draw, setAlpha and setColorFilter do
     * nothing, so it paints nothing. getOpacity reports TRANSLUCENT, so callers treat it as not
     * opaque.
     */
    public Drawable getColor() {
        Drawable drawable = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {

            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
        return drawable;
    }
}
