/*
 * Holds a single goods id, which is the only field of this record.
 */
package com.vallavel.lida.ui.mvp.model;

public class Collect {
    public String goods_id;
}
