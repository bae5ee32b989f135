package com.dalvebex.tongzhuogame.ui.match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ws.messages.Collaboration;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;

/**
 * A friend's game invite accepted (as the invite notice opens it): the invite screen shows both
 * players, then opens the invited game in the friend's room against the friend.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchInviteJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void anAcceptedInviteOpensTheGameAgainstTheFriend() throws Exception {
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        GameInfo[] games = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "games/double_list").openStream()), GameInfo[].class);
        CollaborationData invite = CollaborationData.createFrom(MatchUser.create(10002L, "Haoran", ""),
                Collaboration.from(31L, games[1].id(), "room-31", "ws://" + System.getProperty("app.ws_host") + "/rooms/room-31"));
        MatchGameActivity activity = Robolectric.buildActivity(MatchGameActivity.class,
                MatchGameActivity.newIntent(app, GameData.createFrom(games[1]), invite)).setup().get();

        Intent game = null;
        for (long end = System.currentTimeMillis() + 20000; game == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            game = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the invited game did not open", game);
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(10002L, ((MatchUser) game.getParcelableExtra("matchUser")).uid());
        assertEquals("room-31", game.getStringExtra("roomId"));
    }

    @Test
    public void backingOutOfTheInviteOpensNoGame() throws Exception {
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        GameInfo[] games = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "games/double_list").openStream()), GameInfo[].class);
        CollaborationData invite = CollaborationData.createFrom(MatchUser.create(10002L, "Haoran", ""),
                Collaboration.from(32L, games[1].id(), "room-32", "ws://" + System.getProperty("app.ws_host") + "/rooms/room-32"));
        MatchGameActivity activity = Robolectric.buildActivity(MatchGameActivity.class,
                MatchGameActivity.newIntent(app, GameData.createFrom(games[1]), invite)).setup().get();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull("the game opened after the user backed out", shadowOf(activity).getNextStartedActivity());
    }
}
