package com.norrevik.builderlite.util;

/**
 * Utilities for strings.
 */
public class StringUtils {

  /**
   * Returns true if string is null or empty.
   */
  public static boolean isNullOrEmpty(String s) {
    // Whitespace-only strings count as non-empty.
    return s == null || s.length() == 0;
  }

}
