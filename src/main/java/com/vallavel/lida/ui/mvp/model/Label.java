/*
 * Stores labels in the Label table through DbHelper's LiteOrm, tagging each row with a TYPE_
 * constant so one table serves several lists. save skips empty and already stored text, clear
 * removes one type or, with -1, every row, and getLabels reads one type back.
 */
package com.vallavel.lida.ui.mvp.model;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.utils.db.DbHelper;

import java.util.ArrayList;

@Table("Label")
public class Label {
    /**
     * The Ignore annotations mark these static constants so they are not mapped as table columns.
     */
    @Ignore
    public static      int   TYPE_AGENT  = 1;//代理商
    @Ignore
    public static      int   TYPE_STORE  = 2;//门店
    @Ignore
    public static      int   TYPE_GOODS  = 3;//货品
    @Ignore
    public static      int   TYPE_SEARCH = 4;//搜索
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public             int   id;
    public             int   type;
    public             String label;//内容

    public Label(String label, int type) {
        this.label = label;
        this.type = type;
    }

    public static void save(String label, int type) {
        // isContains matches label text across all types, so a text already saved under TYPE_STORE
        // is not saved again under TYPE_GOODS.
        if (!TextUtils.isEmpty(label) && !isContains(label)) {
            DbHelper.getLiteOrm().save(new Label(label, type));
        }
    }

    //清空
    public static void clear(int type) {
        // -1 matches none of the TYPE_ values, so it serves as the clear-everything case; any
        // other value deletes only rows of that type.
        if (type == -1) {
            DbHelper.getLiteOrm().delete(Label.class);
        } else {
            DbHelper.getLiteOrm().delete(new WhereBuilder(Label.class).equals("type", type));
        }
    }

    //查询
    public static ArrayList<Label> getLabels(int type) {
        return DbHelper.getLiteOrm().query(new QueryBuilder(Label.class).whereEquals("type", type));
    }

    //查询是否含有
    public static boolean isContains(String str) {
        ArrayList<Label> list = DbHelper.getLiteOrm().query(new QueryBuilder(Label.class).whereEquals("label", str));
        // Checks for a null query result before testing the size, so a null result counts as not
        // contained.
        return list != null && list.size() > 0;
    }

}
