package com.dalvebex.tongzhuogame.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Signs a seed user in as the login screens do (the backend's /tokens answer handed to AppLike.loginSuccess). */
public final class SignedIn {

    private SignedIn() {
    }

    public static Self as(String phone) throws Exception {
        String base = System.getProperty("app.api_base_url");
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(base + "common/verification_code")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        try (Response response = client.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("code", "2468").build()).build()).execute()) {
            Self self = AppLike.getInstance().appComponent().gson().fromJson(response.body().string(), Self.class);
            AppLike.getInstance().loginSuccess(self);
            return self;
        }
    }

    /** Signs in an account that has no phone, through its WeChat sign-in (the code stands for the openid). */
    public static Self byWeChat(String openid) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens/wechat")
                .post(new FormBody.Builder().add("code", openid).build()).build()).execute()) {
            Self self = AppLike.getInstance().appComponent().gson().fromJson(response.body().string(), Self.class);
            AppLike.getInstance().loginSuccess(self);
            return self;
        }
    }

    /** Signs out again (the prefs stand-in and AppLike's self outlive a test), as sign-out does. */
    public static void out() {
        AppLike.getInstance().logout();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    /** Runs the main looper a while, letting the backend calls deliver. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity started, running the looper until there is one. */
    public static Intent nextStarted(Application app) {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle();
        }
        throw new AssertionError("no activity started");
    }
}
