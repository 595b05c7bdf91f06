/*
 * Singleton that keeps SDK user accounts in a SQLite table through UserDbHelper. Each method opens
 * the database, runs one operation, closes the database and catches every exception, so a failure
 * shows up as null, an empty list or a log line. Queries turn each row into a UserDb with its _id
 * and updateTime. saveUser is an upsert: it takes the row id of an existing match, updates or
 * inserts, and then reads the row back. getLatestUser builds on getAllUsers.
 */
package com.zenrotor.huounion.sdk.user.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserDb;
import com.zenrotor.huounion.sdk.util.LogUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 用户账户持久化管理
 *
 */
public class UserDbManager {

  private final UserDbHelper dbHelper; // 用户保存用的数据库帮助类

  private UserDbManager() {
    dbHelper = new UserDbHelper(AppContextHelper.getContext(), null, 1);
  }

  public static UserDbManager getInstance() {
    return UserDbManagerHolder.INSTANCE;
  }

  /**
   * 根据给定的用户名查询用户
   */
  public UserDb findByUsername(String username) {
    UserDb db = null;
    // An empty or null username returns null without opening the database.
    if (TextUtils.isEmpty(username))
      return null;

    try {
      SQLiteDatabase database = dbHelper.getReadableDatabase();
      if (database.isOpen()) {
        Cursor cursor =
                database.query(UserDbHelper.TABLE_NAME, null,
                               "h_username=?", new String[]{username},
                               null, null, null, "1");
        while (cursor.moveToNext()) {
          String sdkMemId = cursor.getString(cursor.getColumnIndex("sdk_mem_id"));
          String uname =
                  cursor.getString(cursor.getColumnIndex("h_username"));
          String upassword =
                  cursor.getString(cursor.getColumnIndex("h_password"));
          String ch = cursor.getString(cursor.getColumnIndex("ch"));
          Long updateTime = cursor.getLong(cursor.getColumnIndex("updateTime"));
          db = new UserDb(sdkMemId, uname, upassword, ch);
          db._id = cursor.getInt(cursor.getColumnIndex("_id"));
          db.setUpdateTime(updateTime);
        }
        cursor.close();
      }
      // The database is closed even when it was not open, so every call reopens it through the
      // helper.
      database.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return db;
  }

  /**
   * 根据给定的sdk_mem_id查询用户
   */
  public UserDb findByMemId(String memId) {
    UserDb db = null;
    // Same checks and row mapping as findByUsername, but the lookup is by sdk_mem_id.
    if (TextUtils.isEmpty(memId))
      return null;

    try {
      SQLiteDatabase database = dbHelper.getReadableDatabase();
      if (database.isOpen()) {
        Cursor cursor =
            database.query(UserDbHelper.TABLE_NAME, null,
                "sdk_mem_id=?", new String[] {memId},
                null, null, null, "1");
        while (cursor.moveToNext()) {
          String sdkMemId = cursor.getString(cursor.getColumnIndex("sdk_mem_id"));
          String uname =
              cursor.getString(cursor.getColumnIndex("h_username"));
          String upassword =
              cursor.getString(cursor.getColumnIndex("h_password"));
          String ch = cursor.getString(cursor.getColumnIndex("ch"));
          Long updateTime = cursor.getLong(cursor.getColumnIndex("updateTime"));
          db = new UserDb(sdkMemId, uname, upassword, ch);
          db._id = cursor.getInt(cursor.getColumnIndex("_id"));
          db.setUpdateTime(updateTime);
        }
        cursor.close();
      }
      database.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return db;
  }

  public void deleteByUsername(String username) {
    try {
      SQLiteDatabase database = dbHelper.getWritableDatabase();
      long result = database.delete(UserDbHelper.TABLE_NAME,
                                    "h_username=?",
                                    new String[]{username});
      // delete returns the number of rows removed, so an unknown username is logged as an error.
      if (result != 0L) {
        LogUtils.i("delete huounion user success username=" + username);
      } else {
        LogUtils.e("delete huounion user error username=" + username);
      }
      database.close();
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e("delete fail username=" + username);
    }
  }

  // 保存单个用户到数据库
  public UserDb saveUser(UserDb db) {
    UserDb result = null;
    // A row needs an sdk_mem_id, so a UserDb without one is not written and null is returned.
    if (TextUtils.isEmpty(db.getSdk_mem_id())) {
      return result;
    }

    // The username match is checked first.
    UserDb dbTemp = findByUsername(db.getH_username());
    if (dbTemp != null) {
      db.set_id(dbTemp.get_id());
    }

    try {
      if (db != null && !TextUtils.isEmpty(db.sdk_mem_id)) {
        // The member id match is checked after the username match, so it wins. For example, if the
        // username matches row 3 and the member id matches row 5, row 5 is updated.
        UserDb userDb = findByMemId(db.sdk_mem_id);
        if (userDb != null) {
          db.set_id(userDb.get_id());
        }
      }
      SQLiteDatabase database = dbHelper.getWritableDatabase();
      ContentValues cv = new ContentValues();
      cv.put("sdk_mem_id", db.sdk_mem_id);
      // A null username or password is left out of the values, so an update keeps the stored value
      // and an insert leaves that column unset.
      if (db.h_username != null)
        cv.put("h_username", db.h_username);
      if (db.h_password != null) {
        cv.put("h_password", db.h_password);
      }
      cv.put("ch", db.ch);
      // Stored in seconds, not milliseconds.
      cv.put("updateTime", System.currentTimeMillis() / 1000L);
      long queryResult;
      // An _id, taken from the caller or found above, selects update. Without one a new row is
      // inserted.
      if (db._id != null) {
        queryResult =
                database.update(UserDbHelper.TABLE_NAME, cv,"_id=?",
                                new String[]{String.valueOf(db._id)});
      } else {
        queryResult = database.insert(UserDbHelper.TABLE_NAME, null, cv);
      }
      // insert returns -1 on failure and update returns the number of rows changed, so both fail
      // this check when nothing was written.
      if (queryResult > 0L) {
        LogUtils.i("insert or update user success h_username=" + db.h_username);
      } else {
        LogUtils.e("insert or update user fail h_username=" + db.h_username);
      }

      database.close();
      // Reads the row back so the caller gets the stored _id and updateTime. The result is null if
      // nothing was saved.
      result = findByMemId(db.sdk_mem_id);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e("insert or update user fail h_username=" + db.h_username);
    }
    return result;
  }

  /**
   * 获取全部用户数据
   */
  public List<UserDb> getAllUsers() {
    List<UserDb> dbList = new LinkedList<>();
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      if (db.isOpen()) {
        Cursor cursor = db.query(UserDbHelper.TABLE_NAME, null, null, null, null, null,
                                 "updateTime desc", null);
        while (cursor.moveToNext()) {
        String sdkMemId = cursor.getString(cursor.getColumnIndex("sdk_mem_id"));
          String username =
                  cursor.getString(cursor.getColumnIndex("h_username"));
          String password =
                  cursor.getString(cursor.getColumnIndex("h_password"));
          String ch = cursor.getString(cursor.getColumnIndex("ch"));
          Long updateTime = cursor.getLong(cursor.getColumnIndex("updateTime"));
          UserDb userDb = new UserDb(sdkMemId, username, password, ch);
          userDb.setUpdateTime(updateTime);
          userDb._id = cursor.getInt(cursor.getColumnIndex("_id"));
          dbList.add(userDb);
        }
        cursor.close();
      }
      db.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dbList;
  }

  public UserDb getLatestUser() {
    UserDb item = null;
    List<UserDb> dbList = getAllUsers();
    LogUtils.e("UserDb",dbList.size());
    if (dbList.size() > 0) {
      // The sort uses UserDb's own ordering and replaces the updateTime order from the query. The
      // last element after sorting is returned.
      Collections.sort(dbList);
      item = dbList.get(dbList.size() - 1);
    }
    return item;
  }

  /**
   * 单例对象的持有者
   */
  public static class UserDbManagerHolder {

    /**
     * Created when UserDbManagerHolder is first accessed, which only getInstance does here.
     */
    private static UserDbManager INSTANCE = new UserDbManager();
  }
}
