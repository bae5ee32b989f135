/*
 * Generic result callback: onResponse receives the data, and onFailure receives an integer failure
 * code.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.j2objc.annotations.ObjectiveCName;

public interface RsCallback<T> {
    @ObjectiveCName("onResponse:")
    void onResponse(T data);

    @ObjectiveCName("onFailure:")
    void onFailure(int code);
}
