package com.dalvebex.tongzhuogame.ui.match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The stranger-matching job: the match screen matches over the match socket with another player
 * waiting for a stranger, and the chat with that player opens.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrangerMatchTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void matchesAWaitingStrangerAndOpensTheChat() throws Exception {
        // The match screen's animations never end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        // Another player (Haoran) waits on the match socket for a stranger.
        OkHttpClient http = new OkHttpClient();
        JsonObject other;
        try (Response r = http.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000002").add("password", "haoran-pass").build()).build()).execute()) {
            other = new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
        WebSocket waiting = http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host") + "/match?uid=10002&token="
                + other.get("token").getAsString()).build(), new WebSocketListener() { });

        Application app = RuntimeEnvironment.getApplication();
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class, MatchActivity.newIntent(app)).setup().get();
        idle(500);
        // Robolectric runs no started service by itself: run the match socket's service as the system would.
        Intent service = Start.startedService(WebSocketService.class);
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        Intent chat = null;
        for (long end = System.currentTimeMillis() + 20000; chat == null && System.currentTimeMillis() < end; ) {
            idle(200);
            chat = shadowOf(activity).getNextStartedActivity();
        }
        waiting.close(1000, null);
        assertNotNull("no chat opened", chat);
        assertEquals(IMConversationMessagesActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getExtras().toString(), chat.getExtras().toString().contains("10002"));
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
