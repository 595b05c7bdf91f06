/*
 * Opens the SQLite file huounion_user.db and creates its single account table the first time the
 * file is opened. The caller supplies the schema version. The columns mirror UserDb's fields one
 * to one.
 */
package com.zenrotor.huounion.sdk.user.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户账户数据库
 */
public class UserDbHelper extends SQLiteOpenHelper {

  public static final String DB_NAME = "huounion_user.db";
  public static final String TABLE_NAME = "huounion_user";

  public UserDbHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, DB_NAME, factory, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // AUTOINCREMENT keeps row ids from being reused after a delete. updateTime is an INTEGER
    // column because it holds a long of milliseconds.
    db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
               + "sdk_mem_id TEXT, h_username TEXT, h_password TEXT, ch TEXT, updateTime INTEGER)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
