package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Challenge mode: "Start" opens a challenge record, the match screen connects to the challenge's
 * match socket, pairs with another challenger, settles on the server's game and launches it
 * against that player; cancelling the match before any win quits the challenge.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeMatchJobTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void startMatchesAChallengerAndLaunchesTheGame() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        OkHttpClient http = new OkHttpClient();
        JsonObject other;
        try (Response r = http.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000002").add("password", "haoran-pass").build()).build()).execute()) {
            other = new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
        WebSocket waiting = http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host")
                + "/challenge_match?uid=10002&token=" + other.get("token").getAsString()).build(), new WebSocketListener() { });

        Application app = RuntimeEnvironment.getApplication();
        GameChallengeActivity activity = Robolectric.buildActivity(GameChallengeActivity.class,
                GameChallengeActivity.getInstance(app)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (activity.findViewById(R.id.mBtStart) == null
                || activity.findViewById(R.id.mBtStart).getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(100); // the shown Start is laid out on the next frame
        Start.saveScreen("game-challenge");
        Start.tap(activity.findViewById(R.id.mBtStart));
        Intent service = null;
        for (long end = System.currentTimeMillis() + 20000; service == null && System.currentTimeMillis() < end; ) {
            idle(200);
            service = shadowOf(app).getNextStartedService();
            while (service != null && !WebSocketService.class.getName().equals(service.getComponent().getClassName())) {
                service = shadowOf(app).getNextStartedService();
            }
        }
        assertNotNull("the match socket never started", service);
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        Intent game = null;
        for (long end = System.currentTimeMillis() + 20000; game == null && System.currentTimeMillis() < end; ) {
            idle(200);
            Thread.sleep(100);
            game = shadowOf(activity).getNextStartedActivity();
        }
        waiting.close(1000, null);
        assertNotNull("no game started", game);
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(10002L, ((MatchUser) game.getParcelableExtra("matchUser")).uid());
    }

    /** "Cancel" while matching with no win yet quits the challenge record and goes back to the start. */
    @Test
    public void cancelWithoutAWinQuitsTheChallenge() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        GameChallengeActivity activity = Robolectric.buildActivity(GameChallengeActivity.class,
                GameChallengeActivity.getInstance(RuntimeEnvironment.getApplication())).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (activity.findViewById(R.id.mBtStart) == null
                || activity.findViewById(R.id.mBtStart).getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(100); // the shown Start is laid out on the next frame
        Start.tap(activity.findViewById(R.id.mBtStart));
        for (long end = System.currentTimeMillis() + 20000; !(content(activity) instanceof GameChallengeFragment) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertTrue(content(activity) instanceof GameChallengeFragment);

        idle(100); // the match screen is laid out
        Start.tap(activity.findViewById(R.id.mCancel));
        for (long end = System.currentTimeMillis() + 20000; !(content(activity) instanceof GameChallengeStartFragment) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertTrue("not back at the start", content(activity) instanceof GameChallengeStartFragment);
    }

    private static Fragment content(GameChallengeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
