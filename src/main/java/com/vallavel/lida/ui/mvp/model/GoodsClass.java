/*
 * A category tree node; child starts empty rather than null.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class GoodsClass {
    public String gc_id;
    public String gc_name;
    public ArrayList<GoodsClass>child=new ArrayList<>();
}
