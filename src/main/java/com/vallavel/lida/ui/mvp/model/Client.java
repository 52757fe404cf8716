/*
 * A client row mapped to the table Client through LiteOrm annotations. It has an auto-increment id
 * and string columns for contact details, agent code and location.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("Client")
public class Client {
    /**
     * The database assigns this value on insert, so callers do not set it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    @Column("kehu_id")
    @Default("true")
    public String kehu_id;
    @Column("headimg")
    @Default("true")
    public String headimg;
    @Column("name")
    @Default("true")
    public String name;
    @Column("namekey")
    @Default("true")
    public String namekey;
    @Column("mobile")
    @Default("true")
    public String mobile;
    @Column("agent_code")
    @Default("true")
    public String agent_code;  //代理商级别编号
    @Column("province_id")
    @Default("true")
    public String province_id;
    @Column("province_name")
    @Default("true")
    public String province_name;
    @Column("city_id")
    @Default("true")
    public String city_id;
    @Column("city_name")
    @Default("true")
    public String city_name;
    @Column("address")
    @Default("true")
    public String address;
}
