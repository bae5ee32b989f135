// Stand-in for China Unicom's one-tap login SDK com.unicom.xiaowo.login.UniAuthHelper (not served by
// any registry). Plain stand-in: only the error log its request tasks call.
package com.unicom.xiaowo.login;

import android.util.Log;

public final class UniAuthHelper {
    private UniAuthHelper() {
    }

    public static void error(String msg, Throwable e) {
        Log.e("UniAuthHelper", msg, e);
    }
}
