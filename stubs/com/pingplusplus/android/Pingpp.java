// Stand-in for Ping++, com.pingplusplus.android.Pingpp (not served by any registry).
// No payment is ever made: each payment answers the fragment's onActivityResult with
// pay_result "cancel", under the request code its callers wait for (VipFragment's 1010, the
// value javac inlined from this constant). Only a test may set another answer, through setTestPayResult.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1010;
    public static boolean DEBUG = false;

    private static volatile String testPayResult;

    /** For tests only: the pay_result the next payments answer with; null restores "cancel". */
    public static void setTestPayResult(String payResult) {
        testPayResult = payResult;
    }

    public static void createPayment(final Fragment fragment, String data) {
        final String payResult = testPayResult != null ? testPayResult : "cancel";
        final Intent result = new Intent();
        result.putExtra("pay_result", payResult);
        result.putExtra("error_msg", "cancel".equals(payResult) ? "user_cancelled" : "");
        new Handler(Looper.getMainLooper()).post(
                () -> fragment.onActivityResult(REQUEST_CODE_PAYMENT, Activity.RESULT_OK, result));
    }
}
