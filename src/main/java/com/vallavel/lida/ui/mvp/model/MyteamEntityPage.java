/*
 * Maps a member row to the LiteOrm table MyteamEntityPage, the same table name that
 * MineTeamSecondEdition declares, so both classes share one table. All ten of its columns also
 * appear in MineTeamSecondEdition under the same names, and every column here is a String with a
 * declared default of true.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("MyteamEntityPage")
public class MyteamEntityPage {

    /**
     * The database chooses this key on insert; nothing here marks customer_id unique, so the
     * schema alone does not stop two rows from sharing it.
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
    @Column(value = "brandlevelname")
    @Default(value = "true")
    public String brandlevelname;
    @Column(value = "namekey")
    @Default(value = "true")
    public String namekey;
    @Column(value = "brand_id")
    @Default(value = "true")
    public String brand_id;
    @Column(value = "brandlevel")
    @Default(value = "true")
    public String brandlevel;
    @Column(value = "authorizationcode")
    @Default(value = "true")
    public String authorizationcode;
}
