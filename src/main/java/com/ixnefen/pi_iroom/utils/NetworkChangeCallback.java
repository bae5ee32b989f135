/*
 * Deprecated callback interface receiving an integer network status through onNetworkChange.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.j2objc.annotations.ObjectiveCName;

@Deprecated
public interface NetworkChangeCallback {
    @Deprecated
    @ObjectiveCName("onNetworkChange:")
    void onNetworkChange(int status);
}
