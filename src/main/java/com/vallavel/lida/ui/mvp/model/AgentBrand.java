/*
 * Serializable brand-level record: six private string fields, each reached through a getter and
 * setter pair, with no logic beyond assignment. AgentLevel carries the same id, brand, level name,
 * level and count fields as public fields, but without chose or Serializable.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;

public class AgentBrand implements Serializable {

    private String id;
    private String brand_id;
    private String brandlevelname;
    private String brandlevel;
    /**
     * count is text, so convert it before any arithmetic.
     */
    private String count;
    private String chose;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrandlevel() {
        return brandlevel;
    }

    public String getBrandlevelname() {
        return brandlevelname;
    }

    public String getChose() {
        return chose;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrandlevel(String brandlevel) {
        this.brandlevel = brandlevel;
    }

    public void setBrandlevelname(String brandlevelname) {
        this.brandlevelname = brandlevelname;
    }

    public void setChose(String chose) {
        this.chose = chose;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }
}
