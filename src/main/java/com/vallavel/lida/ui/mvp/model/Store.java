/*
 * Store record that serves two roles. It is a LiteOrm table row saved and queried through
 * DbHelper, and it is a Parcelable passed between Android components. The static helpers save,
 * delete and load rows filtered by the int type column, so type acts as the grouping key for saved
 * lists. Fields marked @Ignore are skipped by the ORM but still travel through the Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, or every
 * later value is misread.
 */
package com.vallavel.lida.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.utils.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

@Table("store")
public class Store implements Parcelable {
    /**
     * CREATOR rebuilds a Store through the Parcel constructor. Android requires this static field
     * before a Parcelable type can be unparcelled.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
    /**
     * Starts as an empty list, so a new Store never has a null goods_list. The Parcel constructor
     * replaces it with the list it reads back.
     */
    public List<Goods> goods_list = new ArrayList<>();
    /**
     * type defaults to 1 and is the column that del, saveList and getList filter on. saveList
     * overwrites it on every item it saves.
     */
    public int type = 1;
    public int store_score = 0;
    public int favorite = 0;
    /**
     * is_friend defaults to the text "0" rather than null.
     */
    public String is_friend = "0";
    public String sc_name;
    /**
     * The ORM assigns id by auto-increment on save. id is also the first value written to and read
     * from the Parcel.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String store_id;
    public String store_name;
    public String is_recommend;
    public String total;
    public String distance;
    public String store_avatar;
    public String store_address;
    public String store_phone;
    public String lng;
    public String lat;
    public String level;
    @Ignore
    public String sc_id;
    @Ignore
    public String province_id;
    @Ignore
    public String city_id;
    @Ignore
    public String store_yyzz;
    @Ignore
    public String store_content;
    @Ignore
    public String store_keywords;
    @Ignore
    public String store_description;
    @Ignore
    public String store_mobile;
    @Ignore
    public String store_starttime;
    @Ignore
    public String store_area;
    @Ignore
    public String store_sale;
    @Ignore
    public String is_retail;
    @Ignore
    public String is_service;
    @Ignore
    public String member_id;
    @Ignore
    public String store_starttime_year;
    @Ignore
    public String store_starttime_month;
    @Ignore
    public String store_age;
    @Ignore
    public String store_avatar_url;
    @Ignore
    public String store_yyzz_url;
    @Ignore
    public String city_name;
    @Ignore
    public String province_name;
    @Ignore
    public String store_bgimg;
    public String store_bgimg2;

    /**
     * Leaves every field at its declared default, for example an empty goods_list and a type of 1.
     */
    public Store()
    {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, goods_list is the
     * sixth item, after total, in both methods. Adding a field to one method without the other
     * shifts every later read.
     */
    protected Store(Parcel in) {
        id = in.readInt();
        store_id = in.readString();
        store_name = in.readString();
        is_recommend = in.readString();
        total = in.readString();
        // createTypedArrayList needs Goods.CREATOR to rebuild each element, matching
        // writeTypedList on the write side.
        goods_list = in.createTypedArrayList(Goods.CREATOR);
        distance = in.readString();
        store_avatar = in.readString();
        store_address = in.readString();
        store_phone = in.readString();
        lng = in.readString();
        lat = in.readString();
        level = in.readString();
        type = in.readInt();
        store_score = in.readInt();
        sc_id = in.readString();
        province_id = in.readString();
        city_id = in.readString();
        store_yyzz = in.readString();
        store_content = in.readString();
        store_keywords = in.readString();
        store_description = in.readString();
        store_mobile = in.readString();
        store_starttime = in.readString();
        store_area = in.readString();
        store_sale = in.readString();
        is_retail = in.readString();
        is_service = in.readString();
        member_id = in.readString();
        store_starttime_year = in.readString();
        store_starttime_month = in.readString();
        store_age = in.readString();
        store_avatar_url = in.readString();
        store_yyzz_url = in.readString();
        city_name = in.readString();
        province_name = in.readString();
        store_bgimg = in.readString();
        favorite = in.readInt();
        is_friend = in.readString();
        store_bgimg2 = in.readString();
        sc_name = in.readString();
    }

    /**
     * Saves one Store through the shared LiteOrm instance and keeps its type as it is, unlike
     * saveList.
     */
    public static void save(Store store)
    {
        DbHelper.getLiteOrm().save(store);
    }

    /**
     * Deletes every row whose type column equals the given value and leaves rows of other types. A
     * type with no rows deletes nothing.
     */
    public static void del(int type)
    {
        DbHelper.getLiteOrm().delete(new WhereBuilder(Store.class).andEquals("type",type));
    }

    /**
     * Stamps each Store with the given type before saving it, so a later getList(type) returns
     * them. This changes the caller's objects. Earlier rows of that type remain unless del(type)
     * runs first. An empty list saves nothing, and a null list throws NullPointerException at the
     * loop.
     */
    public static void saveList(ArrayList<Store> list, int type)
    {
        for (Store store : list)
        {
            store.type = type;
            DbHelper.getLiteOrm().save(store);
        }
    }

    public static ArrayList<Store> getList(int type)
    {
        return DbHelper.getLiteOrm().query(new QueryBuilder(Store.class).whereEquals("type",type));
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns an empty string when store_name is null or empty. For example, a Store built with
     * new Store() returns an empty string here rather than null.
     */
    public String getStore_name() {
        if (TextUtils.isEmpty(store_name)) {
            return "";
        }
        return store_name;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. Ints use writeInt, text
     * uses writeString and goods_list uses writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(is_recommend);
        dest.writeString(total);
        dest.writeTypedList(goods_list);
        dest.writeString(distance);
        dest.writeString(store_avatar);
        dest.writeString(store_address);
        dest.writeString(store_phone);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(level);
        // type and store_score are written as ints between level and sc_id, and favorite later
        // between store_bgimg and is_friend. The reader must call readInt at those same points.
        dest.writeInt(type);
        dest.writeInt(store_score);
        dest.writeString(sc_id);
        dest.writeString(province_id);
        dest.writeString(city_id);
        dest.writeString(store_yyzz);
        dest.writeString(store_content);
        dest.writeString(store_keywords);
        dest.writeString(store_description);
        dest.writeString(store_mobile);
        dest.writeString(store_starttime);
        dest.writeString(store_area);
        dest.writeString(store_sale);
        dest.writeString(is_retail);
        dest.writeString(is_service);
        dest.writeString(member_id);
        dest.writeString(store_starttime_year);
        dest.writeString(store_starttime_month);
        dest.writeString(store_age);
        dest.writeString(store_avatar_url);
        dest.writeString(store_yyzz_url);
        dest.writeString(city_name);
        dest.writeString(province_name);
        dest.writeString(store_bgimg);
        dest.writeInt(favorite);
        dest.writeString(is_friend);
        dest.writeString(store_bgimg2);
        dest.writeString(sc_name);
    }

    /**
     * ScNameBean is neither written into the Parcel nor annotated as a table. Its only constructor
     * takes type, so the initial value of 0 is always overwritten.
     */
    public static class ScNameBean {
        public String sc_id;
        public String store_class;
        public String store_img;
        public int type = 0;

        public ScNameBean(int type) {
            this.type = type;
        }
    }
}
