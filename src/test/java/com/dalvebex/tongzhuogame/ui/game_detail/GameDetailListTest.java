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
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;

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
 * The game detail job: opening the double-game detail loads the double list from the backend
 * (its eight fight games and its CP game) and pages through them, five copies of the list for
 * endless scrolling. The lobby is opened signed in (its CP page shows the player's avatar).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDetailListTest {

    /**
     * The lobby reads its scroll guide flag through PreferenceHelper, which keeps the preferences
     * of this test's Application in a static; the next test's Application gets its own.
     */
    @After
    public void forgetPreferences() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void theDoubleGameDetailPagesThroughTheBackendsDoubleGames() throws Exception {
        SignedIn.as("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.GAME_DETAIL_TYPE, "double");
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        GameDetailActivity activity = controller.get();

        VerticalViewPager pager = activity.findViewById(R.id.viewPager);
        for (long end = System.currentTimeMillis() + 20000; pager.getAdapter() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertNotNull("no game list loaded", pager.getAdapter());
        assertEquals(9 * 5, pager.getAdapter().getCount());
        // Leaves nothing registered on the default EventBus for the tests after this one.
        controller.pause().stop().destroy();
    }

    @Test
    public void backBeforeTheListArrivesLeavesTheDetail() throws Exception {
        SignedIn.as("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.GAME_DETAIL_TYPE, "double");
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();

        Start.tap(controller.get().findViewById(R.id.mBack));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
