/*
 * Hashes a string with MD5 and renders the digest as lowercase hex: 32 characters for its 16
 * bytes.
 */
package com.yy.android.yyedu.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
  /**
   * md5加密数据
   * 
   * @param msg
   *          加密字符串
   * @return
   */
  public static String md5(String msg) {
    String hash = "";
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      // getBytes uses the platform default charset, so non-ASCII input is hashed as encoded by
      // that charset.
      byte[] md5 = md.digest(msg.getBytes());
      hash = toHexString(md5);
    } catch (NoSuchAlgorithmException e) {
      // ignore
    }
    return hash;
  }

  public static String toHexString(byte[] b) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      int j = b[i] & 0xFF;
      // Pads values below 16 to two digits: byte 0x0A gives j = 10, written as "0a".
      if (j < 16) {
        sb.append("0");
      }
      sb.append(Integer.toHexString(j));
    }
    return sb.toString();
  }
}
