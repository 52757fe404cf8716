/*
 * Persists circle entries in the indexcircle table through the LiteOrm instance from DbHelper,
 * with id auto-incremented by the database. saveList writes entries one at a time, getList reads
 * every row back, and del removes all rows. saveList does not clear existing rows, so replacing
 * the stored set means calling del before saveList.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.utils.db.DbHelper;

import java.util.ArrayList;

@Table("indexcircle")
public class IndexCircle {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public          int     id;
    public          String  circle_id;
    public          String  circle_name;
    public          String  circle_bgimgnew;
    public          String  circle_englishtitle;

    public static void saveList(ArrayList<IndexCircle> list) {
        for (IndexCircle circle : list) {
            DbHelper.getLiteOrm().save(circle);
        }
    }

    public static ArrayList<IndexCircle> getList() {
        return DbHelper.getLiteOrm().query(new QueryBuilder(IndexCircle.class));
    }

    public static void del(){
        DbHelper.getLiteOrm().delete(new WhereBuilder(IndexCircle.class));
    }
}
