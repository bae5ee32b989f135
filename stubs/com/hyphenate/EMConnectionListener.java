// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMConnectionListener (not served): told when
// the client is connected (logged in) and when it loses the connection.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
