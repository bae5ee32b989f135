package com.ixnefen.pi_iroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.dalvebex.tongzhuogame.Start;
import com.ixnefen.pi_iroom.utils.DefaultWindows;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowUpdateListener;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.TranscoderConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules the room rests on: eight participant slots, freed slots reused; a join result only
 * for its own uid, of its own type and once; a user's video moved fullscreen and back.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PSiRoomRulesTest {

    private final List<String> events = new ArrayList<>();
    private final List<String> clicks = new ArrayList<>();
    private Activity activity;
    private PSiRoom.Config config;
    private PSiRoomCreator creator;

    @Before
    public void openRoom() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        String base = System.getProperty("app.api_base_url");
        config = PSiRoom.Config.builder().pushVideo(false).pushBaseUrl(base + "push").linkBaseUrl(base + "link")
                .encBaseUrl(base + "enc").build();
        creator = new PSiRoomCreator("creator", new CreatorEvents());
        creator.configure(config, transcoderConfig(), layout(), new NoPreview());
        creator.createiRoom(42);
        creator.startPush();
        idle();
    }

    @Test
    public void aFullRoomRefusesTheNinthAndAFreedSlotIsReused() {
        for (int i = 1; i <= 8; i++) {
            assertNotEquals("", creator.acceptNewParticipant("p" + i));
        }
        assertEquals("", creator.acceptNewParticipant("p9"));
        idle();
        assertTrue(events.contains("error 2001 p9"));

        int slotOfP3 = creator.getPeerInfos().get("p3").getSlot();
        creator.kickoutParticipant("p3");
        String accepted = creator.acceptNewParticipant("p9");
        assertEquals(slotOfP3, (int) JSON.parseObject(accepted, PSiRoomMessage.class).getPeerInfo().getSlot());
    }

    @Test
    public void aJoinResultCountsOnlyForItsOwnUidTypeAndOnce() {
        List<String> p1Events = new ArrayList<>();
        PSiRoomParticipant p1 = participant("p1", p1Events);
        String forP2 = creator.acceptNewParticipant("p2");
        assertEquals(2006, p1.joiniRoom(forP2));
        PSiRoomMessage notAJoinResult = JSON.parseObject(forP2, PSiRoomMessage.class);
        notAJoinResult.setType(PSiRoomMessage.PEER_JOINED);
        assertEquals(2006, p1.joiniRoom(JSON.toJSONString(notAJoinResult)));

        String forP1 = creator.acceptNewParticipant("p1");
        assertEquals(0, p1.joiniRoom(forP1));
        assertEquals(-5, p1.joiniRoom(forP1));
        idle();
        assertEquals("[error 2006, error 2006]", p1Events.toString());
    }

    @Test
    public void aParticipantsVideoGoesFullscreenAndBackWhenItLeaves() {
        creator.acceptNewParticipant("p1");
        creator.onParticipantConfirmResult("p1", true);
        idle();
        assertTrue(isFullscreen(window("creator")) && !isFullscreen(window("p1")));

        creator.toggleFullscreen("p1");
        assertTrue(creator.getUsedUserWindows().toString(), isFullscreen(window("p1")) && !isFullscreen(window("creator")));

        creator.kickoutParticipant("p1");
        idle();
        assertTrue(isFullscreen(window("creator")));
        assertEquals(1, creator.getUsedUserWindows().size());
    }

    @Test
    public void echoCancellationIsOnOnlyWithParticipantsHeardThroughTheSpeaker() {
        creator.acceptNewParticipant("p1");
        creator.onParticipantConfirmResult("p1", true);
        idle();
        assertEquals("aec true", events.get(events.size() - 1));

        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        idle();
        assertEquals("aec false", events.get(events.size() - 1));
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle();
        assertEquals("aec true", events.get(events.size() - 1));

        creator.kickoutParticipant("p1");
        idle();
        assertEquals("aec false", events.get(events.size() - 1));
    }

    @Test
    public void aTapOnAVideoReachesTheWindowListenerWithItsUser() {
        creator.acceptNewParticipant("p1");
        creator.onParticipantConfirmResult("p1", true);
        idle();
        View video = creator.getPlayer("p1");
        float x = video.getLeft() + video.getWidth() / 2f;
        float y = video.getTop() + video.getHeight() / 2f;
        View layout = (View) video.getParent();
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("[click p1]", clicks.toString());
    }

    private UserWindow window(String uid) {
        for (UserWindow window : creator.getUsedUserWindows()) {
            if (uid.equals(window.getUid())) {
                return window;
            }
        }
        throw new AssertionError("no window for " + uid);
    }

    private static boolean isFullscreen(UserWindow window) {
        return window.getWidth() == UserWindow.MATCH_PARENT && window.getHeight() == UserWindow.MATCH_PARENT;
    }

    private PSiRoomParticipant participant(String uid, List<String> sink) {
        PSiRoomParticipant participant = new PSiRoomParticipant(uid, "creator", PSiRoom.ROLE_NORMAL,
                JSON.toJSONString(creator.getPeerInfos().get("creator")), new ParticipantEvents(sink), activity);
        participant.configure(config, transcoderConfig(), layout(), new NoPreview());
        return participant;
    }

    private static TranscoderConfig transcoderConfig() {
        return TranscoderConfig.builder().orientation(1).defaultCamera(1).build();
    }

    private PSiRoom.LayoutConfig layout() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        return PSiRoom.LayoutConfig.builder().activity(activity).rootLayout(root)
                .initWindows(DefaultWindows.create()).userWindowUpdateListener(new NoWindowEvents()).build();
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private class CreatorEvents implements PSiRoom.CreatorCallback {
        @Override public void onPeersUpdate(String link, String enc, String creator, String peers) { }
        @Override public void onPeerLeft(String streamId) { }
        @Override public void oniRoomDestroyed(boolean error) { }
        @Override public void onMessageOutput(String to, String msg) { }
        @Override public void onReceivePeerSuccess(String streamId) { }
        @Override public void onAecStatusChanged(boolean isAecOn) { events.add("aec " + isAecOn); }
        @Override public void onError(int errorCode, String errMsg) { events.add("error " + errorCode + " " + errMsg); }
        @Override public void onUserWindowClicked(View window, String userId) { }
    }

    private static class ParticipantEvents implements PSiRoom.ParticipantCallback {
        private final List<String> sink;

        ParticipantEvents(List<String> sink) {
            this.sink = sink;
        }

        @Override public void onPeerLeft(String streamId) { }
        @Override public void onLeftiRoom(int cause) { }
        @Override public void onMessageOutput(String to, String msg) { }
        @Override public void onReceivePeerSuccess(String streamId) { }
        @Override public void onAecStatusChanged(boolean isAecOn) { }
        @Override public void onError(int errorCode, String errMsg) { sink.add("error " + errorCode); }
        @Override public void onUserWindowClicked(View window, String userId) { }
    }

    private static class NoPreview implements TranscoderCallbacks.PreviewCallback {
        @Override public void onPreviewSizeChanged(int width, int height) { }
    }

    private class NoWindowEvents implements UserWindowUpdateListener {
        @Override public void onWindowClick(View window, String uid) { clicks.add("click " + uid); }
        @Override public void onWindowLongPress(View window, String uid) { }
        @Override public void onWindowAdded(UserWindow window) { }
        @Override public void onWindowMoved(UserWindow before, UserWindow after) { }
        @Override public void onWindowRemoved(UserWindow window) { }
    }
}
