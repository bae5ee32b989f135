// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog, not served by any registry).
// Calls are accepted; nothing is collected or sent.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public class AppLog {
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config, Activity activity) {
    }
}
