package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Matching with an AI: a player alone in a double game's match gets one of the seed's AI accounts
 * from the match server before the screen's own timeout, and the game opens against it as "ai".
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiMatchJobTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void aLonePlayerIsMatchedWithASeededAi() throws Exception {
        SignedIn.as("13800000001");
        GameDetailActivity activity = RandomMatchTest.gomokuLobby();
        for (long end = System.currentTimeMillis() + 20000; RandomMatchTest.shownStart(activity) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        // The scroll guide (3 s and 3.8 s after the list loads) has shown the next game and come back.
        idle(5000);
        Start.tap(RandomMatchTest.shownStart(activity));
        idle(500);
        Intent service = Start.startedService(WebSocketService.class);
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        // No one else waits: the match server pairs the player with an AI (the screen gives up at 60 s).
        Intent game = null;
        for (long end = System.currentTimeMillis() + 50_000; game == null && System.currentTimeMillis() < end; ) {
            idle(200);
            game = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no game started", game);
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("ai", game.getStringExtra("userType"));
        MatchUser ai = game.getParcelableExtra("matchUser");
        // the seed's first AI account (is_ai)
        assertEquals(20001L, ai.uid());
        assertEquals("Lin", ai.username());
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
