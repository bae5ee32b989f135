package com.dalvebex.tongzhuogame.ui.group_manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.common.utils.datetime.DateTimeJsonAdapter;
import com.dalvebex.model.ModelAutoGsonAdapterFactory;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.google.gson.GsonBuilder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.threeten.bp.ZonedDateTime;

/** Signs a seed user in as the login screen does (code 2468), and into the IM stand-in. */
public final class SignedIn {

    private SignedIn() {
    }

    public static Self as(String phone) throws Exception {
        String base = System.getProperty("app.api_base_url");
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(base + "common/verification_code")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        Self self;
        try (Response response = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("code", "2468").build()).build()).execute()) {
            self = new GsonBuilder().registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create())
                    .registerTypeAdapter(ZonedDateTime.class, new DateTimeJsonAdapter(DateTimeFormatHolder.getFormatter()))
                    .create().fromJson(response.body().string(), Self.class);
        }
        AppLike.getInstance().loginSuccess(self);
        // a test before this one may have left its user signed in to the IM stand-in
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(String.valueOf(self.uid()), self.im_password(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return self;
    }

    /** Signs out again, so that the next test starts as no one (the app and the IM stand-in live on). */
    public static void out() {
        AppLike.getInstance().logout();
        EMClient.getInstance().logout(true);
    }

    /** Runs the main looper while background work delivers. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
