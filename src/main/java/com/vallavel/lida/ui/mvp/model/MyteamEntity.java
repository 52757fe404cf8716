/*
 * Maps one team member to the LiteOrm table MyteamEntity. The database chooses the auto-increment
 * id on insert, and every other column is stored as a String with a declared default of true.
 * Customer_ID, BrandLevel and Brand_ParentId are Strings here, unlike the int fields of the same
 * names in MoveStorehouseFirstStep.ListsBean, so values moved between the two must be converted.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("MyteamEntity")
public class MyteamEntity {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    @Column(value = "Customer_ID")
    @Default(value = "true")
    public String Customer_ID;
    @Column(value = "Name")
    @Default(value = "true")
    public String Name;
    @Column(value = "Phone")
    @Default(value = "true")
    public String Phone;
    @Column(value = "BrandLevel")
    @Default(value = "true")
    public String BrandLevel;
    @Column(value = "BrandLevelName")
    @Default(value = "true")
    public String BrandLevelName;
    @Column(value = "Brand_ParentId")
    @Default(value = "true")
    public String Brand_ParentId;
    @Column(value = "State")
    @Default(value = "true")
    public String State;
    @Column(value = "HeadUrl")
    @Default(value = "true")
    public String HeadUrl;
    @Column(value = "AuthorizationCode")
    @Default(value = "true")
    public String AuthorizationCode;
    @Column(value = "Brands")
    @Default(value = "true")
    public String Brands;
    @Column(value = "nameKey")
    @Default(value = "true")
    public String nameKey;
}
