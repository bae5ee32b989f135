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
import java.util.concurrent.Callable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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

    /**
     * Runs the main looper (as idle does) until the condition holds, for up to 20 s as background
     * work delivers on a loaded machine; a condition that throws has not come yet.
     */
    public static void until(Callable<Boolean> condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; idle(100)) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception | AssertionError notYet) {
                // looked at again after the next step
            }
        }
    }

    /** Calls the backend stand-in as the given user (body null: GET) and reads its JSON answer. */
    public static JsonElement api(Self self, String method, String path, RequestBody body) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("app.api_base_url") + path)
                .header("Authorization", Credentials.basic(String.valueOf(self.uid()), self.token()))
                .method(method, body).build()).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }

    /** A chat group the user owns, made through the backend, with the given other members. */
    public static JsonElement group(Self owner, String name, String... members) throws Exception {
        JsonElement group = api(owner, "POST", "groups", new FormBody.Builder().add("name", name).build());
        FormBody.Builder uids = new FormBody.Builder();
        for (String uid : members) {
            uids.add("uids[]", uid);
        }
        if (members.length > 0) {
            api(owner, "POST", "groups/" + group.getAsJsonObject().get("group_id").getAsLong() + "/members", uids.build());
        }
        return group;
    }
}
