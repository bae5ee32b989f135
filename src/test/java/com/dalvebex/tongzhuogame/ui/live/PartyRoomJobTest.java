package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalvebex.common.utils.resource.StoragePaths;

import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A party room: the create screen downloads the party game package, its party tab takes a theme
 * picked from the theme list, and the room opens in party mode with that theme in the party fragment.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartyRoomJobTest {

    private PartyHost host;

    @After
    public void close() throws Exception {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void thePartyTabOpensARoomWithThePickedTheme() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Seaside party", 1);
        assertTrue(new File(StoragePaths.partyDir(RuntimeEnvironment.getApplication()), "index.html").exists());
        assertEquals(3, host.room.get("mode").getAsInt());
        assertEquals("seaside", host.room.getAsJsonObject("theme_info").get("id").getAsString());
        assertNotNull(host.screen.get().getSupportFragmentManager().findFragmentByTag("ScreenLiveStartFragment"));
        assertEquals(PartyFragment.class, host.screen.get().getSupportFragmentManager().findFragmentByTag("ScreenLiveStartFragment").getClass());
    }
}
