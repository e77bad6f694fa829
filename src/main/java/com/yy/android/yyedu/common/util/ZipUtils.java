/*
 * Writes the given files and directories into one zip archive. zipFiles opens the output, then
 * addToZip sends each existing source either to addDirectoryToZip, which recurses with the
 * directory name appended to the entry prefix, or to addFileToZip, which copies bytes in 1 KB
 * chunks. Each top-level source lands at the archive root, so a folder logs holding a.txt yields
 * the entry logs/a.txt.
 */
package com.yy.android.yyedu.common.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 * 
 */
public class ZipUtils {
  public static void zipFiles(File[] srcfiles, File zipfile) throws IOException {
    if (srcfiles == null || srcfiles.length < 1) {
      // A null or empty list returns before the output file is opened, so no archive is created.
      return;
    }
    CheckedOutputStream cos = new CheckedOutputStream(new FileOutputStream(
        zipfile), new CRC32());
    ZipOutputStream zos = new ZipOutputStream(cos);

    try {
      for (File file : srcfiles) {
        if (file.exists()) {
          ZipUtils.addToZip(file, zos, "");
        }
      }
      zos.flush();
    } finally {
      // Closing the zip stream writes the central directory and also closes the wrapped checked
      // and file streams.
      zos.close();
    }
  }

  private static void addToZip(File file, ZipOutputStream out, String dir)
      throws IOException {
    if (file.isDirectory()) {
      addDirectoryToZip(file, out, dir);
    } else {
      addFileToZip(file, out, dir);
    }
  }

  private static void addDirectoryToZip(File directory, ZipOutputStream out,
      String dir) throws IOException {
    // listFiles() returns null for an unreadable directory, which is skipped like a missing source.
    File[] files = directory.listFiles();
    if (files == null) {
      return;
    }

    if (files.length < 1) {
      // Only an empty directory gets its own entry, named with a trailing slash; non-empty ones
      // exist only as path prefixes of their children.
      ZipEntry ze = new ZipEntry(dir + directory.getName() + "/");
      out.putNextEntry(ze);
      out.closeEntry();
    }
    for (File file : files) {
      addToZip(file, out, dir + directory.getName() + "/");
    }
  }

  private static void addFileToZip(File file, ZipOutputStream out, String dir)
      throws IOException {
    ZipEntry entry = new ZipEntry(dir + file.getName());
    out.putNextEntry(entry);

    int count = 0;
    byte data[] = new byte[1024];
    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));

    try {
      while ((count = bis.read(data, 0, 1024)) != -1) {
        out.write(data, 0, count);
      }
    } finally {
      bis.close();
    }
    out.closeEntry();
  }
}
