/*
 * Holds a path, a type and a time, all as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class SendChoseType {
    public String path;
    /**
     * 类型
     */
    public String type;
    public String time;
}
