package com.dalvebex.tongzhuogame.ui.all_games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The catalogue job: the game catalogue opens on its double-game tab, which lists the backend's
 * fight and CP games with the Dou Di Zhu entry, and its solo tab lists the single games.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameCatalogueTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void theDoubleAndSoloTabsListTheirGames() throws Exception {
        SignedIn.as("13800000001");
        AllGamesActivity activity = Robolectric.buildActivity(AllGamesActivity.class).setup().get();

        List<GameData> battle = rows(activity, BattleGameFragment.class);
        Set<String> ids = new HashSet<>();
        battle.forEach(game -> ids.add(game.id()));
        assertEquals(new HashSet<>(Arrays.asList("gomoku", "tank_battle", "reversi", "chinese_chess", "connect_four", "snake_duel",
                "air_hockey", "tug_of_war", "twin_bridge", "Doudizhu")), ids);

        ((ViewPager) activity.findViewById(R.id.mViewPager)).setCurrentItem(1);
        List<GameData> solo = rows(activity, SoloGameFragment.class);
        assertEquals(3, solo.size());
        assertEquals("jump", solo.get(0).id());
    }

    /** The rows of the tab page of the given class, once its list has loaded. */
    private static List<GameData> rows(AllGamesActivity activity, Class<? extends Fragment> page) throws Exception {
        List<GameData> rows = null;
        for (long end = System.currentTimeMillis() + 20000; (rows == null || rows.isEmpty()) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            Fragment tabs = activity.getSupportFragmentManager().findFragmentByTag("AllGamesTabFragment");
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
                    rows = list.getAdapter() == null ? null : ((BaseQuickAdapter<GameData, ?>) list.getAdapter()).getData();
                }
            }
        }
        return rows;
    }
}
