package com.dalvebex.tongzhuogame.ui.play_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.SeededGames;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

/**
 * An H5 game from the lobby (the seed's Jump, then Stack): its page, served by the backend stand-in
 * at the game's html_url, loads in the web view, and the result it sends through the bridge (prompt
 * "hideGame") ends the game with the result handed back to the lobby.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5GamePageJobTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void pageLoadsAndItsResultEndsTheGame() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        for (String gameId : new String[] {"jump", "stack"}) {
            playOnce(gameId);
        }
    }

    private static void playOnce(String gameId) throws Exception {
        ActivityController<GameDetailActivity> lobby = Robolectric.buildActivity(GameDetailActivity.class, GameDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), SeededGames.single(gameId), "single")).setup();
        for (long end = System.currentTimeMillis() + 20000; lobby.get().findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(500);
        lobby.get().findViewById(R.id.mBtStart).performClick();
        idle(200);
        Intent start = shadowOf(lobby.get()).getNextStartedActivity();
        lobby.pause().stop().destroy();

        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, start).setup().get();
        PlayGameFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; page == null && System.currentTimeMillis() < end; ) {
            idle(100);
            for (Fragment f : game.getSupportFragmentManager().getFragments()) {
                page = f instanceof PlayGameFragment ? (PlayGameFragment) f : page;
            }
        }
        GameView gameView = ReflectionHelpers.getField(page, "gameView");
        WebView web = (WebView) gameView.getChildAt(0);
        String loaded = null;
        for (long end = System.currentTimeMillis() + 20000; loaded == null && System.currentTimeMillis() < end; ) {
            idle(100);
            loaded = shadowOf(web).getLastLoadedUrl();
        }
        String pageUrl = loaded.substring(0, loaded.contains("?") ? loaded.indexOf('?') : loaded.length());
        assertTrue(pageUrl, pageUrl.startsWith("http://") && pageUrl.endsWith("/h5/" + gameId + "/index.html"));
        HttpURLConnection http = (HttpURLConnection) new URL(pageUrl).openConnection();
        String html;
        try (InputStream in = http.getInputStream()) {
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(http.getContentType(), http.getContentType().startsWith("text/html"));
        assertTrue(html, html.contains("prompt('hideGame', '12.5')") && html.contains("TzAndroid.stopRecordAudio()"));

        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        JsPromptResult answer = ReflectionHelpers.callConstructor(JsPromptResult.class, ReflectionHelpers.ClassParameter.from(receiver,
                java.lang.reflect.Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (p, m, a) -> null)));
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, loaded, "hideGame", "12.5", answer));
        idle(500);
        assertTrue("the game did not end", game.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
