/*
 * A plain pair of String fields, title and value, with no behaviour.
 */
package com.vallavel.lida.ui.mvp.model;

public class TimeListInfo {
    public String title;//标题
    public String value;//值
}
