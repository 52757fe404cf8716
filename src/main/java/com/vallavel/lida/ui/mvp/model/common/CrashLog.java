/*
 * Stores crash reports as rows of a CrashLog table through the shared DbManager, and later sends
 * them to a server through a presenter. add saves one report. uploadCrashes reads every stored row
 * and sends each one with its own request.
 */
package com.vallavel.lida.ui.mvp.model.common;

import com.vallavel.lida.ui.mvp.presenter2.CrashAndLocationPresenter;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.utils.db2.DbManager;

import java.util.ArrayList;

@Table("CrashLog")
public class CrashLog {
    /**
     * Both constructors leave this at the Java default of 0; the real value comes from the table's
     * auto-increment.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String message;

    public String model;
    public String app_version;

    public CrashLog(String message) {
        this.message = message;
    }

    public CrashLog(String message, String model, String app_version) {
        this.message = message;
        this.model = model;
        this.app_version = app_version;
    }

    public static void add(CrashLog log) {
        DbManager.getInstance().save(log);
    }

    public static void uploadCrashes(final CrashAndLocationPresenter presenter) {
        // Each row gets its own upload call, and its deletion happens in that call's callback,
        // possibly after this loop has finished.
        ArrayList<CrashLog> crashList = DbManager.getInstance().query(new QueryBuilder<CrashLog>(CrashLog.class));
        for (CrashLog crash : crashList) {
            // Remove the local record once the upload has succeeded
            presenter.uploadCrash2(crash, (data, error, code) -> {
                // Only a successful upload drops the record; a failed one is kept for a later
                // attempt.
                if (code == 1) {
                    DbManager.getInstance().delete(crash);
                }
                return false;
            });
        }
    }
}
