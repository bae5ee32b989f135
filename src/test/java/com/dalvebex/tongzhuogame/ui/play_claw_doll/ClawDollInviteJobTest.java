package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvebex.backend.BackendStandIn;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The claw machine's invite: the room's page asks the app (its JS bridge) to invite a friend into
 * its doll room; the player picked in the friend picker is invited on the backend (POST
 * doll/invite) with the room and the doll.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClawDollInviteJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void thePickedFriendIsInvitedIntoTheDollRoom() throws Exception {
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        OtherGameData doll = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "doll/info").openStream()), OtherGameData.class);
        PlayClawDollActivity activity = Robolectric.buildActivity(PlayClawDollActivity.class,
                PlayClawDollActivity.newIntent(app, GameData.createFromDoll(doll))).setup().get();
        idle(500);
        PlayClawDollFragment room = (PlayClawDollFragment) activity.getSupportFragmentManager().findFragmentByTag("PlayClawDollFragment");

        invite(activity, room, "{\"doll_room_id\":\"room-7\",\"doll_name\":\"Bear\"}", MatchUser.create(10002L, "Haoran", ""));
        invite(activity, room, "{\"doll_room_id\":\"room-9\",\"doll_name\":\"Duck\"}", MatchUser.create(10003L, "Lin", ""));

        List<Map<String, Object>> invites = null;
        for (long end = System.currentTimeMillis() + 20000; (invites == null || invites.size() < 2) && System.currentTimeMillis() < end; ) {
            idle(100);
            invites = ReflectionHelpers.getField(ReflectionHelpers.getField(
                    ReflectionHelpers.getStaticField(BackendStandIn.class, "instance"), "store"), "dollInvites");
        }
        assertEquals(2, invites.size());
        assertEquals(10002L, invites.get(0).get("with_uid"));
        assertEquals("room-7", invites.get(0).get("room_id"));
        assertEquals("Bear", invites.get(0).get("doll_name"));
        assertEquals(10003L, invites.get(1).get("with_uid"));
        assertEquals("room-9", invites.get(1).get("room_id"));
        assertEquals("Duck", invites.get(1).get("doll_name"));
        assertEquals(10001L, invites.get(1).get("from_uid"));
    }

    private static void invite(PlayClawDollActivity activity, PlayClawDollFragment room, String data, MatchUser friend) throws Exception {
        room.doll_invitation(data);
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no friend picker", select);
        assertEquals(SelectCPActivity.class.getName(), select.getComponent().getClassName());
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("user", friend));
        idle(300);
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
