package com.tellelia.utils.db2;

import com.litesuits.orm.LiteOrm;
import com.tellelia.AppManager;

/**
 * The app's one database: a LiteOrm on SQLite, opened on first use.
 * getInstance(), getDb() and getLiteOrm() all return it.
 */
public class DbManager {
    private static final String DB_NAME = "app_data.db";
    private static volatile LiteOrm liteOrm;

    public static LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            synchronized (DbManager.class) {
                if (liteOrm == null) {
                    liteOrm = LiteOrm.newSingleInstance(AppManager.getContext(), DB_NAME);
                }
            }
        }
        return liteOrm;
    }

    public static LiteOrm getInstance() {
        return getLiteOrm();
    }

    public static LiteOrm getDb() {
        return getLiteOrm();
    }
}
