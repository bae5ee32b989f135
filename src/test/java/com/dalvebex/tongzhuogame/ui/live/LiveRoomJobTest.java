package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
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
 * empty one is refused with the code's own message). Host and viewer each see their own two lines
 * and the other's once, on a screen that shows the title, the seats, the chat, the input and the
 * room's controls (tools, danmu, gift; the voice button once the viewer holds a seat)
 * (target/screens/voice-room-host.png, voice-room-viewer.png, voice-room-viewer-seated.png); a seat,
 * the input and the gift button are tapped where they show.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");

    @Test
    public void aVoiceRoomCreatedOnTheScreenShowsInTheRoomListAndItsHostChatsWithAViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLike.getInstance().loginSuccess(signIn("13800000002"));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceUtils.putInt("live_last_mode", 2);
        PreferenceUtils.putString("live_last_icon", base + "uploads/cover.png");

        ActivityController<ScreenLiveActivity> screen =
                Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        idle(20);
        ((EditText) screen.get().findViewById(R.id.mEditText)).setText("Evening voice chat");
        Start.tap(screen.get().findViewById(R.id.mBtStart));

        for (int i = 0; i < 60 && !get("rooms/recommendations").contains("Evening voice chat"); i++) {
            idle(1);
        }
        assertTrue(get("rooms/recommendations").contains("Evening voice chat"));
        idle(10);
        // the room's socket runs in the app's service, as the system would start it
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class,
                Start.startedService(WebSocketService.class)).create().startCommand(0, 1);
        BlockingQueue<String> heard = LiveHost.queue();
        JsonObject room = LiveHost.room("Evening voice chat");
        WebSocket viewer = LiveHost.listen(room, "13800000001", "xiaoyu-pass", heard);
        next(heard, "\"online\"");

        // the host's input line opens the text input, and a tap on that readies it for typing
        Start.tap(screen.get().findViewById(R.id.mInputLayout));
        idle(2);
        assertEquals(View.GONE, screen.get().findViewById(R.id.mOpsContainer).getVisibility());
        Start.tap(screen.get().findViewById(R.id.mInputEt));
        assertTrue(screen.get().findViewById(R.id.mInputEt).hasFocus());
        chat(screen.get(), viewer, heard, room.get("id").getAsLong(), "Haoran", "Xiaoyu");
        Start.saveScreen("voice-room-host");

        // a tap on a free seat gives the host the seat menu, the gift button the gift panel
        Start.tap(screen.get().getWindow().getDecorView().findViewWithTag("seat_1"));
        assertTrue(waitFor(screen.get(), "BottomMenuFragment"));
        screen.get().onBackPressed();
        idle(5);
        Start.tap(screen.get().findViewById(R.id.mGiftIv));
        assertTrue(waitFor(screen.get(), "NewChatGiftDialog"));
        viewer.close(1000, null);
        screen.pause().stop().destroy();
        socket.destroy();
    }

    /** Leaving the app while the create screen is open, before any room exists, and coming back keeps that screen. */
    @Test
    public void theCreateScreenOutlivesTheAppGoingToTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLike.getInstance().loginSuccess(signIn("13800000002"));
        ActivityController<ScreenLiveActivity> screen =
                Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        idle(20);
        screen.pause().stop();
        screen.restart().resume();
        idle(2);
        assertTrue(screen.get().findViewById(R.id.mBtStart).isShown());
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

        // a tap on the gift button opens the gift panel
        Start.tap(viewer.get().findViewById(R.id.mGiftIv));
        assertTrue(waitFor(viewer.get(), "NewChatGiftDialog"));
        ((DialogFragment) LiveHost.find(viewer.get().getSupportFragmentManager(), "NewChatGiftDialog")).dismiss();
        idle(5);
        // a tap on the viewer's input line opens the text input in place of the room's controls
        Start.tap(viewer.get().findViewById(R.id.mInputTv));
        idle(2);
        assertEquals(View.GONE, viewer.get().findViewById(R.id.mOpsContainer).getVisibility());
        assertTrue(viewer.get().findViewById(R.id.mInputEt).isShown());
        ((EditText) viewer.get().findViewById(R.id.mInputEt)).setText("   ");
        Start.tap(viewer.get().findViewById(R.id.mSendBt));
        idle(1);
        assertEquals(app.getString(R.string.chat_message_can_not_empty),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Thread.sleep(600); // the send button takes one tap in 500 ms
        chat(viewer.get(), ownerSocket, heard, room.get("id").getAsLong(), "Xiaoyu", "Haoran");
        Start.saveScreen("voice-room-viewer");

        // a tap on a free seat takes it
        Start.tap(viewer.get().getWindow().getDecorView().findViewWithTag("seat_1"));
        for (int i = 0; i < 200 && VoiceChatFragment.getSeatInfo() == null; i++) {
            idle(1);
        }
        assertEquals("seat_1", VoiceChatFragment.getSeatInfo().seat_id());
        idle(5);
        Start.saveScreen("voice-room-viewer-seated");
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

    /**
     * Each side says two lines, the screen's user through its input, the other through their socket;
     * the screen's chat list shows each of the four once.
     */
    private static void chat(Activity screen, WebSocket other, BlockingQueue<String> heard, long roomId, String self, String others)
            throws Exception {
        for (String line : new String[] {"hello from ", "again from "}) {
            ((EditText) screen.findViewById(R.id.mInputEt)).setText(line + self);
            Start.tap(screen.findViewById(R.id.mSendBt));
            next(heard, line + self);
            other.send("{\"type\":\"chat\",\"room_id\":" + roomId + ",\"data\":{\"text\":\"" + line + others + "\"}}");
            next(heard, line + others);
            Thread.sleep(600); // the send button takes one tap in 500 ms
        }
        String[] lines = {"hello from " + self, "again from " + self, "hello from " + others, "again from " + others};
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            boolean all = true;
            for (String line : lines) {
                all &= lines(screen, line) > 0;
            }
            if (all) {
                break;
            }
            idle(1);
        }
        idle(10);
        for (String line : lines) {
            assertEquals(line, 1, lines(screen, line));
        }
    }

    /** How many lines of the screen's chat list say this. */
    private static int lines(Activity screen, String text) {
        int count = 0;
        for (WsMessage<?> message : ((ChatAdapter) ((RecyclerView) screen.findViewById(R.id.mChatRv)).getAdapter()).getData()) {
            if (message.getData() instanceof Text && text.equals(((Text) message.getData()).text())) {
                count++;
            }
        }
        return count;
    }

    /** Whether the dialog with this tag opens on the screen (within 20 s). */
    private static boolean waitFor(Activity screen, String tag) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(((FragmentActivity) screen).getSupportFragmentManager(), tag) == null; ) {
            idle(1);
        }
        return LiveHost.find(((FragmentActivity) screen).getSupportFragmentManager(), tag) != null;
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
