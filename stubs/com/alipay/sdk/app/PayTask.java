// Stand-in for the Alipay SDK, com.alipay.sdk.app.PayTask (not served by any registry).
// No payment is ever made: every payment answers "6001" (cancelled by the user). Only a test may
// set another answer, through setTestResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String RESULT_CANCELLED = "6001";
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer with; null restores "cancelled". */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : RESULT_CANCELLED;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", RESULT_CANCELLED.equals(status) ? "cancelled" : "");
        return result;
    }
}
