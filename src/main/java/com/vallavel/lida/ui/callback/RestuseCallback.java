/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.vallavel.lida.ui.callback;

public interface RestuseCallback {
    void onRestuse();
}
