package com.velteza.malayalamquran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the QURAN_TABLE2 table that DataAdapter reads and writes. _id is the rowid, so sorting
 * by rowid keeps the seed order.
 */
public class DataOpenHelper extends SQLiteOpenHelper {

    public DataOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE QURAN_TABLE2 (_id INTEGER PRIMARY KEY, FOLDER1 TEXT, FILE_NAME TEXT, FILE_URL TEXT)");
    }

    /**
     * The database has only ever had version 1, so there is nothing to upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
