package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;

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
 * The single-game job: on the single-game detail, "Start game" launches the backend's H5 game in
 * PlayGameActivity, handing it the game with its page URL on the backend's host.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleGameLaunchTest {

    /**
     * The lobby reads its scroll guide flag through PreferenceHelper, which keeps the preferences
     * of this test's Application in a static; the next test's Application gets its own.
     */
    @After
    public void forgetPreferences() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
    }

    @Test
    public void startGameOpensTheH5GameWithItsPageUrl() throws Exception {
        Intent intent = GameDetailActivity.newIntent(RuntimeEnvironment.getApplication(), SeededGames.single("jump"), "single");
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        GameDetailActivity activity = controller.get();
        for (long end = System.currentTimeMillis() + 20000; activity.findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        activity.findViewById(R.id.mBtStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent game = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no game started", game);
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        String url = System.getProperty("app.api_base_url") + "h5/jump/index.html";
        assertTrue(game.getStringExtra("gameInfoString"), game.getStringExtra("gameInfoString").contains("\"html_url\": \"" + url + "\""));
        // Leaves nothing registered on the default EventBus for the tests after this one.
        controller.pause().stop().destroy();
    }
}
