// Stand-in for JVerify one-tap login (JiGuang), cn.jiguang.verifysdk.api.JVerificationInterface (not served by any registry).
// No operator can verify the number here: one-tap login is never available, so the app's
// phone-number login runs. Results come on the main thread, as from the SDK.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** JVerify's codes: init done, pre-login / login not possible on this network, login cancelled. */
    private static final int CODE_INIT_SUCCESS = 8000;
    private static final int CODE_PRE_LOGIN_FAILED = 7002;
    private static final int CODE_LOGIN_CANCELLED = 6002;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(CODE_PRE_LOGIN_FAILED, "verify not available", null, null));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        MAIN.post(() -> listener.onResult(CODE_LOGIN_CANCELLED, "login cancelled", null));
    }

    public static void dismissLoginAuthActivity() {
    }
}
