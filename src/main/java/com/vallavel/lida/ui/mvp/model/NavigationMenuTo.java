/*
 * Maps one menu entry to the LiteOrm table NavigationMenuTo. It has an auto-increment id that the
 * database chooses on insert, plus the String columns img, ios, android, title, web_url and
 * title_en. Each of those columns declares true as its default.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("NavigationMenuTo")
public class NavigationMenuTo {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    @Column(value = "img")
    @Default(value = "true")
    public String img;
    @Column(value = "ios")
    @Default(value = "true")
    public String ios;
    @Column(value = "android")
    @Default(value = "true")
    public String android;
    @Column(value = "title")
    @Default(value = "true")
    public String title;
    @Column(value = "web_url")
    @Default(value = "true")
    public String web_url;
    @Column(value = "title_en")
    @Default(value = "true")
    public String title_en;
}
