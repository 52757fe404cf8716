/*
 * Holds eleven public String fields with no logic; counts such as reader_num and likes stay text
 * and need parsing before arithmetic.
 */
package com.vallavel.lida.ui.mvp.model;

public class ColumnLists {
    public String column_id;
    public String name;
    public String image;
    public String desc;
    public String price;
    public String info;
    public String status;
    public String is_hot;
    public String reader_num;
    public String likes;
    public String lessoner_id;
}
