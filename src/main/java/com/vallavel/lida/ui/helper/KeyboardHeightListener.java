/*
 * Receives a keyboard height and the Configuration orientation it was measured in.
 */
package com.vallavel.lida.ui.helper;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height, int orientation);
}
