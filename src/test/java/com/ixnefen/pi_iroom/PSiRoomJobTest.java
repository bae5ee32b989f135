package com.ixnefen.pi_iroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.dalvebex.tongzhuogame.Start;
import com.ixnefen.pi_iroom.utils.DefaultWindows;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowUpdateListener;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.TranscoderConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The room SDK's Java side as a host app calls it: a creator opens a room and pushes, two
 * participants are accepted and join, the creator's participant list follows them, one leaves;
 * the app relays the SDK's signalling messages between them (here the test does).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PSiRoomJobTest {

    private final String base = System.getProperty("app.api_base_url");
    private final List<String> creatorEvents = new ArrayList<>();
    private final List<String> relayed = new ArrayList<>();

    @Test
    public void participantsJoinAndLeaveTheCreatorsRoom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PSiRoom.Config config = PSiRoom.Config.builder().pushVideo(false).pushBaseUrl(base + "push")
                .linkBaseUrl(base + "link").encBaseUrl(base + "enc").build();

        PSiRoomCreator creator = new PSiRoomCreator("creator", new CreatorEvents());
        creator.configure(config, transcoderConfig(), layout(activity), new NoPreview());
        assertEquals(42L, creator.createiRoom(42));
        creator.startPush();
        idle();
        assertTrue(creatorEvents.toString(), last("peers").endsWith("[]"));

        List<String> p1Events = new ArrayList<>();
        PSiRoomParticipant p1 = join(creator, config, activity, "p1", p1Events);
        assertTrue(last("peers"), last("peers").contains("\"uid\":\"p1\""));
        List<String> p2Events = new ArrayList<>();
        PSiRoomParticipant p2 = join(creator, config, activity, "p2", p2Events);
        String peers = last("peers");
        assertTrue(peers, peers.contains("\"uid\":\"p1\"") && peers.contains("\"uid\":\"p2\""));
        // p1 hears of p2 through the creator's broadcast and plays its stream too
        p1.onMessageInput(relayed.get(relayed.size() - 1));
        idle();
        assertTrue(p1.getPlayers().keySet().toString(), p1.getPlayers().containsKey("p2"));

        // an accepted uid asking again is refused with the SDK's own code
        assertEquals("", creator.acceptNewParticipant("p2"));
        idle();
        assertTrue(creatorEvents.contains("error 2002 p2"));

        p1.leaveiRoom();
        idle();
        assertTrue(p1Events.contains("left 1"));
        creator.onMessageInput(relayed.get(relayed.size() - 1));
        idle();
        assertTrue(creatorEvents.contains("peerLeft p1"));
        peers = last("peers");
        assertTrue(peers, !peers.contains("\"uid\":\"p1\"") && peers.contains("\"uid\":\"p2\""));

        // an empty message is rejected with the SDK's own code
        creator.onMessageInput("");
        idle();
        assertTrue(creatorEvents.contains("error 2007 "));

        creator.destroyiRoom(42);
        idle();
        assertTrue(creatorEvents.contains("destroyed true"));
        p2.onMessageInput(relayed.get(relayed.size() - 1));
        idle();
        assertTrue(p2Events.toString(), p2Events.contains("left 3"));
    }

    private PSiRoomParticipant join(PSiRoomCreator creator, PSiRoom.Config config, Activity activity, String uid,
                                    List<String> events) {
        String creatorInfo = JSON.toJSONString(creator.getPeerInfos().get("creator"));
        PSiRoomParticipant participant = new PSiRoomParticipant(uid, "creator", PSiRoom.ROLE_NORMAL, creatorInfo,
                new ParticipantEvents(events), activity);
        participant.configure(config, transcoderConfig(), layout(activity), new NoPreview());
        String accepted = creator.acceptNewParticipant(uid);
        assertEquals(0, participant.joiniRoom(accepted));
        idle();
        creator.onParticipantConfirmResult(uid, true);
        idle();
        return participant;
    }

    private static TranscoderConfig transcoderConfig() {
        return TranscoderConfig.builder().orientation(1).defaultCamera(1).build();
    }

    private static PSiRoom.LayoutConfig layout(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        return PSiRoom.LayoutConfig.builder().activity(activity).rootLayout(root)
                .initWindows(DefaultWindows.create()).userWindowUpdateListener(new NoWindowEvents()).build();
    }

    private String last(String kind) {
        for (int i = creatorEvents.size() - 1; i >= 0; i--) {
            if (creatorEvents.get(i).startsWith(kind)) {
                return creatorEvents.get(i);
            }
        }
        return "";
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private class CreatorEvents implements PSiRoom.CreatorCallback {
        @Override public void onPeersUpdate(String creatorLink, String creatorEnc, String creator, String peers) {
            creatorEvents.add("peers " + peers);
        }
        @Override public void onPeerLeft(String streamId) { creatorEvents.add("peerLeft " + streamId); }
        @Override public void oniRoomDestroyed(boolean error) { creatorEvents.add("destroyed " + error); }
        @Override public void onMessageOutput(String to, String msg) { relayed.add(msg); }
        @Override public void onReceivePeerSuccess(String streamId) { creatorEvents.add("receive " + streamId); }
        @Override public void onAecStatusChanged(boolean isAecOn) { }
        @Override public void onError(int errorCode, String errMsg) { creatorEvents.add("error " + errorCode + " " + errMsg); }
        @Override public void onUserWindowClicked(View window, String userId) { }
    }

    private class ParticipantEvents implements PSiRoom.ParticipantCallback {
        private final List<String> events;

        ParticipantEvents(List<String> events) {
            this.events = events;
        }

        @Override public void onPeerLeft(String streamId) { events.add("peerLeft " + streamId); }
        @Override public void onLeftiRoom(int cause) { events.add("left " + cause); }
        @Override public void onMessageOutput(String to, String msg) { relayed.add(msg); }
        @Override public void onReceivePeerSuccess(String streamId) { events.add("receive " + streamId); }
        @Override public void onAecStatusChanged(boolean isAecOn) { }
        @Override public void onError(int errorCode, String errMsg) { events.add("error " + errorCode); }
        @Override public void onUserWindowClicked(View window, String userId) { }
    }

    private static class NoPreview implements TranscoderCallbacks.PreviewCallback {
        @Override public void onPreviewSizeChanged(int width, int height) { }
    }

    private static class NoWindowEvents implements UserWindowUpdateListener {
        @Override public void onWindowClick(View window, String uid) { }
        @Override public void onWindowLongPress(View window, String uid) { }
        @Override public void onWindowAdded(UserWindow window) { }
        @Override public void onWindowMoved(UserWindow before, UserWindow after) { }
        @Override public void onWindowRemoved(UserWindow window) { }
    }
}
