/*
 * Holds one total_num value, kept as a string rather than a number.
 */
package com.vallavel.lida.ui.mvp.model;

public class KefuEntity {

    public String total_num;
}
