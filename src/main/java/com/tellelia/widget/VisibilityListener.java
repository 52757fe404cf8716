/*
 * Callback taking a view and a flag for whether it now shows.
 */
package com.tellelia.widget;

import android.view.View;

public interface VisibilityListener {
    void onVisibilityChanged(View view, boolean isShowing);
}
