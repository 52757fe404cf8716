/*
 * Holds eleven private String fields, each behind a getter that returns it unchanged and a setter
 * that stores its argument with no checks. Nothing is initialised, so every getter returns null
 * until its setter has run, and no field depends on another.
 */
package com.vallavel.lida.ui.mvp.model;

public class DaiLiAuditManagement {

    /**
     * brand_id and brandlevel are text like the rest, so numeric comparison needs parsing; a null
     * or empty value would make Integer.parseInt throw NumberFormatException.
     */
    private String brand_id;
    private String brandlevelname;
    private String brandlevel;
    private String name;
    private String phone;
    private String applytime;
    private String applyid;
    private String wechat;
    /**
     * Stored and returned exactly as given, with no formatting or length check.
     */
    private String idcardno;
    private String address;
    /**
     * Plain text like the others; this class attaches no meaning to its value.
     */
    private String operate;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrandlevelname() {
        return brandlevelname;
    }

    public void setBrandlevelname(String brandlevelname) {
        this.brandlevelname = brandlevelname;
    }

    public String getBrandlevel() {
        return brandlevel;
    }

    public void setBrandlevel(String brandlevel) {
        this.brandlevel = brandlevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}
