/*
 * Singleton facade that keeps the SDK's local state. Device id, last init time and extra keyed
 * values go to AppPreference, and log text goes to LogFileStorage. Both are built from
 * AppContextHelper.getContext() when the holder class is first loaded, which getInstance triggers.
 * That context must therefore be available before the first getInstance call.
 */
package com.zenrotor.huounion.sdk.state;

import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.state.log.LogFileStorage;
import com.zenrotor.huounion.sdk.local.preference.AppPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 本地状态管理器，负责SDK本地状态的值保存
 *
 */
public class LocalStateManager {

  private final AppPreference preference; // 应用的偏好管理器
  private final LogFileStorage logStorage;
  private final SimpleDateFormat dateFormat;

  private LocalStateManager() {
    this.preference = new AppPreference(AppContextHelper.getContext());
    this.logStorage = new LogFileStorage(AppContextHelper.getContext());
    this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  }

  public static LocalStateManager getInstance() {
    return LocalStateManager.LocalStateManagerHolder.INSTANCE;
  }

  // 清除log文件中的log内容
  public void clearLog() {
    // LogFileStorage overwrites instead of appending when the content is empty, so this truncates
    // the log file.
    logStorage.writeLog("");
  }

  public String getDeviceId() {
    return preference.getDeviceId();
  }

  public void setDeviceId(String deviceId) {
    preference.setDeviceId(deviceId);
  }

  // 更新最后一次初始化的时间为当前时间
  public void updateLastInitTime() {
    preference.updateLastInitTime();
  }


  // log日志存储以及读取功能 --------------------------------------------------------------
  // 写入log到文件
  public void writeLog(String content) {
    logStorage.writeLog(content);
  }

  // 从文件读取log内容
  public String readLog() {
    return logStorage.readLog();
  }

  public String getExtraStr(String key) {
    return preference.getExtraStr(key);
  }

  // 检查最后一次sdk初始化的时间是否早于今天零点
  public boolean isLastInitBeforeToday() {
    long lastInitTimeStamp = preference.getLastInitTime();
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeZone(TimeZone.getDefault());
    // Builds today's 00:00:00 in the default time zone from the current date fields. For example,
    // a last init at 23:00 yesterday is earlier than this midnight, so the method returns true; a
    // last init at 08:00 today returns false.
    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                 calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    return lastInitTimeStamp < calendar.getTimeInMillis();
  }

  public void setExtraStr(String key, String value) {
    preference.setExtraStr(key, value);
  }


  /**
   * 将给定的字符串追加到指定的额外信息中
   */
  public String appendExtraStr(String key, String anotherExtra, String      splitter) {
   return preference.appendExtraStr(key, anotherExtra, splitter);
  }



  /**
   * 单例对象的持有者
   */
  public static class LocalStateManagerHolder {

    /**
     * Created when LocalStateManagerHolder is first accessed, which only getInstance does here.
     */
    private static LocalStateManager INSTANCE = new LocalStateManager();
  }


  public boolean getExtraBoolean(String key) {
    return preference.getExtraBoolean(key);
  }

  public void setExtraBoolean(String key, boolean value) {
    preference.setExtraBoolean(key, value);
  }
}
