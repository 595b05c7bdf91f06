/*
 * Keeps SDK state in the private preference file "huounion_state": a device id, the last init
 * time, and free-form "extra" values. Extra keys get a prefix so caller keys can never overwrite
 * the fixed keys. Every write uses apply, so readers see the new value at once while the disk
 * write happens in the background.
 */
package com.zenrotor.huounion.sdk.local.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK本地状态的偏好存储
 */
public class AppPreference {

  private static final String NAME = "huounion_state";
  private static final String KEY_DEVICE_ID = "device_id";
  private static final String KEY_LAST_INIT_TIME = "last_init_time";
  /**
   * For example, caller key "x" is stored as "extra_x".
   */
  private static final String EXTRA_PREFIX = "extra_";

  private final SharedPreferences preferences;

  public AppPreference(Context context) {
    preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  public String getDeviceId() {
    // Returns null when no device id has been stored yet.
    return preferences.getString(KEY_DEVICE_ID, null);
  }

  public void setDeviceId(String deviceId) {
    preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
  }

  public long getLastInitTime() {
    // Returns 0 until updateLastInitTime has run once.
    return preferences.getLong(KEY_LAST_INIT_TIME, 0L);
  }

  public void updateLastInitTime() {
    // Stores wall-clock milliseconds, so the value jumps if the device clock is changed.
    preferences.edit().putLong(KEY_LAST_INIT_TIME, System.currentTimeMillis()).apply();
  }

  public String getExtraStr(String key) {
    // Defaults to "" rather than null, which lets appendExtraStr test isEmpty without a null
    // check.
    return preferences.getString(EXTRA_PREFIX + key, "");
  }

  public void setExtraStr(String key, String value) {
    preferences.edit().putString(EXTRA_PREFIX + key, value).apply();
  }

  // 用分隔符把新值接在原值之后，返回新的值
  public String appendExtraStr(String key, String anotherExtra, String splitter) {
    String extra = getExtraStr(key);
    // For example, stored "a" plus "b" with "," gives "a,b", while nothing stored gives just "b".
    // A stored empty string counts as nothing stored.
    String value = extra.isEmpty() ? anotherExtra : extra + splitter + anotherExtra;
    setExtraStr(key, value);
    return value;
  }

  public boolean getExtraBoolean(String key) {
    // Returns false when the key was never set.
    return preferences.getBoolean(EXTRA_PREFIX + key, false);
  }

  public void setExtraBoolean(String key, boolean value) {
    preferences.edit().putBoolean(EXTRA_PREFIX + key, value).apply();
  }
}
