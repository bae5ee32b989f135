package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;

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
 * The single challenge: "Start" opens a challenge record, the game list settles on the record's
 * next game and that game opens as a single game.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleChallengeJobTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void startOpensTheRecordsNextGame() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        GameChallengeSingleActivity activity = Robolectric.buildActivity(GameChallengeSingleActivity.class,
                GameChallengeSingleActivity.getInstance(app)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (activity.findViewById(R.id.mBtStart) == null
                || activity.findViewById(R.id.mBtStart).getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(100); // the shown Start is laid out on the next frame
        Start.tap(activity.findViewById(R.id.mBtStart));

        Intent game = null;
        for (long end = System.currentTimeMillis() + 20000; game == null && System.currentTimeMillis() < end; ) {
            idle(200);
            Thread.sleep(50);
            game = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no game started", game);
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("single", game.getStringExtra("gameModel"));
        assertEquals("jump", AppLike.getInstance().appComponent().gson().fromJson(game.getStringExtra("gameInfoString"), GameInfo.class).id());
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
