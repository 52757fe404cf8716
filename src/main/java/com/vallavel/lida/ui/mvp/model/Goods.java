/*
 * Stores goods as rows of the goods table through LiteOrm, and the class can also pass between
 * Android components as a Parcelable. The static helpers use the type column to keep separate
 * saved lists. saveList stamps each item with the given type before saving it, getList reads back
 * rows of that type, and del removes them. saveList deletes nothing itself. The parcel constructor
 * and writeToParcel must handle the same fields in the same order.
 */
package com.vallavel.lida.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.utils.db2.DbManager;

import java.util.ArrayList;

@Table("goods")
public class Goods implements Parcelable {
    /**
     * Auto-increment key; it is parceled too, so a copy keeps its database id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * Starts as an empty string instead of null, as goods_body does.
     */
    public String goods_id = "";

    public String goods_name;
    public String store_id;
    public String store_name;
    public String gc_id;
    public String goods_click;
    public String goods_favorite;
    public String goods_image;
    public String goods_addtime;
    public String goods_edittime;
    public String goods_price;
    public String evaluation_good_star;
    public String evaluation_count;
    public String is_special;
    public String gc_id_1;
    public String gc_id_2;
    public String goods_state;

    public String goods_body = "";
    public String size_1;
    public String size_2;
    public String size_3;
    public String color;
    public String quality;
    /**
     * Defaults to 1 and decides which saved list a row belongs to; saveList overwrites it.
     */
    public int type = 1;
    @Ignore
    public int favorite = 0;
    @Ignore
    public ArrayList<String> goods_images = new ArrayList<>();
    @Ignore
    public ArrayList<String> goods_images_url = new ArrayList<>();

    public Goods() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, then twenty-three strings, then type. A
     * field added on one side must be added at the same place on the other, or every later value
     * shifts.
     */
    protected Goods(Parcel in) {
        id = in.readInt();
        goods_id = in.readString();
        goods_name = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        gc_id = in.readString();
        goods_click = in.readString();
        goods_favorite = in.readString();
        goods_image = in.readString();
        goods_addtime = in.readString();
        goods_edittime = in.readString();
        goods_price = in.readString();
        evaluation_good_star = in.readString();
        evaluation_count = in.readString();
        is_special = in.readString();
        gc_id_1 = in.readString();
        gc_id_2 = in.readString();
        goods_state = in.readString();
        goods_body = in.readString();
        size_1 = in.readString();
        size_2 = in.readString();
        size_3 = in.readString();
        color = in.readString();
        quality = in.readString();
        type = in.readInt();
    }

    /**
     * Android uses this to rebuild a Goods from a Parcel and to allocate arrays of them.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    /**
     * Deletes every row whose type column equals the argument, through the shared DbManager
     * instance.
     */
    public static void del(int type) {
        DbManager.getInstance().delete(new WhereBuilder(Goods.class).andEquals("type", type));
    }

    public static ArrayList<Goods> getList(int type) {
        return DbManager.getInstance().query(new QueryBuilder(Goods.class).whereEquals("type", type));
    }

    /**
     * Sets each item's type before saving it, so the passed objects are changed in place; an empty
     * list saves nothing.
     */
    public static void saveList(ArrayList<Goods> list, int type) {
        for (Goods goods : list) {
            goods.type = type;
            DbManager.getInstance().save(goods);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(gc_id);
        dest.writeString(goods_click);
        dest.writeString(goods_favorite);
        dest.writeString(goods_image);
        dest.writeString(goods_addtime);
        dest.writeString(goods_edittime);
        dest.writeString(goods_price);
        dest.writeString(evaluation_good_star);
        dest.writeString(evaluation_count);
        dest.writeString(is_special);
        dest.writeString(gc_id_1);
        dest.writeString(gc_id_2);
        dest.writeString(goods_state);
        dest.writeString(goods_body);
        dest.writeString(size_1);
        dest.writeString(size_2);
        dest.writeString(size_3);
        dest.writeString(color);
        dest.writeString(quality);
        dest.writeInt(type);
    }
}
