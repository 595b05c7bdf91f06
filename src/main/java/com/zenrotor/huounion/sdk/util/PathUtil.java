/*
 * Returns the folder "huounion" inside the app's own files directory. The folder is not created
 * here, and a context must already be set.
 */
package com.zenrotor.huounion.sdk.util;

import com.zenrotor.huounion.sdk.app.AppContextHelper;

import java.io.File;

public class PathUtil {

  // SDK数据文件夹，在应用自己的文件目录下
  public static String getSdkDataPath() {
    return AppContextHelper.getContext().getFilesDir() + File.separator + "huounion";
  }
}
