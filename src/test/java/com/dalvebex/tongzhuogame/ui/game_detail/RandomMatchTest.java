package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesActivity;
import com.dalvebex.tongzhuogame.ui.all_games.GameLobbyOpenTest;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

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
        GameDetailActivity activity = gomokuLobby();
        for (long end = System.currentTimeMillis() + 20000; shownStart(activity) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        // The scroll guide (3 s and 3.8 s after the list loads) has shown the next game and come back.
        idle(5000);
        Start.saveScreen("game-lobby");
        // Another player (Haoran) waits on the match socket for Gomoku.
        OkHttpClient http = new OkHttpClient();
        JsonObject other;
        try (Response r = http.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000002").add("password", "haoran-pass").build()).build()).execute()) {
            other = new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
        WebSocket waiting = http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host") + "/match?uid=10002&token="
                + other.get("token").getAsString() + "&game_id=gomoku").build(), new WebSocketListener() { });

        Start.tap(shownStart(activity));
        idle(500);
        // Robolectric runs no started service by itself: run the match socket's service as the system would.
        Intent service = Start.startedService(WebSocketService.class);
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        Intent game = null;
        for (long end = System.currentTimeMillis() + 20000; game == null && System.currentTimeMillis() < end; ) {
            idle(100);
            game = shadowOf(activity).getNextStartedActivity();
        }
        waiting.close(1000, null);
        assertNotNull("no game started", game);
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(10002L, ((MatchUser) game.getParcelableExtra("matchUser")).uid());
        // A real player, as the code names one (an AI opponent is "ai").
        assertEquals("real", game.getStringExtra("userType"));
    }

    /** Gomoku's lobby as the catalogue opens it: a tap on its row in the double games' tab. */
    static GameDetailActivity gomokuLobby() throws Exception {
        AllGamesActivity catalogue = Robolectric.buildActivity(AllGamesActivity.class).setup().get();
        GameLobbyOpenTest.tap(catalogue, "gomoku");
        Intent lobby = null;
        for (long end = System.currentTimeMillis() + 20000; lobby == null && System.currentTimeMillis() < end; ) {
            idle(100);
            lobby = shadowOf(catalogue).getNextStartedActivity();
        }
        assertNotNull("no lobby for Gomoku", lobby);
        return Robolectric.buildActivity(GameDetailActivity.class, lobby).setup().get();
    }

    /** The Start of the lobby's page on the screen (the pager's current game), once that page has loaded. */
    static View shownStart(GameDetailActivity lobby) {
        for (Fragment page : lobby.getSupportFragmentManager().getFragments()) {
            if (page instanceof GameDetailControllerFragment && page.getUserVisibleHint() && page.getView() != null) {
                return page.getView().findViewById(R.id.mBtStart);
            }
        }
        return null;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(50);
    }
}
