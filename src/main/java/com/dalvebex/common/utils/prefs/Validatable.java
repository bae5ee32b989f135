/*
 * Contract for objects that report whether their contents are valid.
 */
package com.dalvebex.common.utils.prefs;

/**
 * 内容是否合法的判断
 * */

public interface Validatable {
    boolean isValid();
}
