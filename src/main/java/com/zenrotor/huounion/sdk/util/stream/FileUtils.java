/*
 * Static helpers that write a string to a file and read a whole file back into a string. Writing
 * creates missing parent folders and always encodes UTF-8. Reading buffers the full content in
 * memory and decodes it with the charset the caller names, so a write and a read agree only when
 * the reader passes "UTF-8".
 */
package com.zenrotor.huounion.sdk.util.stream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写
 */
public class FileUtils {

  // 写入字符串到文件，文件夹不存在时创建
  public static void writeFileFromString(String path, String content, boolean append) throws IOException {
    File file = new File(path);
    File dir = file.getParentFile();
    // A bare file name has no parent, so nothing is created. mkdirs returning false with no folder
    // present ends the call before any file is opened.
    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("can't make " + dir);
    }
    // append true adds to the end of an existing file, while false replaces its content.
    // try-with-resources closes the stream even when the write fails.
    try (OutputStream out = new FileOutputStream(file, append)) {
      out.write(content.getBytes("UTF-8"));
    }
  }

  public static String readFile2String(String path, String charset) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // A missing file throws FileNotFoundException, which is an IOException.
    try (InputStream in = new FileInputStream(path)) {
      byte[] buffer = new byte[4096];
      int count;
      // read returns -1 at end of file, and each pass copies at most 4096 bytes.
      while ((count = in.read(buffer)) != -1) {
        bytes.write(buffer, 0, count);
      }
    }
    // An unknown charset name throws UnsupportedEncodingException, which is also an IOException.
    return bytes.toString(charset);
  }
}
