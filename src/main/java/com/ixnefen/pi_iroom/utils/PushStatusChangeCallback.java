/*
 * Deprecated callback interface receiving an integer push status through onPushStatusChange.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.j2objc.annotations.ObjectiveCName;

@Deprecated
public interface PushStatusChangeCallback {
    @Deprecated
    @ObjectiveCName("onPushStatusChange:")
    void onPushStatusChange(int status);
}
