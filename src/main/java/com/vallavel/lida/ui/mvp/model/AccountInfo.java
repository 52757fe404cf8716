/*
 * LiteOrm entity for the AccountInfo table that stores a user name, avatar and password, keyed by
 * an id the database assigns.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("AccountInfo")
public class AccountInfo {
    public String userName;
    public String userAvatar;
    public String password;
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

}
