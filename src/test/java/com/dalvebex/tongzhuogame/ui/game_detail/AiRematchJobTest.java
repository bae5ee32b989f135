package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rematch with an AI: after a fight against one of the seed's AI accounts, the result page's
 * rematch asks the match server for that AI by its uid; the AI takes it at once and the game opens
 * against it again as "ai".
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRematchJobTest {

    private ActivityController<GameDetailActivity> controller;

    @After
    public void signOut() {
        controller.pause().stop().destroy();
        AppLike.getInstance().logout();
    }

    @Test
    public void theResultPagesRematchPlaysTheAiAgain() throws Exception {
        String self = SignedIn.as("13800000001").token();
        JsonObject game = fightGame();
        GameInfo info = AppLike.getInstance().appComponent().gson().fromJson(game, GameInfo.class);
        controller = Robolectric.buildActivity(GameDetailActivity.class, GameDetailActivity.newIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "double",
                new java.util.ArrayList<>(Collections.singletonList(GameData.createFrom(info))))).setup();
        GameDetailActivity activity = controller.get();
        idle(1500);

        // the player's game posts its score; the AI's fight ends and the lobby shows the result
        String detail = "{\"id\":\"" + game.get("id").getAsString() + "\",\"session_id\":5,\"type\":2}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api_base_url")
                + "fights/40/result?event_detail=" + URLEncoder.encode(detail, "UTF-8"))
                .header("Authorization", Credentials.basic("10001", self)).build()).execute()) {
            assertEquals(200, r.code());
        }
        AppLike.getInstance().appComponent().eventBus().post(GameResultEvent.create("", game.get("type").getAsString(), "real",
                game.get("id").getAsString(), 5L, "ai", 20001L, "", false, detail));
        TextView again = null;
        for (long end = System.currentTimeMillis() + 20000; (again == null || again.getText().length() == 0 || !again.isEnabled()) && System.currentTimeMillis() < end; ) {
            idle(100);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Fragment r = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag(GameDetailControllerFragment.TAG_RESULT) : null;
                View page = r != null ? r.getView() : null;
                again = page != null ? (TextView) page.findViewById(R.id.mAgainGame) : again;
            }
        }
        assertNotNull("no result page", again);
        idle(1000); // the AI's profile loads (the rematch needs its uid)
        for (long end = System.currentTimeMillis() + 20000; opponentUid(activity) == 0 && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        again.performClick();
        idle(500);
        Intent service = Start.startedService(WebSocketService.class);
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        Intent started = null;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end
                && (started == null || !PlayGameActivity.class.getName().equals(started.getComponent().getClassName())); ) {
            idle(200);
            Intent next = shadowOf(activity).getNextStartedActivity();
            started = next != null ? next : started;
        }
        assertNotNull("no game started", started);
        assertEquals(PlayGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ai", started.getStringExtra("userType"));
        MatchUser ai = started.getParcelableExtra("matchUser");
        assertEquals(20001L, ai.uid());
    }

    /** The double list's first fight game. */
    private static JsonObject fightGame() throws Exception {
        for (JsonElement game : new JsonParser().parse(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "games/double_list").openStream())).getAsJsonArray()) {
            if ("fight".equals(game.getAsJsonObject().get("type").getAsString())) {
                return game.getAsJsonObject();
            }
        }
        throw new AssertionError("no fight game listed");
    }

    /** The uid the result page has loaded its opponent's profile for (0 until it has). */
    private static long opponentUid(GameDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment r = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag(GameDetailControllerFragment.TAG_RESULT) : null;
            if (r != null) {
                return org.robolectric.util.ReflectionHelpers.<Long>getField(r, "opponentUid");
            }
        }
        return 0;
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
