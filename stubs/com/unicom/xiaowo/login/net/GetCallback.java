// Stand-in for China Unicom's one-tap login SDK com.unicom.xiaowo.login.net.GetCallback (not served by
// any registry): the answer of a GET request, null when it failed.
package com.unicom.xiaowo.login.net;

public interface GetCallback {
    void onResult(String result, String tag);
}
