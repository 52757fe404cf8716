/*
 * Maps each record to a row of the EleOrderKehuData table through LiteOrm annotations, and being
 * Serializable the whole object can also be passed around. The only way to build one is the
 * nine-argument constructor below. Every persisted field except id is a String column named like
 * its field.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("EleOrderKehuData")
public class EleOrderKehuData implements Serializable {
    /**
     * The constructor never sets id, so it stays 0 and the AUTO_INCREMENT key is left to the
     * database.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    @Column("kehu_id")
    @Default("true")
    public String kehu_id;
    @Column("namekey")
    @Default("true")
    public String namekey;
    @Column("headimg")
    @Default("true")
    public String headimg;
    @Column("name")
    @Default("true")
    public String name;
    @Column("mobile")
    @Default("true")
    public String mobile;
    @Column("province_name")
    @Default("true")
    public String province_name;

    @Column("agent_code")
    @Default("true")
    public String agent_code;
    @Column("city_name")
    @Default("true")
    public String city_name;
    @Column("address")
    @Default("true")
    public String address;

    @Column("province_id")
    @Default("true")
    public String province_id;
    @Column("city_id")
    @Default("true")
    public String city_id;

    /**
     * Arguments come in a different order from the fields (agent_code is third, mobile fourth), so
     * callers must follow this list. namekey and headimg are not parameters and stay null until
     * set directly.
     */
    public EleOrderKehuData(String kehu_id, String name, String agent_code, String mobile, String province_name, String city_name, String address, String province_id, String city_id) {
        this.name = name;
        this.kehu_id = kehu_id;
        this.mobile = mobile;
        this.province_name = province_name;
        this.agent_code = agent_code;
        this.city_name = city_name;
        this.address = address;
        this.province_id = province_id;
        this.city_id = city_id;
    }
}
