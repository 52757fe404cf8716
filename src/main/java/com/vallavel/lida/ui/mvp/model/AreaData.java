/*
 * A tree node for an area hierarchy, holding an id, a name, a parent id, a list of child nodes and
 * a selection status.
 */
package com.vallavel.lida.ui.mvp.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;

/**
 * 城市bean
 */

public class AreaData {
    /**
     * Starts as an empty list, but setChild may replace it with any list, including null.
     */
    @Nullable
    private ArrayList<AreaData> child = new ArrayList<>();
    public int status = 0;//0 未选 1已选择 只针对 Provinces 和City
    private String district_id;
    private String district;
    private String aid;//aid 服务mysql数据库 没有该属性 创建对象的时候设置
    private String pid;

    public String getArea_parent_id() {
        return pid;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.pid = area_parent_id;
    }//服务mysql数据库 是aid
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }



    public String getArea_id() {
        return district_id;
    }

    /**
     * Copies the id into both aid and district_id, while getArea_id reads only district_id.
     */
    public void setArea_id(String area_id) {
        this.aid = area_id;
        this.district_id = area_id;
    }//服务mysql数据库 是aid


    public ArrayList<AreaData> getChild() {
        return child;
    }

    public void setChild(ArrayList<AreaData> child) {

        this.child = child;
    }
}
