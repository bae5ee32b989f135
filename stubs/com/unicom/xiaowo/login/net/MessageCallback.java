// Stand-in for China Unicom's one-tap login SDK com.unicom.xiaowo.login.net.MessageCallback (not served
// by any registry): the answer of a message request, null when it failed.
package com.unicom.xiaowo.login.net;

public interface MessageCallback {
    void onResult(String result);
}
