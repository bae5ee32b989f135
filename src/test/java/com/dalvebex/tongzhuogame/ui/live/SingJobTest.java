package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Singing in a party room: the owner starts it from the room's tools and the room shows the first
 * song; a seated player snatches each song on the backend, and after the last one the room shows
 * the results.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingJobTest {

    private PartyHost host;

    @After
    public void close() throws Exception {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void theSongsAreSnatchedAndTheRoomShowsTheResults() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Song party", 1);
        host.seat("13800000001", "xiaoyu-pass", "seat_1");
        LiveHost.idle(10);
        DialogFragment create = LiveHost.tool(host.screen.get(), R.string.voice_chat_tool_sing, "PartySongCreateDialog");
        LiveHost.idle(1);
        Start.tap(create.getView().findViewById(R.id.mBtStart));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(host.screen.get().getSupportFragmentManager(), "PartySongStatusDialog") == null; ) {
            LiveHost.idle(1);
        }
        assertNotNull(LiveHost.find(host.screen.get().getSupportFragmentManager(), "PartySongStatusDialog"));

        String path = "rooms/party/" + host.room.get("id") + "/sing/snatch/";
        String snatched = PartyHost.post("13800000001", "xiaoyu-pass", path + 1, "POST", null);
        assertTrue(snatched, snatched.contains("\"snatch_uid\":10001"));
        LiveHost.idle(10);
        PartyHost.post("13800000001", "xiaoyu-pass", path + 2, "POST", null);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(host.screen.get().getSupportFragmentManager(), "PartySongResultDialog") == null; ) {
            LiveHost.idle(1);
        }
        assertNotNull(LiveHost.find(host.screen.get().getSupportFragmentManager(), "PartySongResultDialog"));
    }
}
