// Stand-in for China Unicom's one-tap login SDK com.unicom.xiaowo.login.auth.LoginManager (not served
// by any registry). Plain stand-in: no login is ever started here, so there is no listener waiting
// for a result and results go nowhere.
package com.unicom.xiaowo.login.auth;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    /** Receives the result of a login; the stand-in starts no login, so none is set. */
    public interface ResultListener {
        void onResult(String result);
    }

    private ResultListener listener;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public ResultListener getListener() {
        return listener;
    }

    public void notifyResult(String result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
