package com.tellelia.utils.sql.client;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The client contacts kept on the device (name and mobile), in their own SQLite table.
 */
public class ContactInjfoDao {
    private static final String DB_NAME = "client_contact.db";
    private static final String TABLE = "contact_info";
    private final SQLiteOpenHelper helper;

    public ContactInjfoDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, mobile TEXT UNIQUE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Saves the contact, replacing the one with the same mobile. Returns its row id, or -1 when
     * it could not be saved.
     */
    public long saveContact(String name, String mobile) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("mobile", mobile);
        return helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
