/*
 * LiteOrm entity for the Ad table that caches banner entries by category: type tags each row,
 * SaveList replaces one type's rows, and getList reads them back.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.utils.db2.DbManager;

import java.util.ArrayList;

@Table("Ad")
public class Ad {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public int type = 1;
    public String img;
    public String android_url;
    public String url;
    public String bgcolor;
    public String desc;
    public String title1;
    public String reader;
    public String ad_state;
    public String title2;

    public Ad(String img, String android_url) {
        this.img = img;
        this.android_url = android_url;
    }

    public Ad(String img, String android_url, String url) {
        this.img = img;
        this.android_url = android_url;
        this.url = url;
    }

    /**
     * Stamps each incoming Ad with the given type, then deletes the stored rows of that type
     * before saving, so afterwards the table holds only the new set for that type; passing an
     * empty list just clears that type.
     */
    public static void SaveList(ArrayList<Ad> data, int type) {
        ArrayList<Ad> adArrayList = new ArrayList<>();
        for (Ad ad : data) {
            ad.type = type;
            adArrayList.add(ad);
        }
        DbManager.getLiteOrm().delete(new WhereBuilder(Ad.class).andEquals("type", type+""));
        DbManager.getLiteOrm().save(adArrayList);
    }
    /**
     * Type is matched as text, as in SaveList's delete.
     */
    public static ArrayList<Ad> getList(int type) {
        return DbManager.getLiteOrm().query(new QueryBuilder(Ad.class).whereEquals("type", type+""));
    }

}
