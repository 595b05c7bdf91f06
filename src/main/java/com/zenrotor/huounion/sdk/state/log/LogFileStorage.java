/*
 * Keeps the SDK log in one fixed file named main.huouniongame, in a "log" folder under
 * PathUtil.getSdkDataPath(). Writes go through FileUtils, and every exception is swallowed.
 * readLog returns null on failure.
 */
package com.zenrotor.huounion.sdk.state.log;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.huounion.sdk.util.PathUtil;
import com.zenrotor.huounion.sdk.util.stream.FileUtils;

import java.io.File;

/**
 * log日志文件存储器
 *
 */
public class LogFileStorage {

  private final String FILE_NAME; // 日志文件名称
  private final String logDirPath; // 日志的文件夹路径

  public LogFileStorage(Context context) {
    FILE_NAME = "main.huouniongame";
    // The path ends with a separator, so FILE_NAME is appended to it directly.
    logDirPath = PathUtil.getSdkDataPath() + File.separator + "log" + File.separator;
  }

  // 内容为空时覆盖写入，否则追加写入；异常被忽略
  public void writeLog(String content) {
    try {
      FileUtils.writeFileFromString(logDirPath + FILE_NAME, content, !TextUtils.isEmpty(content));
    } catch (Exception error) {
    }

  }

  public String readLog() {
    String content = "";
    try {
      content = FileUtils.readFile2String(logDirPath + FILE_NAME, "UTF-8");
    } catch (Exception error) {
      // A failed read returns null rather than "", so callers must handle both.
      content = null;
    }
    return content;
  }
}
