package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.common.utils.datetime.DateTimeJsonAdapter;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.ModelAutoGsonAdapterFactory;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.threeten.bp.ZonedDateTime;

/** Voice rooms: a signed-in user opens one from ScreenLiveActivity, and the backend lists it. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");

    @Test
    public void aVoiceRoomCreatedOnTheScreenShowsInTheRoomList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLike.getInstance().loginSuccess(signIn("13800000001"));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceUtils.putInt("live_last_mode", 2);
        PreferenceUtils.putString("live_last_icon", base + "uploads/cover.png");

        ActivityController<ScreenLiveActivity> screen =
                Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        idle(20);
        ((EditText) screen.get().findViewById(R.id.mEditText)).setText("Evening voice chat");
        screen.get().findViewById(R.id.mBtStart).performClick();

        for (int i = 0; i < 60 && !get("rooms/recommendations").contains("Evening voice chat"); i++) {
            idle(1);
        }
        assertTrue(get("rooms/recommendations").contains("Evening voice chat"));
    }

    private Self signIn(String phone) throws Exception {
        http.newCall(new Request.Builder().url(base + "common/verification_code")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        try (Response response = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("code", "2468").build()).build()).execute()) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create())
                    .registerTypeAdapter(ZonedDateTime.class, new DateTimeJsonAdapter(DateTimeFormatHolder.getFormatter()))
                    .create();
            return gson.fromJson(response.body().string(), Self.class);
        }
    }

    private String get(String path) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(base + path).build()).execute()) {
            return response.body().string();
        }
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
