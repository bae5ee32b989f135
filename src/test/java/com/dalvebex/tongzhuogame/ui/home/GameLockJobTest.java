package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A locked account (the seed's Mei, games_locked) gets only the backend's lock list (GET
 * /games/lock_games: the seed's Jump and Gomoku): home's game entry asks GET /games/game_status and
 * opens the partial version-8 list, and the game detail opened without a list pages the lock list.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLockJobTest {

    private static final Set<String> LOCK_LIST = new HashSet<>(Arrays.asList("jump", "gomoku"));

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void aLockedAccountsHomeOpensThePartialListWithTheLockGamesOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.byWeChat("wx-mei");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        Home.idle(2000);
        // the centre tab's game button
        home.findViewById(R.id.mGameImage).performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            for (Intent i = shadowOf(home).getNextStartedActivity(); i != null && next == null; i = shadowOf(home).getNextStartedActivity()) {
                next = i.getComponent() != null && AllGameVersion8Activity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
        }
        assertNotNull("home's game entry opened no game list", next);
        assertFalse(next.getBooleanExtra("isAll", true));

        AllGameVersion8Activity list = Robolectric.buildActivity(AllGameVersion8Activity.class, next).setup().get();
        Fragment part = list.getSupportFragmentManager().findFragmentByTag("PartGameVersion8Fragment");
        assertNotNull(part);
        List<GameData> rows = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; rows.isEmpty() && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            RecyclerView view = part.getView().findViewById(R.id.mRecyclerView);
            rows = ((BaseQuickAdapter<GameData, ?>) view.getAdapter()).getData();
        }
        Set<String> ids = new HashSet<>();
        rows.forEach(game -> ids.add(game.id()));
        assertEquals(LOCK_LIST, ids);
        assertNotNull(Home.waitShown(part.getView(), "Gomoku"));
    }

    @Test
    public void aLockedAccountsGameDetailPagesTheLockListAndTheOpenedGame() throws Exception {
        SignedIn.byWeChat("wx-mei");
        // as a home danmu opens a fight game's detail: by its type and id, with no list
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "fight", "tank_battle")).setup();
        List<GameInfo> pages = ReflectionHelpers.getField(controller.get(), "gameInfos");
        for (long end = System.currentTimeMillis() + 20000; pages.isEmpty() && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        Set<String> ids = new HashSet<>();
        pages.forEach(game -> ids.add(game.id()));
        assertTrue(ids.toString(), ids.containsAll(LOCK_LIST));
        ids.removeAll(LOCK_LIST);
        ids.remove("tank_battle");
        assertTrue("games beyond the lock list: " + ids, ids.isEmpty());
        controller.pause().stop().destroy();
    }
}
