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
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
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
 * The claw-machine job: in the claw machine's room the page asks the app (its JS bridge) to pick
 * whom to give the won dolls to, then to give them; the backend takes each gift and the chat
 * with the chosen player opens.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClawDollGiveTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void aWonDollIsGivenToTheChosenPlayer() throws Exception {
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        OtherGameData doll = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "doll/info").openStream()), OtherGameData.class);
        PlayClawDollActivity activity = Robolectric.buildActivity(PlayClawDollActivity.class,
                PlayClawDollActivity.newIntent(app, GameData.createFromDoll(doll))).setup().get();
        idle(500);
        PlayClawDollFragment room = (PlayClawDollFragment) activity.getSupportFragmentManager().findFragmentByTag("PlayClawDollFragment");

        room.doll_giveDollSelect("");
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no player picker", select);
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK,
                new Intent().putExtra("user", MatchUser.create(10002L, "Haoran", "")));
        room.doll_giveDoll("{\"dolls\":[{\"claw_id\":7,\"doll_name\":\"Bear\",\"doll_icon_url\":\"\"},"
                + "{\"claw_id\":9,\"doll_name\":\"Duck\",\"doll_icon_url\":\"\"}]}");

        Intent chat = null;
        for (long end = System.currentTimeMillis() + 20000; chat == null && System.currentTimeMillis() < end; ) {
            idle(100);
            chat = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the gift did not go through", chat);
        assertEquals(IMConversationMessagesActivity.class.getName(), chat.getComponent().getClassName());
        List<Map<String, Object>> given = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(BackendStandIn.class, "instance"), "store"), "givenDolls");
        assertEquals(2, given.size());
        assertEquals("Bear", given.get(0).get("doll_name"));
        assertEquals(9L, given.get(1).get("claw_id"));
        assertEquals(10002L, given.get(1).get("to_uid"));
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
