/*
 * Holds four switches msg1 to msg4, each stored as a string.
 */
package com.vallavel.lida.ui.mvp.model;

/**
 * 是否推送系统通知
 */
public class MessageTurnOn {

    public String msg2;
    public String msg1;
    public String msg4;
    public String msg3;
}
