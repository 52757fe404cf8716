/*
 * A database row, mapped to the table CardGuideBean through LiteOrm annotations, that records one
 * user id.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("CardGuideBean")
public class CardGuideBean {
    /**
     * The database assigns this value by auto-increment on insert, so callers do not set it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    @Column("user_id")
    @Default("true")
    public String user_id;

    /**
     * This is the only constructor, so every instance needs a user id when it is built.
     */
    public CardGuideBean(String user_id) {
        this.user_id = user_id;
    }
}
