/*
 * Plain holder for the options used when clipping a bitmap to a shape: a stroke colour, a stroke
 * width and the inverse even-odd flag. All of them are zero or false until set. Values can be set
 * directly or through the chained Builder.
 */
package com.vallavel.lida.ui.widget.bitmaphelper.shape;

/**
 * description: 不规则形状辅助类
 */
public class BitmapShapeOption {

    /**
     * 设置使异或区域背景透明
     */
    private boolean hasInverseEvenOdd;
    private int strokeColor;
    private int strokeWidth;

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isHasInverseEvenOdd() {
        return hasInverseEvenOdd;
    }

    public void setHasInverseEvenOdd(boolean hasInverseEvenOdd) {
        this.hasInverseEvenOdd = hasInverseEvenOdd;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public static class Builder {
        /**
         * The builder writes into this one instance, and build returns it without copying. Setter
         * calls made after build still change the returned option, and repeated build calls return
         * the same object.
         */
        private BitmapShapeOption mOption = new BitmapShapeOption();

        public BitmapShapeOption build() {
            return mOption;
        }

        public int getStrokeColor() {
            return mOption.strokeColor;
        }

        public int getStrokeWidth() {
            return mOption.strokeWidth;
        }

        public boolean isHasInverseEvenOdd() {
            return mOption.hasInverseEvenOdd;
        }

        public Builder setHasInverseEvenOdd(boolean hasInverseEvenOdd) {
            mOption.hasInverseEvenOdd = hasInverseEvenOdd;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            mOption.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            mOption.strokeWidth = strokeWidth;
            return this;
        }
    }
}
