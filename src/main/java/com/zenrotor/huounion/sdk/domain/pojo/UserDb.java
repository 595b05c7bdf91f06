/*
 * One saved account, matching a row of the UserDbHelper table column for column. compareTo orders
 * accounts by updateTime ascending, so in a sorted list the most recently updated account comes
 * last.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/**
 * 本地保存的用户账户，按更新时间排序，最早的在前
 */
public class UserDb implements Comparable<UserDb> {

  /**
   * Boxed, so it stays null until set_id assigns the row id.
   */
  public Integer _id;
  public String sdk_mem_id;
  public String h_username;
  public String h_password;
  public String ch;
  /**
   * Stays 0 until setUpdateTime is called.
   */
  public long updateTime;

  public UserDb(String sdk_mem_id, String h_username, String h_password, String ch) {
    this.sdk_mem_id = sdk_mem_id;
    this.h_username = h_username;
    this.h_password = h_password;
    this.ch = ch;
  }

  public Integer get_id() {
    return _id;
  }

  public void set_id(Integer _id) {
    this._id = _id;
  }

  public String getSdk_mem_id() {
    return sdk_mem_id;
  }

  public String getH_username() {
    return h_username;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  @Override
  public int compareTo(UserDb another) {
    // Long.compare cannot overflow the way subtraction can. For example, updateTime 5 against 9
    // gives a negative number, so 5 sorts first.
    return Long.compare(updateTime, another.updateTime);
  }
}
