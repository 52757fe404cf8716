/*
 * Callback for player events, taking an event code, its data, a screen value and extra arguments.
 */
package com.vallavel.lida.ui.jzvd;

public interface JzvdEventListener {

    void onEvent(int what, Object data, int screen, Object... objects);

}
