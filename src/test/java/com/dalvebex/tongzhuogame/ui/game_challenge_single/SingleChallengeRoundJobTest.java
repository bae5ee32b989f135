package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game.GameInfo;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Single challenge rounds: a game's score that beats the challenge's target counts a win (the
 * backend's incr_score) and shows the wins with the next round's countdown; a score short of the
 * next game's target ends the run on its final screen.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleChallengeRoundJobTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void aBeatenTargetCountsAWinAndAMissedOneEndsTheRun() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        GameChallengeSingleActivity activity = Robolectric.buildActivity(GameChallengeSingleActivity.class,
                GameChallengeSingleActivity.getInstance(RuntimeEnvironment.getApplication())).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (activity.findViewById(R.id.mBtStart) == null
                || activity.findViewById(R.id.mBtStart).getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(100); // the shown Start is laid out on the next frame
        Start.tap(activity.findViewById(R.id.mBtStart));

        View result = round(activity, "150", null);
        assertEquals(1, activity.getGameRecord().win_count());
        assertEquals(View.VISIBLE, result.findViewById(R.id.winCount).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.mCancel).getVisibility());

        activity.startGame(); // as the win's countdown does
        result = round(activity, "50", result);
        assertEquals(1, activity.getGameRecord().win_count());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.mCancel).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.mBack).getVisibility());
    }

    /** The round's game launches and ends with this score, as SingleGameFragment reports it. */
    private static View round(GameChallengeSingleActivity activity, String score, View before) throws Exception {
        Intent game = null;
        for (long end = System.currentTimeMillis() + 20000; game == null && System.currentTimeMillis() < end; ) {
            idle(200);
            Thread.sleep(50);
            game = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no game started", game);
        String gameId = AppLike.getInstance().appComponent().gson().fromJson(game.getStringExtra("gameInfoString"), GameInfo.class).id();
        AppLike.getInstance().appComponent().eventBus().post(GameResultEvent.createMinimal(score, "single", "single", gameId,
                "{\"game_id\":\"" + gameId + "\"}"));
        View page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || page == before) && System.currentTimeMillis() < end; ) {
            idle(200);
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("GameChallengeSingleResultFragment");
            page = f == null ? null : f.getView();
        }
        idle(1000);
        return page;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
