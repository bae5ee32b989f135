// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.QbSdk (not served by any registry).
// No X5 core is ever installed: the system web view is always used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static void forceSysWebView() {
    }
}
