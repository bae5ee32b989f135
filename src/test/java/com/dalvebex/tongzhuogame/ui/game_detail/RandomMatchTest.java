package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The random-match job: in a double game's lobby "Start" matches over the match socket with
 * another player waiting for that game, and the game opens against that player.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RandomMatchTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void startMatchesAWaitingPlayerAndOpensTheGame() throws Exception {
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.newIntent(app, "double", "gomoku")).setup().get();
        for (long end = System.currentTimeMillis() + 20000; activity.findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(1500);
        // Another player (Haoran) waits on the match socket for any double game (the lobby opens on a
        // game at random while the games aren't cached yet).
        OkHttpClient http = new OkHttpClient();
        JsonObject other;
        try (Response r = http.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000002").add("password", "haoran-pass").build()).build()).execute()) {
            other = new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
        List<String> games = new ArrayList<>();
        try (Response r = http.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "games/double_list").build()).execute()) {
            new JsonParser().parse(r.body().string()).getAsJsonArray().forEach(game -> games.add(game.getAsJsonObject().get("id").getAsString()));
        }
        List<WebSocket> waiting = new ArrayList<>();
        for (String game : games) {
            waiting.add(http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host") + "/match?uid=10002&token="
                    + other.get("token").getAsString() + "&game_id=" + game).build(), new WebSocketListener() { }));
        }

        activity.findViewById(R.id.mBtStart).performClick();
        idle(500);
        // Robolectric runs no started service by itself: run the match socket's service as the system would.
        Intent service = Start.startedService(WebSocketService.class);
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        Intent game = null;
        for (long end = System.currentTimeMillis() + 20000; game == null && System.currentTimeMillis() < end; ) {
            idle(100);
            game = shadowOf(activity).getNextStartedActivity();
        }
        waiting.forEach(socket -> socket.close(1000, null));
        assertNotNull("no game started", game);
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(10002L, ((MatchUser) game.getParcelableExtra("matchUser")).uid());
        // A real player, as the code names one (an AI opponent is "ai").
        assertEquals("real", game.getStringExtra("userType"));
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(50);
    }
}
