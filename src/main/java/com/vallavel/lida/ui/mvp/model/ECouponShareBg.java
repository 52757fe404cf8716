/*
 * Wraps a single public share_img String.
 */
package com.vallavel.lida.ui.mvp.model;

public class ECouponShareBg {

    public String share_img;
}
