/*
 * Maps one team member row to a LiteOrm table through annotations and has no methods. Its table
 * name, MyteamEntityPage, is the same one the MyteamEntityPage class declares, and every column
 * that class declares also appears here. Both classes therefore read and write one table, and
 * renaming or retyping a shared column affects both.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("MyteamEntityPage")
public class MineTeamSecondEdition {

    /**
     * AUTO_INCREMENT lets the database choose this key when a row is inserted, instead of the
     * caller.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    @Column(value = "customer_id")
    @Default(value = "true")
    public String customer_id;
    @Column(value = "name")
    @Default(value = "true")
    public String name;
    @Column(value = "headurl")
    @Default(value = "true")
    public String headurl;
    @Column(value = "phone")
    @Default(value = "true")
    public String phone;
    @Column(value = "state")
    @Default(value = "true")
    public String state;
    @Column(value = "count")
    @Default(value = "true")
    public String count;
    @Column(value = "brandlevelname")
    @Default(value = "true")
    public String brandlevelname;
    @Column(value = "brand_parentname")
    @Default(value = "true")
    public String brand_parentname;
    @Column(value = "namekey")
    @Default(value = "true")
    public String namekey;
    @Column(value = "brand_id")
    @Default(value = "true")
    public String brand_id;
    @Column(value = "brand_parentid")
    @Default(value = "true")
    public String brand_parentid;
    @Column(value = "brandlevel")
    @Default(value = "true")
    public String brandlevel;
    @Column(value = "customfield5")
    @Default(value = "true")
    public String customfield5;
    @Column(value = "customfield6")
    @Default(value = "true")
    public String customfield6;
    @Column(value = "customfield7")
    @Default(value = "true")
    public String customfield7;
    @Column(value = "customfield8")
    @Default(value = "true")
    public String customfield8;
    @Column(value = "authorizationcode")
    @Default(value = "true")
    public String authorizationcode;
    @Column(value = "authorizationtime")
    @Default(value = "true")
    public String authorizationtime;
    @Column(value = "wechat")
    @Default(value = "true")
    public String wechat;
    @Column(value = "createtime")
    @Default(value = "true")
    public String createtime;
}
