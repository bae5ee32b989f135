package com.dalvebex.tongzhuogame.ui.play_game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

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
 * The reward ad a game page asks for (TzAndroid.playAd) for a player without VIP: no ad is ever
 * filled, so the page is told at once that the ad did not complete.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRewardAdTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void anUnfilledRewardAdTellsThePageItDidNotComplete() throws Exception {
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
        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
        idle(500);
        PlayGameFragment page = null;
        for (Fragment f : game.getSupportFragmentManager().getFragments()) {
            page = f instanceof PlayGameFragment ? (PlayGameFragment) f : page;
        }

        page.playAd();
        idle(500);
        WebView web = (WebView) page.gameView.getChildAt(0);
        assertEquals("javascript:TzGame.onAdComplete(false)", shadowOf(web).getLastEvaluatedJavascript());
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
