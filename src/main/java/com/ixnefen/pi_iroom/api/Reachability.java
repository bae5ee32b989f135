/*
 * Contract for watching network connectivity: start registers a callback that receives
 * ConnectionType values on change, stop ends watching, and notifyNetworkChanged passes in
 * availability changes. ObjectiveCName annotations set the names used under J2ObjC translation.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;

public interface Reachability {

    @ObjectiveCName("PIConnectionType")
    enum ConnectionType {
        CONNECTION_UNKNOWN,
        CONNECTION_ETHERNET,
        CONNECTION_WIFI,
        CONNECTION_4G,
        CONNECTION_3G,
        CONNECTION_2G,
        CONNECTION_UNKNOWN_CELLULAR,
        CONNECTION_BLUETOOTH,
        CONNECTION_NONE
    }

    @ObjectiveCName("PIReachabilityCallback")
    interface ReachabilityCallback {
        @ObjectiveCName("onConnectionTypeChanged:")
        void onConnectionTypeChanged(ConnectionType connectionType);
    }

    @ObjectiveCName("start:")
    void start(ReachabilityCallback callback);

    void stop();

    @ObjectiveCName("notifyNetWorkChanged:")
    void notifyNetworkChanged(boolean isNetworkAvailable);
}
