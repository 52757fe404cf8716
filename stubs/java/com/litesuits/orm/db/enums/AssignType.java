// Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: how a primary key gets its
// value (by the caller, or by SQLite's AUTOINCREMENT).
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
