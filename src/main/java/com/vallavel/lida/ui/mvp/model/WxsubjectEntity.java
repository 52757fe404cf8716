/*
 * Wraps one DataBean; the constructor stores the given reference as it is, including null.
 */
package com.vallavel.lida.ui.mvp.model;

public class WxsubjectEntity {
    public DataBean data;
    public WxsubjectEntity(DataBean dataBean){
        this.data =dataBean;
    }
}
