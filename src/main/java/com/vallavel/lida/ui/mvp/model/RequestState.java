/*
 * Mutable holder that pairs an integer status with a free-text info string.
 */
package com.vallavel.lida.ui.mvp.model;

public class RequestState {
    public int status;
    public String info;

}
