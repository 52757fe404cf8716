/*
 * Maps each object to the Raise table through the litesuits ORM annotations, so every public field
 * is stored as a column. All data fields are Strings, so comparisons and sums on them need parsing
 * first.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("Raise")
public class Raise {

    /**
     * AUTO_INCREMENT lets the database assign id when a row is saved, so a new object can keep the
     * default 0 here; this id is an int, unlike String ids such as member_id and zc_id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String member_id;
    public String member_name;      // 卖家姓名
    public String member_mobile;
    public String member_phone;
    public String zc_id;               //回报id
    public String zc_image;        //回报图片
    public String zc_name;             //回报名称
    public String zc_price;            // 购买金额
    public String zc_support_amount;   //已筹总金额
    public String zc_support_people;         //支持人数
    public String zc_sup_count;
    public String zc_focus_count;     //支持关注数
    public String zc_begin_time;     //开始时间
    public String zc_end_time;          //结束时间
    public String zc_limit_people;    //限制人数
    public String zc_earnest;         //   保证金
    public String zc_is_recommend;  //是否推荐：1为推荐，0为不推荐
    public String zc_is_effect;    //是否有效：1为有效，0为已终止
    public String zc_is_success;   //是否成功：1为成功，0为不成功
    public String zc_is_delete;    //是否删除：1为删除，0为未删除
    public String zc_brief;    //简介
    public String zc_description;    //描述
    public String zc_success_time;   //募集成功时间
    public String zc_days;           // 剩余天数
    public String zc_sort;           //排序
    public String zc_tags;
    public String zco_id;
    public String zco_number;
    public String zco_status;
    public String zco_time;          //购买时间
    public String province_id;
    public String city_id;

}
