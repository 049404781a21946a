/*
 * Returns a regular file's length in bytes; a directory or a missing path throws IOException.
 */
package com.fenvidor.wordgeren.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {
  public static long getFileSize(File file) throws IOException {
    if (!file.isFile()) {
      throw new IOException("no file at " + file);
    }
    return file.length();
  }
}
