/*
 * Contract for objects that supply a string key through getFilterKey.
 */
package com.dalvebex.common.filter;

public interface FilterKeyProvider {
  String getFilterKey();
}
