/*
 * Maps the KeyWordDatas table for LiteOrm: each row stores one String in the data column, keyed by
 * an id the database assigns on insert.
 */
package com.vallavel.lida.ui.widget.ormliteentity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("KeyWordDatas")
public class KeyWordDatas {
    @Column("data")
    @Default("true")
    public String data;

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
}
