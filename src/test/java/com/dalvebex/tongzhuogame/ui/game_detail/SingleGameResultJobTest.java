package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The single game's result job: when a single H5 game ends with its score, the game's page shows
 * the result the backend made of the posted score: the score, its level, the player's place among
 * the players' bests (Haoran's 120 m is ahead of 100 m) and the best score, which a worse round
 * keeps. A Stack and an Echo round get their page with their own unit and level.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleGameResultJobTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void aRoundsScoreShowsItsLevelPlaceAndBest() throws Exception {
        SignedIn.as("13800000001");
        ActivityController<GameDetailActivity> controller = lobby("jump");
        GameDetailActivity activity = controller.get();

        View result = round(activity, "jump", "100", null);
        assertEquals("100m", text(result, R.id.mResultTV));
        assertEquals(activity.getString(R.string.high_level), text(result, R.id.mLevelTv));
        assertEquals("2", text(result, R.id.rank));
        Start.saveScreen("solo-result");

        result = round(activity, "jump", "30", result);
        assertEquals("30m", text(result, R.id.mResultTV));
        assertEquals(activity.getString(R.string.begin_level), text(result, R.id.mLevelTv));
        assertEquals(activity.getString(R.string.single_game_best) + "100m", text(result, R.id.mBestTv));
        controller.pause().stop().destroy();
    }

    @Test
    public void aStackAndAnEchoRoundShowTheirLevel() throws Exception {
        SignedIn.as("13800000001");
        for (String[] game : new String[][] {{"stack", "25pt"}, {"echo", "25m"}}) {
            ActivityController<GameDetailActivity> controller = lobby(game[0]);
            View result = round(controller.get(), game[0], "25", null);
            assertEquals(game[1], text(result, R.id.mResultTV));
            assertEquals(controller.get().getString(R.string.high_level), text(result, R.id.mLevelTv));
            controller.pause().stop().destroy();
        }
    }

    /** The game's lobby, as the backend lists the game, once its start button is there. */
    private static ActivityController<GameDetailActivity> lobby(String game) throws Exception {
        Intent intent = GameDetailActivity.newIntent(RuntimeEnvironment.getApplication(), SeededGames.single(game), "single");
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        for (long end = System.currentTimeMillis() + 20000; controller.get().findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(500);
        return controller;
    }

    /** The game ends with this score, as SingleGameFragment reports it; the result page that shows it. */
    private static View round(GameDetailActivity activity, String game, String score, View before) throws Exception {
        AppLike.getInstance().appComponent().eventBus().post(GameResultEvent.createMinimal(score, "single", "single", game, "{\"game_id\":\"" + game + "\"}"));
        View page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || page == before || text(page, R.id.mResultTV).isEmpty()) && System.currentTimeMillis() < end; ) {
            idle(100);
            page = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Fragment shown = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag(GameDetailControllerFragment.TAG_RESULT) : null;
                page = shown != null && shown.getView() != null ? shown.getView() : page;
            }
        }
        return page;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
