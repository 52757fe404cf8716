package com.tellelia.widget.dialog;

/**
 * A dialog as its callbacks see it: the callback is told which dialog answered.
 */
public interface DialogHandle {
}
