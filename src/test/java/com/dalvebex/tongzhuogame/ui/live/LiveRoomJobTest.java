package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import com.hyphenate.chat.EMClient;
import com.google.gson.GsonBuilder;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.ZonedDateTime;

/**
 * Voice rooms: a signed-in user opens one from ScreenLiveActivity, and the backend lists it;
 * another user joins a room in LiveViewerActivity and a chat line sent there reaches the room (an
 * empty one is refused with the code's own message).
 */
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
        idle(10);
        screen.pause().stop().destroy();
    }

    @Test
    public void aViewerWhoJoinsARoomSendsAChatLineThatReachesTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject owner = login("13800000002");
        JsonObject room = json(http.newCall(new Request.Builder().url(base + "rooms")
                .header("Authorization", okhttp3.Credentials.basic(owner.get("uid").getAsString(), owner.get("token").getAsString()))
                .post(new FormBody.Builder().add("title", "Owner's room").add("mode", "2").build()).build()).execute());
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        WebSocket ownerSocket = http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host") + "/rooms/"
                + room.get("id") + "?uid=" + owner.get("uid") + "&token=" + owner.get("token").getAsString()).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        heard.add(text);
                    }
                });

        AppLike.getInstance().loginSuccess(gson().fromJson(login("13800000001"), Self.class));
        Intent join = LiveViewerActivity.getInstanse(app, gson().fromJson(room, RoomInfo.class), "default", new ArrayList<>());
        ActivityController<LiveViewerActivity> viewer = Robolectric.buildActivity(LiveViewerActivity.class, join).setup();
        idle(30);
        // Robolectric runs no started service by itself: run the room socket's service as the system would.
        Intent service = Start.startedService(WebSocketService.class);
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);
        assertTrue(next(heard, "\"sender_uid\":10001").contains("\"online\""));

        ((EditText) viewer.get().findViewById(R.id.mInputEt)).setText("   ");
        viewer.get().findViewById(R.id.mSendBt).performClick();
        assertEquals(app.getString(R.string.chat_message_can_not_empty),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        idle(1);
        Thread.sleep(600); // the send button takes one tap in 500 ms
        ((EditText) viewer.get().findViewById(R.id.mInputEt)).setText("hello room");
        viewer.get().findViewById(R.id.mSendBt).performClick();
        assertTrue(next(heard, "hello room").contains("\"chat\""));
        viewer.pause().stop().destroy();
        socket.destroy();
        ownerSocket.close(1000, null);
    }

    /**
     * The looper runs what the last click posted (ButterKnife enables clicks again from there), and
     * the rooms' windows go with them (as ActivityThread removes them), the user signs out (the
     * app's preferences and the IM stand-in's client outlive the test) and the backend's address set by Start.Runner is dropped,
     * so no later test meets any of them.
     */
    @After
    public void settle() throws Exception {
        idle(1);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        global.getMethod("closeAll", android.os.IBinder.class, String.class, String.class)
                .invoke(global.getMethod("getInstance").invoke(null), null, null, null);
        AppLike.getInstance().logout();
        EMClient.getInstance().logout(true);
        System.clearProperty("app.api_base_url");
        System.clearProperty("app.ws_host");
    }

    private static String next(BlockingQueue<String> heard, String part) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String message = heard.poll(100, TimeUnit.MILLISECONDS);
            if (message != null && message.contains(part)) {
                return message;
            }
            idle(1);
        }
        throw new AssertionError("the room heard no message with " + part);
    }

    private JsonObject login(String phone) throws Exception {
        http.newCall(new Request.Builder().url(base + "common/verification_code")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        return json(http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("code", "2468").build()).build()).execute());
    }

    private static JsonObject json(Response response) throws Exception {
        try (Response r = response) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    private static Gson gson() {
        return new GsonBuilder().registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create())
                .registerTypeAdapter(ZonedDateTime.class, new DateTimeJsonAdapter(DateTimeFormatHolder.getFormatter()))
                .create();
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
