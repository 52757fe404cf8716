/*
 * Dealer store record that serves two roles: a LiteOrm row in the Agent table, grouped by type,
 * and a Parcelable for passing between Android components. Static helpers write and read rows by
 * type. writeToParcel and the Parcel constructor must walk the fields in the same order. The image
 * lists are parcelled but kept out of the table.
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

/**
 * 经销商门店信息model
 */
@Table("Agent")
public class Agent implements Parcelable {
    /**
     * Android rebuilds Agents from a Parcel through this static CREATOR field, which must keep
     * this name.
     */
    public static final Creator<Agent> CREATOR = new Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel in) {
            return new Agent(in);
        }

        @Override
        public Agent[] newArray(int size) {
            return new Agent[size];
        }
    };

    /**
     * Assigned by the database on insert; it is parcelled, so a copy keeps its row id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String agent_id;//经销商ID
    public String agent_name;//经销商名称
    public String agent_logo;//经销商LOGO地址
    public String agent_time;//加入时间
    public String agent_starttime;//企业注册日期（时间戳）
    public String age;//经营年数
    public String sc_id;//店铺(类)ID
    public String member_id;//旗下业务员ID
    public String agent_brand;//主营品牌ID
    public String agent_address;//企业地址
    public String agent_yyzz;//营业执照
    public String agent_phone;//企业电话
    public String agent_mobile;//企业联系方式
    public String agent_area;//经营地区ID
    public String agent_sale;//已售品牌ID
    /**
     * Ignored by LiteOrm, so these lists exist only in memory and in the Parcel.
     */
    @Ignore
    public ArrayList<String> agent_image = new ArrayList<>();//企业照片(本地路径)
    @Ignore
    public ArrayList<String> agent_image_url = new ArrayList<>();//企业照片(网络)
    public String agent_starttime_year;//周年庆典  开始时间 年
    public String agent_starttime_month;//周年庆典  开始时间 月
    public String agent_age;//周年庆典  年数
    public String agent_yyzz_url;//营业执照 url
    public String agent_content = "";//企业简介
    public String sc_name;
    public String level;
    public String lng = "";//地图
    public String lat = "";//地图
    /**
     * Groups rows for del, getList and saveList; it starts at 1 until saveList overwrites it.
     */
    public int type = 1;

    /**
     * favorite, is_friend and agent_score are not parcelled, so an Agent rebuilt from a Parcel
     * holds 0, "0" and 0.
     */
    public int favorite = 0;
    public String is_friend = "0";
    public int agent_score = 0;//被评分分数


    public Agent() {
    }

    /**
     * Reads in exactly writeToParcel's order; a field added or moved on only one side shifts every
     * later read.
     */
    protected Agent(Parcel in) {
        id = in.readInt();
        agent_id = in.readString();
        agent_name = in.readString();
        agent_logo = in.readString();
        agent_time = in.readString();
        agent_starttime = in.readString();
        age = in.readString();
        sc_id = in.readString();
        member_id = in.readString();
        agent_brand = in.readString();
        agent_address = in.readString();
        agent_yyzz = in.readString();
        agent_phone = in.readString();
        agent_mobile = in.readString();
        agent_area = in.readString();
        agent_sale = in.readString();
        agent_starttime_year = in.readString();
        agent_starttime_month = in.readString();
        agent_age = in.readString();
        agent_yyzz_url = in.readString();
        sc_name = in.readString();
        level = in.readString();
        agent_image = in.createStringArrayList();
        agent_image_url = in.createStringArrayList();
        agent_content = in.readString();
        lng = in.readString();
        lat = in.readString();
        type = in.readInt();
    }

    /**
     * Deletes every stored row whose type column equals type.
     */
    public static void del(int type) {
        DbManager.getLiteOrm().delete(new WhereBuilder(Agent.class).andEquals("type", type));
    }

    public static ArrayList<Agent> getList(int tpye) {
        return DbManager.getLiteOrm().query(new QueryBuilder(Agent.class).whereEquals("type", tpye));
    }

    /**
     * Stamps each item with type and saves it one at a time; nothing is deleted first, so callers
     * that want a replacement call del(type) beforehand.
     */
    public static void saveList(ArrayList<Agent> data, int type) {
        for (Agent info : data) {
            info.type = type;
            save(info);
        }
    }

    public static void save(Agent info) {
        DbManager.getLiteOrm().save(info);
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, the string fields, both image lists, then agent_content, lng, lat and type; keep
     * this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(agent_id);
        dest.writeString(agent_name);
        dest.writeString(agent_logo);
        dest.writeString(agent_time);
        dest.writeString(agent_starttime);
        dest.writeString(age);
        dest.writeString(sc_id);
        dest.writeString(member_id);
        dest.writeString(agent_brand);
        dest.writeString(agent_address);
        dest.writeString(agent_yyzz);
        dest.writeString(agent_phone);
        dest.writeString(agent_mobile);
        dest.writeString(agent_area);
        dest.writeString(agent_sale);
        dest.writeString(agent_starttime_year);
        dest.writeString(agent_starttime_month);
        dest.writeString(agent_age);
        dest.writeString(agent_yyzz_url);
        dest.writeString(sc_name);
        dest.writeString(level);
        dest.writeStringList(agent_image);
        dest.writeStringList(agent_image_url);
        dest.writeString(agent_content);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeInt(type);
    }
}
