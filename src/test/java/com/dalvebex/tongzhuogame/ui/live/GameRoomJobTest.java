package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.common.utils.datetime.DateTimeJsonAdapter;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.ModelAutoGsonAdapterFactory;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.threeten.bp.ZonedDateTime;

/**
 * Game rooms (mode 1): a signed-in user opens one from the create screen's game tab and the backend
 * lists it; another user joins it in LiveViewerActivity (its LiveViewerFragment), and the room hears
 * her come in and a chat line she sends.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRoomJobTest {

    private ActivityController<? extends Activity> screen;
    private ServiceController<WebSocketService> socket;
    private WebSocket owner;

    @After
    public void close() throws Exception {
        LiveHost.idle(1);
        if (owner != null) {
            owner.close(1000, null);
        }
        if (socket != null) {
            socket.destroy();
        }
        try {
            AiUser.close(screen);
        } finally {
            AiUser.signOut();
        }
    }

    @Test
    public void aGameRoomOpenedOnTheGameTabIsListed() throws Exception {
        ActivityController<ScreenLiveActivity> host = hostGameRoom("13800000003", "lin-pass", "Game night");
        screen = host;
        JsonObject room = LiveHost.room("Game night");
        assertEquals(1, room.get("mode").getAsInt());
        assertTrue(screen.get().findViewById(R.id.mGiftSwitcherLayout) != null);
    }

    @Test
    public void aViewerJoinsAGameRoomAndChatsThere() throws Exception {
        JsonObject lin = LiveHost.login("13800000003", "lin-pass");
        JsonObject room = new JsonParser().parse(LiveHost.HTTP.newCall(new Request.Builder()
                .url(System.getProperty("app.api_base_url") + "rooms")
                .header("Authorization", Credentials.basic(lin.get("uid").getAsString(), lin.get("token").getAsString()))
                .post(new FormBody.Builder().add("title", "Lin's game").add("mode", "1").build()).build()).execute().body().string())
                .getAsJsonObject();
        BlockingQueue<String> heard = LiveHost.queue();
        owner = LiveHost.listen(room, "13800000003", "lin-pass", heard);

        AiUser.signIn("13800000001", "xiaoyu-pass");
        Intent join = LiveViewerActivity.getInstanse(RuntimeEnvironment.getApplication(),
                new GsonBuilder().registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create())
                        .registerTypeAdapter(ZonedDateTime.class, new DateTimeJsonAdapter(DateTimeFormatHolder.getFormatter())).create()
                        .fromJson(room, RoomInfo.class), "default", new ArrayList<>());
        screen = Robolectric.buildActivity(LiveViewerActivity.class, join).setup();
        LiveHost.idle(30);
        socket = Robolectric.buildService(WebSocketService.class, Start.startedService(WebSocketService.class)).create().startCommand(0, 1);
        assertTrue(LiveHost.next(heard, "\"sender_uid\":10001").contains("\"online\""));

        ((EditText) screen.get().findViewById(R.id.mInputEt)).setText("good game");
        screen.get().findViewById(R.id.mSendBt).performClick();
        assertTrue(LiveHost.next(heard, "good game").contains("\"chat\""));
        Start.saveScreen("game-room-viewer");
    }

    /** Signs in and opens a game room (the create screen's game tab), confirming the permission tips it shows first. */
    static ActivityController<ScreenLiveActivity> hostGameRoom(String phone, String password, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AiUser.signIn(phone, password);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceUtils.putInt("live_last_mode", 1);
        PreferenceUtils.putString("live_last_icon", System.getProperty("app.api_base_url") + "uploads/cover.png");
        ActivityController<ScreenLiveActivity> screen =
                Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        LiveHost.idle(20);
        ((EditText) screen.get().findViewById(R.id.mEditText)).setText(title);
        Start.tap(screen.get().findViewById(R.id.mBtStart));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(screen.get().getSupportFragmentManager(), "DialogPermissionTipsFragment") == null; ) {
            LiveHost.idle(1);
        }
        LiveHost.idle(1);
        Start.tap(LiveHost.find(screen.get().getSupportFragmentManager(), "DialogPermissionTipsFragment").getView().findViewById(R.id.mRightButton));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && LiveHost.room(title) == null; ) {
            LiveHost.idle(1);
        }
        LiveHost.idle(20);
        return screen;
    }

}
