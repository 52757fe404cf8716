/*
 * Maps the UserUp table for LiteOrm: each row pairs a user_id String with an img String, and id is
 * an auto-incremented primary key that the database fills in on insert.
 */
package com.vallavel.lida.ui.widget.ormliteentity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("UserUp")
public class UserUp {
    /**
     * user_id
     */
    @Column("user_id")
    @Default("true")
    public String user_id;

    /**
     * img
     */
    @Column("img")
    @Default("true")
    public String img;

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
}
