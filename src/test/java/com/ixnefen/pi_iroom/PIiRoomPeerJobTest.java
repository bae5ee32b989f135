package com.ixnefen.pi_iroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dalvebex.tongzhuogame.Start;
import com.ixnefen.pi_iroom.data.PIiRoomConfig;
import com.ixnefen.pi_iroom.window.MediaLayout;
import com.ixnefen.psloglib.ShadowPSLogManager;
import com.ixnefen.transcoder.CaptureParam;
import com.ixnefen.transcoder.StreamingParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A legacy room peer as a host app drives it: configured (a layout without its root is refused with
 * the SDK's own code), it joins two rooms and leaves them through the engine core (a plain stand-in
 * of the native room engine), and the app's callback hears each on the ui thread. The SDK's native
 * libraries (ps_native, the log library's) are not on the host: their calls answer nothing.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPSLogManager.class, instrumentedPackages = {"com.ixnefen.ps_native", "com.ixnefen.psloglib"})
public class PIiRoomPeerJobTest {

    private final List<String> events = new ArrayList<>();

    @Test
    public void aViewerJoinsAndLeavesRooms() {
        Thread.UncaughtExceptionHandler appHandler = Thread.currentThread().getUncaughtExceptionHandler();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PIiRoomPeer peer = new PIiRoomPeer(activity, "viewer-1", PIiRoomShared.ROLE_VIEWER, new Events());
        try {
            peer.configure(PIiRoomConfig.builder().build(), PIiRoom.LayoutConfig.builder().layoutType(1).build(), 1,
                    CaptureParam.builder().build(), StreamingParam.builder().build());
            idle();
            assertEquals(Collections.singletonList("error 2029"), events);

            FrameLayout root = new FrameLayout(activity);
            activity.setContentView(root);
            peer.configure(PIiRoomConfig.builder().build(), PIiRoom.LayoutConfig.builder().rootLayout(root).build(), 1,
                    CaptureParam.builder().build(), StreamingParam.builder().build());
            assertTrue(root.getChildAt(0) instanceof MediaLayout);

            peer.joiniRoom(42L, 43L);
            peer.joiniRoom(42L);
            idle();
            assertEquals(Arrays.asList("42", "43"), peer.getJoinedRooms());
            assertEquals(Arrays.asList("error 2029", "joined 42", "joined 43"), events);

            peer.leaveiRoom(42L);
            idle();
            assertEquals(Collections.singletonList("43"), peer.getJoinedRooms());
            assertEquals("left 42", events.get(events.size() - 1));

            peer.leaveiRoom(43L);
            idle();
            assertTrue(peer.getJoinedRooms().isEmpty());
            assertEquals(Arrays.asList("left 43", "left all"), events.subList(events.size() - 2, events.size()));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(appHandler);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private class Events extends SimplePeerCallback {
        @Override public void onJoinediRoom2(String rid) { events.add("joined " + rid); }
        @Override public void onLeftiRoom2(String rid) { events.add("left " + rid); }
        @Override public void onLeftAlliRoom() { events.add("left all"); }
        @Override public void onError(int code, String msg) { events.add("error " + code); }
    }
}
