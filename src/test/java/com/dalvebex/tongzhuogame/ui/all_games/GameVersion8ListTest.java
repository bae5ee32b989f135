package com.dalvebex.tongzhuogame.ui.all_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragment;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The version-8 game list (the home's "all games"): it opens on the solo tab, its double tab lists
 * the backend's fight games and its third tab, the games' activity page, opens on the list's own
 * component.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameVersion8ListTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void theListShowsItsGamesAndItsActivityTab() throws Exception {
        SignedIn.as("13800000001");
        AllGameVersion8Activity activity = Robolectric.buildActivity(AllGameVersion8Activity.class,
                AllGameVersion8Activity.getIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        assertEquals("jump", rows(activity, SoloGameFragment.class).get(0).id());
        ((ViewPager) activity.findViewById(R.id.mViewPager)).setCurrentItem(0);
        Set<String> ids = new HashSet<>();
        rows(activity, BattleGameFragment.class).forEach(game -> ids.add(game.id()));
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("gomoku", "tank_battle")));

        ((ViewPager) activity.findViewById(R.id.mViewPager)).setCurrentItem(2);
        DynamicGameFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; page == null && System.currentTimeMillis() < end; ) {
            idle();
            for (Fragment f : tabs(activity).getChildFragmentManager().getFragments()) {
                page = f instanceof DynamicGameFragment && f.getView() != null ? (DynamicGameFragment) f : page;
            }
        }
        assertNotNull("the activity tab did not open", page);
    }

    /** The rows of the tab page of the given class, once its list has loaded. */
    private static List<GameData> rows(AllGameVersion8Activity activity, Class<? extends Fragment> page) throws Exception {
        List<GameData> rows = null;
        for (long end = System.currentTimeMillis() + 20000; (rows == null || rows.isEmpty()) && System.currentTimeMillis() < end; ) {
            idle();
            for (Fragment f : tabs(activity).getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
                    rows = list.getAdapter() == null ? null : ((BaseQuickAdapter<GameData, ?>) list.getAdapter()).getData();
                }
            }
        }
        return rows;
    }

    private static Fragment tabs(AllGameVersion8Activity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("GameTabForNewFragment");
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(30);
    }
}
