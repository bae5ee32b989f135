package com.dalvebex.tongzhuogame.ui.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** The signed-in state the login screen leaves, and the backend's answers as that user sees them. */
public final class SignedIn {

    private SignedIn() {
    }

    /** Signs in with the phone's password as the login screen does (AppLike.loginSuccess). */
    public static Self as(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build();
        try (Response response = AppLike.getInstance().appComponent().okHttpClient().newCall(request).execute()) {
            Self self = AppLike.getInstance().appComponent().gson().fromJson(response.body().string(), Self.class);
            AppLike.getInstance().loginSuccess(self);
            return self;
        }
    }

    /**
     * Signs out as the app's logout does, so the stored session does not reach the next test, and
     * drops PreferenceHelper's cached preferences of this test's Application (a static the next
     * test's Application would otherwise read and write).
     */
    public static void out() throws ReflectiveOperationException {
        AppLike.getInstance().logout();
        java.lang.reflect.Field prefs = PreferenceHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** GET of a backend path through the app's API client (with the signed-in user's credentials). */
    public static String get(String path) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.api_base_url") + path).build();
        try (Response response = AppLike.getInstance().appComponent().retrofit().callFactory().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper while background requests answer. */
    public static void settle(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper (as settle does) until the condition holds, for up to 20 s as background
     * requests answer on a loaded machine; a condition that throws has not come yet.
     */
    public static void until(Callable<Boolean> condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; settle(100)) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception | AssertionError notYet) {
                // looked at again after the next step
            }
        }
    }
}
