/*
 * Holds one history entry as five public String fields with no methods.
 */
package com.vallavel.lida.ui.mvp.model;

public class MyHistoryBean {

    public String uid;
    public String value;
    public String id;
    public String addtime;
    public String deleted_at;
}
