package com.dalvebex.tongzhuogame.ui.play_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.SeededGames;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The H5 game's bridge: the game page started from the lobby asks the app (TzAndroid.sendGift) to
 * send a gift to a player, and the app's gift panel opens for that player (one player, then another).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBridgeGiftTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void sendGiftFromThePageOpensTheGiftPanel() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        GameDetailActivity lobby = Robolectric.buildActivity(GameDetailActivity.class, GameDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), SeededGames.single("jump"), "single")).setup().get();
        for (long end = System.currentTimeMillis() + 20000; lobby.findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(500);
        lobby.findViewById(R.id.mBtStart).performClick();
        idle(200);
        Intent start = shadowOf(lobby).getNextStartedActivity();

        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, start).setup().get();
        idle(500);
        PlayGameFragment page = null;
        for (Fragment f : game.getSupportFragmentManager().getFragments()) {
            page = f instanceof PlayGameFragment ? (PlayGameFragment) f : page;
        }
        for (String[] player : new String[][] {{"10002", "Haoran"}, {"10003", "Lin"}}) {
            page.sendGift("{\"uid\":" + player[0] + ",\"avatar\":\"\",\"username\":\"" + player[1] + "\"}");
            idle(500);
            android.support.v4.app.DialogFragment panel = (android.support.v4.app.DialogFragment)
                    page.getChildFragmentManager().findFragmentByTag("ChatGiftDialog");
            assertNotNull("no gift panel", panel);
            assertEquals(Long.parseLong(player[0]), panel.getArguments().getLong("toUid"));
            panel.dismissAllowingStateLoss();
            idle(300);
        }
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
