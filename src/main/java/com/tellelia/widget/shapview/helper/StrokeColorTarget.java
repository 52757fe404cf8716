/*
 * Receives the stroke color that RoundCornerHelper picks for the view's current state.
 */
package com.tellelia.widget.shapview.helper;

public interface StrokeColorTarget {
    void setStrokeColor(int color);
}
