package com.dalvebex.tongzhuogame.ui.bloody_battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The knockout jobs: entering the running competition opens its first round (the match screen),
 * and the VIP-only coin competition shows the VIP button instead of "Start" to a player who is
 * not a VIP.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnockoutEntryTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void startEntersTheCompetitionAndOpensItsRound() throws Exception {
        SignedIn.as("13800000001");
        BloodyBattleActivity activity = open(false);

        activity.findViewById(R.id.mBtStart).performClick();
        Intent round = null;
        for (long end = System.currentTimeMillis() + 20000; round == null && System.currentTimeMillis() < end; ) {
            idle(100);
            round = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no round started", round);
        assertEquals(StartBattleActivity.class.getName(), round.getComponent().getClassName());
        assertEquals("1", ((CompetitionInfo) round.getParcelableExtra("info")).id());
    }

    @Test
    public void theVipRoundStaysBehindTheVipCheck() throws Exception {
        SignedIn.as("13800000001");
        BloodyBattleActivity activity = open(true);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.mToVipBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mBtStart).getVisibility());
    }

    private static BloodyBattleActivity open(boolean coin) throws Exception {
        // The VIP state is fetched as the login screen does.
        AppLike.initVip();
        BloodyBattleActivity activity = Robolectric.buildActivity(BloodyBattleActivity.class,
                BloodyBattleActivity.getInstanse(RuntimeEnvironment.getApplication(), coin)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (activity.findViewById(R.id.mBtStart) == null
                || ((View) activity.findViewById(R.id.mBtStart).getParent()).getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(500);
        return activity;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
