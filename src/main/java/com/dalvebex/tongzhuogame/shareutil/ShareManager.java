package com.dalvebex.tongzhuogame.shareutil;

import android.app.Activity;

import com.dalvebex.tongzhuogame.shareutil.login.LoginCallback;

/**
 * Sign-in through a share platform (1 QQ, 3 WeChat, 5 Weibo). The platform's answer goes to the
 * callback until release().
 */
public final class ShareManager {

    private static LoginCallback sCallback;

    private ShareManager() {
    }

    public static void login(Activity activity, int platform, LoginCallback callback) {
        sCallback = callback;
        if (!ShareAppChecker.isInstalled(platform, activity)) {
            callback.onError(new Exception("app of platform " + platform + " is not installed"));
            release();
            return;
        }
        // The SDKs here offer no authorisation request: the sign-in ends as cancelled.
        callback.onCancel();
        release();
    }

    public static void release() {
        sCallback = null;
    }
}
