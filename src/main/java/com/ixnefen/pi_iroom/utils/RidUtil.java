package com.ixnefen.pi_iroom.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Room id helpers: numeric form, joined lists, and url parameter strings ("a=1&amp;b=2").
 */
public final class RidUtil {

  private RidUtil() {}

  public static long ridToLong(String rid) {
    try {
      return Long.parseLong(rid);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * The rooms of both lists, each once, in order.
   */
  public static ArrayList<String> combine(List<String> rooms, String[] moreRooms) {
    ArrayList<String> result = new ArrayList<>();
    if (rooms != null) {
      for (String room : rooms) {
        if (!result.contains(room)) {
          result.add(room);
        }
      }
    }
    if (moreRooms != null) {
      for (String room : moreRooms) {
        if (!result.contains(room)) {
          result.add(room);
        }
      }
    }
    return result;
  }

  /**
   * Merges two parameter strings; a key of overrides replaces the same key of base.
   */
  public static String mergeUrlParams(String base, String overrides) {
    if (TextUtils.isEmpty(base)) {
      return overrides;
    }
    if (TextUtils.isEmpty(overrides)) {
      return base;
    }
    Map<String, String> params = new LinkedHashMap<>();
    for (String s : new String[] {base, overrides}) {
      for (String pair : s.split("&")) {
        if (pair.isEmpty()) {
          continue;
        }
        int eq = pair.indexOf('=');
        params.put(eq < 0 ? pair : pair.substring(0, eq), pair);
      }
    }
    StringBuilder sb = new StringBuilder();
    for (String pair : params.values()) {
      if (sb.length() > 0) {
        sb.append('&');
      }
      sb.append(pair);
    }
    return sb.toString();
  }
}
