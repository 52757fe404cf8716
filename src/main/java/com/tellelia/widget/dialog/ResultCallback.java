package com.tellelia.widget.dialog;

/**
 * Receives what a dialog produced (for example the address a user typed in).
 */
public interface ResultCallback {
    void onResult(Object result);
}
