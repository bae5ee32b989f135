package com.dalvebex.tongzhuogame.ui.play_game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.SeededGames;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Scanner;

/**
 * A fight's result: the game page hands its score to the bridge (updateResult), the app posts it
 * for its fight, the other player's app posts theirs, and the app reads back the fight's winner,
 * the higher score; a fight nobody posted for has no result yet.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FightResultJobTest {

    private static final long FIGHT = 7;

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void theHigherScorePostedForTheFightWins() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        ActivityController<GameDetailActivity> lobby = Robolectric.buildActivity(GameDetailActivity.class, GameDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), SeededGames.single("jump"), "single")).setup();
        for (long end = System.currentTimeMillis() + 20000; lobby.get().findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(500);
        lobby.get().findViewById(R.id.mBtStart).performClick();
        idle(200);
        Intent start = shadowOf(lobby.get()).getNextStartedActivity().putExtra("fightId", FIGHT);
        lobby.pause().stop().destroy();
        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, start).setup().get();
        PlayGameFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; page == null && System.currentTimeMillis() < end; ) {
            idle(100);
            for (Fragment f : game.getSupportFragmentManager().getFragments()) {
                page = f instanceof PlayGameFragment ? (PlayGameFragment) f : page;
            }
        }
        FightsApi fights = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "presenter"), "fightsApi");
        try {
            fights.fightResult(FIGHT, null).toBlocking().first();
            throw new AssertionError("a result before anyone posted one");
        } catch (RuntimeException expected) {
            // the backend's "no result for this fight yet"
        }

        page.updateResult("12.5");  // a score the bridge can't read as a whole number is no result
        page.updateResult("30");
        FightResult mine = null;
        for (long end = System.currentTimeMillis() + 20000; mine == null && System.currentTimeMillis() < end; ) {
            idle(100);
            try {
                mine = fights.fightResult(FIGHT, null).toBlocking().first();
            } catch (RuntimeException notYet) {
                // the app's post is still on its way
            }
        }
        assertEquals(Long.valueOf(10001), mine.result_winner_uid());

        postAsOtherPlayer("13800000002", "haoran-pass", 50);
        FightResult result = fights.fightResult(FIGHT, null).toBlocking().first();
        assertEquals("win", result.result_type());
        assertEquals(Long.valueOf(10002), result.result_winner_uid());
    }

    /** The other player's app posts its game's score for the fight as this app does. */
    private static void postAsOtherPlayer(String phone, String password, long score) throws Exception {
        String base = System.getProperty("app.api_base_url").replaceAll("/$", "");
        HttpURLConnection login = (HttpURLConnection) new URL(base + "/tokens").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = login.getOutputStream()) {
            out.write(("phone=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject self = new JsonParser().parse(read(login.getInputStream())).getAsJsonObject();
        String detail = URLEncoder.encode("{\"session_id\":" + FIGHT + "}", "UTF-8");
        HttpURLConnection post = (HttpURLConnection) new URL(base + "/fights/" + score + "/result?event_detail=" + detail).openConnection();
        post.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                (self.get("uid").getAsString() + ":" + self.get("token").getAsString()).getBytes(StandardCharsets.UTF_8)));
        read(post.getInputStream());
    }

    private static String read(InputStream in) {
        try (Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.next();
        }
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
