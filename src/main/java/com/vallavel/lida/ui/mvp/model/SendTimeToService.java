/*
 * Stores an enabled flag and an interval that are set once in the constructor. The class declares
 * no getters or setters.
 */
package com.vallavel.lida.ui.mvp.model;

public class SendTimeToService {
    private boolean sendEnabled;
    private int sendInterval;

    public SendTimeToService(boolean sendEnabled, int sendInterval) {
        this.sendEnabled = sendEnabled;
        this.sendInterval = sendInterval;
    }
}
