/*
 * Carries seven public String fields with no methods, so values are read and written directly.
 */
package com.vallavel.lida.ui.mvp.model;

public class ColumnEditData {
    public String column_id;
    public String name;
    public String image;
    public String desc;
    public String price;
    public String image_r;
    public String status;
}
