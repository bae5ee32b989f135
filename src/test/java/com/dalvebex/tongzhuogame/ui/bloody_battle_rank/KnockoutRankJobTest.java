package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The knockout rank job: the rank (opened from the knockout's notice page) opens on the all-time prizes (the best
 * three on top, the player's own place below), and its second tab lists this week's prizes.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnockoutRankJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void theRankListsThePrizesOfAllTimeAndOfTheWeek() throws Exception {
        SignedIn.as("13800000002");
        AppLike.initVip();
        // the knockout's notice page (before a competition) opens it so; the seed's competitions run now
        Intent intent = BloodyBattleRankActivity.getInstanse(RuntimeEnvironment.getApplication(), false);
        BloodyBattleRankActivity rank = Robolectric.buildActivity(BloodyBattleRankActivity.class, intent).setup().get();
        android.support.v4.view.ViewPager pager = rank.findViewById(R.id.mViewPager);
        for (long end = System.currentTimeMillis() + 20000; (page(pager, R.id.mName1) == null || !ranked(page(pager, R.id.mName1))) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        View total = page(pager, R.id.mName1);
        assertEquals("Haoran", text(total, R.id.mName1));
        assertEquals("Lin", text(total, R.id.mName2));
        assertEquals("1", text(total, R.id.mRankTV));

        pager.setCurrentItem(1);
        View week = null;
        for (long end = System.currentTimeMillis() + 20000; (week == null || !ranked(week)
                || ((RecyclerView) week.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(1) == null) && System.currentTimeMillis() < end; ) {
            idle(100);
            week = pager.getChildCount() < 2 ? null : pager.getChildAt(pager.getChildAt(0) == total ? 1 : 0);
        }
        // this week Lin (45) comes before Haoran (30), who is second
        assertEquals("2", text(week, R.id.mRankTV));
        RecyclerView weekList = week.findViewById(R.id.mRecyclerView);
        assertEquals("Lin", text(weekList.findViewHolderForAdapterPosition(0).itemView, R.id.mName));
        // names over four characters are cut short in the rows
        assertEquals("Haor...", text(weekList.findViewHolderForAdapterPosition(1).itemView, R.id.mName));
    }

    /** The pager's page that holds the view with this id. */
    private static View page(android.support.v4.view.ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The player's own place has come as a number: it is blank until the backend answers ("--" when unranked). */
    private static boolean ranked(View page) {
        return text(page, R.id.mRankTV).matches("[0-9]+");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
