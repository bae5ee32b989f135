package com.dalvebex.tongzhuogame.ui.match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.type.SocketUrlParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Stranger matching with a saved filter: opened from home (no filter rights asked for), the match
 * keeps only the voice-chat choice and asks for anyone (gender unknown, ages 0 to 99); the gender
 * and age filter stay behind the filter rights.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrangerFilterTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void aSavedFilterWithoutRightsMatchesAnyone() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        PreferenceUtils.putString("match_filter_info", "{\"voice_chat\":1,\"target_gender\":2,\"target_age_min\":20,\"target_age_max\":30}");

        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MatchActivity.class, MatchActivity.newIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !WebSocketService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull("no match socket", service);
        SocketUrlParam param = service.getParcelableExtra("socket_url_param");
        assertEquals(5, param.socket_type());
        assertEquals(1, param.voice_chat());
        assertEquals(3, param.target_gender());
        assertEquals(0, param.target_age_min());
        assertEquals(99, param.target_age_max());
    }
}
